/*
 * Collects the coordinator's checkInvalidUser flow into a new UnRegisterLogOutCollector for each
 * item; any exception, including a failed cast in the collector, posts false to failed.
 */
package setting.account

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.setting.UnRegisterViewModel
import kotlinx.coroutines.flow.collectLatest

class UnRegisterLogOutRunner(
    val viewModel: UnRegisterViewModel
) {
    suspend fun run() {
        try {
            viewModel.coordinator.checkInvalidUser().collectLatest { UnRegisterLogOutCollector(viewModel).emit(it) }
        } catch (ex: Exception) {
            viewModel.failed.postValue(false)
            LogUtil.logError("logOut error ", ex.message, "AccountSecurityViewModel")
        }
    }

}
