/*
 * Takes a speed from the sheet, records it on the activity, applies it to the current player and
 * closes the sheet.
 */
package callbacks

import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.widget.dialog.SpeedBottomSheet
import listener.SpeedListener

/**
 * Applies the speed chosen on the sheet to the detail page's player and closes the sheet (written
 * for the build; VideoDetailClickListener). PlayStateListener applies playbackSpeed again on play.
 */
class SpeedChangeListener(
    private val sheet: SpeedBottomSheet,
    private val activity: VideoDetailActivity
) : SpeedListener {
    override fun onSpeedChanged(speed: Float) {
        // Stored before the player call, so the speed holds even when videoView is null.
        activity.playbackSpeed = speed
        activity.videoView?.setSpeed(speed)
        sheet.dismiss()
    }
}
