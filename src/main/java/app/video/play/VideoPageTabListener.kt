/*
 * Sends a tracking point each time a theater category tab is selected. It builds a PointBean of
 * type theater_category_click and sends it through the view model's stream repository on an IO
 * coroutine in viewModelScope. Results and exceptions are only logged, and unselect and reselect
 * do nothing.
 */
package app.video.play

import androidx.lifecycle.viewModelScope
import app.session.JsonUtil
import app.session.AppLog2 as Logger
import com.google.android.material.tabs.TabLayout
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_play.VideoPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 剧场分类切换时上报埋点。
 */
class VideoPageTabListener(private val fragment: VideoPageFragment): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val viewModel = fragment.viewPageVideoViewModel
        // The same point is sent for every tab, since nothing from the tab is put into it.
        val point = PointBean(pointType = "theater_category_click")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                viewModel.streamRepository.normalPoint(point)
                    .collect { result ->
                        when (result) {
                            is NetworkResult.Success -> {
                                Logger.d("MainVideoViewModel", "normalPoint data ${JsonUtil.toJson(result.data)}")
                            }
                            is NetworkResult.Loading -> {
                                Logger.d("MainVideoViewModel", "normalPoint loading")
                            }
                            is NetworkResult.Error -> if (result.code == 200 && "Response data is null" == result.message) {

                            } else {
                                // Apart from the code 200 "Response data is null" case, which is
                                // ignored, each error is logged with its code and message.
                                Logger.d(
                                    "MainVideoViewModel", "normalPoint errorCode " +
                                            "${result.code} errorMsg ${result.message}"
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                // A failure here is caught and logged, so tab switching never fails because of
                // tracking.
                Logger.d("MainVideoViewModel", "normalPoint error ${e.message}")
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting the current tab sends no point, because only onTabSelected reports.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
