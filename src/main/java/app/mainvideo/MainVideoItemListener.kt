/*
 * Handles taps and load-more gestures on the main video list. A tap records a click event in the
 * background, then opens one of two detail screens chosen by the drama's source code. Load-more
 * asks the view model for the next page and closes the footer.
 */
package app.mainvideo

import androidx.lifecycle.viewModelScope
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import android.content.Intent
import app.session.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainVideoItemListener(private val fragment: MainVideoFragment) : ItemClickListener,
    OnLoadMoreListener {
    override fun onItemClick(position: Int) {
        // The position indexes videoList, so it must match what the adapter shows.
        val presentDramsSeriesBean = fragment.mainVideoViewModel.videoList.value!![position]
        val pointBean = PointBean(pointType = "theater_click_drama")
        pointBean.eventJson = JsonUtil.toJson(mutableMapOf("dramaId" to presentDramsSeriesBean.id, "dramaName" to presentDramsSeriesBean.dramaName))
        // The point is submitted on the IO dispatcher inside viewModelScope, so navigation below
        // does not wait for it, and the job is cancelled if the view model is cleared.
        fragment.mainVideoViewModel.viewModelScope.launch(Dispatchers.IO) {
            fragment.mainVideoViewModel.submitPoint(pointBean)
        }
        // Only dramaSourceCode 1 opens DramaDetailActivity with the two unlock settings plus the
        // bean as JSON; every other value opens VideoDetailActivity with just the bean.
        if (presentDramsSeriesBean.dramaSourceCode == 1) {
            val intent = Intent(fragment.requireActivity(), DramaDetailActivity::class.java)
            intent.putExtra("key_drama_lock_set", presentDramsSeriesBean.unlockPerEpisode)
            intent.putExtra("key_drama_free_set", presentDramsSeriesBean.requiredEpisodesToUnlock)
            intent.putExtra("csjBean", JsonUtil.toJson(presentDramsSeriesBean))
            fragment.startActivity(intent)
        } else {
            val intent = Intent(fragment.requireActivity(), VideoDetailActivity::class.java)
            intent.putExtra(
                "presentDramsSeriesBean", JsonUtil.toJson(presentDramsSeriesBean)
            )
            fragment.startActivity(intent)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.mainVideoViewModel.loadPage(true)
        // The footer is closed after a fixed delay, not when the new page actually arrives.
        fragment.binding!!.refreshLayout.finishLoadMore(1500)
    }
}
