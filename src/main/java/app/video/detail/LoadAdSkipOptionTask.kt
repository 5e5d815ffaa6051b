/*
 * Fetches whether a drama offers an ad skip option and stores the answer on the view model. load
 * suspends while it collects the repository flow, handling each emitted NetworkResult in turn, so
 * it must be called from a coroutine.
 */
package app.video.detail

import app.session.AppLog2.Companion.log
import app.session.AppLog2.Companion.log as log2
import app.session.JsonUtil.toJson2
import app.session.AppLog2 as LogUtil
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel

/**
    * 从接口获取是否有跳过广告选项
     */
class LoadAdSkipOptionTask(
    private val viewModel: VideoDetailViewModel, private val dramaId: Long,
) {

    suspend fun load(){

        try {
            viewModel.pointRepository.hasAdSkipOption(dramaId).collect { result ->

                when (result) {

                    is NetworkResult.Loading -> {
                        LogUtil.info("VideoDetailViewModel", "getHasAdSkipOption loading")
                    }

                    is NetworkResult.Success -> {
                        // Only a success writes adSkipable; loading, errors and thrown exceptions
                        // leave its earlier value in place.
                        viewModel.adSkipable = result.data
                        log(
                            "getHasAdSkipOption data ",toJson2(result.data),
                            "VideoDetailViewModel"
                        )
                    }

                    is NetworkResult.Error -> {


                        // A 200 code with this exact message is treated as an empty answer and is
                        // not logged. return@collect ends only the handling of this one result,
                        // not the collection.
                        if (result.code == 200 && "Response data is null" == result.message) {
                            return@collect
                        } else {
                            log2(
                                "getHasAdSkipOption errorCode ", result.code,
                                " errorMsg ", result.message, "VideoDetailViewModel"
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            log(
                "getHasAdSkipOption error ",e.message, "VideoDetailViewModel"
            )
        }
    }

}
