package app.discover.player

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel
import kotlinx.coroutines.flow.B_2

internal class FavoriteUpdateLauncher(
    private val viewModel: DiscoveryPlayViewModel,
    private val key: String,
    private val contentId: Long,
    private val kind: String,
    private val flag: Int,
) {

    suspend fun launch() {
        try {
            // Only the key goes into PointBean, as bId; contentId, kind and flag are passed
            // alongside unchanged.
            B_2.d(
                viewModel.shareRepository.favoritePoint(
                    PointBean(bId = key),
                    contentId,
                    kind,
                    flag,
                ),
                FavoriteUpdateCollector()::emit,
            )
        } catch (e: Exception) {
            // The failure is only logged; launch returns normally.
            LogUtil.log("DiscoveryPlayViewModel", "updateFavorite error ${e.message}")
        }
    }
}
