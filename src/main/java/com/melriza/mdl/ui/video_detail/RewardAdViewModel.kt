/*
 * Reports a reward-ad watch by passing itself and the event map to RewardPointReporter on the IO
 * dispatcher. The work is cancelled along with viewModelScope when this view model is cleared.
 */
package com.melriza.mdl.ui.video_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.PointRepository
import app.video.detail.RewardPointReporter

class RewardAdViewModel : ViewModel() {

    val pointRepository = PointRepository()
    fun trackRewardWatch(eventMap: Map<String, Any?>) {
        val pointType = "ad_reward_watch"
        viewModelScope.launch(Dispatchers.IO) {
            RewardPointReporter(this@RewardAdViewModel, eventMap).report()
        }
    }

}
