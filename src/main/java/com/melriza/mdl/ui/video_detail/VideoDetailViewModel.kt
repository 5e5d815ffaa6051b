/*
 * Holds the state of the video detail screen in LiveData. It launches helper objects (loading,
 * reporting, liking, following, unlocking, ad-skip lookup) with itself as an argument. Apart from
 * the play timer, every helper runs on the IO dispatcher inside viewModelScope, so all of them are
 * cancelled when the view model is cleared. The play timer uses countdownRunning as a guard so
 * that only one PlayTimerLoop runs at a time; stopCountdown or onCleared cancels it.
 */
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
import app.drama.repository.PointRepository
import app.drama.repository.DramaSeriesRepository
import app.video.detail.*
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.LResultData

class VideoDetailViewModel : ViewModel() {

    /**
     * eventTracker holds the PointRepository, and pointRepository holds the DramaSeriesRepository.
     */
    val eventTracker = PointRepository()

    val pointRepository = DramaSeriesRepository()

    /**
     * Starts with an empty list so observers never see null before loading. dramaMetaLiveData is a
     * read-only view of the same object.
     */
    val dramaMetaData = MutableLiveData<List<DramaMeta>>(arrayListOf())
    val dramaMetaLiveData: LiveData<List<DramaMeta>> = dramaMetaData
    val progressData = MutableLiveData<LResultData>()

    init {
        MutableLiveData<List<DramaMeta>>().value = arrayListOf()
    }

    val shareData = MutableLiveData<ShareBean>(ShareBean())
    val shareLiveData: LiveData<ShareBean> = shareData
    /**
     * Starts at 0L and is exposed read-only through countdownLiveData.
     */
    val countdownData = MutableLiveData(0L)
    val countdownLiveData: LiveData<Long> = countdownData
    var countdownRunning = false
    var stayStartTime: Long = 0L
    var countdownJob: Job? = null

    var series: DramaSeriesBean? = null
    var isLoading = false
    var adSkipable = false


    fun loadDrama(dramaId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadDramaCoroutine(this@VideoDetailViewModel, dramaId).load()
        }
    }

    fun saveWatchRecord(bean: DramaSeriesBean?, startTime: Long, episodeId: Int, currentPosition: Long, videoDuration: Long, endTime: Long) {
        // A null bean returns without launching anything; all the other values are passed through
        // unchanged.
        if (bean == null) return
        this.viewModelScope.launch(Dispatchers.IO) {
            PlayDurationReport(this@VideoDetailViewModel, bean, startTime, episodeId, currentPosition, videoDuration, endTime).report()
        }
    }


    fun submitPoints(pointBean: PointBean) {
        this.viewModelScope.launch(Dispatchers.IO) {
            NormalPointReport(this@VideoDetailViewModel, pointBean).report()
        }
    }

    fun setLiked(isLiked: Boolean) {
        // Liking sends "action_like" with stage 1, and unliking sends "action_unlike" with stage
        // 2. A missing series gives id 0 and an empty name. These values are read before launch,
        // so a later change to series doesn't alter this report.
        val action = if (isLiked) "action_like" else "action_unlike"
        val stage = if (isLiked) 1 else 2
        val dramaId = series?.id ?: 0L
        val dramaName = series?.dramaName ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            FavoriteUpdateAction(this@VideoDetailViewModel, action, dramaId, dramaName, stage)()
        }
    }

    fun setFollowed(isLiked: Boolean) {
        // Here isLiked means follow: true sends "action_follow" with stage 1, and false sends
        // "action_unfollow" with stage 2.
        val action = if (isLiked) "action_follow" else "action_unfollow"
        val stage = if (isLiked) 1 else 2
        val dramaId = series?.id ?: 0L
        val dramaName = series?.dramaName ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            FollowUpdateAction(this@VideoDetailViewModel, action, dramaId, dramaName, stage)()
        }
    }

    /** Counts play seconds into countdownData while playing (written for the build; PlayStateListener). */
    fun startCountdown() {
        // A second call while the timer is running returns at once. The flag is cleared only by
        // stopCountdown or onCleared.
        if (countdownRunning) return
        countdownRunning = true
        // Launched on viewModelScope's default main dispatcher, unlike the IO launches elsewhere.
        countdownJob = viewModelScope.launch { PlayTimerLoop(this@VideoDetailViewModel).run() }
    }

    fun stopCountdown() {
        countdownRunning = false
        // With no job, the ?. skips the cancel. Clearing the flag lets the next startCountdown
        // launch a fresh loop.
        countdownJob?.cancel()
        countdownJob = null
    }

    /** Unlocks an episode after a reward ad (written for the build; CallbackDispatcher). */
    fun unlockDramaEpisodes(dramaId: Long, dramaMetaId: Long, dramaMetaNum: Int) {
        viewModelScope.launch(Dispatchers.IO) { UnlockDramaEpisodes(this@VideoDetailViewModel, dramaId, dramaMetaId, dramaMetaNum).unlock() }
    }

    /** Asks whether the drama offers skipping the ad (written for the build; DramaDetailActivity). */
    fun loadAdSkipOption(dramaId: Long) {
        viewModelScope.launch(Dispatchers.IO) { LoadAdSkipOptionTask(this@VideoDetailViewModel, dramaId).load() }
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.log("VideoDetailActivity", "stop countdown---> qqq")
        // viewModelScope cancels the job on clear in any case; this also resets the flag and drops
        // the reference.
        countdownRunning = false
        countdownJob?.cancel()
        countdownJob = null
    }


}
