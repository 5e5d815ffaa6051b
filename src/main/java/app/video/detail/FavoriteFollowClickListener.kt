/*
 * Toggles the favorite or follow state of the current series on click. It flips the flag on the
 * series object, swaps the icon to match, and passes the new value to the view model.
 */
package app.video.detail

import android.view.View
import android.widget.ImageView
import com.melriza.mdl.R
import com.melriza.mdl.ui.video_detail.DramaDetailActivity

class FavoriteFollowClickListener(
    private val mode: Int,
    private val icon: ImageView,
    private val detailActivity: DramaDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 toggles favorite and any other value toggles follow; when series is null nothing
        // changes, not even the icon.
        when (mode) {
            0 -> {
                detailActivity.videoDetailViewModel.series?.let { series ->
                    series.isFavoriteDrama = !series.isFavoriteDrama
                    icon.setImageResource(if (series.isFavoriteDrama) R.drawable.ic_favorite_filled else R.drawable.ic_favorite)
                    detailActivity.videoDetailViewModel.setLiked(series.isFavoriteDrama)
                }
            }

            else -> {
                detailActivity.videoDetailViewModel.series?.let { series ->
                    series.isFollowDrama = !series.isFollowDrama
                    // The ic_follow icon is shown once followed and ic_follow0 after unfollowing.
                    icon.setImageResource(if (series.isFollowDrama) R.drawable.ic_follow else R.drawable.ic_follow0)
                    detailActivity.videoDetailViewModel.setFollowed(series.isFollowDrama)
                }
            }
        }
    }
}
