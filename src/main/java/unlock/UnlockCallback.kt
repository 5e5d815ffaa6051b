/*
 * Opens the reward ad screen for one episode when an unlock is asked for.
 */
package unlock

import android.content.Intent
import app.ui.dialog.UnlockResultListener
import com.melriza.mdl.ui.video_detail.RewardAdActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity

/**
 * Opens the reward ad for a locked episode (written for the build; PlayStateListener). The result
 * (hasReward, selPosition) comes back to VideoDetailActivity's launcher callback.
 */
class UnlockCallback(
    private val activity: VideoDetailActivity,
    private val index: Int
) : UnlockResultListener {
    override fun onUnlockTask() {
        // The episode index travels as the "selPosition" extra. If the activity's launcher is
        // null, nothing is launched.
        activity.launcher?.launch(Intent(activity, RewardAdActivity::class.java).putExtra("selPosition", index))
    }
}
