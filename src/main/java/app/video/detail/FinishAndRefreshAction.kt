/*
 * Closes the given activity, waits 200 ms, then refreshes the detail activity's widget if present
 * and reports a successful unlock.
 */
package app.video.detail

import android.app.Activity
import coroutine.CoroutineDelays
import com.melriza.mdl.ui.video_detail.DramaDetailActivity

class FinishAndRefreshAction(
    private val activity: Activity,
    private val detailActivity: DramaDetailActivity
) {
    suspend operator fun invoke() {
        activity.finish()
        CoroutineDelays.delay(200L)
        detailActivity.dpWidget?.refresh()
        detailActivity.unlockSuccess()
    }
}
