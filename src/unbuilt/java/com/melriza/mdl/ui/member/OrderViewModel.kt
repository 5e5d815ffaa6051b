package com.melriza.mdl.ui.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drama.repository.DramaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrderViewModel : ViewModel() {
    // 使用 DramaRepository 进行数据操作
    private val repository = DramaRepository()

    /**
     * Starts as an empty list rather than null, so readers of value see no orders before the first
     * load.
     */
    private val _orders = MutableLiveData<ArrayList<OrderBean>>().apply { value = arrayListOf() }
    val orders: LiveData<ArrayList<OrderBean>> = _orders

    private val _message = MutableLiveData<String?>().apply { value = null }
    val message: LiveData<String?> = _message

    private var pageNumber = 1

    /**
     * Loads the order list: true moves on to the next page, false starts again from the first page.
     */
    fun loadOrders(refresh: Boolean) {
        if (refresh) pageNumber += 1
        else pageNumber = 1
        viewModelScope.launch(Dispatchers.IO) {
            val response = JSONObject(repository.getOrderList(pageNumber))
            // A "us" code only posts the server message and leaves the current orders untouched.
            if (response.getString("code").equals("us")) {
                _message.postValue(response.getString("message"))
                return@launch
            }
            // Clears any earlier message so observers see success.
            _message.postValue(null)
            val data = response.getJSONArray("data")
            val second = data.length()

            val list = java.util.ArrayList<OrderBean>()
            for (i in 0 until second) {
                val obj = data.getJSONObject(i)
                val order = OrderBean().apply {
                    orderId= obj.getString("orderId")
                    itemType= obj.getInt("itemType")
                    shortDrama= obj.getJSONObject("dramaInfo")
                    shortDramaTitle= shortDrama.getString("title")
                    totalAmount= obj.getInt("totalAmount")
                    status= obj.getInt("status")
                    createTime= obj.getLong("createTime")
                    expireTimeTime= obj.getLong("createTime")
                }
                list.add(order)
            }
            // postValue because this runs on the IO dispatcher; the list holds only this page's
            // orders, so it replaces what was shown rather than appending.
            _orders.postValue(list)
        }
    }
}
