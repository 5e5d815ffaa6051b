/*
 * Routes clicks on the login page controls by the id passed at construction. Id 0 opens the main
 * activity from the code-request page, or otherwise returns to that page and cancels the
 * countdown. Id 1 flips the agreement flag, and 2 and the default show the loading dialog before
 * logging in.
 */
package app.login.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melriza.mdl.MainActivity
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginClickListener(private val activity: LoginActivity, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                if (activity.pageState == LoginPage.PAGE_GET_CODE) {
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    activity.pageState = LoginPage.PAGE_GET_CODE
                    activity.loginViewModel.countDownTimer?.cancel()
                    activity.updatePageState()
                }
            }

            1 -> {
                activity.loginViewModel.apply {
                    // The !! throws if protocolChecked has no value yet.
                    protocolChecked.value = !protocolChecked.value!!
                }
            }

            2 -> {
                LoginActivity.showLoadingDialog(activity)
                activity.lifecycleScope.launch {
                    // The one-second wait runs in the activity's lifecycle scope, so the login
                    // call is dropped if the activity is destroyed first.
                    delay(1000)
                    activity.loginViewModel.validateAndLogin()
                }
            }

            else -> {
                LoginActivity.showLoadingDialog(activity)
                // Login is attempted only when the countdown reads exactly zero. A null value or
                // any time still left skips the call.
                if (activity.loginViewModel.countdownMillisLiveData.value == 0L) {
                    activity.loginViewModel.validateAndLogin()
                }
            }
        }
    }
}
