/*
 * Sets accountState to 1 before launching the logout runner, and LogoutFlow treats that non-zero
 * value as opening the login screen after logout.
 */
package setting.account

import androidx.lifecycle.viewModelScope
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetLoginStateAction(private val activity: AccountSecurityActivity) {
    fun execute(){
        activity.accountState = 1
        activity.accountSecurityViewModel.apply {
            viewModelScope.launch(Dispatchers.IO){
                AccountSecurityLogOutRunner(this@apply).run()
            }
        }
    }
}
