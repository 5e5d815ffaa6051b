/*
 * Runs a deferred playback start chosen by mode: 0 calls playAt on a DiscoveryPlayFragment, 1
 * calls playEpisode on a VideoDetailActivity. Both read the IntRef index when run, and any other
 * mode does nothing.
 */
package app.discover.player

import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import kotlin.jvm.internal.Ref

class DispatchRunnable(
    val target: Any,
    val arg: Any,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val savedIndex = arg as Ref.IntRef
                (target as DiscoveryPlayFragment).playAt(savedIndex.element)
            }
            1 -> {
                val savedIndex = arg as Ref.IntRef
                (target as VideoDetailActivity).playEpisode(savedIndex.element)
            }
        }
    }
}
