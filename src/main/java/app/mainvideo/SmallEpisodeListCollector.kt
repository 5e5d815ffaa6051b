/*
 * Receives each result of the carousel request. Loading is only logged, and a success replaces
 * mutableSmallVideoList in full. Errors are logged unless they are the code 200 empty-response
 * case, which returns quietly. Unlike the paged collector, there is no page check and no
 * appending.
 */
package app.mainvideo

import app.session.AppLog2
import app.session.JsonUtil
import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoViewModel
import kotlinx.coroutines.flow.FlowCollector

class SmallEpisodeListCollector(private val viewModel: MainVideoViewModel) :
    FlowCollector<NetworkResult<List<DramaSeriesBean>>> {
    override suspend fun emit(value: NetworkResult<List<DramaSeriesBean>>) {
        when (value) {
            is NetworkResult.Loading -> {
                AppLog2.log("MainVideoViewModel", "getSmallEpisodeList loading")
            }

            is NetworkResult.Success -> {
                // postValue lets this run off the main thread; observers see the list later, and
                // only the latest one if several are posted quickly.
                viewModel.mutableSmallVideoList.postValue(value.data)
                LogUtil.logWithValue("getSmallEpisodeList data ", JsonUtil.toJson(value.data), "MainVideoViewModel")
            }

            is NetworkResult.Error -> {
                if (value.code == 200 && value.message == "Response data is null") {
                    // An empty response is not logged as an error
                    return
                }
                LogUtil.logError("getSmallEpisodeList errorCode ", value.code, " errorMsg ", value.message, "MainVideoViewModel")
            }
        }
    }
}
