/*
 * Extension functions on CommVideoViewModel that collect two repository flows. loadCategory
 * requests fifteen dramas per page for one category code and writes them to the shared listData
 * LiveData. Page 1 replaces the list and later pages append to it, so the caller must set page
 * before calling. normalPoint sends a PointBean on an IO coroutine in viewModelScope and only logs
 * the result. Both stay silent on an Error with code 200 and "Response data is null", log every
 * other result, and catch and log thrown exceptions.
 */
package video.commpage

import androidx.lifecycle.viewModelScope
import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_play.comm_video_page.CommVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 /**
  * Suspends until the flow completes, on the caller's dispatcher; the empty search term leaves the
  * category code as the only filter.
  */
 suspend fun CommVideoViewModel.loadCategory(code:String) {
        try {
            // Make API call using DataRepository
            dataRepository.searchDramaPages("", arrayOf(code),page,15)
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {

                            // On page 2, for example, the fifteen new items are added to the
                            // existing list in place, and that same object is posted again so
                            // observers are notified; if listData is null, nothing is added.
                            if (page != 1) {
                                listData.value?.addAll(result.data.data)
                                listData.postValue(listData.value)
                            } else {
                                // A fresh ArrayList is posted so later in-place appends do not
                                // modify the repository's own list.
                                listData.postValue(ArrayList(result.data.data))
                            }

                            AppLog2.info("CommVideoViewModel","getAllDrama data ${JsonUtil.toJson2(result.data)}")


                        }
                        is NetworkResult.Error -> {
                            // 检查特定的错误类型
                            if (result.code == 200 &&
                                result.message == "Response data is null") {
                                // 响应数据为空，可能不需要显示错误
                                return@collect
                            }
                            // listData keeps its previous content on any other error.
                            AppLog2.info("CommVideoViewModel","getAllDrama errorCode ${result.code} errorMsg ${result.message}")
                        }
                        is NetworkResult.Loading -> {
                            // 处理加载状态
                            AppLog2.info("CommVideoViewModel","getAllDrama loading")
                        }
                    }
                }
        } catch (e: Exception) {
            // 处理异常
            AppLog2.info("CommVideoViewModel","getAllDrama error ${e.message}")
        }

    }

 fun CommVideoViewModel.normalPoint(pointBean: PointBean) {
        // 埋点上报在 IO 线程执行
        viewModelScope.launch(Dispatchers.IO) {
            try {
                streamRepository.normalPoint(pointBean)
                    .collect { result ->
                        when (result) {
                            is NetworkResult.Success -> {
                                AppLog2.info("CommVideoViewModel","normalPoint data ${JsonUtil.toJson2(result.data)}")
                            }
                            is NetworkResult.Error -> {
                                if (result.code == 200 &&
                                    result.message == "Response data is null") {
                                    return@collect
                                }
                                AppLog2.info("CommVideoViewModel","normalPoint errorCode ${result.code} errorMsg ${result.message}")
                            }
                            is NetworkResult.Loading -> {
                                AppLog2.info("CommVideoViewModel","normalPoint loading")
                            }
                        }
                    }
            } catch (e: Exception) {
                AppLog2.info("CommVideoViewModel","normalPoint error ${e.message}")
            }
        }
    }
