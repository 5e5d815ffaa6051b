package com.melriza.mdl.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.AppLog2
import app.drama.repository.DramaSeriesRepository

/**
 * Holds the list for one tab and the page number used by every load call.
 */
class MineEpisodeViewModel : ViewModel() {
    private val repository: DramaSeriesRepository
    private val backingEpisodes: MutableLiveData<ArrayList<EpisodeModel?>?>
    val episodes: MutableLiveData<ArrayList<EpisodeModel?>?>
    var page: Int = 1

    init {
        repository = DramaSeriesRepository()
        backingEpisodes = MutableLiveData<ArrayList<EpisodeModel?>?>()
        // Starts with an empty list rather than null, so the first observer call shows the empty
        // view instead of stale data.
        backingEpisodes.setValue(ArrayList<EpisodeModel?>())
        // Same object as backingEpisodes, so callers can also set it directly.
        episodes = backingEpisodes
    }

    suspend fun loadAiringWithPaging() {
        repository.loadAiringDramaSeries(page, object : LoadDramaSeries {
            override fun onLoaded(series: ArrayList<EpisodeModel?>?) {

                AppLog2.log("MineEpisodeViewModel", "loadAiringWithPaging：" + series?.size)
                // postValue is used because loads run on Dispatchers.IO. The list is copied, and a
                // null series makes the ArrayList constructor throw.
                backingEpisodes.postValue(ArrayList(series))
            }

            // Errors are only logged, so the shown list stays as it was.
            override fun onError(error: String?) {
                AppLog2.log("MineEpisodeViewModel", "loadAiringWithPaging Error：" + error) }
        })
    }
    suspend fun loadFavoritesWithPaging() {
            val dramaSeries = repository.loadFavoritesDramaSeries(page, object : LoadDramaSeries {
                override fun onLoaded(series: ArrayList<EpisodeModel?>?) {
                    // Replaces the list with this page only. Several postValue calls before the
                    // main thread runs collapse to the last one.
                    backingEpisodes.postValue(ArrayList(series))
                    AppLog2.log("MineEpisodeViewModel", "loadFavoritesWithPaging：" + series?.size)
                }

                override fun onError(error: String?) {
                    AppLog2.log(
                        "MineEpisodeViewModel",
                        "loadFavoritesWithPaging Error：" + error
                    )
                }
            })
            if (dramaSeries != null) AppLog2.log(
                "MineEpisodeViewModel",
                "loadFavoritesWithPaging：" + dramaSeries.series.size
            )

    }

    suspend fun loadHistoryWithPaging() {
        val dramaSeries = repository.loadHistoryDramaSeries(page, object : LoadDramaSeries {
            override fun onLoaded(series: ArrayList<EpisodeModel?>?) {
                backingEpisodes.postValue(ArrayList(series))
                AppLog2.log("MineEpisodeViewModel", "loadHistoryWithPaging：" + series?.size)
            }

            override fun onError(error: String?) {
                AppLog2.log("MineEpisodeViewModel", "loadHistoryWithPaging Error：" + error)
            }
        })
        if (dramaSeries != null) AppLog2.log(
            "MineEpisodeViewModel",
            "loadHistoryWithPaging：" + dramaSeries.series.size
        )
    }


}
