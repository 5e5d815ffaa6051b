/*
 * Observes one of three view model streams, chosen by the constructor's value: 0 for the carousel
 * list, 1 for the main video list, anything else for a selected carousel position. The invoke
 * parameter shadows that field, so the branch is chosen by this.value while the casts apply to the
 * emitted value. Empty lists are ignored in both list modes.
 */
package app.mainvideo

import androidx.recyclerview.widget.RecyclerView
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoFragment

class MainVideoObserver(private val fragment: MainVideoFragment, private val value: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.value) {
            0 -> {
                (value as List<DramaSeriesBean>).let {
                    if (it.isNotEmpty()) {
                        fragment.smallVideoListAdapter.updateItems(it)
                        fragment.bannerHeaderAdapter.updateData(it)
                        fragment.binding!!.dramaName.text = it[0].dramaName
                        fragment.binding!!.dramaCategory.text = it[0].dramaCategory
                        // Play count is shown in units of 10000 with two decimals; e.g. 123456
                        // gives 12.35w.
                        fragment.binding!!.playCount.text = String.format(
                            "%.2f", it[0].playCount.toFloat() / 10000
                        ) + "w"
                        // Auto-play starts only once the carousel has non-empty data.
                        fragment.mainVideoViewModel.startAutoPlay()
                    }
                }
            }

            1 -> {
                (value as List<DramaSeriesBean>).let {
                    if (it.isNotEmpty()) {
                        // Beyond page 1 the load-more footer is closed as soon as data arrives.
                        if (fragment.mainVideoViewModel.page > 1) fragment.binding!!.refreshLayout.finishLoadMore()
                        fragment.videoListAdapter.updateItems(it)
                    }
                }
            }

            else -> {
                val newPosition = value as Int
                // NO_POSITION is ignored; any other position must be valid in smallVideoList or get
                // throws.
                if (newPosition != RecyclerView.NO_POSITION) {
                    fragment.binding!!.dramaName.text = fragment.mainVideoViewModel.smallVideoList.value!!.get(newPosition).dramaName
                    fragment.binding!!.dramaCategory.text = fragment.mainVideoViewModel.smallVideoList.value!!.get(newPosition).dramaCategory
                    fragment.smallVideoListAdapter.updateSelectedIndex(newPosition)
                    fragment.binding!!.smallVideoRecyclerView.scrollToPosition(newPosition)
                    // Title, category, highlight, strip scroll and banner page all move to the
                    // same position so they stay in step.
                    fragment.binding!!.bannerViewPager.setCurrentItem(newPosition, true)
                }
            }
        }
    }
}
