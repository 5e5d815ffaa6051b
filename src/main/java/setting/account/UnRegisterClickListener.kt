/*
 * Dispatches a click on the unregister screen by actionId. Id 0 toggles the view model's loading
 * flag. Id 1 starts the account deletion path, but only once the countdown has reached zero. Any
 * other id clears the session and closes the activities through UnRegisterFinishRunner, launched
 * on the activity's lifecycle scope.
 */
package setting.account

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import confirm.ConfirmDialogListener
import app.session.AppLog2
import com.melriza.mdl.ui.setting.UnRegisterActivity
import com.melriza.mdl.widget.dialog.DialogConfirmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnRegisterClickListener(
    val activity: UnRegisterActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val unRegisterActivity = activity
        when (actionId) {
            0 -> {
                val boolean0 = unRegisterActivity.unRegisterViewModel.loading
                // Throws if loading has no value yet, because getValue() is forced non-null.
                boolean0.setValue(!boolean0.getValue()!!)
                return
            }

            1 -> {
                AppLog2.log("UnRegisterActivity", "present downNumber ${unRegisterActivity.unRegisterViewModel.countdownDuration.value}")
                val long1 = unRegisterActivity.unRegisterViewModel.countdownDuration.value
                // A click while the countdown is still running or unset does nothing.
                if (long1 != null && long1 == 0L) {
                    val boolean1 = unRegisterActivity.unRegisterViewModel.loadingState.value
                    // A false loadingState asks for confirmation first; a true or null value skips
                    // the dialog and runs the check on the IO dispatcher.
                    if (boolean1 == false) {
                        val dialogConfirmFragment = DialogConfirmFragment("温馨提示", "确认注销账号吗", false, "取消", "确定")
                        dialogConfirmFragment.confirmListener = ConfirmDialogListener(unRegisterActivity, 12)
                        dialogConfirmFragment.show(unRegisterActivity.supportFragmentManager, "CUSTOM_DIALOG")
                    } else {
                        unRegisterActivity.unRegisterViewModel.viewModelScope.launch(Dispatchers.IO) {
                            UnRegisterLogOutRunner(unRegisterActivity.unRegisterViewModel).run()
                        }
                    }
                }
                return
            }

            else -> {
                unRegisterActivity.lifecycleScope.launch {
                    UnRegisterFinishRunner(unRegisterActivity).run()
                }
                return
            }
        }
    }
}
