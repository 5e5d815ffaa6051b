/*
 * Returns the Mine screen to a logged-out, non-VIP state. It clears the activity's preferences,
 * the VIP flag and the membership texts, then empties both the page title and the stored token.
 * The fragment's binding must still be attached.
 */
package app.ui.callbacks

import android.view.View
import app.crashreport.AppConfig
import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.ui.mine.MineFragment

class MineFragmentVipActivator(private val fragment: MineFragment) {
    suspend fun run() {
        PreferenceStore.clearAllForActivity(fragment.requireActivity())
        AppConfig.isVip = false
        fragment.binding!!.v.text = "开通会员，解锁全部剧集和海量权益"
        fragment.binding!!.u.text = "${fragment.getBalance()}元 立即开通"
        fragment.binding!!.m.visibility = View.GONE
        fragment.setPageTitle("")
        PreferenceStore.writePreference(MyApp.instance, PrefKeys.tokenKey, "")
    }
}
