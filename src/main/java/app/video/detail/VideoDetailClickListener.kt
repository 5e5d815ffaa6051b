/*
 * Handles clicks for two VideoDetailActivity buttons, chosen by `what`. Each click first submits
 * its own point: the back button then finishes the activity, and the speed button opens a bottom
 * sheet at the current playback speed.
 */
package app.video.detail

import android.view.View
import callbacks.SpeedChangeListener
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.widget.dialog.SpeedBottomSheet

class VideoDetailClickListener(private val activity: VideoDetailActivity, private val what: Int) :View.OnClickListener
 {
    override fun onClick(v: View) {
        // 0 is the back button, any other value the speed button
        when (what) {
            0 -> {
                activity.videoDetailViewModel.submitPoints(PointBean(pointType = "play_click_back"))
                activity.finish()
            }
            else -> {
                activity.videoDetailViewModel.submitPoints(PointBean(pointType = "play_speed_click"))

                // The sheet's listener is given both the sheet and the activity to apply a chosen
                // speed.
                val sheet = SpeedBottomSheet(activity.playbackSpeed)
                sheet.speedListener = SpeedChangeListener(sheet, activity)
                // Shown on the activity's fragment manager with the tag "SpeedBottomSheet".
                sheet.show(activity.supportFragmentManager, "SpeedBottomSheet")
            }
        }

    }

}
