/*
 * Handles each result of the paged watch-history request by updating the view model's episodes
 * LiveData. A success on page 1 replaces the list. A success on a later page appends to the list
 * already held and posts it again. Loading and error results are only logged, and a 200 error
 * reporting null response data is dropped without a log.
 */
package app.ui.callbacks

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PageLoadBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.mine.MineEpisodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class HistoryDramasCollector(private val viewModel: MineEpisodeViewModel) : FlowCollector<NetworkResult<PageLoadBean<List<DramaSeriesBean>>>> {
    override suspend fun emit(result: NetworkResult<PageLoadBean<List<DramaSeriesBean>>>) {
        when (result) {
            is NetworkResult.Success -> {
                if (viewModel.page != 1) {
                    val q = viewModel.episodes
                    val current = q.value as MutableList<DramaSeriesBean>?
                    current?.addAll(result.data.data)
                    // The list is changed in place, so posting the same reference again is what
                    // tells observers that it changed.
                    q.postValue(q.value)
                } else {
                    viewModel.episodes.postValue(result.data.data)
                }
                AppLog2.getLogger().log("getHistoryDramas data ", JsonUtil.gson.toJson(result.data), "MineEpisodeViewModel")
            }
            is NetworkResult.Loading -> {
                AppLog2.log("MineEpisodeViewModel", "getHistoryDramas loading")
            }
            is NetworkResult.Error -> {
                // a successful response that only lacks data is not logged as an error
                if (result.code == 200 && "Response data is null" == result.message) {
                    return
                }
                AppLog2.getLogger().logWithCode("getHistoryDramas errorCode ", result.code, " errorMsg ", result.message, "MineEpisodeViewModel")
            }
        }
    }
}
