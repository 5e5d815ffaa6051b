/*
 * Reads one value from the DataStore given by getDataStore2, falling back to the default when the
 * key is absent or the read hits an IOException; the blocking variant wraps this in runBlocking.
 */
package app.session

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** 获取(收集)DataStore2Util数据 值*/
suspend fun <T> Context.readPreference(key: Preferences.Key<T>, defValue: T): T {
    return getDataStore2().data.catch { e ->
        // 读取失败时：IO异常返回空配置，其他异常继续抛出
        if (e !is IOException) {
            Log.e("DataStoreUtils", "Error other error reading preferences: ${key.name}", e)
            throw e
        }
        Log.e("DataStoreUtils", "Error IOException reading preferences: ${key.name}", e)
        // Emitting empty preferences makes the map below yield defValue, so an I/O failure reads
        // like a missing key.
        emit(emptyPreferences())
    }.map { it[key] ?: defValue }.first()
}

/** [readPreference] for callers that can't suspend: blocks the calling thread until the value is read. */
fun <T> readPreferenceBlocking(context: Context, key: Preferences.Key<T>, defValue: T): T =
    runBlocking { context.readPreference(key, defValue) }
