/*
 * Takes the results of a drama-detail fetch and splits them into two LiveData values on the view
 * model. The whole list goes to mutableStatus, and a shortened list goes to mutableEpisodes, which
 * the episode grid shows. Collection runs on an IO dispatcher, so values are published with
 * postValue. Loading and error results only write to the log.
 */
package app.search.ui

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.search.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendResultCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<NetworkResult<List<DramaMeta>>> {
    override suspend fun emit(result: NetworkResult<List<DramaMeta>>) {
        when (result) {
            is NetworkResult.Success -> {
                viewModel.mutableStatus.postValue(result.data)
                AppLog2.log(
                    "SearchViewModel", "result.data data ${result.data.size}"
                )
                // Keeps only entries whose dramaMetaNum is at most 12, so an entry numbered 13 is
                // dropped. The unfiltered list stays in mutableStatus for the expand tap in
                // SearchItemClickListener.
                val recommendEpisodeList =
                    result.data.filter { it.dramaMetaNum <= 12 } as MutableList<DramaMeta>
                AppLog2.log(
                    "SearchViewModel", "smallList data ${recommendEpisodeList.size}"
                )
                viewModel.mutableEpisodes.postValue(recommendEpisodeList)
                AppLog2.log(
                    "SearchViewModel", "getRecommendEpisodeList data ${JsonUtil.toJson(result.data)}"
                )
            }

            is NetworkResult.Loading -> {
                AppLog2.log("SearchViewModel", "getRecommendEpisodeList loading")
            }

            is NetworkResult.Error -> {
                // An empty successful response is not reported as an error
                if (result.code == 200 && "Response data is null" == result.message) {
                    return
                }
                // Any other error is only logged, so both LiveData values keep whatever they held
                // before.
                AppLog2.log(
                    "SearchViewModel",
                    "getRecommendEpisodeList errorCode ${result.code} errorMsg ${result.message}"
                )
            }
        }
    }
}
