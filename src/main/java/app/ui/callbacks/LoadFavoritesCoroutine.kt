/*
 * Runs one request for the page held in model.page and feeds each emitted result to a new
 * FavoriteDramasCollector.
 */
package app.ui.callbacks

import app.session.AppLog2
import com.melriza.mdl.ui.mine.MineEpisodeViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Requests the current page of favorite dramas and logs any failure.
 */
class LoadFavoritesCoroutine(
    private val model: MineEpisodeViewModel
) {
    suspend fun invokeSuspend() {
        try {
            model.repository.getFavoriteDramas(model.page)
                .collectLatest(FavoriteDramasCollector(model)::emit)
        } catch (e: Exception) {
            AppLog2.logger(
                "MineEpisodeViewModel",
                "getFavoriteDramas error " + e.message
            )
        }
    }
}
