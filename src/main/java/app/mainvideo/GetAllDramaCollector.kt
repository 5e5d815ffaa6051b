/*
 * Receives each result of the paged drama request and turns it into the view model's video list.
 * Loading states are only logged, and a success either replaces or extends mutableVideoList
 * depending on viewModel.page as read at emission time. Errors are logged unless they match the
 * empty-response case.
 */
package app.mainvideo

import app.session.AppLog2
import app.session.JsonUtil
import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoViewModel
import kotlinx.coroutines.flow.FlowCollector

class GetAllDramaCollector(private val viewModel: MainVideoViewModel) : FlowCollector<NetworkResult<List<DramaSeriesBean>>> {
    override suspend fun emit(value: NetworkResult<List<DramaSeriesBean>>) {
        when (value) {
            is NetworkResult.Loading -> {
                AppLog2.log("MainVideoViewModel", "getAllDrama loading")
            }

            is NetworkResult.Success -> {
                // Page 1 replaces the list outright, so a refresh drops every item loaded before.
                if (viewModel.page == 1) viewModel.mutableVideoList.postValue(value.data)
                else {
                    // Later pages append; e.g. 15 items shown plus 15 new gives 30, and orEmpty
                    // treats an unset list as empty.
                    viewModel.mutableVideoList.postValue(viewModel.videoList.value.orEmpty() + value.data)
                }
                LogUtil.logWithValue("getAllDrama data ", JsonUtil.toJson(value.data), "MainVideoViewModel")
            }

            is NetworkResult.Error -> {
                if (value.code == 200 && value.message == "Response data is null") {
                    // An empty response is not logged as an error
                    return
                }
                LogUtil.logError("getAllDrama errorCode ", value.code, " errorMsg ", value.message, "MainVideoViewModel")
            }
        }
    }
}
