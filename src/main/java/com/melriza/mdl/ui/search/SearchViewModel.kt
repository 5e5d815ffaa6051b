/*
 * Keeps the search screen's state as LiveData: results, history, suggestions, episode metas and a
 * status list, each with a read-only view except the status list. Search history is stored in
 * preferences as a JSON list of strings. loadSearchHistory reads it into mutableHistory,
 * addSearchHistory updates the LiveData at once and writes the new list back in viewModelScope,
 * and deleteAllHistory stores an empty string. Episode and popular-drama loading are handed to
 * DramaSeriesRepository and SearchInitCoroutine.
 */
package com.melriza.mdl.ui.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.drama.repository.DramaSeriesRepository
import app.session.AppLog2
import app.session.JsonUtil
import app.session.PrefKeys
import app.search.ui.SearchInitCoroutine
import app.session.PreferenceStore
import app.session.readPreference
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.DramaSeriesBean
import com.google.gson.reflect.TypeToken
import com.melriza.mdl.base.MyApp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SearchViewModel : ViewModel() {
    val searchRepository = DramaSeriesRepository()
    val mutableResults = MutableLiveData<List<DramaSeriesBean>?>()
    val results: LiveData<List<DramaSeriesBean>?> get() = mutableResults
    val mutableHistory = MutableLiveData<List<String>?>()
    val history: LiveData<List<String>?> get() = mutableHistory
    val mutableSuggestions = MutableLiveData<List<DramaSeriesBean>?>()
    val suggestions: LiveData<List<DramaSeriesBean>?> get() = mutableSuggestions
    val mutableStatus = MutableLiveData<List<DramaMeta>?>()
    val mutableEpisodes = MutableLiveData<List<DramaMeta>?>()
    val episodes: LiveData<List<DramaMeta>?> get() = mutableEpisodes

    init {
        // Every list starts empty rather than null, so the first observers and readers see an
        // empty list until data arrives.
        mutableResults.value = ArrayList<DramaSeriesBean>()
        mutableHistory.value = ArrayList<String>()
        mutableSuggestions.value = ArrayList<DramaSeriesBean>()
        mutableStatus.value = ArrayList<DramaMeta>()
        mutableEpisodes.value = ArrayList<DramaMeta>()
    }

    fun loadSearchHistory() {
        val context: Context = MyApp.instance
        // runBlocking holds the caller until the stored string is read, so mutableHistory is set
        // before this method returns.
        val str = runBlocking { context.readPreference(PrefKeys.searchHistoryKey, "") }
        AppLog2.log("searchVideo", "getSearchHistoryData $str")
        if (str.isEmpty()) {
            mutableHistory.value = ArrayList<String>()
        } else {
            mutableHistory.value = try {
                JsonUtil.gson.fromJson<MutableList<String>>(
                    str,
                    TypeToken.getParameterized(
                        MutableList::class.java,
                        String::class.java
                    ).type
                )
            } catch (e: java.lang.Exception) {
                // JSON that cannot be parsed leaves the history null; changePageUI and
                // addSearchHistory both handle null as if it were an empty list.
                null
            }
        }
    }

    /** Puts [keyword] first in the history, without repeats, and stores it. */
    fun addSearchHistory(keyword: String) {
        if (keyword.isEmpty()) return
        // Example: history [a, b, c] with keyword b gives [b, a, c]; a new keyword d gives [d, a,
        // b, c].
        val list = listOf(keyword) + (history.value ?: emptyList()).filter { it != keyword }
        mutableHistory.value = list
        // The LiveData changes at once, and the JSON write runs afterwards in viewModelScope.
        viewModelScope.launch {
            PreferenceStore.writePreference(MyApp.instance, PrefKeys.searchHistoryKey, JsonUtil.toJson(list))
        }
    }

    /**
     * Writes an empty string, which loadSearchHistory reads as no history; mutableHistory is left
     * as it is.
     */
    suspend fun deleteAllHistory() {
        PreferenceStore.writePreference(MyApp.instance, PrefKeys.searchHistoryKey, "")
    }

    /** The episodes of drama [dramaId]. */
    suspend fun fetchDramaDetail(dramaId: String) = searchRepository.getDramaMetas(dramaId)

    /** The popular dramas shown before a search. */
    suspend fun loadHotVideos() = SearchInitCoroutine(this).execute()
}
