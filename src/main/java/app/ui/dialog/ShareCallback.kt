/*
 * Declares two no-argument actions, one for each share target.
 */
package app.ui.dialog

/** The two targets of the share sheet (written for the build; ShareBottomSheet). */
interface ShareCallback {
    fun shareToWechat()

    fun shareToFriend()
}
