/*
 * Reacts to the video detail screen's data and playback events: type 0 treats the argument as a
 * fetched episode list, and any other type treats it as a playback position tick. For a list, it
 * fills the activity's adapter, moves the pager to the starting page and then posts a follow-up
 * runnable to the pager. For a tick, it syncs the seek bar to the player in whole seconds and
 * turns to the next page near the end of an episode.
 */
package app.video.detail

import android.view.View
import app.discover.player.DispatchRunnable
import app.session.AppLog2 as Logger
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import kotlin.jvm.internal.Ref

/**
 * 视频详情页回调：type 为 0 时处理视频列表，其他值时处理播放进度。
 */
class VideoDetailCallback(
    private val activity: VideoDetailActivity,
    private val type: Int
): (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                val videoList = p0 as List<*>
                Logger.d("DiscoveryPlayFragment", "videoList>>>>>" + videoList.size)
                // An empty list returns before the adapter, the pager or the posted runnable are
                // touched.
                if (videoList.isEmpty()) return
                val adapter = activity.adapter
                adapter?.apply {
                    dramaMetas = videoList as List<Nothing>
                    notifyDataSetChanged()
                }
                val playIndex = activity.intent.getIntExtra("play_index", 0)
                val index = Ref.IntRef().apply {
                    element = playIndex
                }
                // A non-zero saved page index overrides the intent's play_index, so index 0 can
                // only come from the intent.
                val currentPosition2 = activity.savedPageIndex
                if (currentPosition2 != 0) {
                    index.element = currentPosition2
                }
                val vp = activity.viewPager
                vp?.currentItem = index.element

                // Posting runs after the pager has handled the item change; the runnable gets the
                // same IntRef, so it sees the chosen index.
                activity.viewPager?.post(DispatchRunnable(activity, index, 1))
            }
            else -> {
                val position = p0 as Long
                if (position > 0){
                    val seekBar = activity.seekBar
                    seekBar?.apply {
                        // Milliseconds are cut to whole seconds by integer division, e.g. 58900
                        // becomes 58; a missing player gives 0.
                        val currentPosition = (activity.videoView?.currentPosition ?: 0L) / 1000
                        val duration = (activity.videoView?.duration ?: 0L) / 1000
                        progress = currentPosition.toInt()
                        max = duration.toInt()
                        val itemSize = activity.adapter?.dramaMetas?.size ?: 0
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            activity.progressBar?.visibility = View.GONE
                        }
                        // 快播完时自动切到下一集
                        val futurePosition = currentPosition + 1 * activity.playbackSpeed
                        if (futurePosition >= duration) {
                            val nextIndex = activity.currentIndex + 1
                            if (nextIndex < itemSize && currentPosition > 5) {
                                activity.viewPager?.scrollToPage(nextIndex)
                            }
                        }
                    }
                }
            }
        }
    }
}
