/*
 * Renders the account section from the stored user info JSON. An empty string shows the logged-out
 * labels and hides the logged-in panel and options. Anything else marks the activity as logged in,
 * shows the panel and options, and shows a masked phone number when the parsed info holds one.
 */
package setting.account

import android.view.View
import app.session.JsonUtil
import com.melriza.mdl.model.UserInfoBean
import com.melriza.mdl.ui.setting.AccountSecurityActivity

class UpdateAccountUiTask(private val token: String, private val activity: AccountSecurityActivity) {
    fun execute(){
        if (token == "") {
            activity.isLoggedIn = (false)
            activity.binding!!.accountText.setText("未登录")
            activity.binding!!.loggedInPanel.setVisibility(View.GONE)
            activity.binding!!.loggedInOptions.setVisibility(View.GONE)
            activity.binding!!.loginActionText.setText("去登录")
        } else {
            activity.isLoggedIn = (true)
            val userInfoBean = JsonUtil.fromJson(token, UserInfoBean::class.java)
            // Only an 11-character phone is masked: characters 3 to 6 become asterisks, so
            // 12345678901 shows as 123****8901. In every other case accountText keeps its previous
            // text.
            if (userInfoBean != null && userInfoBean.phone != null && userInfoBean.phone.length == 11) {
                activity.binding!!.accountText.setText(
                    (userInfoBean.phone
                        .replaceRange(
                            3,
                            7,
                            "****"
                        ))
                )
            }
            activity.binding!!.loggedInPanel.setVisibility(View.VISIBLE)
            activity.binding!!.loggedInOptions.setVisibility(View.VISIBLE)
            activity.binding!!.loginActionText.setText("退出账号")
        }
    }
}
