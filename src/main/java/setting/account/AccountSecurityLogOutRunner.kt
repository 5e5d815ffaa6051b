/*
 * Collects the repository logout flow and hands each result to a new LogoutResultHandler; an
 * exception posts false to mutableSecurityFlag and logs its message.
 */
package setting.account

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.setting.AccountSecurityViewModel
import kotlinx.coroutines.flow.collectLatest

class AccountSecurityLogOutRunner(
    val viewModel: AccountSecurityViewModel
) {
    suspend fun run() {
        try {
            // collectLatest cancels an unfinished handler call when a newer result arrives.
            viewModel.repository.logOut().collectLatest { LogoutResultHandler(viewModel).handle(it) }
        } catch (ex: Exception) {
            viewModel.mutableSecurityFlag.postValue(false)
            LogUtil.logError("logOut error ", ex.message, "AccountSecurityViewModel")
        }
    }
}
