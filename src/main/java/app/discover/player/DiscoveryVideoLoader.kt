/*
 * Requests ten discovery recommendations from the view model's repository and turns each emitted
 * NetworkResult into updates on the view model's video list and load-state LiveData. Success
 * replaces the list on page 1 and appends on later pages, Loading posts state 1, and errors clear
 * the list and post the server code. Any exception from the flow posts state 2 and an empty list.
 */
package app.discover.player

import app.session.AppLog2
import com.melriza.mdl.model.LResultData
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel
import app.session.JsonUtil
import kotlinx.coroutines.flow.collectLatest

class DiscoveryVideoLoader(val viewModel: DiscoveryPlayViewModel) {
    suspend operator fun invoke() {
        try {
            // collectLatest cancels the handling of an older emission when a newer one arrives, so
            // the page number is read once per emission.
            viewModel.discoveryRepository.getRecommendations(10)
                .collectLatest { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            val page = viewModel.page
                            val _list = viewModel.mutableVideoList
                            if (page == 1) {
                                _list.postValue(result.data.toMutableList())
                            } else {
                                // Appends in place and then reposts the same list so that
                                // observers fire; if the list has no value yet, the add is skipped
                                // and null is posted.
                                _list.value?.addAll(result.data)
                                _list.postValue(_list.value)
                            }
                            viewModel.loadState.postValue(LResultData(0, "ok"))
                            AppLog2.d("DiscoveryPlayViewModel", "getDiscoveryVideoList data ${JsonUtil.toJson(result.data)}")
                        }
                        is NetworkResult.Loading -> {
                            viewModel.loadState.postValue(LResultData(1, "loading"))
                            AppLog2.d("DiscoveryPlayViewModel", "getDiscoveryVideoList loading")
                        }
                        is NetworkResult.Error -> {
                            // Both the code and the exact message text must match; any other
                            // pairing falls through to the branch that empties the list.
                            if (result.code == 200 && "Response data is null" == result.message) {
                                // 返回数据为空时不做处理
                            } else {
                                AppLog2.d("DiscoveryPlayViewModel", "getDiscoveryVideoList errorCode ${result.code} errorMsg ${result.message}")
                                viewModel.mutableVideoList.postValue(arrayListOf())
                                viewModel.loadState.postValue(LResultData(result.code, "error " + result.message))
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            // States 0, 1 and 2 are this loader's own success, loading and exception codes, while
            // server errors reuse the response code.
            AppLog2.d("DiscoveryPlayViewModel", "getDiscoveryVideoList error ${e.message}")
            viewModel.loadState.postValue(LResultData(2, "error " + e.message))
            viewModel.mutableVideoList.postValue(arrayListOf())
        }
    }
}
