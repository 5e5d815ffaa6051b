/*
 * Maps each paged search result onto the view model. A success posts only the inner list to the
 * results holder. Errors are logged, except the silent null-data case. Loading is only logged.
 */
package app.search.ui

import com.melriza.mdl.model.DramaSeriesBean

import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.PageLoadBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.search.SearchViewModel

class SearchResultHandler(
    private val viewModel: SearchViewModel
) {
    suspend fun handle(result: NetworkResult<PageLoadBean<List<DramaSeriesBean>>>) {
        when (result) {
            is NetworkResult.Success -> {
                // Only the list inside the page bean is posted; the page wrapper itself goes no
                // further than the log below.
                viewModel.mutableResults.postValue(
                    result.data.data
                )
                // The log serializes the whole page bean, not just the posted list.
                LogUtil.logWithPrefix(
                    "searchVideo data ",
                    JsonUtil.toJson2(result.data),
                    "SearchViewModel"
                )
            }

            is NetworkResult.Error -> {

                // The same rule applies here: code 200 with this exact message is ignored, and
                // every other error is logged.
                if (result.code == 200 && "Response data is null" == result.message)
                // 接口返回 code=200 但有 error，忽略
                else {
                    LogUtil.logCodeMessage(
                        "getRecommendEpisodeList errorCode ",
                        result.code,
                        " errorMsg ",
                        result.message,
                        "searchVideo"
                    )
                }
            }

            is NetworkResult.Loading -> {
                // Results keep their previous value while loading.
                AppLog2.log("searchVideo", "getRecommendEpisodeList loading")
            }
        }
    }
}
