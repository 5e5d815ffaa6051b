/*
 * Makes sure a device id exists before registering. A stored id is reused as is. Otherwise an id
 * is built from the Android ID or a random UUID, saved, and then passed to
 * SplashViewModel.register. Both branches share the id through one holder.
 */
package app.splash

import android.provider.Settings
import app.session.AppLog2 as LogUtil
import app.session.PrefKeys
import app.session.PreferenceStore
import app.session.readPreference
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.ui.splash.SplashViewModel
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 启动页 deviceId 检查：
 *   1. 读取本地 deviceId，记 msg "local deviceId>>>>$deviceId"。
 *   2. 若为空：取 Settings.Secure.ANDROID_ID，为空或等于 `9774d56d682e549c`
 *      时用 UUID 兜底；记 msg "deviceId>>>>$deviceId"；然后切到 IO
 *      处理新的 deviceId。
 *   3. 若非空：register(deviceId)。
 */
internal suspend fun loadDeviceId(viewModel: SplashViewModel) {
    val deviceIdRef = Ref.ObjectRef<String>()
    val tag = "SplashViewModel"

    // Blocks the calling thread until the stored id is read. The empty default means no id was
    // saved yet.
    deviceIdRef.element = runBlocking {
        MyApp.instance.readPreference(PrefKeys.deviceIdKey, "")
    }

    LogUtil.log(tag, "local deviceId>>>>" + deviceIdRef.element)

    if (deviceIdRef.element.isEmpty()) {
        val fallback = MyApp.instance
        val deviceId: String = try {
            val androidId = Settings.Secure.getString(
                fallback.contentResolver, Settings.Secure.ANDROID_ID
            )
            // A null or empty Android ID, or one equal to the listed constant, is replaced by a
            // random UUID. An exception from the lookup gets the same fallback.
            if (androidId == null ||
                androidId.length == 0 ||
                androidId == "9774d56d682e549c"
            ) {
                UUID.randomUUID().toString()
            } else {
                androidId
            }
        } catch (e: Exception) {
            UUID.randomUUID().toString()
        }
        deviceIdRef.element = deviceId
        LogUtil.log(tag, "deviceId>>>>$deviceId")
        // The new id is saved before register runs, both on the IO dispatcher, so a later launch
        // takes the stored-id branch.
        withContext(Dispatchers.IO) {
            PreferenceStore.writePreference(MyApp.instance, PrefKeys.deviceIdKey, deviceIdRef.element)
            viewModel.register(deviceIdRef.element)
        }
    } else {
        val id = deviceIdRef.element as String
        viewModel.register(id)
    }
}
