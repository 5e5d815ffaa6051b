/*
 * Runs six label updates, 5 down to 0, with a one-second delay after each one except the last, so
 * the countdown takes about five seconds.
 */
package app.ui.dialog

import com.melriza.mdl.widget.dialog.DialogUnlockFragment
import coroutine.CoroutineDelays

/**
 * Counts the unlock dialog's "watch a video" label down from 5 seconds to 0, one step a second
 * (written for the build; DialogUnlockFragment runs it in its lifecycle scope).
 */
@Suppress("FunctionName")
suspend fun UnlockCountdownTask(fragment: DialogUnlockFragment) {
    for (seconds in 5 downTo 0) {
        fragment.tvSeeVideo.text = "看视频免费解锁 ${seconds}S"
        // Cancelling the scope stops the loop at this delay.
        if (seconds > 0) CoroutineDelays.delay(1000L)
    }
}
