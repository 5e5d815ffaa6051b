/*
 * Clears every stored preference and the logged-in flag, then branches on the activity's
 * accountState. A value of 0 starts device id initialization on the view model's IO scope, and any
 * other value opens the login screen.
 */
package setting.account

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.crashreport.AppConfig
import app.session.PreferenceStore
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutFlow(private val activity: AccountSecurityActivity) {
    suspend fun execute() {
        PreferenceStore.clearAll(activity)
        AppConfig.loggedIn = false
        // Mode 0 re-registers the device, otherwise the login screen is opened
        if (activity.accountState == 0) {
            activity.accountSecurityViewModel.apply {
                // The work is launched rather than awaited, so execute returns before the device
                // id is registered.
                viewModelScope.launch(Dispatchers.IO) {
                    DeviceIdInitializer(this@apply).initialize()
                }
            }
        } else {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
