/*
 * Sends the given PointBean unchanged to the share repository's normalPoint and logs every result
 * through a new NormalPointCollector. Any Exception from the request or collection is caught and
 * logged, so launch() never rethrows it.
 */
package app.discover.player

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel
import kotlinx.coroutines.flow.collectLatest

internal class NormalPointLauncher(
    private val viewModel: DiscoveryPlayViewModel,
    private val point: PointBean,
) {

    suspend fun launch() {
        try {
            viewModel.shareRepository.normalPoint(point).collectLatest(
                NormalPointCollector()::emit,
            )
        } catch (e: Exception) {
            LogUtil.log("DiscoveryPlayViewModel", "normalPoint error ${e.message}")
        }
    }
}
