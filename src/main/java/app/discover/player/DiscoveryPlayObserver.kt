/*
 * Handles values for the discovery play fragment, chosen by mode. Mode 0 takes the video list and
 * switches between the pager and the content layout. Any other mode takes a playback tick, updates
 * the seek bar and can move to the next page. The fragment's finishLoading and firstRefresh flags
 * are read and written here. The value is cast by mode, so a value of the wrong type throws.
 */
package app.discover.player

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import kotlin.jvm.internal.Ref

class DiscoveryPlayObserver(
    val fragment: DiscoveryPlayFragment,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<*>
                LogUtil.log(
                    "DiscoveryPlayFragment",
                    "observe videoList---> finishLoading >>>>" + fragment.finishLoading + "   firstRefresh>>>>>" + fragment.firstRefresh
                )
                LogUtil.log(
                    "DiscoveryPlayFragment",
                    "videoList>>>>>" + list.size
                )
                if (list.isNotEmpty()) {
                    fragment.finishLoading = true
                    fragment.binding!!.viewPager.visibility = 0
                    fragment.binding!!.contentLayout.visibility = 8
                    // The current item is saved before initViewPager rebuilds the pager, then
                    // restored. The same IntRef goes to DispatchRunnable mode 0, which calls
                    // playAt with it from the pager's queue once this call returns.
                    val savedIndex = Ref.IntRef()
                    savedIndex.element = fragment.viewPager?.currentItem ?: 0
                    fragment.initViewPager()
                    fragment.viewPager?.currentItem = savedIndex.element
                    fragment.viewPager?.post(DispatchRunnable(fragment, savedIndex, 0))
                } else {
                    // The first empty result only clears firstRefresh and leaves the views
                    // unchanged. Later empty results make the pager INVISIBLE (4) and the content
                    // layout VISIBLE (0).
                    if (fragment.firstRefresh) {
                        fragment.firstRefresh = false
                        return
                    }
                    fragment.binding!!.viewPager.visibility = 4
                    fragment.binding!!.contentLayout.visibility = 0
                }
                return
            }
            else -> {
                val position = value as Long
                if (position > 0 && fragment.seekBar != null) {
                    val player = fragment.videoView
                    val currentSeconds = (player?.currentPosition ?: 0L) / 1000
                    val durationSeconds = (fragment.videoView?.duration ?: 0L) / 1000
                    fragment.seekBar!!.progress = currentSeconds.toInt()
                    fragment.seekBar!!.max = durationSeconds.toInt()
                    val totalCount = fragment.adapter?.dramaSeries?.size ?: 0
                    if (fragment.seekBar!!.visibility != 0) {
                        fragment.seekBar!!.visibility = 0
                        fragment.progressBar?.visibility = 8
                    }
                    // With a 60 s video, reaching 59 s gives 59 + 1 >= 60, so the next page is
                    // scrolled to if one exists. The > 5 check stops a jump while both values
                    // still read 0.
                    if (currentSeconds + 1 >= durationSeconds) {
                        val nextPosition = fragment.currentPosition + 1
                        if (nextPosition < totalCount && currentSeconds > 5) {
                            fragment.viewPager?.scrollToPage(nextPosition)
                        }
                    }
                }
                return
            }
        }
    }
}
