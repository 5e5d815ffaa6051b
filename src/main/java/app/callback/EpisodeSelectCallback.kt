/*
 * Sends the sheet's episode choice and favourite changes to whichever player screen opened it,
 * casting activity by kind. Any kind other than 12 is treated as 13, so a wrong kind or activity
 * type throws ClassCastException.
 */
package app.callback

import android.widget.ImageView
import app.ui.dialog.SheetStateHolder
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet
import com.melriza.mljcaz.R

/**
 * The episode sheet's state holder for the two player screens (written for the build). kind 12:
 * the DJX drama page (DramaDetailActivity), kind 13: the self-hosted page (VideoDetailActivity).
 * icon is the page's favourite icon, redrawn when the sheet changes the flag.
 */
class EpisodeSelectCallback(
    private val kind: Int,
    private val dialog: EpisodeSelectionBottomSheet,
    private val activity: Any,
    private val icon: ImageView?
) : SheetStateHolder {

    override fun onEpisodeSelected(index: Int) {
        when (kind) {
            // The sheet's index is 0-based and the widget's is 1-based: row 0 plays episode 1.
            12 -> (activity as DramaDetailActivity).playEpisode(index + 1)
            else -> (activity as VideoDetailActivity).viewPager?.currentItem = index
        }
        // Closes the sheet after the player has moved.
        dialog.dismiss()
    }

    override fun updateFavorite(favorite: Boolean) {
        val vm = when (kind) {
            12 -> (activity as DramaDetailActivity).videoDetailViewModel
            else -> (activity as VideoDetailActivity).videoDetailViewModel
        }
        // When no series is loaded, only the ViewModel's liked state and the icon change.
        vm.series?.isFavoriteDrama = favorite
        vm.setLiked(favorite)
        // The icon follows the new flag value directly, without waiting for a server answer.
        icon?.setImageResource(if (favorite) R.drawable.favorite_selected else R.drawable.favorite_unselected)
    }
}
