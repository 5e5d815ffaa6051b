/*
 * Reacts to drags on a player seek bar for two screens chosen by mode. Mode 0 expects a
 * DiscoveryPlayFragment with a DiscoveryAdapter.ViewHolder, and any other mode a
 * VideoDetailActivity with a DetailViewHolder, so owner and holder must match the mode or the
 * casts throw. Progress and max are whole seconds, as DiscoveryPlayObserver and
 * PlaybackStateListener set them, and are multiplied by 1000 to get milliseconds. A drag calls
 * start, then progress updates, then stop: start enlarges the bar and hides the overlay, progress
 * updates the time text, stop seeks and restores the layout.
 */
package app.discover.player

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.SeekBar
import app.crashreport.AppConfig
import util.DensityUtils
import app.video.detail.DetailViewHolder
import com.melriza.mdl.ui.discover.DiscoveryAdapter
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mljcaz.R

class PlayerSeekBarListener(
    val owner: Any,
    val holder: Any,
    val mode: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // With max 125 and progress 65, duration is 125000 ms and position 65000 ms, and
                // formatDuration turns both into "position / duration". A null seekBar gives 0 for
                // both.
                val duration = ((seekBar?.max ?: 0) * 1000).toLong()
                val position = ((seekBar?.progress ?: 0) * 1000L)
                holder as DiscoveryAdapter.ViewHolder
                val fragment = owner as DiscoveryPlayFragment
                val text = "${fragment.formatDuration(position)} / ${fragment.formatDuration(duration)}"
                // The highlight span covers characters 0 to 5 of the text. That is exactly the
                // position part only when formatDuration returns five characters.
                holder.timeText.text = SpannableString(text).apply {
                    setSpan(
                        ForegroundColorSpan(
                            fragment.resources.getColor(R.color.primary_highlight)
                        ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            else -> {
                // Same calculation as mode 0, but it uses the activity's formatDuration and
                // resources and writes to the detail holder's time text.
                val duration = ((seekBar?.max ?: 0) * 1000).toLong()
                val position = ((seekBar?.progress ?: 0) * 1000L)
                holder as DetailViewHolder
                val activity = owner as VideoDetailActivity
                val text = "${activity.formatDuration(position)} / ${activity.formatDuration(duration)}"
                holder.timeText.text = SpannableString(text).apply {
                    setSpan(
                        ForegroundColorSpan(
                            activity.resources.getColor(R.color.primary_highlight)
                        ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Touch start shows the time text, grows the bar to 42 dp with a circle thumb and hides (GONE)
     * the nine overlay views of the discovery page. onStopTrackingTouch shows the same nine again.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {
                holder as DiscoveryAdapter.ViewHolder
                holder.timeText.visibility = 0
                val params = seekBar?.layoutParams
                val fragment = owner as DiscoveryPlayFragment
                params?.height = DensityUtils.dp2px(42.0f, fragment.requireContext()).toInt()
                seekBar?.layoutParams = params
                seekBar?.thumb = fragment.resources.getDrawable(R.drawable.icon_circle, null)
                holder.detailContainer.visibility = 8
                holder.bottomBar.visibility = 8
                holder.episodeButton.visibility = 8
                holder.favoriteCount.visibility = 8
                holder.shareIcon.visibility = 8
                holder.favoriteIcon.visibility = 8
                holder.followCount.visibility = 8
                holder.followIcon.visibility = 8
                holder.shareText.visibility = 8
            }
            else -> {
                // The detail page hides its own eight overlay views, including the close and
                // comment icons. Stop shows them again unless simple mode is on.
                holder as DetailViewHolder
                holder.timeText.visibility = 0
                val params = seekBar?.layoutParams
                val activity = owner as VideoDetailActivity
                params?.height = DensityUtils.dp2px(42.0f, activity).toInt()
                seekBar?.layoutParams = params
                seekBar?.thumb = activity.resources.getDrawable(R.drawable.icon_circle, null)
                holder.infoLayout.visibility = 8
                holder.bottomBar.visibility = 8
                holder.episodeLayout.visibility = 8
                holder.favoriteIcon.visibility = 8
                holder.commentIcon.visibility = 8
                holder.followIcon.visibility = 8
                holder.closeIcon.visibility = 8
                holder.shareIcon.visibility = 8
            }
        }
    }

    /**
     * Touch end seeks to progress times 1000, so progress 65 seeks to 65000 ms. It then undoes the
     * start: it hides the time text, returns the bar to 32 dp and removes the thumb. The resize
     * uses holder.seekBar rather than the seekBar argument.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {
                val fragment = owner as DiscoveryPlayFragment
                fragment.videoView?.seekTo(((seekBar?.progress ?: 0) * 1000L))
                holder as DiscoveryAdapter.ViewHolder
                holder.timeText.visibility = 8
                val params = holder.seekBar.layoutParams
                params.height = DensityUtils.dp2px(32.0f, fragment.requireContext()).toInt()
                holder.seekBar.layoutParams = params
                holder.seekBar.thumb = null
                holder.detailContainer.visibility = 0
                holder.bottomBar.visibility = 0
                holder.episodeButton.visibility = 0
                holder.favoriteCount.visibility = 0
                holder.shareIcon.visibility = 0
                holder.favoriteIcon.visibility = 0
                holder.followCount.visibility = 0
                holder.followIcon.visibility = 0
                holder.shareText.visibility = 0
            }
            else -> {
                val activity = owner as VideoDetailActivity
                activity.videoView?.seekTo(((seekBar?.progress ?: 0) * 1000L))
                holder as DetailViewHolder
                holder.timeText.visibility = 8
                val params = holder.seekBar.layoutParams
                params.height = DensityUtils.dp2px(32.0f, activity).toInt()
                holder.seekBar.layoutParams = params
                holder.seekBar.thumb = null
                // Outside simple mode all eight views hidden at touch start are shown again. In
                // simple mode only simpleBar is made visible, and those eight stay hidden.
                if (!AppConfig.isSimpleMode) {
                    holder.infoLayout.visibility = 0
                    holder.bottomBar.visibility = 0
                    holder.episodeLayout.visibility = 0
                    holder.favoriteIcon.visibility = 0
                    holder.commentIcon.visibility = 0
                    holder.followIcon.visibility = 0
                    holder.closeIcon.visibility = 0
                    holder.shareIcon.visibility = 0
                } else {
                    holder.simpleBar.visibility = 0
                }
            }
        }
    }
}
