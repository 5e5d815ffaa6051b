/*
 * Handles taps on the detail page's like and follow buttons: each click flips a flag on the drama
 * bean, copies it to the activity's view model and redraws the icon. Both branches cast the
 * adapter's item listener target to VideoDetailActivity, so the target must be that activity.
 */
package app.video.detail

import android.view.View
import com.melriza.mdl.R
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailAdapter

/**
 * Mode 0 drives the favorite button; any other mode drives the follow button.
 */
class DetailButtonListener(
    private val bean: DramaSeriesBean,
    private val adapter: VideoDetailAdapter,
    private val viewHolder: DetailViewHolder,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The bean is flipped first so the later steps read the new value; for example,
                // false becomes true and ic_like_1 is shown. The series copy is skipped when
                // series is null.
                bean.isFavoriteDrama = !bean.isFavoriteDrama
                val isLiked = bean.isFavoriteDrama
                (adapter.discoveryItemLister.target as VideoDetailActivity).videoDetailViewModel
                    .series?.isFavoriteDrama = isLiked
                (adapter.discoveryItemLister.target as VideoDetailActivity).videoDetailViewModel.setLiked(isLiked)
                viewHolder.favoriteIcon.setImageResource(
                    if (bean.isFavoriteDrama) R.drawable.ic_like_1
                    else R.drawable.ic_unlike_1
                )
            }

            else -> {
                bean.isFollowDrama = !bean.isFollowDrama
                val isFollowed = bean.isFollowDrama
                (adapter.discoveryItemLister.target as VideoDetailActivity).videoDetailViewModel
                    .series?.isFollowDrama = isFollowed
                (adapter.discoveryItemLister.target as VideoDetailActivity).videoDetailViewModel.setFollowed(isFollowed)
                viewHolder.followIcon.setImageResource(
                    if (bean.isFollowDrama) R.drawable.ic_follow_1
                    else R.drawable.ic_unfollow_1
                )
            }
        }
    }
}
