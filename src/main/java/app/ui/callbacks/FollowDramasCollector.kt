/*
 * Receives each network result of the followed dramas request. It writes to the same
 * backingEpisodes LiveData the favorites collector uses, so whichever request posts last decides
 * what the list shows.
 */
package app.ui.callbacks

import app.session.AppLog2
import app.session.JsonUtil
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PageLoadBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.mine.MineEpisodeViewModel

/**
 * Handles each result of the followed dramas request, in the same way as the favorites.
 */
class FollowDramasCollector(
    private val model: MineEpisodeViewModel
) {

    suspend fun emit(value: NetworkResult<PageLoadBean<List<DramaSeriesBean>>>) {
        when (value) {
            is NetworkResult.Success -> {
                val currentPage = model.page
                val current = model.backingEpisodes
                // Page 1 replaces the held list with the new page, and any other page appends to
                // the held list in place and re-posts that object. postValue delivers the value on
                // the main thread later, so this code can run on a background coroutine.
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
                    "getFollowDramas data " + JsonUtil.toJson(value.data)
                )
            }
            is NetworkResult.Loading -> {
                AppLog2.logger("MineEpisodeViewModel", "getFollowDramas loading")
            }
            is NetworkResult.Error -> {
                // Only the code 200 empty-data message is skipped, and all other errors are logged
                // with code and message.
                if (value.code == 200 && "Response data is null" == value.message) return
                AppLog2.logger(
                    "MineEpisodeViewModel",
                    "getFollowDramas errorCode " + value.code + " errorMsg " + value.message
                )
            }
        }
    }
}
