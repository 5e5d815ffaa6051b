/*
 * Sets accountState to 0 before launching the logout runner on the view model's IO scope, and
 * LogoutFlow reads 0 as re-registering the device instead of opening the login screen.
 */
package setting.account

import androidx.lifecycle.viewModelScope
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetLoginStateAction(private val activity:AccountSecurityActivity) {
    fun execute(){
        activity.accountState = 0
        activity.accountSecurityViewModel.apply {
            viewModelScope.launch(Dispatchers.IO){
                AccountSecurityLogOutRunner(this@apply).run()
            }
        }
    }
}
