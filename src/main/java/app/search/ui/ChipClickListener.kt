/*
 * Routes a click to one of four actions chosen by the type code, casting the untyped owner and
 * view to whatever that case needs. Type 0 copies a history chip's text into the SearchActivity
 * input. Type 2 hands the click to DramaDetailActivity.handleEpisodeClick. Type 3 opens a detail
 * screen for a slider item, and type 4 toggles a series' favourite flag inside an episode sheet.
 * Any other type, including 1, does nothing, and a mismatched owner or view throws
 * ClassCastException when clicked.
 */
package app.search.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.session.JsonUtil
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.main_video_page.ImageSliderFragment
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet
import com.melriza.mljcaz.R

/**
 * 页面类名ChipClickListener
 *
 */
class ChipClickListener(val owner: Any?, val view: Any?, val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The chip's own TextView is passed in as view, so the text read here is the tag
                // shown on screen.
                val tagText = (view as TextView).text.toString()
                val activity = owner as SearchActivity
                with(activity) {
                    binding.searchInput.setText(tagText)
                }
            }  //历史搜索点击


            2 -> {
                // Both casts must hold: owner must be an Activity and view the DramaDetailActivity
                // that handles the episode.
                DramaDetailActivity.handleEpisodeClick(owner as Activity, view as DramaDetailActivity, v)
            }  //选集点击

            3 -> {
                val fragment = view as ImageSliderFragment
                // The cast is nullable, so a null owner falls to the else branch below and is
                // serialized as null.
                val bean = owner as DramaSeriesBean?
                if (bean != null && bean.dramaSourceCode == 1) {
                    // Source code 1 opens DramaDetailActivity with the two unlock settings. Any
                    // other value, or a null bean, opens VideoDetailActivity with only the
                    // serialized bean.
                    val intent = Intent(fragment.requireActivity(), DramaDetailActivity::class.java)
                    intent.putExtra("csjBean", JsonUtil.toJson2(bean))
                    intent.putExtra("key_drama_lock_set", bean.unlockPerEpisode)
                    intent.putExtra("key_drama_free_set", bean.requiredEpisodesToUnlock)
                    fragment.startActivity(intent)
                } else {
                    val intent = Intent(fragment.requireActivity(), VideoDetailActivity::class.java)
                    intent.putExtra("presentDramsSeriesBean", JsonUtil.toJson2(bean))
                    fragment.startActivity(intent)
                }
            }  //点大图

            4 -> {
                val data = owner as DramaSeriesBean
                // The flag is flipped on the shared bean first, so the state holder and the icon
                // below both see the new value; for example, false becomes true and the lit icon
                // is shown.
                data.isFavoriteDrama = !data.isFavoriteDrama
                val dialog = view as EpisodeSelectionBottomSheet
                with(dialog) {
                    // When stateHolder is null, only the icon changes.
                    stateHolder?.updateFavorite(data.isFavoriteDrama)
                    ivFavorite.setImageResource(
                        if (data.isFavoriteDrama) R.drawable.movie_favorite_led
                        else R.drawable.movie_favorite
                    )
                }
            }  //收藏点击

        }
    }
}
