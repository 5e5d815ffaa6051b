/*
 * Makes sure a device id exists and registers it with the view model. A stored id is reused as it
 * is; otherwise the id comes from the Android ID or a random UUID, is saved through DeviceIdSaver
 * on the IO dispatcher and is then registered. The shared ref carries the chosen id into the
 * saver.
 */
package setting.account

import android.provider.Settings
import com.melriza.mdl.base.MyApp as AppContextProvider
import app.session.AppLog2
import app.session.PrefKeys
import app.session.readPreference
import com.melriza.mdl.ui.setting.AccountSecurityViewModel
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceIdInitializer(private val viewModel: AccountSecurityViewModel) {
    suspend fun initialize() {
        var deviceIdRef = Ref.ObjectRef<String>()
        // runBlocking holds the calling thread until the preference read returns, and the empty
        // default marks a device with no stored id yet.
        deviceIdRef.element = runBlocking {
            AppContextProvider.getContext().readPreference(PrefKeys.deviceIdKey, "")
        }
        AppLog2.log("SplashViewModel", "local deviceId>>>>${deviceIdRef.element}")
        if (deviceIdRef.element!!.isEmpty()) {
            val context = AppContextProvider.getContext()
            var deviceId: String
            try {
                val androidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // A missing id or the value shared by many devices is replaced by a random one
                deviceId =
                    if (androidId == null || androidId.isEmpty() || androidId == "9774d56d682e549c") {
                        UUID.randomUUID().toString()
                    } else {
                        androidId
                    }
            } catch (e: Exception) {
                // Any failure while reading the Android ID also falls back to a random UUID, so
                // deviceId is always assigned before it is used.
                deviceId = UUID.randomUUID().toString()
            }
            deviceIdRef.element = deviceId
            AppLog2.log("SplashViewModel", "deviceId>>>>${deviceIdRef.element}")
            withContext(Dispatchers.IO) {
                DeviceIdSaver(deviceIdRef, viewModel).save()
            }
        } else {
            // On the stored-id path nothing is written, and the existing id is registered
            // directly.
            viewModel.register(deviceIdRef.element!!)
        }
    }
}
