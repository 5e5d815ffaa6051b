/*
 * Wraps the app's account-related network calls and returns each result as a flow through
 * toApiFlow. Registration and login build a map of strings, serialize it with JsonUtil, and send
 * it as a UTF-8 JSON body. The other calls forward their arguments directly to ApiService. Login
 * first reads the saved device id from preferences synchronously, so it blocks its caller briefly.
 */
package app.drama.repository

import app.session.PrefKeys
import app.session.readPreferenceBlocking
import app.session.JsonUtil
import com.melriza.mdl.base.MyApp as AppHolder
import com.melriza.mdl.repository.net_util.ApiService
import com.melriza.mdl.repository.net_util.NetworkConfig
import com.melriza.mdl.repository.net_util.toApiFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepository {

    /**
     * Created once per repository instance and shared by every method below.
     */
    private val apiService: ApiService = NetworkConfig.createService(ApiService::class.java)

    /**
     * Content type shared by the JSON bodies that register and login build.
     */
    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * 注册账号
     */
    suspend fun register(deviceId: String, deviceIp: String) = run {
        // The OS type and app name are fixed literals sent with every registration.
        val map = mapOf(
            "deviceId" to deviceId,
            "osType" to "Android",
            "appName" to "觅得好剧",
            "deviceIp" to deviceIp
        )
        val mapJson = JsonUtil.toJson(map)
        val requestBody = mapJson.toRequestBody(jsonMediaType)
        apiService.register(requestBody).toApiFlow()
    }

    /**
     * 发送验证码
     */
    suspend fun sendValidateCode(phone: String) = apiService.sendValidateCode(phone).toApiFlow()

    /**
     * 登录用户
     */
    suspend fun login(phone: String, code: String) = run {
        // Stored device id, read synchronously; empty when none is saved yet
        val dId = readPreferenceBlocking(
            AppHolder.getApp(), PrefKeys.deviceIdKey, ""
        )
        // Unlike register, this body has no app name or device IP, and the phone and code are
        // passed through unchecked.
        val map = mapOf(
            "deviceId" to dId,
            "osType" to "Android",
            "phone" to phone,
            "code" to code
        )
        val mapJson = JsonUtil.toJson(map)
        val requestBody = mapJson.toRequestBody(jsonMediaType)
        apiService.login(requestBody).toApiFlow()
    }


    /**
     * 是否有待支付订单
     */
    suspend fun checkUnpaidOrder() = apiService.existUnPayOrder().toApiFlow()

    /**
     * base用户验权
     */
    suspend fun checkInvalidUser() = apiService.invalidUserBase().toApiFlow()

    suspend fun loadUserBaseInfo() = apiService.loadUserBaseInfo().toApiFlow()

    suspend fun logOut() = apiService.logOut().toApiFlow()
}
