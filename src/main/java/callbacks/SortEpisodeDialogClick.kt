/*
 * Forwards the tapped row position, a 0-based episode, to the sheet's state holder, then closes
 * the sheet.
 */
package callbacks

import callback.OnItemActionListener
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet

/**
 * The row listener of the episode sheet (written for the build): a tapped episode goes to the
 * sheet's state holder, which moves the player there, and the sheet closes.
 */
class SortEpisodeDialogClick(private val sheet: EpisodeSelectionBottomSheet) : OnItemActionListener {
    override val target: Any get() = sheet

    override fun action(code: Int, arg: Any?) {
        // Without a state holder, nothing is selected, but the sheet still closes.
        sheet.stateHolder?.onEpisodeSelected(code)
        sheet.dismiss()
    }
}
