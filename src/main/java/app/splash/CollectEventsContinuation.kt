package app.splash

import app.session.AppLog2 as LogUtil
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.model.LResultData
import com.melriza.mdl.model.TouristUserBean
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.splash.SplashViewModel

/**
 * 处理注册 flow 的每次发射：
 *  1. Success → LogUtil "register data " + JsonUtil.toJson2(data)；
 *     依次把 userId、userName 写入 PreferenceStore；把 LResultData(0, "ok")
 *     发布到 [SplashViewModel.result]。
 *  2. Loading → 记 tag "SplashViewModel" "register loading"，并把
 *     LResultData(1, "loading") 发布出去。
 *  3. Error → LogUtil "register error "；把 LResultData(2, message) 发布
 *     出去。
 */
internal suspend fun collectRegisterResult(
    viewModel: SplashViewModel,
    result: NetworkResult<TouristUserBean>,
) {
    val tag = "SplashViewModel"
    // Observers tell the state by code: 0 for success, 1 for loading, 2 for error.
    when (result) {
        is NetworkResult.Success -> {
            val data = result.data
            LogUtil.log(tag, "register data " + JsonUtil.toJson2(data))
            // userId and then userName are both written before code 0 is posted.
            PreferenceStore.writePreference(
                MyApp.instance,
                PrefKeys.userIdKey,
                data.id,
            )
            PreferenceStore.writePreference(
                MyApp.instance,
                PrefKeys.userNameKey,
                data.nickname,
            )
            // postValue can be called off the main thread, but if several posts arrive before the
            // main thread runs, observers may see only the last one.
            viewModel.result.postValue(LResultData(code = 0, msg = "ok"))
        }
        is NetworkResult.Loading -> {
            LogUtil.log(tag, "register loading")
            viewModel.result.postValue(LResultData(code = 1, msg = "loading"))
        }
        is NetworkResult.Error -> {
            LogUtil.log(tag, "register error " + result.message)
            // The error message is passed on unchanged as msg.
            viewModel.result.postValue(LResultData(code = 2, msg = result.message))
        }
    }
}
