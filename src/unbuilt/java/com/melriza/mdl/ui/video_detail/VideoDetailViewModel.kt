package com.melriza.mdl.ui.video_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.model.ShareBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.session.AppLog2 as LogUtils
import repository.EventRepository
import app.drama.repository.PointRepository

class VideoDetailViewModel : ViewModel() {

    val eventTracker = EventRepository()

    val pointRepository = PointRepository()

    /**
     * Starts as an empty list so observers get a non-null value before loadDrama posts its result.
     */
    val dramaMetaData = MutableLiveData<ArrayList<Any>>(arrayListOf())
    val dramaMetaLiveData: LiveData<ArrayList<Any>> = dramaMetaData
    val progressData = MutableLiveData<ArrayList<Any>>()

    init {
        // This writes to a new unreferenced LiveData and leaves every field of this class
        // unchanged.
        MutableLiveData<ArrayList<Any>>().value = arrayListOf()
    }

    val shareData = MutableLiveData<ShareBean>(ShareBean())
    val shareLiveData: LiveData<ShareBean> = shareData
    val countdownData = MutableLiveData(0L)
    val countdownLiveData: LiveData<Long> = countdownData
    var countdownRunning = false
    var countdownRemaining: Long = 0L
    var countdownJob: Job? = null

    var series: DramaSeriesBean? = null
    var isLoading = false


    fun loadDrama(dramaId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread.
            dramaMetaData.postValue(eventTracker.getDramaMetas(dramaId))
        }
    }

    fun saveWatchRecord(bean: DramaSeriesBean?, startTime: Long, episodeId: Int, currentPosition: Long, videoDuration: Long, endTime: Long) {
        // With a null bean nothing is recorded and no coroutine is launched.
        if (bean == null) return
        this.viewModelScope.launch(Dispatchers.IO) {
            eventTracker.saveWatchRecord(bean, startTime, episodeId, currentPosition, videoDuration, endTime)
        }
    }


    fun submitPoints(pointBean: PointBean) {
        this.viewModelScope.launch(Dispatchers.IO) {
            pointRepository.submitPoints(pointBean)
        }
    }

    fun setLiked(isLiked: Boolean) {
        val action = if (isLiked) "action_like" else "action_unlike"
        // Stage 1 marks the positive action and 2 its undo; without a series, id 0 and an empty
        // name are reported.
        val stage = if (isLiked) 1 else 2
        val dramaId = series?.id ?: 0L
        val dramaName = series?.dramaName ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.reportAction(action, dramaId, dramaName, stage)
        }
    }

    fun setFollowed(isLiked: Boolean) {
        val action = if (isLiked) "action_follow" else "action_unfollow"
        val stage = if (isLiked) 1 else 2
        val dramaId = series?.id ?: 0L
        val dramaName = series?.dramaName ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.reportAction(action, dramaId, dramaName, stage)
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.log("VideoDetailActivity", "stop countdown---> qqq")
        // The flag is cleared as well as the job cancelled so any loop checking countdownRunning
        // also stops.
        countdownRunning = false
        countdownJob?.cancel()
        countdownJob = null
    }


}
