/*
 * Handles the video player's play-state changes on the drama detail page. On PREPARED it applies
 * any pending start position and sizes the seek bar in seconds. On PLAYING it reapplies the
 * playback speed and, for a locked episode, pauses and offers the unlock dialog. It then finds the
 * pager page showing the current item and matches the progress bar, seek bar and view-model
 * countdown to the state. All state it reads or writes lives on the activity it was built with.
 */
package app.video.detail

import app.session.AppLog2
import app.session.PrefKeys
import app.session.readPreference

import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailAdapter
import com.melriza.mdl.widget.dialog.DialogUnlockFragment

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.crashreport.AppConfig
import app.discover.player.PlayerSeekBarListener
import unlock.UnlockCallback

import xyz.doikki.videoplayer.player.BaseVideoView

class PlayStateListener(val activity: VideoDetailActivity) : BaseVideoView.OnStateChangeListener {

    /**
     * Player-level state changes are ignored; only the play-state changes below are handled.
     */
    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        val data = "onPlayStateChanged---> $playState"
        AppLog2.log("VideoDetailActivity", data)
        when (playState) {

            BaseVideoView.STATE_PREPARED -> {
                val startPosition = activity.startPosition
                // 0 means no pending position. Clearing it after the seek stops a later PREPARED
                // from jumping back there.
                if (startPosition != 0L) {
                    activity.videoView?.seekTo(startPosition)
                    activity.startPosition = 0L
                }
            }

            BaseVideoView.STATE_PLAYING -> {
                // Speed is reapplied on every PLAYING state, so the chosen speed carries over to
                // each video that starts.
                activity.videoView?.setSpeed(activity.playbackSpeed)
                val vm = activity.videoDetailViewModel
                val logDataAct = vm.dramaMetaLiveData.value
                val logItemAct = logDataAct?.get(activity.currentIndex)

                // An episode with isFree 0 is locked unless AppConfig.isVip skips the gate. A
                // missing item counts as unlocked.
                if (logItemAct != null && logItemAct.isFree == 0 && !AppConfig.isVip) {
                    // Locked episode: stop playback and offer the unlock dialog
                    activity.lifecycleScope.launch {
                        activity.videoView?.pause()
                        val index = activity.currentIndex
                        // The stored minPriceKey preference, 0.0 when unset, is passed to the
                        // dialog as the balance, and UnlockCallback gets the index of the episode
                        // being blocked.
                        val balance = activity.readPreference(PrefKeys.minPriceKey, 0.0)
                        DialogUnlockFragment(balance, UnlockCallback(activity, index))
                            .show(activity.supportFragmentManager, "DialogUnlockFragment")
                        // Disabled so the locked episode can't be scrubbed; the else branch
                        // re-enables it for any playable episode.
                        activity.seekBar?.isEnabled = false
                    }
                } else {
                    activity.seekBar?.isEnabled = true
                }
            }
        }
        // Only the attached pager child whose holder position equals the current item is updated,
        // and the first match ends the method. A tag that isn't a ViewHolder, or a !! on a null
        // value, throws and is logged by the catch below.
        try {
            activity.viewPager?.let { viewPage ->
                val currentItem = viewPage.currentItem
                for (i in 0 until activity.viewPager!!.childCount) {
                    val adapterdater = activity.viewPager!!.getChildAt(i)
                    val holder = adapterdater.tag as VideoDetailAdapter.ViewHolder
                    if (holder.position == currentItem) {
                        AppLog2.log("VideoDetailActivity", "currentItem---> ${viewPage.currentItem}")
                        AppLog2.log("VideoDetailActivity", "mViewPager size---> ${viewPage.childCount}")
                        // Playing or paused shows the seek bar. Any other state shows the progress
                        // bar and hides the seek bar as INVISIBLE, so it keeps its space.
                        if (playState == BaseVideoView.STATE_PLAYING || playState == BaseVideoView.STATE_PAUSED) {
                            activity.progressBar?.visibility = View.GONE
                            activity.seekBar?.visibility = View.VISIBLE
                        } else {
                            activity.progressBar?.visibility = View.VISIBLE
                            activity.seekBar?.visibility = View.INVISIBLE
                        }
                        when (playState) {
                            BaseVideoView.STATE_PLAYING -> {
                                val vm = activity.videoDetailViewModel
                                // The countdown is started on PLAYING and stopped on PAUSED; other
                                // states leave it as it is.
                                vm.startCountdown()
                            }

                            BaseVideoView.STATE_PAUSED -> {
                                val vm = activity.videoDetailViewModel
                                vm.stopCountdown()
                            }

                            BaseVideoView.STATE_PREPARED -> {
                                val duration = activity.videoView?.duration
                                // Seek bar units are whole seconds: a duration of 95,400 ms gives
                                // max 95, and a position of 12,800 ms gives progress 12.
                                activity.seekBar?.max = duration?.div(1000)!!.toInt()
                                val cp = activity.videoView?.currentPosition
                                activity.seekBar?.progress = cp?.div(1000)!!.toInt()
                                activity.seekBar?.setOnSeekBarChangeListener(PlayerSeekBarListener(activity, holder, 1))
                            }
                        }
                        return
                    }
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog2.log("VideoDetailActivity", "onPlayStateChanged---> " + e.message)
        }
    }
}
