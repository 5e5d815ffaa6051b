/*
 * Loads a drama's metadata and reports progress through two LiveData fields on the view model.
 * Each flow result is handled as it arrives: loading and failures post an LResultData to
 * progressData, while a success posts the data to dramaMetaData. postValue is used so the updates
 * can be sent from whatever thread the flow runs on.
 */
package app.video.detail

import app.session.AppLog2.Companion.log
import app.session.AppLog2.Companion.log as log2
import app.session.JsonUtil.toJson2
import app.session.AppLog2 as LogUtil
import app.session.JsonUtil
import com.melriza.mdl.model.LResultData
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel

class LoadDramaCoroutine(
    private val viewModel: VideoDetailViewModel,
    private val dramaId: String,

    ) {
    suspend fun load() {
        try {
            viewModel.pointRepository.getDramaMetas(dramaId).collect { result ->

                when (result) {

                    is NetworkResult.Loading -> {
                        // Code 1 marks loading; failures post the server code, or 2 when an
                        // exception escapes the flow.
                        viewModel.progressData.postValue(
                            LResultData(
                                code = 1, msg = "loading"
                            )
                        )
                        LogUtil.info("VideoDetailViewModel", "getDiscoveryVideoList loading")
                    }

                    is NetworkResult.Success -> {
                        viewModel.dramaMetaData.postValue(result.data)
                        log(
                            "getDiscoveryVideoList data ",toJson2(result.data),
                            "VideoDetailViewModel"
                        )
                    }

                    is NetworkResult.Error -> {


                        // An empty 200 response posts nothing, so progressData keeps its last
                        // value, typically the loading code 1.
                        if (result.code == 200 && "Response data is null" == result.message) {
                            return@collect
                        } else {
                            log2(
                                "getDiscoveryVideoList errorCode ", result.code,
                                " errorMsg ", result.message, "VideoDetailViewModel"
                            )
                            viewModel.progressData.postValue(
                                LResultData(
                                    code = result.code, msg = "error ${result.message}"
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the repository or from the collection ends the load here, after
            // the last posted result.
            log(
                "getDiscoveryVideoList error ",e.message, "VideoDetailViewModel"
            )
            viewModel.progressData.postValue(
                LResultData(
                    code = 2, msg = "error ${e.message}"
                )
            )
        }
    }
}
