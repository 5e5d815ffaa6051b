/*
 * Shows the episode selection bottom sheet on click, built from the view model's drama metadata
 * and series, with a callback holding the dialog, activity and icon.
 */
package app.video.detail

import android.view.View
import android.widget.ImageView
import app.callback.EpisodeSelectCallback
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet

class EpisodeSelectClickListener(
    private val index: Int,
    private val icon: ImageView,
    private val detailActivity: DramaDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val episodeList = detailActivity.videoDetailViewModel.dramaMetaLiveData.value
        // The metadata may still be null here, since LiveData can lack a value; the one-based
        // index becomes zero-based, so index 1 selects position 0.
        val dialog = EpisodeSelectionBottomSheet(
            episodeList,
            index - 1,
            detailActivity.videoDetailViewModel.series
        )
        dialog.stateHolder = EpisodeSelectCallback(12, dialog, detailActivity, icon)
        dialog.show(detailActivity.supportFragmentManager, "SEL_EPISODE_BOTTOM_SHEET")
    }
}
