package com.melriza.mdl.ui.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.drama.repository.DramaSeriesRepository
import app.session.AppLog2
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.PreferenceReadBlock
import com.google.gson.reflect.TypeToken
import com.melriza.mdl.base.MyApp
import kotlinx.coroutines.runBlocking

/**
 * Every LiveData starts as an empty list, so observers first see empty rather than null. The
 * history becomes null only when the stored JSON fails to parse.
 */
class SearchViewModel : ViewModel() {
    private val searchRepository = DramaSeriesRepository()
    private val _results = MutableLiveData<List<Any>?>()
    val results: LiveData<List<Any>?> get() = _results
    private val _history = MutableLiveData<List<String>?>()
    val history: LiveData<List<String>?> get() = _history
    private val _suggestions = MutableLiveData<List<Any>?>()
    val suggestions: LiveData<List<Any>?> get() = _suggestions
    private val _status = MutableLiveData<List<Any>?>()
    private val _episodes = MutableLiveData<List<Any>?>()
    val episodes: LiveData<List<Any>?> get() = _episodes

    init {
        _results.value = ArrayList<Any>()
        _history.value = ArrayList<String>()
        _suggestions.value = ArrayList<Any>()
        _status.value = ArrayList<Any>()
        _episodes.value = ArrayList<Any>()
    }

    fun loadSearchHistory() {
        val context: Context = MyApp.instance
        // runBlocking holds the calling thread until the preference read returns. The cast fails
        // if the stored value is not a String.
        val str = runBlocking(block = PreferenceReadBlock(context, PrefKeys.SEARCH_HISTORY, "", null)) as String
        AppLog2.log("searchVideo", "getSearchHistoryData $str")
        // An empty string is the default for a missing key and is read as no saved history.
        if (str.isEmpty()) {
            _history.value = ArrayList<String>()
        } else {
            _history.value = try {
                JsonUtil.gson.fromJson<MutableList<String>>(
                    str,
                    TypeToken.getParameterized(
                        MutableList::class.java,
                        String::class.java
                    ).type
                )
            } catch (e: java.lang.Exception) {
                // Malformed stored JSON leaves the history null instead of throwing, and the page
                // then shows the no-history state.
                null
            }
        }
    }
}
