package com.melriza.mdl.ui.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drama.repository.DramaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.melriza.mdl.model.OrderBean
import order.OrderListRequest

class OrderViewModel : ViewModel() {
    // 使用 DramaRepository 进行数据操作
    val repository = DramaRepository()

    /**
     * Starts as an empty list rather than null, so readers of value see no orders before the first
     * load.
     */
    val mutableOrders = MutableLiveData<List<OrderBean>>().apply { value = arrayListOf() }
    val orders: LiveData<List<OrderBean>> = mutableOrders

    /** The detail of the order the user tapped. */
    val mutableMessage = MutableLiveData<Any?>().apply { value = null }
    val message: LiveData<Any?> = mutableMessage

    var pageNumber = 1

    /**
     * Loads the order list: true moves on to the next page, false starts again from the first page.
     */
    fun loadOrders(refresh: Boolean) {
        if (refresh) pageNumber += 1
        else pageNumber = 1
        viewModelScope.launch(Dispatchers.IO) {
            OrderListRequest(this@OrderViewModel).send()
        }
    }
}
