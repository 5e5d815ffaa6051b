/*
 * Called for each emitted network result by LoadFavoritesCoroutine's collectLatest. Success
 * updates the view model's backingEpisodes LiveData, and every other result is only logged or
 * dropped.
 */
package app.ui.callbacks

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PageLoadBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.mine.MineEpisodeViewModel

/**
 * Handles each result of the favorite dramas request: page 1 replaces the list,
 * later pages are appended to it.
 */
class FavoriteDramasCollector(
    private val model: MineEpisodeViewModel
) {

    suspend fun emit(value: NetworkResult<PageLoadBean<List<DramaSeriesBean>>>) {
        when (value) {
            is NetworkResult.Success -> {
                val currentPage = model.page
                val current = model.backingEpisodes
                // For later pages the new items are added in place to the list already held, and
                // that same list object is posted again so observers are notified. For example, 20
                // held items and a page of 10 post one list of 30.
                if (currentPage != 1) {
                    var existing = current.value as MutableList<Any?>?
                    if (existing != null) {
                        existing.addAll(value.data.data)
                    }
                    current.postValue(current.value)
                } else {
                    current.postValue(value.data.data)
                }
                AppLog2.logger(
                    "MineEpisodeViewModel",
                    "getFavoriteDramas data " + JsonUtil.toJson(value.data)
                )
            }
            is NetworkResult.Loading -> {
                AppLog2.logger("MineEpisodeViewModel", "getFavoriteDramas loading")
            }
            // An empty response with code 200 is not treated as an error.
            is NetworkResult.Error -> {
                // This exact code and message pair returns before any logging, so it passes
                // silently.
                if (value.code == 200 && "Response data is null" == value.message) return
                AppLog2.logger(
                    "MineEpisodeViewModel",
                    "getFavoriteDramas errorCode " + value.code + " errorMsg " + value.message
                )
            }
        }
    }
}
