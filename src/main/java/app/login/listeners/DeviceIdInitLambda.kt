/*
 * Finds the device id to register and passes it to the view model's register. A stored id from
 * preferences is used as is; otherwise an id is built from the system ANDROID_ID, and
 * SaveDeviceIdLambda stores it on the IO dispatcher before registering. The id sits in a
 * Ref.ObjectRef so that step reads the same holder.
 */
package app.login.listeners

import android.provider.Settings
import com.melriza.mdl.base.MyApp as AppContextProvider
import app.session.AppLog2
import app.session.readPreference
import app.session.PrefKeys
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceIdInitLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        val deviceIdRef = Ref.ObjectRef<String>()

        // runBlocking holds the calling thread until the preference read returns, with an empty
        // string as the value when nothing is stored.
        deviceIdRef.element = runBlocking {
            AppContextProvider.getAppContext().readPreference(
                PrefKeys.deviceIdKey,
                ""
            )
        }

        AppLog2.log("SplashViewModel", "local deviceId>>>>" + deviceIdRef.element)

        if (deviceIdRef.element.isEmpty()) {
            val context = AppContextProvider.getAppContext()
            deviceIdRef.element = run {
                var id = try {
                    Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                } catch (e: Exception) {
                    null
                }
                // A null, empty or this one fixed ANDROID_ID value is rejected, and a random UUID
                // is used instead.
                val isIdValid = !id.isNullOrEmpty() && id != "9774d56d682e549c";
                if (!isIdValid) id = UUID.randomUUID().toString();
                id;
            }
            AppLog2.log("SplashViewModel", "deviceId>>>>" + deviceIdRef.element)
            withContext(Dispatchers.IO) {
                SaveDeviceIdLambda(deviceIdRef, viewModel).invoke()
            }
        } else viewModel.register(
            deviceId = deviceIdRef.element
        )
    }
}
