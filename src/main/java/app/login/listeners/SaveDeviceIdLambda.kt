/*
 * Writes the id held in the shared Ref under deviceIdKey and then registers that same id with the
 * view model. DeviceIdInitLambda uses it only for ids it has just created.
 */
package app.login.listeners

import com.melriza.mdl.base.MyApp as AppContextProvider
import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import kotlin.jvm.internal.Ref

class SaveDeviceIdLambda(
    private val deviceIdRef: Ref.ObjectRef<String>,
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        PreferenceStore.writePreference(
            AppContextProvider.getAppContext(),
            PrefKeys.deviceIdKey,
            deviceIdRef.element
        )
        viewModel.register(
            deviceId = deviceIdRef.element
        )
    }

}
