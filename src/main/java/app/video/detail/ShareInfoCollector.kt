/*
 * Receives share-info results as a flow collector, pushing a successful ShareBean into the view
 * model's shareData and only logging loading and error results.
 */
package app.video.detail

import app.session.AppLog2.Companion.log
import app.session.AppLog2.Companion.log as log2
import app.session.JsonUtil.toJson2
import com.melriza.mdl.model.ShareBean as ShareInfo
import app.session.AppLog2 as LogUtil
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShareInfoCollector (private val viewModel: VideoDetailViewModel): FlowCollector<NetworkResult<ShareInfo>> {
    /**
     * Called once for each emitted result, so returning early skips only that result.
     */
    override suspend fun emit(value: NetworkResult<ShareInfo>) {
        when (value) {

            is NetworkResult.Loading -> {
                LogUtil.info("VideoDetailViewModel", "getShareInfo loading")
            }

            is NetworkResult.Success -> {
                // postValue lets emit run off the main thread.
                viewModel.shareData.postValue(value.data)
                log(
                    "getShareInfo data ",toJson2(value.data),
                    "VideoDetailViewModel"
                )
            }

            is NetworkResult.Error -> {


                // A 200 code with this exact message counts as no data: nothing is posted or
                // logged, and shareData keeps any earlier value.
                if (value.code == 200 && "Response data is null" == value.message) {
                    return
                } else {
                    log2(
                        "getShareInfo errorCode ", value.code,
                        " errorMsg ", value.message, "VideoDetailViewModel"
                    )
                }
            }
        }
    }
}
