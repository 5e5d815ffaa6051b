/*
 * Acts as a Boolean callback for the account security screen: on true, kind 0 starts the logout
 * flow and any other kind clears the logged-in flag and opens the main screen, while false does
 * nothing in either branch.
 */
package setting.account

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.crashreport.AppConfig
import com.melriza.mdl.MainActivity
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import kotlinx.coroutines.launch

class AccountSecurityResultHandler(private val activity: AccountSecurityActivity, private val kind: Int):
    Function1<Boolean,Unit> {
    override fun invoke(value: Boolean) {
        when(kind){
            // 0: run the logout flow, any other kind: return to the main screen
            0 -> {
                if(value) {
                    // The coroutine is tied to the activity's lifecycle, so it is cancelled if the
                    // activity is destroyed before LogoutFlow finishes.
                    activity.lifecycleScope.launch {
                        LogoutFlow(activity).execute()
                    }
                }
            } else -> {
                if (value) {
                AppConfig.loggedIn = false
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            }

            }
        }
    }
}
