/*
 * Fetches the share content from the view model's discovery repository and passes each result to a
 * ShareInfoCollector, which publishes successful data into the view model. Any Exception,
 * including a failed cast in that collector, is caught and logged.
 */
package app.discover.player

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel
import kotlinx.coroutines.flow.collectLatest

internal class LoadDramasCoroutine(
    private val viewModel: DiscoveryPlayViewModel,
) {

    suspend fun load() {
        try {
            viewModel.discoveryRepository.getShareContent().collectLatest(
                ShareInfoCollector(viewModel)::emit,
            )
        } catch (e: Exception) {
            LogUtil.log("DiscoveryPlayViewModel", "getShareInfo error ${e.message}")
        }
    }
}
