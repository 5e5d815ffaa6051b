/*
 * Sends the ad_splash_watch point with the given params and hands every emission to
 * handleAdSplashWatchResult. Any exception during collection becomes a single log line instead of
 * propagating.
 */
package app.splash

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * 启动广告上报点的协程主体：收集上报 flow，交给
 * [handleAdSplashWatchResult]，异常时只记日志。
 */
internal suspend fun runReportAdWatch(
    viewModel: SplashViewModel,
    params: Map<String, Any>,
) {
    try {
        viewModel.eventCache
            .adPoint(PointBean(pointType = "ad_splash_watch"), params)
            .collectLatest { result ->
                handleAdSplashWatchResult(result)
            }
    } catch (e: Exception) {
        // Thrown failures reuse the network-error log prefix and tag.
        LogUtil.log("SplashViewModel", "pointMsg  ad_splash_watch error " + e.message)
    }
}
