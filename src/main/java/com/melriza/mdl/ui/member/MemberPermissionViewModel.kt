package com.melriza.mdl.ui.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.AppLog2
import com.melriza.mdl.model.PrePayResultBean
import com.melriza.mdl.model.VipProductBean
import com.melriza.mdl.repository.net_util.NetworkResult
import order.purchaseCoroutine
import order.vipProductsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.repository.DramaRepository

/**
 * Holds the VIP products, the price shown and the order being paid.
 */
class MemberPermissionViewModel : ViewModel() {

    val membersList = MutableLiveData<List<VipProductBean>>().apply { value = ArrayList() }
    val membersListLiveData: LiveData<List<VipProductBean>> get() = membersList
    /**
     * null means no price has been loaded; the activity ignores null and non-positive values.
     */
    private val price = MutableLiveData<Double?>().apply { value = null }
    val priceLiveData: LiveData<Double?> get() = price
    private val loading = MutableLiveData<Boolean>().apply { value = false }
    val loadingLiveData: LiveData<Boolean> get() = loading
    val repository: DramaRepository = DramaRepository()

    /** The order created for the chosen product, to be paid. */
    val rechargeOrder = MutableLiveData<PrePayResultBean>()

    fun loadMembers() {
        viewModelScope.launch(Dispatchers.IO) {
            vipProductsLoader(this@MemberPermissionViewModel)
        }
    }

    /** Creates the order for product [productId], to be paid with [payType] (1 WeChat, 2 Alipay). */
    fun createPayOrder(productId: Int, payType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            purchaseCoroutine(this@MemberPermissionViewModel, productId, payType)
        }
    }

    /** Logs the state the new order [orderId] is in. */
    suspend fun checkOrderStatus2(orderId: Int) {
        repository.getOrderDetail(orderId).collect {
            if (it is NetworkResult.Success) AppLog2.log("MemberPermissionViewModel", "order $orderId status ${it.data.orderStatus}")
        }
    }

}
