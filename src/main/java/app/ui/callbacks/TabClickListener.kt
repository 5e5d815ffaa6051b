/*
 * Uses one click listener for the Mine screen, with its behaviour picked by the action number
 * given at construction. Actions open settings, the membership page, login or the order list, or
 * switch the view pager. Login state is judged by the fragment's page title. An empty title means
 * logged out, because LiveDataObserver and MineFragmentVipActivator set the title to the stored
 * token or to an empty string.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.crashreport.AppConfig
import app.session.AppLog2
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import com.melriza.mdl.ui.member.MemberPermissionActivity
import com.melriza.mdl.ui.member.OrderListActivity
import com.melriza.mdl.ui.mine.MineFragment
import com.melriza.mdl.ui.setting.SettingActivity

class TabClickListener(private val fragment: MineFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.startActivity(Intent(fragment.requireActivity(), SettingActivity::class.java))
            }
            1 -> {
                // A finished payment returns to the Mine tab (presentType 0). Action 2 differs from 1
                // only in setting isAutoOpen to true.
                AppConfig.presentType = 0
                val intent = Intent(fragment.requireActivity(), MemberPermissionActivity::class.java)
                intent.putExtra("isAutoOpen", false)
                fragment.startActivity(intent)
            }
            2 -> {
                AppConfig.presentType = 0
                val intent = Intent(fragment.requireActivity(), MemberPermissionActivity::class.java)
                intent.putExtra("isAutoOpen", true)
                fragment.startActivity(intent)
            }
            // Actions 3 and 4 run the same code. When logged out, they open login and finish the
            // host activity, removing it from the back stack. When logged in, they only log.
            3 -> {
                // Only an empty string or a mask is logged, never the title itself.
                AppLog2.getLogger().log("flLogo click token>>>", if (fragment.getPageTitle().length == 0) "" else "***", "MineFragment")
                if (fragment.getPageTitle().length == 0) {
                    fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
                    fragment.requireActivity().finish()
                }
            }
            4 -> {
                AppLog2.getLogger().log("flLogo click token>>>", if (fragment.getPageTitle().length == 0) "" else "***", "MineFragment")
                if (fragment.getPageTitle().length == 0) {
                    fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
                    fragment.requireActivity().finish()
                }
            }
            // Actions 5, 6 and 7 select pager pages 0, 1 and 2 with smooth scrolling.
            5 -> {
                fragment.binding!!.viewPager.setCurrentItem(0, true)
            }
            6 -> {
                fragment.binding!!.viewPager.setCurrentItem(1, true)
            }
            7 -> {
                fragment.binding!!.viewPager.setCurrentItem(2, true)
            }
            else -> {
                // Any other action number opens the order list when logged in. Otherwise it opens
                // login and finishes the host activity, as actions 3 and 4 do.
                if (fragment.getPageTitle().length > 0) {
                    fragment.startActivity(Intent(fragment.requireActivity(), OrderListActivity::class.java))
                } else {
                    fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
