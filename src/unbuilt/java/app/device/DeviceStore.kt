/*
 * Reads expiring string values and a device id from SharedPreferences, which must be assigned to
 * prefs before either method is called. get parses the stored JSON and returns its data while it
 * is unexpired, removing it otherwise.
 */
package app.device

import android.content.SharedPreferences
import android.text.TextUtils
import app.common.DeviceIdProvider
import app.common.ServiceLocator
import org.json.JSONObject

class DeviceStore {

    var prefs: SharedPreferences? = null

    // Values are stored as JSON with "data" and an "expire_ts" timestamp; -1 never expires.
    fun get(key: String): String? {
        val prefs = this.prefs
        if (prefs != null) {
            try {
                val string = prefs.getString(key, null)
                if (string != null) {
                    val jsonObject = JSONObject(string)
                    val expireTs = jsonObject.optLong("expire_ts")
                    // A missing or zero expire_ts (optLong yields 0) counts as expired, e.g.
                    // expire_ts 1000 returns data at time 999 but removes the entry at 1000.
                    if (expireTs == -1L || (expireTs > 0L && System.currentTimeMillis() < expireTs)) {
                        return jsonObject.optString("data")
                    }
                    // Expired entries are removed.
                    val editor = prefs.edit()
                    if (editor != null) {
                        val editorRemove = editor.remove(key)
                        if (editorRemove != null) {
                            editorRemove.apply()
                            return null
                        }
                    }
                }
            } catch (th: Throwable) {
            }
        }
        return null
    }

    fun getDeviceId(): String? {
        val deviceId = (ServiceLocator.instance.deviceIdProvider as DeviceIdProvider).readDeviceId()
        // An empty or "0" provider id falls back to the stored device_id, which itself defaults to
        // "0".
        if (TextUtils.isEmpty(deviceId) || "0" == deviceId) {
            return prefs!!.getString("device_id", "0")
        }
        return deviceId
    }
}
