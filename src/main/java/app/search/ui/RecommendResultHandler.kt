/*
 * Turns each recommendation network result into view-model state or log output. Success posts the
 * list to the suggestions holder. Errors are logged. Loading is only logged.
 */
package app.search.ui

import com.melriza.mdl.model.DramaSeriesBean

import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.search.SearchViewModel

class RecommendResultHandler(
    private val viewModel: SearchViewModel
) {
    suspend fun handle(result: NetworkResult<List<DramaSeriesBean>>) {
        when (result) {
            is NetworkResult.Success -> {
                // The whole list replaces the previous suggestions; nothing is merged.
                viewModel.mutableSuggestions.postValue(
                    result.data
                )
                LogUtil.logWithPrefix(
                    "getRecommendEpisodeList data ",
                    JsonUtil.toJson2(result.data),
                    "SearchViewModel"
                )
            }

            is NetworkResult.Error -> {

                // A code 200 that carries exactly this message means no data, so it is skipped
                // silently. Any other error code or message is logged with both values.
                if (result.code == 200 && "Response data is null" == result.message)
                // 接口返回 code=200 但有 error，忽略
                else {
                    LogUtil.logCodeMessage(
                        "getRecommendEpisodeList errorCode ",
                        result.code,
                        " errorMsg ",
                        result.message,
                        "SearchViewModel"
                    )
                }
            }

            is NetworkResult.Loading -> {
                // Suggestions keep their last value while loading.
                AppLog2.log("SearchViewModel", "getRecommendEpisodeList loading")
            }
        }
    }
}
