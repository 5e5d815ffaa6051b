/*
 * Uses one method for both buttons, so implementers must check confirmed themselves.
 */
package app.ui.dialog

import android.view.View

/** The buttons of DialogConfirmFragment (written for the build): [confirmed] tells confirm from cancel. */
interface ConfirmListener {
    fun onConfirm(view: View, confirmed: Boolean)
}
