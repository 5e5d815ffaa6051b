/*
 * Builds calls for the VIP product, order and pre-payment endpoints on one ApiService created when
 * the repository is constructed, turning each response into a flow through toApiFlow. Order
 * creation and pre-pay send a small map serialized as a UTF-8 JSON request body. The product query
 * also sends a fixed source and a stored user id preference.
 */
package app.drama.repository

import com.melriza.mdl.base.MyApp
import com.melriza.mdl.repository.net_util.ApiService
import com.melriza.mdl.repository.net_util.NetworkConfig
import com.melriza.mdl.repository.net_util.toApiFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.readPreferenceBlocking as getPreferenceBlocking

class DramaRepository {
    private val apiService: ApiService = NetworkConfig.createService(ApiService::class.java)
    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    suspend fun getVipProduct(pageNo: Int, pageSize: Int) = run {
        val SOURCE = "Android"
        // stored preference value, read synchronously, 0 when not set
        val activity = getPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
        apiService.getVipProduct(SOURCE, pageNo, pageSize, activity).toApiFlow()
    }
    suspend fun createOrder(productId: Int, method: Int) = run {
        // For example, productId 3 and method 1 serialize to a body with vipId 3 and paymentMethod
        // 1.
        val body = JsonUtil.toJson2(mapOf("vipId" to productId, "paymentMethod" to method))
            .toRequestBody(jsonMediaType)
        apiService.createOrder(body).toApiFlow()
    }

    suspend fun getOrderDetail(orderId: Int) = apiService.orderDetail(orderId).toApiFlow()
    suspend fun getOrderPage(pageNo: Int, pageSize: Int) = apiService.orderPage(pageNo, pageSize).toApiFlow()
    suspend fun prePay(orderNo: String,method: Int) = run {
        // Same JSON body pattern as createOrder, keyed by order number instead of product id.
        val body = JsonUtil.toJson2(mapOf("orderNo" to orderNo,"paymentMethod" to method)).toRequestBody(jsonMediaType)
        apiService.prePay(body).toApiFlow()
    }
}
