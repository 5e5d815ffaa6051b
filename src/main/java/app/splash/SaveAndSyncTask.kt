/*
 * Stores the device id held in the shared reference under the device-id preference key, then
 * registers that same value with the splash view model.
 */
package app.splash

import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.ui.splash.SplashViewModel
import kotlin.jvm.internal.Ref

class SaveAndSyncTask(
    private val ref: Ref.ObjectRef<String>,
    private val viewModel: SplashViewModel
) {
    suspend fun run() {
        PreferenceStore.writePreference(
            MyApp.instance, PrefKeys.deviceIdKey, ref.element
        )
        viewModel.register(ref.element)
    }
}
