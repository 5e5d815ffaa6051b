/*
 * On click, toggles a drama's favorite flag (mode 0) or follow flag (any other mode). It reports
 * the new value with the item position to the adapter's listener and swaps the matching icon
 * between two drawables. The bean is flipped first, so the listener and the icon both get the new
 * value.
 */
package app.discover.player

import android.view.View
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.discover.DiscoveryAdapter

class DramaActionClickListener(

    val drama: DramaSeriesBean,
    val adapter: DiscoveryAdapter,
    val position: Int,
    val holder: DiscoveryAdapter.ViewHolder,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                drama.isFavoriteDrama = !drama.isFavoriteDrama
                adapter.discoveryItemLister.updateFavorite(position, drama.isFavoriteDrama)
                holder.favoriteIcon.setImageResource(
                    if (drama.isFavoriteDrama) 2131623944 else 2131623943
                )
            }
            else -> {
                drama.isFollowDrama = !drama.isFollowDrama
                adapter.discoveryItemLister.updateFollow(position, drama.isFollowDrama)
                holder.followIcon.setImageResource(
                    if (drama.isFollowDrama) 2131623938 else 2131623937
                )
            }
        }
    }
}
