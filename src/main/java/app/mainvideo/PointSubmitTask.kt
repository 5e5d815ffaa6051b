/*
 * Sends a point record through the remote source and only logs each emitted result; exceptions are
 * logged here rather than passed to the caller.
 */
package app.mainvideo

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoViewModel

private const val TAG = "MainVideoViewModel"

internal suspend fun MainVideoViewModel.submitPoint(bean: PointBean) {
    try {
        // An Error with code 200 and the message "Response data is null" returns early from that
        // emission and is not logged.
        remoteSource.normalPoint(bean).collect { res ->
            when (res) {
                is NetworkResult.Error -> if (res.code == 200 && "Response data is null" == res.message) return@collect
                    else AppLog2.logger.error("normalPoint errorCode ${res.code} errorMsg ${res.message}", TAG);
                is NetworkResult.Loading -> AppLog2.log(TAG, "normalPoint loading");
                is NetworkResult.Success -> {
                    AppLog2.log( TAG, "normalPoint data ${JsonUtil.toJson2(res.data)}");
                }
            }
        }
    } catch (e: Exception) {
        AppLog2.log(TAG, "normalPoint error ${e.message}");
    }
}
