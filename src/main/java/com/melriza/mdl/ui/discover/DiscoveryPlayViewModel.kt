/*
 * Holds the state of the discovery video feed and hands each network or timer task to a helper
 * object that receives this view model. Each task is launched in viewModelScope, so it stops when
 * the view model is cleared. Feed loading, point submission, like updates and follow updates run
 * on Dispatchers.IO, while the ticker runs on the scope's default main-thread dispatcher. Each
 * LiveData exposes a read-only view of a mutable holder that the helpers can write. page, listJob
 * and active are plain fields shared by these calls.
 */
package com.melriza.mdl.ui.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discover.player.DiscoveryVideoLoader
import app.discover.player.DiscoveryPlayUpdateFollowLambda
import app.discover.player.FavoriteUpdateLauncher
import app.discover.player.NormalPointLauncher
import app.drama.repository.DramaSeriesRepository
import app.drama.repository.PointRepository
import app.session.AppLog2
import app.discover.player.LoadDramasCoroutine
import app.discover.player.TimerTicker
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.LResultData
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.model.ShareBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DiscoveryPlayViewModel : ViewModel() {
    val discoveryRepository = DramaSeriesRepository()
    val shareRepository = PointRepository()

    var page = 1

    val mutableVideoList = MutableLiveData<MutableList<DramaSeriesBean>>(mutableListOf<DramaSeriesBean>())
    val videoList: LiveData<MutableList<DramaSeriesBean>> = mutableVideoList

    fun loadDiscoveryVideos(loadMore: Boolean) {
        AppLog2.log("DiscoveryPlayViewModel", "getDiscoveryVideoList 11111")
        // A refresh resets page to 1 and a load-more advances it by one before the loader starts,
        // so two load-more calls after a refresh move from page 1 to page 3.
        if (loadMore) page++ else page = 1
        viewModelScope.launch(Dispatchers.IO) {
            DiscoveryVideoLoader(this@DiscoveryPlayViewModel)()
        }
    }

    /** The text the share button sends (the feed itself loads on the refresh that the fragment starts). */
    fun loadDramas() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadDramasCoroutine(this@DiscoveryPlayViewModel).load()
        }
    }

    val mutableShare = MutableLiveData<ShareBean>(ShareBean())
    val shareData: LiveData<ShareBean> = mutableShare

    fun submitPoint(pointBean: PointBean) {
        viewModelScope.launch(Dispatchers.IO) {
            NormalPointLauncher(this@DiscoveryPlayViewModel, pointBean).launch()
        }
    }

    fun updateLikeState(position: Int, isLiked: Boolean) {
        val action = if (isLiked) "action_like" else "action_unlike"
        val msg = if (isLiked) 1 else 2
        // position must be a valid index into the current list. If the list itself is null, the id
        // falls back to 0L and the name to an empty string. Both values are read on the caller's
        // thread before the IO launch, so later list changes do not reach the launcher. msg is 1
        // for a like and 2 for an unlike.
        val id = videoList.value?.get(position)?.id ?: 0L
        val name = videoList.value?.get(position)?.dramaName.orEmpty()
        viewModelScope.launch(Dispatchers.IO) {
            FavoriteUpdateLauncher(this@DiscoveryPlayViewModel, action, id, name, msg).launch()
        }
    }

    fun updateFollowState(position: Int,isFollow: Boolean){
        val action = if (isFollow) "action_follow" else "action_unfollow"
        val msg = if (isFollow) 1 else 2
        // This uses the same lookup and fallbacks as updateLikeState, with action_follow or
        // action_unfollow and msg 1 or 2.
        val id = videoList.value?.get(position)?.id ?: 0L
        val name = videoList.value?.get(position)?.dramaName.orEmpty()
        viewModelScope.launch(  Dispatchers.IO) {
            DiscoveryPlayUpdateFollowLambda(this@DiscoveryPlayViewModel, action, id, name, msg)()
        }

    }

    val mutableCount = MutableLiveData<Long>(0L)
    val countData: LiveData<Long> = mutableCount


    val loadState = MutableLiveData<LResultData>()

    var listJob: Job? = null

    /** Counts the seconds of playback into countData while a video plays. */
    fun startCountdown() {
        active = true
        // Cancelling the previous job first keeps at most one ticker in listJob, so repeated calls
        // replace the ticker rather than stack new ones.
        listJob?.cancel()
        listJob = viewModelScope.launch { TimerTicker(this@DiscoveryPlayViewModel).tick() }
    }

    fun cancelCountdown() {
        // cancelCountdown undoes what startCountdown set: it clears active and drops the job
        // reference.
        active = false
        listJob?.cancel()
        listJob = null
    }

    override fun onCleared() {
        // viewModelScope is cancelled on clear anyway; the explicit reset also leaves active false
        // and listJob null for anything still holding the view model.
        super.onCleared()
        active = false
        listJob?.cancel()
        listJob = null
    }

    var active: Boolean = false

}
