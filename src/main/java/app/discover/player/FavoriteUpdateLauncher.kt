/*
 * Sends a favorite update through the view model's share repository and hands every emitted result
 * to a new FavoriteUpdateCollector, which only logs. Any Exception from the request or from
 * collection is caught here and logged, so failures never reach the caller of launch().
 */
package app.discover.player

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel
import kotlinx.coroutines.flow.collectLatest

internal class FavoriteUpdateLauncher(
    private val viewModel: DiscoveryPlayViewModel,
    private val key: String,
    private val contentId: Long,
    private val kind: String,
    private val flag: Int,
) {

    suspend fun launch() {
        try {
            // Only the key goes into PointBean, as pointType; contentId, kind and flag are passed
            // alongside unchanged.
            viewModel.shareRepository.favoritePoint(
                    PointBean(pointType = key),
                    contentId,
                    kind,
                    flag,
                ).collectLatest(
                FavoriteUpdateCollector()::emit,
            )
        } catch (e: Exception) {
            // Only the exception message is logged, not its stack trace.
            LogUtil.log("DiscoveryPlayViewModel", "updateFavorite error ${e.message}")
        }
    }
}
