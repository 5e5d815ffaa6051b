package app.drama.repository

import com.melriza.mdl.base.MyApp
import com.melriza.mdl.repository.net_util.ApiService
import com.melriza.mdl.repository.net_util.NetworkConfig
import com.melriza.mdl.repository.net_util.toApiFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every call reads the user id from MyApp at call time, so a change of account takes effect on the
 * next request without rebuilding this repository.
 */
class DramaSeriesRepository {

    private val apiService = NetworkConfig.createService(ApiService::class.java)
    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()


    // 解锁剧集
    suspend fun unlockDramaEpisodes(dramaId: Long, dramaMetaId: Long, dramaMetaNum: Int ): ApiResult<Unit?> {
        // The body always carries the current user id alongside the episode range, so an unlock is
        // bound to whoever is signed in when the call runs, not when it was queued.
        val params = mapOf(
            "userId" to MyApp.instance.getUserId(),
            "dramaId" to dramaId,
            "dramaMetaId" to dramaMetaId,
            "dramaMetaNum" to dramaMetaNum)
        val jsonBody = params.toJson()
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.unlockDramaEpisodes(requestBody).toApiFlow()
    }

    suspend fun getAllDramas(
        pageNum: Int,
        pageSize: Int
    ): ApiResult<DramaPageResp?> {
        val response = apiService.getAllDramas(
            userId = MyApp.instance.getUserId(),
            pageNum = pageNum,
            pageSize = pageSize
        )
        return response.toApiFlow()
    }
    suspend fun getCategoryList(

    ): ApiResult<Any?> {
        val response = apiService.getCategoryList()
        return response.toApiFlow()
    }

    //获取单剧详情
    suspend fun getDramaMetas(
        dramaId: String,
    ): ApiResult<DramaMetaResp?> {
        val userId = MyApp.instance.getUserId()
        // Logs the user id before the request so a detail lookup can be matched to the account
        // that made it.
        AppLog2.d(TAG,"userId ==> "+userId)
        val response = apiService.getDramaMetas(
            userId = userId,
            dramaId = dramaId
        )
        return response.toApiFlow()
    }
    // 关注剧集
    suspend fun getFollowDramas( pageNum: Int): ApiResult<DramaPageResp?> {
        // Page size is fixed at 15 here, unlike getAllDramas and searchDramaPages, which take it
        // from the caller; callers paging this list must count in steps of 15.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to 15,
            "userId" to MyApp.instance.getUserId())
        val jsonBody = params.toJson()
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.getFollowDramas(requestBody).toApiFlow()
    }
    // 收藏剧集
    suspend fun getFavoriteDramas( pageNum: Int): ApiResult<DramaPageResp?> {
        // Same fixed page size of 15 as the followed list, so page 3 starts at item 31.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to 15,
            "userId" to MyApp.instance.getUserId())
        val jsonBody = params.toJson()
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.getFavoriteDramas(requestBody).toApiFlow()
    }
    // 历史剧集
    suspend fun getHistoryDramas( pageNum: Int): ApiResult<DramaPageResp?> {
        // History also pages by 15; keep the three lists in step if the size changes.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to 15,
            "userId" to MyApp.instance.getUserId())
        val jsonBody = params.toJson()
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.getHistoryDramas(requestBody).toApiFlow()
    }
    // 搜索剧集
    suspend fun searchDramaPages(
        dramaName: String,
        dramaCategoryCodes: Array<Any>,
        pageNum: Int,
        pageSize: Int
    ): ApiResult<DramaPageResp?> {

        // dramaCategoryCodes goes into the map as an array, so the JSON body sends it as a list;
        // an empty array still sends the key.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "userId" to MyApp.instance.getUserId(),
            "dramaCategoryCodes" to dramaCategoryCodes,
            "dramaName" to dramaName)
        val jsonBody = params.toJson()
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.searchDramaPage(requestBody).toApiFlow()
    }
    // 是否可跳过广告
    suspend fun hasAdSkipOption( dramaId : Long): ApiResult<Map<String, Boolean>> {
        // No user id is sent here, so the answer depends only on dramaId, not on who asks.
        val response = apiService.hasAdSkipOption(
            dramaId
        )
        return response.toApiFlow()
    }
    // 获取轮播剧集
    suspend fun getHomeCarouselDramas(): ApiResult<CategoryMixes?> {
        val response = apiService.getHomeCarouselDramas(
            userId = MyApp.instance.getUserId()
        )
        return response.toApiFlow()
    }
    // 推荐列表
    suspend fun getRecommendations(seriesCount: Int): ApiResult<CategoryMixDto?> {
        val userId = MyApp.instance.getUserId()
        AppLog2.d(TAG,"userId ==> "+userId)
        val response = apiService.getRecommendations(
            userId = userId,
            seriesCount = seriesCount
        )
        return response.toApiFlow()
    }
    // 分享内容
    suspend fun getShareContent(
    ): ApiResult<ShareContentDto?> {
        val response = apiService.getShareContent(
        )
        return response.toApiFlow()
    }
    // 热门推荐
    suspend fun getPopularDramas(
    ): ApiResult<InterColumnResp?> {
        val response = apiService.getPopularDramas(
            userId = MyApp.instance.getUserId()
        )
        return response.toApiFlow()
    }

    companion object {
        private const val TAG = "DramaSeriesRepository"
    }
}
