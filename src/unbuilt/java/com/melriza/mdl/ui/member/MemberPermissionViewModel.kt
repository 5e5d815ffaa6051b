package com.melriza.mdl.ui.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.DramaRepository

/**
 * Exposes only read-only LiveData; the mutable fields stay private.
 */
class MemberPermissionViewModel : ViewModel() {

    private val membersList = MutableLiveData<ArrayList<Any>>().apply { value = ArrayList() }
    val membersListLiveData: LiveData<ArrayList<Any>> get() = membersList
    /**
     * null means no price has been loaded; the activity ignores null and non-positive values.
     */
    private val price = MutableLiveData<Double?>().apply { value = null }
    val priceLiveData: LiveData<Double?> get() = price
    private val loading = MutableLiveData<Boolean>().apply { value = false }
    val loadingLiveData: LiveData<Boolean> get() = loading
    private val repository: DramaRepository = DramaRepository()

    fun loadMembers() {
        // A failure in the request or in parsing is not caught here, and membersList is then never
        // updated.
        viewModelScope.launch(Dispatchers.IO) {
            // Without a concrete element type, Gson gives back maps, lists, strings, doubles,
            // booleans or null, hence ArrayList<Any>.
            val members: ArrayList<Any> = Gson().fromJson(
                repository.getVipGoodsList(),
                object : TypeToken<ArrayList<Any>>() {}.type
            )
            // 后台线程中只能用 postValue
            membersList.postValue(members)
        }
    }

}
