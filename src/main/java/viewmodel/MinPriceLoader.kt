/*
 * Collects the analytics minimum-price flow once per call to load, turning each success into a
 * stored double and logging the loading and error states. Success values are converted inside the
 * collector. They are then written to preferences under the min-price key in a separate IO
 * coroutine on the view model's scope, so the write is not tied to the collecting coroutine. load
 * suspends until the flow completes or throws.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.session.AppLog2 as LogUtil
import app.session.AppLog2 as AppLog
import app.session.PrefKeys
import app.session.JsonUtil
import app.session.PreferenceStore
import com.melriza.mdl.MainViewModel
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.repository.net_util.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 拉取最小价格。
 *
 *  * 成功 → 在 IO 线程写入 [PrefKeys.minPriceKey]（解析失败时写入 0.0）；
 *  * 加载 → 仅记录；
 *  * 错误 → 记录；code 为 200 且 data 为空时忽略；
 *  * 异常 → 记录。
 *
 * @param viewModel 调用方 ViewModel；用于访问 [MainViewModel.analytics] 与 viewModelScope
 */
internal class MinPriceLoader(
    private val viewModel: MainViewModel,
) {
    suspend fun load() {
        try {
            viewModel.analytics.loadMinPrice().collectLatest { r ->
                when (r) {
                    is NetworkResult.Success -> {
                        // If the conversion throws, 0.0 is logged and written in place of the
                        // value.
                        val d = try {
                            r.data.toDouble()
                        } catch (_: Exception) {
                            0.0
                        }
                        LogUtil.log(
                            "getMinPrice  data ",
                            JsonUtil.toJson(
                                d
                            ),
                            "MainViewModel"
                        )
                        // Launched on viewModelScope rather than awaited, so load does not wait
                        // for the write, and the write keeps running when collectLatest moves on
                        // to a newer emission.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            PreferenceStore.writePreference(
                                MyApp.getApp(),
                                PrefKeys.minPriceKey,
                                d
                            )
                        }
                    }

                    is NetworkResult.Loading ->
                        AppLog.log("MainViewModel", "getMinPrice  loading")

                    is NetworkResult.Error -> {
                        // A 200 code with exactly this message counts as an empty body, not a
                        // failure. return@collectLatest only drops this emission, and collection
                        // goes on.
                        if (r.code == 200 && "Response data is null" == r.message)
                            return@collectLatest
                        LogUtil.log(
                            "getMinPrice   error ",
                            r.message,
                            "MainViewModel"
                        )
                    }
                }
            }
        } catch (
            e: Exception,
        ) {
            // Any exception from the flow or the collector ends load here, where it is logged and
            // not rethrown.
            LogUtil.log(
                "getMinPrice error ",
                e.message,
                "MainViewModel"
            )
        }
    }
}
