/*
 * Writes the id held in the shared ref under the device id key and registers it only after that
 * write returns, so registration never runs ahead of the stored value.
 */
package setting.account

import com.melriza.mdl.base.MyApp as AppContextProvider
import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.ui.setting.AccountSecurityViewModel
import kotlin.jvm.internal.Ref

class DeviceIdSaver(private val deviceIdRef: Ref.ObjectRef<String>,
                    private val viewModel: AccountSecurityViewModel) {
    suspend fun save() {
        PreferenceStore.writePreference(
            AppContextProvider.getContext(), PrefKeys.deviceIdKey,
            deviceIdRef.element
        )
        viewModel.register(deviceIdRef.element)
    }
}
