/*
 * Declares the server endpoints as suspending Retrofit calls, which NetworkConfig.createService
 * turns into a live client. That client's OkHttp stack adds JSON headers, a link-id header and
 * cookies to each request. Every call returns a retrofit2.Response, so callers check the HTTP
 * status before reading the ApiResponse envelope, since body() is null on unsuccessful responses.
 * Relative paths resolve against the configured base URL.
 */
package com.melriza.mdl.repository.net_util

import com.melriza.mdl.model.DramaCateGoryBean
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.OrderBean
import com.melriza.mdl.model.PageLoadBean
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.model.PrePayResultBean
import com.melriza.mdl.model.ShareBean
import com.melriza.mdl.model.TouristUserBean
import com.melriza.mdl.model.UserInfoBean
import com.melriza.mdl.model.VipProductBean
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * The phone number travels URL-encoded in the query string, and the envelope's data is left
     * untyped as Any.
     */
    @GET("user-base/sendValidateCode")
    suspend fun sendValidateCode(@Query("phone") phone: String): Response<ApiResponse<Any>>

    /**
     * The caller must build the JSON RequestBody itself, because nothing here defines its fields.
     */
    @POST("user-base/login")
    suspend fun login(@Body requestBody: RequestBody): Response<ApiResponse<UserInfoBean>>

    /**
     * No arguments are sent, so any identification comes from the headers or cookies the shared
     * OkHttp client attaches.
     */
    @POST("user-base/loadUserBaseInfo")
    suspend fun loadUserBaseInfo(): Response<ApiResponse<UserInfoBean>>

    @POST("user-base/invalidUserBase")
    suspend fun invalidUserBase(): Response<ApiResponse<Any>>

    @POST("user-base/logOut")
    suspend fun logOut(): Response<ApiResponse<Any>>

    /**
     * Unlike the RequestBody endpoints, the Gson converter factory serializes this PointBean into
     * JSON.
     */
    @POST("userEvent/point")
    suspend fun point(@Body pointBean: PointBean): Response<ApiResponse<Any>>

    @GET("order/existUnPayOrder")
    suspend fun existUnPayOrder(): Response<ApiResponse<Boolean>>

    @POST("order/createOrder")
    suspend fun createOrder(@Body requestBody: RequestBody): Response<ApiResponse<PrePayResultBean>>

    @POST("order/prePay")
    suspend fun prePay(@Body requestBody: RequestBody): Response<ApiResponse<String>>

    /**
     * The id fills the {id} path segment, so id 42 requests order/orderDetail/42.
     */
    @GET("order/orderDetail/{id}")
    suspend fun orderDetail(@Path("id") id: Int): Response<ApiResponse<OrderBean>>

    /**
     * Paging goes in the query string and the result is a plain list, not the PageLoadBean wrapper
     * used by the drama body endpoints.
     */
    @GET("order/orderPage")
    suspend fun orderPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        ):Response<ApiResponse<List<OrderBean>>>

    @GET("shareContent/getShareContent")
    suspend fun getShareContent(): Response<ApiResponse<ShareBean>>

    // 会员商品列表
    @GET("vip/detailsPage")
    suspend fun getVipProduct(
        @Query("osType") osType:String,
        @Query("pageNum") pageNum:Int,
        @Query("pageSize") pageSize:Int,
        @Query("userId") userId:Int
    ): Response<ApiResponse<List<VipProductBean>>>

    /**
     * The lowest price arrives as a Number, so each caller picks its own numeric conversion.
     */
    @GET("vip/minPrice")
    suspend fun minPrice(
        @Query("userId") userId:Int,
        @Query("osType") osType:String,
    ): Response<ApiResponse<Number>>

    @POST("user-base/register")
    suspend fun register(@Body requestBody: RequestBody): Response<ApiResponse<TouristUserBean>>

    @GET("drama-category/list")
    suspend fun getCategoryList(): Response<ApiResponse<List<DramaCateGoryBean>>>

    /**
     * This is a POST, but every argument goes in the query string and no request body is declared.
     */
    @POST("drama/getAllDramas")
    suspend fun getAllDramas(
        @Query("userId") userId:Int,
        @Query("pageNum") pageNum:Int,
        @Query("pageSize") pageSize:Int,
    ): Response<ApiResponse<List<DramaSeriesBean>>>

    /**
     * Filters and paging go in the JSON body. The list comes back inside PageLoadBean, like the
     * favorite, follow and search endpoints below.
     */
    @POST("drama/getHistoryDramas")
    suspend fun getHistoryDramas(
        @Body requestBody: RequestBody
    ): Response<ApiResponse<PageLoadBean<List<DramaSeriesBean>>>>

    @GET("drama/getRecommendations")
    suspend fun getRecommendations(
        @Query("userId") userId: Int,
        @Query("pageSize") pageSize:Int
    ): Response<ApiResponse<List<DramaSeriesBean>>>

    @POST("drama/getFavoriteDramas")
    suspend fun getFavoriteDramas(
        @Body requestBody: RequestBody
    ): Response<ApiResponse<PageLoadBean<List<DramaSeriesBean>>>>

    @POST("drama/getFollowDramas")
    suspend fun getFollowDramas(
        @Body requestBody: RequestBody
    ): Response<ApiResponse<PageLoadBean<List<DramaSeriesBean>>>>

    @POST("drama/page")
    suspend fun searchDramaPage(
        @Body requestBody: RequestBody
    ): Response<ApiResponse<PageLoadBean<List<DramaSeriesBean>>>>

    /**
     * Like getHomeCarouselDramas, this is a POST carrying only the userId query parameter and no
     * body.
     */
    @POST("drama/getPopularDramas")
    suspend fun getPopularDramas(@Query("userId") userId: Int): Response<ApiResponse<List<DramaSeriesBean>>>

    @POST("drama/getHomeCarouselDramas")
    suspend fun getHomeCarouselDramas(@Query("userId") userId: Int): Response<ApiResponse<List<DramaSeriesBean>>>

    /**
     * dramaId is a String here, while hasAdSkipOption takes a Long, so callers convert between the
     * two forms.
     */
    @GET("drama/getDramaMetas")
    suspend fun getDramaMetas(
        @Query("userId") userId: Int,
        @Query("dramaId") dramaId: String): Response<ApiResponse<List<DramaMeta>>>

    /**
     * The result data is untyped, so callers can rely only on code and message.
     */
    @POST("drama/unlockDramaEpisodes")
    suspend fun unlockDramaEpisodes(@Body requestBody: RequestBody): Response<ApiResponse<Any>>

    /**
     * The Boolean data tells whether the given drama offers an ad-skip option.
     */
    @GET("drama/hasAdSkipOption")
    suspend fun hasAdSkipOption(
        @Query("dramaId") dramaId: Long
    ): Response<ApiResponse<Boolean>>
}
