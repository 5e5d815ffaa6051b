/*
 * Watches the four SMS code boxes on the login activity, with one watcher per box index. A box
 * that gets one character passes focus forward, and a box that is emptied passes it back. When the
 * last box fills while the first three each hold one character, it shows the loading dialog, joins
 * the four characters in order and passes them to registerWithSms. Only onTextChanged acts; the
 * other callbacks do nothing.
 */
package app.login.listeners

import android.text.Editable
import android.text.TextWatcher
import com.melriza.mdl.ui.login.ui.login.LoginActivity

internal class LoginCodeWatcher(
    private val activity: LoginActivity,
    private val boxIndex: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (boxIndex) {
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (boxIndex) {
            0 -> {
                // Box 0 only advances, because there is no earlier box to return to.
                if (s?.length == 1) {
                    activity.binding!!.smsCode02?.requestFocus()
                }
            }

            1 -> {
                if (s?.length == 1) {
                    activity.binding!!.smsCode03?.requestFocus()
                } else if (s?.length == 0) {
                    activity.binding!!.smsCode01?.requestFocus()
                }
            }

            2 -> {
                if (s?.length == 1) {
                    activity.binding!!.smsCode04?.requestFocus()
                } else if (s?.length == 0) {
                    activity.binding!!.smsCode02?.requestFocus()
                }

            }

            else -> {
                if (s?.length == 1 && activity.binding!!.smsCode01?.text?.length == 1 &&
                    activity.binding!!.smsCode02?.text?.length == 1 &&
                    activity.binding!!.smsCode03?.text?.length == 1
                ) {
                    LoginActivity.showLoadingDialog(activity)
                    // Starting from an empty string makes the nullable texts join as strings. For
                    // example, 1, 2, 3 and 4 give "1234".
                    val sms =
                        "" + activity.binding!!.smsCode01?.text + activity.binding!!.smsCode02?.text + activity.binding!!.smsCode03?.text + s
                    activity.loginViewModel.registerWithSms(sms)
                }
                if (s?.length == 0) {
                    activity.binding!!.smsCode03?.requestFocus()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (boxIndex) {
            else -> {

            }
        }
    }

}
