/*
 * Handles taps on the agreement text of the login screen as a function object, acting on the type
 * passed at construction. Type 0 copies the phone field into the view model. Type 1 and any other
 * value open the web-view activity with a title and page address for the user agreement or the
 * privacy agreement.
 */
package app.login.listeners

import android.content.Intent
import android.view.View
import app.session.AppLog2 as AppLog
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import com.melriza.mdl.ui.splash.CommWebViewActivity

internal class AgreementSpanClickHandler(
    private val activity: LoginActivity,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                activity.loginViewModel.apply {
                    // The text is read at tap time. A null binding throws here, and a null
                    // phoneInput makes toString give the text "null".
                    phone.value = activity.binding!!.phoneInput?.text.toString()
                }
            }

            1 -> {
                AppLog.log("LoginActiviy","onSpanClick  用户协议")
                val intent = Intent(activity, CommWebViewActivity::class.java).apply {
                    putExtra("title", "用户协议")
                    putExtra("load_url", "https://agreements.example/user_Agreement.html")
                }
                activity.startActivity(intent)
            }

            else -> {
                AppLog.log("LoginActiviy","onSpanClick  隐私协议")
                val intent = Intent(activity, CommWebViewActivity::class.java).apply {
                    putExtra("title", "隐私协议")
                    putExtra("load_url", "https://agreements.example/p_Agreement_new.html")
                }
                activity.startActivity(intent)
            }
        }
    }
}
