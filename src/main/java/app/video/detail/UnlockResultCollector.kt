/*
 * Handles the results of unlocking episodes. A success is logged as JSON and then the drama is
 * reloaded through viewModel.loadDrama, with its id converted to a string. Loading is only logged.
 */
package app.video.detail

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_detail.VideoDetailViewModel

/**
 * 解锁结果
 */
internal class UnlockResultCollector(
    private val viewModel: VideoDetailViewModel,
    private val dramaId: Long
) {
    suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.Success -> {
                AppLog2.info("VideoDetailViewModel", "unlockDramaEpisodes data ${JsonUtil.toJson(value.data)}")
                viewModel.loadDrama(dramaId.toString())
            }
            is NetworkResult.Loading -> {
                AppLog2.info("VideoDetailViewModel", "unlockDramaEpisodes loading")
            }
            is NetworkResult.Error -> {
                // An error with code 200 and the message "Response data is null" is treated like a
                // success and reloads the drama. Any other error is only logged, so the drama is
                // not refreshed.
                if (value.code == 200 && "Response data is null" == value.message) {
                    viewModel.loadDrama(dramaId.toString())
                } else {
                    AppLog2.info("VideoDetailViewModel", "unlockDramaEpisodes errorCode ${value.code} errorMsg ${value.message}")
                }
            }
        }
    }
}
