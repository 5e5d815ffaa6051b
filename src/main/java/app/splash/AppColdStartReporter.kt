/*
 * Sends the app_cold_start point and routes every emission of the returned flow to
 * handleAppColdStartResult, logging any exception instead of rethrowing it.
 */
package app.splash

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * 冷启动上报点的协程主体：收集上报 flow，交给
 * [handleAppColdStartResult]，异常时只记日志。
 */
internal suspend fun reportAppColdStart(viewModel: SplashViewModel) {
    try {
        viewModel.eventCache
            .normalPoint(PointBean(pointType = "app_cold_start"))
            .collectLatest { result ->
                handleAppColdStartResult(result)
            }
    } catch (e: Exception) {
        // Uses the same tag and prefix as network errors, so thrown failures and Error results log
        // alike.
        LogUtil.log("SplashViewModel", "pointMsg  app_cold_start error " + e.message)
    }
}
