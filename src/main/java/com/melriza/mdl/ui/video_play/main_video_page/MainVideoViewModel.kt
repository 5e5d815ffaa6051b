/*
 * Holds the main video screen's state as LiveData: the carousel list, the grid list, the selected
 * banner page and whether the carousel runs, plus a grid page counter. Loading runs as jobs on
 * Dispatchers.IO that receive this view model. startAutoPlay launches the carousel loop as
 * loadJob, which the fragment cancels on pause.
 */
package com.melriza.mdl.ui.video_play.main_video_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melriza.mdl.model.DramaSeriesBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mainvideo.GetAllDramaJob
import app.mainvideo.GetSmallEpisodeListJob
import app.mainvideo.tickPageCarousel
import app.drama.repository.DramaSeriesRepository
import app.drama.repository.PointRepository

class MainVideoViewModel : ViewModel() {

    val repository = DramaSeriesRepository()

    val remoteSource = PointRepository()

    /**
     * loadPage sets this before launching the load job: 1 for a fresh load, one higher for each
     * load-more.
     */
    var page = 1

    val mutableSmallVideoList = MutableLiveData<List<DramaSeriesBean>>().apply {
        value = ArrayList<DramaSeriesBean>()
    }
    /**
     * Each public LiveData here is the same object as its mutable counterpart, so writes to either
     * reach the same observers.
     */
    val smallVideoList: MutableLiveData<List<DramaSeriesBean>> = mutableSmallVideoList

    val mutableVideoList = MutableLiveData<List<DramaSeriesBean>>().apply {
        value = java.util.ArrayList<DramaSeriesBean>()
    }
    val videoList: MutableLiveData<List<DramaSeriesBean>> = mutableVideoList

    val mutableSelectedPosition = MutableLiveData<Int>().apply {
        value = -1
    }
    val selectedPosition: MutableLiveData<Int> = mutableSelectedPosition

    var loadJob: Job? = null

    val mutableIsPlaying = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isPlaying: MutableLiveData<Boolean> = mutableIsPlaying

    fun loadPage(isLoadMore: Boolean) {
        if (isLoadMore) {
            this.page++
        } else {
            this.page = 1
        }

        viewModelScope.launch(Dispatchers.IO) {
            GetAllDramaJob(this@MainVideoViewModel).execute()
        }
    }


    /** Loads the carousel dramas into smallVideoList. */
    fun getSmallEpisodeList() {
        viewModelScope.launch(Dispatchers.IO) {
            GetSmallEpisodeListJob(this@MainVideoViewModel).execute()
        }
    }

    /**
     * With no items nothing plays yet: the carousel list's observer calls this again once it has
     * items.
     */
    fun startAutoPlay() {
        // 判断轮播的状态
        if (isPlaying.value == true) return

        // 防止重复创建轮播线程
        loadJob?.let {
            if (it.isActive) it.cancel()
        }

        // Size is read once, so if the carousel list grows later the running loop keeps the old
        // count until started again. An empty list returns before isPlaying is set, so a later
        // call can still start.
        val size = smallVideoList.value?.size ?: 0
        if (size == 0) return
        // LiveData value writes throw off the main thread, so this method must be called on it.
        mutableIsPlaying.value = true

        loadJob = viewModelScope.launch {
            tickPageCarousel(size)
        }
    }
}
