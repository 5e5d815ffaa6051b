/*
 * Wraps drama-related ApiService endpoints in suspend functions that each return a Flow of
 * NetworkResult via toApiFlow. Most methods read the stored user id from preferences at call time
 * and send it either as a named argument or inside a JSON body. The JSON-body methods follow one
 * pattern: build a map, serialize it with JsonUtil, wrap it with the shared media type, then call
 * the endpoint. The only state is the service and the media type, so calls need no particular
 * order.
 */
package app.drama.repository

import app.session.AppLog2
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.readPreferenceBlocking
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.model.DramaCateGoryBean
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PageLoadBean
import com.melriza.mdl.model.ShareBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.repository.net_util.ApiService
import com.melriza.mdl.repository.net_util.NetworkConfig
import com.melriza.mdl.repository.net_util.toApiFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody.Companion.toRequestBody

class DramaSeriesRepository {

    /**
     * One service instance per repository, shared by every method below.
     */
    private val apiService = NetworkConfig.createService(ApiService::class.java)
    /**
     * Parsed once and reused for every JSON body here; toMediaTypeOrNull yields null only for a
     * malformed string, and this literal is well-formed.
     */
    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()


    // 解锁剧集
    suspend fun unlockDramaEpisodes(dramaId: Long, dramaMetaId: Long, dramaMetaNum: Int ): Flow<NetworkResult<Any>> {
        // The user id is read from preferences on each call, with 0 passed as the fallback
        // argument, so a change of stored user shows up in the next request without recreating the
        // repository.
        val params = mapOf(
            "userId" to readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0),
            "dramaId" to dramaId,
            "dramaMetaId" to dramaMetaId,
            "dramaMetaNum" to dramaMetaNum)
        val jsonBody = JsonUtil.toJson(params)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        // The result is typed Any, so callers get no typed payload from an unlock and should rely
        // only on success or failure.
        return apiService.unlockDramaEpisodes(requestBody).toApiFlow()
    }

    suspend fun getAllDramas(
        pageNum: Int,
        pageSize: Int
    ): Flow<NetworkResult<List<DramaSeriesBean>>> {
        // Sends user id and paging as named call arguments rather than a JSON body.
        val response = apiService.getAllDramas(
            userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0),
            pageNum = pageNum,
            pageSize = pageSize
        )
        return response.toApiFlow()
    }
    suspend fun getCategoryList(

    ): Flow<NetworkResult<List<DramaCateGoryBean>>> {
        // The only endpoint here besides the two below that takes no user id.
        val response = apiService.getCategoryList()
        return response.toApiFlow()
    }

    //获取单剧详情
    suspend fun getDramaMetas(
        dramaId: String,
    ): Flow<NetworkResult<List<DramaMeta>>> {
        val userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
        // Logs the user id on every detail request.
        AppLog2.d(TAG,"userId ==> "+userId)
        val response = apiService.getDramaMetas(
            userId = userId,
            dramaId = dramaId
        )
        return response.toApiFlow()
    }
    // 关注剧集
    suspend fun getFollowDramas( pageNum: Int): Flow<NetworkResult<PageLoadBean<List<DramaSeriesBean>>>> {
        // The page size is fixed at 15, so callers choose only which block of 15 entries to fetch
        // and cannot change the size.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to 15,
            "userId" to readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0))
        val jsonBody = JsonUtil.toJson(params)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.getFollowDramas(requestBody).toApiFlow()
    }
    // 收藏剧集
    suspend fun getFavoriteDramas( pageNum: Int): Flow<NetworkResult<PageLoadBean<List<DramaSeriesBean>>>> {
        // Same body shape as the follow list; if the paging fields change, keep the follow,
        // favorite and history methods in step.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to 15,
            "userId" to readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0))
        val jsonBody = JsonUtil.toJson(params)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.getFavoriteDramas(requestBody).toApiFlow()
    }
    // 历史剧集
    suspend fun getHistoryDramas( pageNum: Int): Flow<NetworkResult<PageLoadBean<List<DramaSeriesBean>>>> {
        // Identical body to the follow and favorite methods, sent to the history endpoint.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to 15,
            "userId" to readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0))
        val jsonBody = JsonUtil.toJson(params)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.getHistoryDramas(requestBody).toApiFlow()
    }
    // 搜索剧集
    suspend fun searchDramaPages(
        dramaName: String,
        dramaCategoryCodes: Array<Any>,
        pageNum: Int,
        pageSize: Int
    ): Flow<NetworkResult<PageLoadBean<List<DramaSeriesBean>>>> {

        // Unlike the three lists above, the page size comes from the caller, and the category
        // codes array is handed to JsonUtil unchanged, so its element types decide how the codes
        // appear in the body.
        val params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "userId" to readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0),
            "dramaCategoryCodes" to dramaCategoryCodes,
            "dramaName" to dramaName)
        val jsonBody = JsonUtil.toJson(params)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        return apiService.searchDramaPage(requestBody).toApiFlow()
    }
    // 是否可跳过广告
    suspend fun hasAdSkipOption( dramaId : Long): Flow<NetworkResult<Boolean>> {
        // Keyed by drama id only; no user id is sent.
        val response = apiService.hasAdSkipOption(
            dramaId
        )
        return response.toApiFlow()
    }
    // 获取轮播剧集
    suspend fun getHomeCarouselDramas(): Flow<NetworkResult<List<DramaSeriesBean>>> {
        val response = apiService.getHomeCarouselDramas(
            userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
        )
        return response.toApiFlow()
    }
    // 推荐列表
    suspend fun getRecommendations(seriesCount: Int): Flow<NetworkResult<List<DramaSeriesBean>>> {
        val userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
        AppLog2.d(TAG,"userId ==> "+userId)
        // seriesCount is passed as pageSize, so it sets the requested page size for
        // recommendations.
        val response = apiService.getRecommendations(
            userId = userId,
            pageSize = seriesCount
        )
        return response.toApiFlow()
    }
    // 分享内容
    suspend fun getShareContent(
    ): Flow<NetworkResult<ShareBean>> {
        // Takes no arguments and no user id.
        val response = apiService.getShareContent(
        )
        return response.toApiFlow()
    }
    // 热门推荐
    suspend fun getPopularDramas(
    ): Flow<NetworkResult<List<DramaSeriesBean>>> {
        // Popular list is requested per user id, like the carousel.
        val response = apiService.getPopularDramas(
            userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
        )
        return response.toApiFlow()
    }

    companion object {
        /**
         * Log tag for the user-id debug lines in the detail and recommendation calls.
         */
        private const val TAG = "DramaSeriesRepository"
    }
}
