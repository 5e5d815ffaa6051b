package setting.account

import app.session.AppLog2 as LogUtil
import app.session.AppLog2
import app.session.JsonUtil
import app.session.PreferenceStore
import app.session.PrefKeys
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.model.TouristUserBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.setting.AccountSecurityViewModel

/**
 * Collects tourist register results and stores the returned user.
 */
class TouristRegisterCollector(
    val viewModel: AccountSecurityViewModel
) {
    suspend fun emit(value: Any?) {
        // Unchecked cast: any non-NetworkResult value throws ClassCastException.
        when (val res = value as NetworkResult<TouristUserBean>) {
            is NetworkResult.Success -> LogUtil.logError("register data ", JsonUtil.toJson(res.data), "SplashViewModel")
                .also {
                // The id and nickname are stored before the state flips, so observers of
                // deleteFlag can read them.
                PreferenceStore.writePreference(MyApp.app(), PrefKeys.userIdKey, res.data.id)
                PreferenceStore.writePreference(MyApp.app(), PrefKeys.userNameKey, res.data.nickname)
                // postValue allows calling from a background thread; only success posts, loading
                // and errors just log.
                viewModel.mutableDeleteFlag.postValue(true)
            }
            is NetworkResult.Loading -> AppLog2.log("SplashViewModel", "register loading")
            is NetworkResult.Error -> LogUtil.logError("register error ", res.message, "SplashViewModel")
        }
    }
}
