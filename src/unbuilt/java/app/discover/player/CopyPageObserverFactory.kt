/*
 * Casts the incoming value according to kind and drives the fragment's adapter and pager. A
 * non-empty list replaces the adapter's series, resets the pager to the first item and posts a
 * PostRunnable built with kind 0. A positive countdown moves the pager to page 1 when the adapter
 * holds more than one series.
 */
package app.discover.player

import com.melriza.mdl.ui.discover.DiscoveryPlayFragment_copy
import app.session.AppLog2
import kotlin.jvm.functions.Function1

/**
 * DiscoveryPlayFragment_copy 的回调：kind 为 0 时处理视频列表，其余处理倒计时。
 */
class CopyPageObserverFactory(
    val fragment: DiscoveryPlayFragment_copy,
    val kind: Int
): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The element type is erased, so only the List itself is checked here, and a list
                // of another type fails later when it is used.
                val list = p1 as List<DiscoveryEntity>
                AppLog2.d("DiscoveryPlayFragment", "videoList>>>>>"+list.size)
                if (list.isNotEmpty()) {
                    var adapter = fragment.adapter
                    adapter?.dramaSeries = list
                    var viewPager = fragment.viewPager
                    viewPager?.setCurrentItem(0)
                    viewPager?.post(PostRunnable(fragment, 0))
                }
            }
            else -> {
                // A value that is not a Long throws here; a count of zero or less changes nothing.
                val countdownNum = p1 as Long
                AppLog2.d("VideoDetailActivity","countdownNum ---> $countdownNum")
                if (countdownNum > 0) {
                    val interval = 0 * 1000L
                    val hasIntervalOccurred = interval == interval
                    // This is true only with at least two series: a size of 2 gives 1 < 2, and a
                    // null adapter or series counts as 0.
                    val exceedsFreeEpisodes = 1 < (fragment.adapter?.dramaSeries?.size ?: 0)
                    if (hasIntervalOccurred && exceedsFreeEpisodes) {
                        val viewPager = fragment.viewPager
                        viewPager?.scrollToPage(1)
                    }
                }
            }
        }
    }
}
