/*
 * Is a fun interface, so callers can pass a lambda, as DramaDetailActivity does.
 */
package app.ui.dialog

/** The unlock dialog's "watch a video" choice (written for the build; DialogUnlockFragment). */
fun interface UnlockResultListener {
    fun onUnlockTask()
}
