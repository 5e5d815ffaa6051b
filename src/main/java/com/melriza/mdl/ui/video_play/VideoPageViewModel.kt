/*
 * Holds the video page's item list, which starts as an empty list.
 */
package com.melriza.mdl.ui.video_play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.drama.repository.DramaSeriesRepository
import app.drama.repository.PointRepository
import com.melriza.mdl.model.DramaCateGoryBean

class VideoPageViewModel: ViewModel()
{

    val dataRepository: DramaSeriesRepository = DramaSeriesRepository()
	val streamRepository = PointRepository()

// List Data
	val listData = MutableLiveData<List<DramaCateGoryBean>>().apply {
		value = ArrayList()
	}
	/**
	 * An alias, not a copy: items and listData name one LiveData, so a value set through either
	 * reaches observers of both.
	 */
	val items: MutableLiveData<List<DramaCateGoryBean>> = listData

	init {
		MutableLiveData<String>().apply {
			value = "This is home Fragment"
		}
	}

}
