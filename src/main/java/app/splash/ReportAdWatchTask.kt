/*
 * Sends an ad_splash_watch point with the given parameters through the view model's event cache,
 * and hands each emitted result to PointResultLogger.
 */
package app.splash

import app.session.AppLog2
import kotlinx.coroutines.flow.collect

class ReportAdWatchTask(
    private val viewModel: com.melriza.mdl.ui.splash.SplashAdViewModel,
    private val params: Map<String, Any>
) {
    suspend fun run() {
        try {
            viewModel.eventCache.adPoint(
                com.melriza.mdl.model.PointBean(pointType = "ad_splash_watch"), params
            ).collect { PointResultLogger(it).run() }
        } catch (e: Exception) {
            AppLog2.log("SplashAdViewModel", "pointMsg  ad_splash_watch error ${e.message}")
        }
    }
}
