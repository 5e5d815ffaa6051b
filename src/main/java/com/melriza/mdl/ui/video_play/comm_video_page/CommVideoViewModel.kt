/*
 * Keeps the paging state for one category list and starts its loads off the main thread.
 */
package com.melriza.mdl.ui.video_play.comm_video_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melriza.mdl.model.DramaSeriesBean
import video.commpage.loadCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.DramaSeriesRepository
import app.drama.repository.PointRepository

class CommVideoViewModel: ViewModel()
{

	val dataRepository: DramaSeriesRepository = DramaSeriesRepository()
	val streamRepository = PointRepository()
	var page = 1
	// List Data
	val listData = MutableLiveData<ArrayList<DramaSeriesBean>>().apply {
		value = ArrayList()
	}
	val items: MutableLiveData<ArrayList<DramaSeriesBean>> = listData

	fun loadPage(mCategoryCode :String, nextPage: Boolean) {
		// nextPage true advances the counter and false restarts it: after a refresh page is 1, and
		// two load-more calls then make it 2, then 3.
		if (nextPage) page++ else page = 1
		// Launched in viewModelScope on the IO dispatcher, so the load runs off the main thread
		// and is cancelled when the view model is cleared.
		viewModelScope.launch(Dispatchers.IO) { loadCategory(mCategoryCode) }
	}
}
