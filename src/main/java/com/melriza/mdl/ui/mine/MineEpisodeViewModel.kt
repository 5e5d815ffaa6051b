/*
 * Holds the episode list and the current page, and passes itself to one of three loader classes
 * for history, airing or favorites. episodes and backingEpisodes are the same LiveData object and
 * start as an empty list, so anything set on backingEpisodes reaches observers of episodes.
 */
package com.melriza.mdl.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.AppLog2
import app.drama.repository.DramaSeriesRepository
import app.ui.callbacks.LoadAiringCoroutine
import app.ui.callbacks.LoadFavoritesCoroutine
import app.ui.callbacks.LoadHistoryCoroutine
import com.melriza.mdl.model.DramaSeriesBean

class MineEpisodeViewModel : ViewModel() {
    val repository: DramaSeriesRepository
    val backingEpisodes: MutableLiveData<List<DramaSeriesBean>?>
    val episodes: MutableLiveData<List<DramaSeriesBean>?>
    /**
     * Starts at 1; the fragment sets it before each load call.
     */
    var page: Int = 1

    init {
        repository = DramaSeriesRepository()
        backingEpisodes = MutableLiveData<List<DramaSeriesBean>?>()
        backingEpisodes.setValue(ArrayList<DramaSeriesBean>())
        episodes = backingEpisodes
    }

    suspend fun loadAiringWithPaging() {
        AppLog2.log("MineEpisodeViewModel", "loadAiringWithPaging page $page")
        LoadAiringCoroutine(this).run()
    }
    suspend fun loadFavoritesWithPaging() {
            AppLog2.log("MineEpisodeViewModel", "loadFavoritesWithPaging page $page")
            LoadFavoritesCoroutine(this).invokeSuspend()

    }

    suspend fun loadHistoryWithPaging() {
        AppLog2.log("MineEpisodeViewModel", "loadHistoryWithPaging page $page")
        LoadHistoryCoroutine(this).run()
    }


}
