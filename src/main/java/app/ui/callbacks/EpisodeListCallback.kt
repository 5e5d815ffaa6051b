/*
 * Routes one observed value to a UI owner chosen by the integer type given at construction. Type 0
 * fills the episode list of a MineEpisodeFragment, type 1 acts on a splash account result, type 2
 * builds the category tabs and pages of a VideoPageFragment, and any other type fills a
 * CommVideoFragment list. The owner is cast inside each branch, so a type paired with the wrong
 * owner throws ClassCastException when invoked. EpisodeObserver accepts these callbacks and
 * forwards each observed change to invoke.
 */
package app.ui.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import app.video.play.VideoPageTabListener
import com.google.android.material.tabs.TabLayoutMediator
import com.melriza.mdl.model.DramaCateGoryBean
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.LResultData
import com.melriza.mdl.ui.adapter.ListPagerAdapter
import com.melriza.mdl.ui.mine.MineEpisodeFragment
import com.melriza.mdl.ui.splash.SplashActivity
import com.melriza.mdl.ui.video_play.VideoPageFragment
import com.melriza.mdl.ui.video_play.comm_video_page.CommVideoFragment
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoFragment
import util.ToastUtil

class EpisodeListCallback(
    private val owner: Any,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val list = value as List<*>?
                owner as MineEpisodeFragment
                // A null or empty list hides the recycler view and shows the empty layout.
                // Otherwise the adapter's list is replaced wholesale and fully redrawn, so no
                // earlier items survive a reload.
                if (!list.isNullOrEmpty()) {
                    owner.binding!!.recyclerView.visibility = View.VISIBLE
                    owner.binding!!.emptyLayout.visibility = View.GONE
                    val adapter = owner.myEpisodeAdapter
                    adapter.dramaSeries.clear()
                    adapter.dramaSeries.addAll(list as List<DramaSeriesBean>)
                    adapter.notifyDataSetChanged()
                } else {
                    owner.binding!!.recyclerView.visibility = View.GONE
                    owner.binding!!.emptyLayout.visibility = View.VISIBLE
                }
            }
            1 -> {
                // Code 0 reports the cold start and lets the splash continue; code 2 shows the message.
                val account = value as LResultData
                owner as SplashActivity
                // Codes other than 0 and 2 are ignored. canJump is set before adFinished is
                // checked, so when the ad has not finished yet, only the flag records that the
                // account result arrived.
                when (account.code) {
                    0 -> {
                        owner.getSplashViewModel().reportPoint("app_cold_start")
                        owner.canJump = true
                        if (owner.adFinished) {
                            owner.openSplashAdActivity()
                        }
                    }
                    2 -> {
                        ToastUtil.show(owner, account.msg)
                    }
                }
            }
            2 -> {
                // Builds TabLayout tabs and ViewPager2 with MainVideoFragment + one CommVideoFragment per category.
                val categories = value as List<DramaCateGoryBean>
                owner as VideoPageFragment
                if (categories.isNotEmpty()) {
                    val vp2 = owner.binding!!
                    vp2.emptyView.visibility = View.GONE
                    vp2.viewPager.visibility = View.VISIBLE
                    vp2.headerLayout.visibility = View.VISIBLE

                    // tabNames is the owner's own list, cleared and refilled here. The mediator
                    // below reads it by index, so its order must match the fragments list: one
                    // fixed first tab, then one tab per category.
                    val tabNames = owner.items
                    tabNames.clear()

                    if (categories.isNotEmpty()) {
                        tabNames.add("热播")
                        for (category in categories) {
                            tabNames.add(category.categoryName)
                        }
                        val fragments = arrayListOf<Fragment>(MainVideoFragment()).apply {
                            if (tabNames.size > 1) {
                                // Tab i maps to category i - 1: three categories give four tabs,
                                // and fragments 1 to 3 take the codes of categories 0 to 2. Codes
                                // come from viewPageVideoViewModel.items, not from categories, and are
                                // empty when that list holds no value.
                                for (index in 1 until tabNames.size) {
                                    val code = owner.viewPageVideoViewModel.items.value?.get(index - 1)?.categoryCode ?: ""
                                    add(CommVideoFragment().apply { categoryCode = code })
                                }
                            }
                        }
                        owner.pagerAdapter = ListPagerAdapter(owner).apply {
                            this.fragments = fragments
                        }
                        vp2.viewPager.adapter = owner.pagerAdapter
                        // Swiping is disabled, so pages change only through tab selection, which
                        // VideoPageTabListener also receives. At most one page on each side is
                        // kept alive offscreen.
                        vp2.viewPager.isUserInputEnabled = false
                        vp2.viewPager.offscreenPageLimit = 1
                        TabLayoutMediator(vp2.tabLayout, vp2.viewPager) { tab, index ->
                            tab.text = tabNames[index]
                        }.attach()
                        vp2.tabLayout.addOnTabSelectedListener(VideoPageTabListener(owner))
                    }
                } else {
                    // The first empty result only clears firstLoad and leaves the current views
                    // untouched. Every later empty result shows the empty view and hides the pager
                    // and tabs.
                    if (owner.firstLoad) {
                        owner.firstLoad = false
                        return
                    }
                    val vp2 = owner.binding!!
                    vp2.emptyView.visibility = View.VISIBLE
                    vp2.viewPager.visibility = View.GONE
                    vp2.headerLayout.visibility = View.GONE
                }
            }
            else -> {
                // A null result leaves the adapter unchanged, while an empty list clears it.
                val result = value as List<DramaSeriesBean>?
                if (result != null) {
                    owner as CommVideoFragment
                    val adapter = owner.videoListAdapter
                    adapter.items.clear()
                    adapter.items.addAll(result)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
