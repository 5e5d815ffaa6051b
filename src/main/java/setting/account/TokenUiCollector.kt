/*
 * Moves to the main dispatcher before running UpdateAccountUiTask, because that task writes to the
 * activity's views and the collection may run on another thread.
 */
package setting.account

import com.melriza.mdl.ui.setting.AccountSecurityActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenUiCollector(private val activity: AccountSecurityActivity) {
    suspend fun collect(token: String) {
        withContext(Dispatchers.Main) {
            UpdateAccountUiTask(token, activity).execute()
        }
    }
}
