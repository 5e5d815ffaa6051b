/*
 * Keeps the discovery player's progress bar, seek bar and countdown in step with video view play
 * states. On each play-state change it scans the pager's children for the one whose tagged holder
 * position equals the current item. It acts on that page only and stops at the first match. If no
 * child matches, nothing changes. Player-state changes are ignored.
 */
package app.discover.player

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.discover.DiscoveryAdapter
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import xyz.doikki.videoplayer.player.BaseVideoView

class PlaybackStateListener(
    val fragment: DiscoveryPlayFragment
) : BaseVideoView.OnStateChangeListener {

    override fun onPlayStateChanged(state: Int) {
        try {
            val pager = fragment.viewPager
            if (pager != null) {
                val childCount = pager.childCount
                val currentIndex = pager.currentItem
                for (i in 0 until childCount) {
                    val child = fragment.viewPager!!.getChildAt(i)
                    val holder = child.tag as DiscoveryAdapter.ViewHolder
                    // A child tag that is not a DiscoveryAdapter.ViewHolder throws on the cast,
                    // and the outer catch logs it, so the whole update is skipped.
                    if (holder.position == currentIndex) {
                        // The active child is the one whose holder matched (the pager's children
                        // are not in adapter order).
                        val activeChild = pager.getChildAt(i)
                        val activeHolder = activeChild.tag as DiscoveryAdapter.ViewHolder
                        // States 3 and 4 show the seek bar and hide the progress bar (0 is
                        // VISIBLE, 8 is GONE). Every other state does the reverse.
                        if (state != 3 && state != 4) {
                            fragment.progressBar?.visibility = 0
                            fragment.seekBar?.visibility = 8
                        } else {
                            fragment.progressBar?.visibility = 8
                            fragment.seekBar?.visibility = 0
                        }
                        when (state) {
                            3 -> {
                                val viewModel = fragment.viewModel
                                viewModel.startCountdown()
                            }
                            4 -> {
                                val viewModel = fragment.viewModel
                                viewModel.cancelCountdown()
                            }
                            // Seek bar values are whole seconds, so a duration of 125400 ms gives
                            // max 125. A new PlayerSeekBarListener in mode 0 is attached with this
                            // page's holder, so drag feedback goes to the visible page's time text
                            // and overlay.
                            2 -> {
                                val controller = fragment.playerController
                                controller?.startProgress()
                                val player = fragment.videoView
                                val durationMs = player?.duration
                                fragment.seekBar?.max = (durationMs!! / 1000).toInt()
                                val currentPosMs = fragment.videoView?.currentPosition
                                fragment.seekBar?.progress = (currentPosMs!! / 1000).toInt()
                                fragment.seekBar?.setOnSeekBarChangeListener(
                                    PlayerSeekBarListener(fragment, activeHolder, 0)
                                )
                            }
                        }
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.log(
                "VideoDetailActivity",
                "onPlayStateChanged---> " + e.message
            )
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }
}
