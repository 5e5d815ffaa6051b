/*
 * Callback for the unregister screen, chosen by actionId. Id 0 ignores its argument and opens
 * CommWebViewActivity with a title and a page address. Any other id swaps two groups of views by a
 * Boolean.
 */
package setting.account

import android.content.Intent
import android.view.View
import com.melriza.mdl.ui.setting.UnRegisterActivity
import com.melriza.mdl.ui.splash.CommWebViewActivity

class UnRegisterUiUpdater(
    val activity: UnRegisterActivity,
    val actionId: Int
) : Function1<Any?, Unit> {

    override fun invoke(any0: Any?) {
        val view = activity
        when (actionId) {
            0 -> {
                val intent = Intent(view, CommWebViewActivity::class.java)
                intent.putExtra("title", "账户注销协议")
                intent.putExtra("load_url", "https://docs.example/Account_Cancellation.html")
                view.startActivity(intent)
                return
            }

            else -> {
                // A null or non-Boolean argument throws here.
                val boolean0 = any0 as Boolean
                // True hides f, c and h and shows d; false does the reverse, so only one of the
                // two groups is visible.
                if (boolean0) {
                    view.binding!!.f.setVisibility(View.GONE)
                    view.binding!!.c.setVisibility(View.GONE)
                    view.binding!!.h.setVisibility(View.GONE)
                    view.binding!!.d.setVisibility(View.VISIBLE)
                } else {
                    view.binding!!.f.setVisibility(View.VISIBLE)
                    view.binding!!.c.setVisibility(View.VISIBLE)
                    view.binding!!.h.setVisibility(View.VISIBLE)
                    view.binding!!.d.setVisibility(View.GONE)
                }
            }
        }
    }
}
