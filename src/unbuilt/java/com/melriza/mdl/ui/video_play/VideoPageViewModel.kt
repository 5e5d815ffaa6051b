package com.melriza.mdl.ui.video_play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.drama.repository.DramaSeriesRepository
import app.drama.repository.PointRepository

/**
 * Scoped to the fragment through ViewModelProvider(this), so it survives configuration changes but
 * not removal of the fragment.
 */
class VideoPageViewModel: ViewModel()
{

    val dataRepository: DramaSeriesRepository = DramaSeriesRepository()
	val streamRepository = PointRepository()

// List Data
	val listData = MutableLiveData<ArrayList<Any>>().apply {
		value = ArrayList()
	}
	/**
	 * Same LiveData instance as listData, not a copy.
	 */
	val items: MutableLiveData<ArrayList<Any>> = listData

	init {
		MutableLiveData<String>().apply {
			value = "This is home Fragment"
		}
	}

}
