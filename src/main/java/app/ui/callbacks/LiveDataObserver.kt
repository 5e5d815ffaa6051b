/*
 * Handles three LiveData streams of the Mine screen, chosen by kind. Kind 0 toggles the visibility
 * of binding view n. Kind 1 launches the VIP reset when the value is true. Any other kind renders
 * user info. With a user, it fills o, t, v, u and m and copies the VIP flag into AppConfig. With
 * null, it falls back to the stored user id and token, clears the VIP flag and shows the login
 * prompt.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.crashreport.AppConfig
import app.session.PrefKeys
import app.session.readPreference
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.model.UserInfoBean
import com.melriza.mdl.ui.mine.MineFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LiveDataObserver(private val fragment: MineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                if (data as Boolean) {
                    fragment.binding!!.n.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.n.visibility = View.GONE
                }
            }
            1 -> {
                if (data as Boolean) {
                    // MineFragmentVipActivator.run is a suspend function, so it needs a coroutine,
                    // and lifecycleScope cancels that coroutine if the fragment's lifecycle ends.
                    fragment.lifecycleScope.launch {
                        MineFragmentVipActivator(fragment).run()
                    }
                }
            }
            else -> {
                val userInfo = data as UserInfoBean?
                if (userInfo != null) {
                    fragment.binding!!.o.text = userInfo.phone
                    fragment.binding!!.t.text = "ID:" + userInfo.id
                    AppConfig.isVip = userInfo.isVip
                    if (userInfo.isVip) {
                        fragment.binding!!.v.text = "将于 " + userInfo.validEndTime + "到期"
                        fragment.binding!!.u.text = "立即续费"
                        fragment.binding!!.m.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.v.text = "开通会员，解锁全部剧集和海量权益"
                        fragment.binding!!.u.text = "${fragment.getBalance()}元 立即开通"
                        fragment.binding!!.m.visibility = View.GONE
                    }
                } else {
                    // These reads block the calling thread until the stored values arrive. A
                    // missing id shows as ID:0, and a missing token gives an empty page title,
                    // which TabClickListener treats as logged out.
                    val userId = runBlocking { MyApp.instance.readPreference(PrefKeys.userIdKey, 0) }
                    fragment.setPageTitle(runBlocking { MyApp.instance.readPreference(PrefKeys.tokenKey, "") })
                    AppConfig.isVip = false
                    fragment.binding!!.o.text = "去登录"
                    fragment.binding!!.t.text = "ID:$userId"
                    fragment.binding!!.m.visibility = View.GONE
                }
            }
        }
    }
}
