/*
 * Builds user-event records and sends them to the server through one ApiService per repository
 * instance. Each point method takes a PointBean from the caller and changes it in place: it sets
 * the stored user id, an event type and a JSON payload, logs the bean, then posts it with
 * api.point and returns toApiFlow's result. The bean is mutated, not copied, so a bean reused
 * across calls keeps fields from earlier calls. loadMinPrice is the only call that sends no
 * PointBean.
 */
package app.drama.repository

import app.session.PrefKeys
import app.session.JsonUtil
import app.session.AppLog2 as Logger
import app.session.readPreferenceBlocking
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.repository.net_util.ApiService
import com.melriza.mdl.repository.net_util.NetworkConfig
import com.melriza.mdl.repository.net_util.toApiFlow

private const val TAG = "PointRepository"

/*
 * Reports user events (points) to the server, tagged with the stored user id.
 */
class PointRepository {
    private val api: ApiService = NetworkConfig.createService(ApiService::class.java)

    /**
     * Leaves userEventType as the caller set it and serializes the whole event map, null values
     * included, into eventJson.
     */
    suspend fun adPoint(point: PointBean, event: Map<String, Any?>) =
        point.apply {
            userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
            eventJson = JsonUtil.toJson(event)
            Logger.log(TAG, "adPoint ==> " + JsonUtil.toJson(point))
        }.let { api.point(it).toApiFlow() }

    /**
     * Sets the event type to Favorite and packs the drama id, the name and the favorite flag into
     * the payload, with the flag passed through unchanged.
     */
    suspend fun favoritePoint(point: PointBean, id: Long, name: String, favorite: Int) =
        point.apply {
            userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
            userEventType = "Favorite"
            eventJson = JsonUtil.toJson(
                mapOf(
                    "dramaId" to id,
                    "dramaName" to name,
                    "favoriteStatus" to favorite
                )
            )
            Logger.log(TAG, "favoritePoint ==> " + JsonUtil.toJson(point))
        }.let { api.point(it).toApiFlow() }

    suspend fun followPoint(point: PointBean, id: Long, name: String, follow: Int) =
        point.apply {
            userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
            userEventType = "Follow"
            eventJson = JsonUtil.toJson(
                mapOf(
                    "dramaId" to id,
                    "dramaName" to name,
                    "followStatus" to follow
                )
            )
            Logger.log(TAG, "followPoint ==> " + JsonUtil.toJson(point))
        }.let { api.point(it).toApiFlow() }

    /**
     * Duration, progress and dramaDuration go into the payload as given, with no unit conversion
     * or range check.
     */
    suspend fun historyPoint(
        point: PointBean,
        id: Long,
        name: String,
        metaId: Long,
        metaNum: Int,
        duration: Long,
        progress: Long,
        dramaDuration: Long
    ) = point.apply {
        userId = readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0)
        userEventType = "History"
        eventJson = JsonUtil.toJson(
            mapOf(
                "dramaId" to id,
                "dramaName" to name,
                "dramaMetaId" to metaId,
                "dramaMetaNum" to metaNum,
                "duration" to duration,
                "progress" to progress,
                "dramaDuration" to dramaDuration
            )
        )
        Logger.log(TAG, "followPoint ==> " + JsonUtil.toJson(point))
    }.let { api.point(it).toApiFlow() }

    /**
     * Sends the stored user id and the fixed platform string "Android" as request arguments.
     */
    suspend fun loadMinPrice() =
        api.minPrice(readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0), "Android").toApiFlow()

    /**
     * Sets only userId, so the event type and payload must already be on the bean.
     */
    suspend fun normalPoint(point: PointBean) =
        point.apply {
            // Inside this inner apply, this is the user id that was read, while userId still
            // resolves to the bean's property, so this block copies the id onto the bean.
            readPreferenceBlocking(MyApp.instance, PrefKeys.userIdKey, 0).apply {
                Logger.log(TAG, "userId ==> $this")
                userId = this
            }
        }.also {
            Logger.log(TAG, "normalPoint ==> " + JsonUtil.toJson(point))
        }.let { api.point(it).toApiFlow() }
}
