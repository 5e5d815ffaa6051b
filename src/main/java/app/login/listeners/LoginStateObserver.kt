/*
 * Observes three LiveData streams for the login activity and picks the stream by the type given at
 * construction. Type 0 takes login results. It dismisses and clears the loading dialog, then acts
 * on the result state with a toast, the agreement dialog, the main activity, or the code-entry
 * page with a 60-second countdown. Type 1 renders the remaining countdown on the get-code button,
 * and any other type swaps the agreement check icon.
 */
package app.login.listeners

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.login.listeners.CodeCountdownTimer as LoginCountDownTimer
import callback.AgreementDialogCallback
import com.melriza.mdl.MainActivity
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import com.melriza.mdl.widget.dialog.DialogUserAgreementFragment
import util.ToastUtil

internal class LoginStateObserver(
    private val activity: LoginActivity,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null result is ignored and leaves the loading dialog showing.
                val result = value as LoginResult? ?: return
                activity.loadingDialog?.dismissAllowingStateLoss()
                activity.loadingDialog = null
                // Dispatched by the position of the state in LoginState (0 = PHONE_ERROR)
                when (result.state.ordinal) {
                    0 -> {
                        ToastUtil.show(activity.applicationContext, "请输入正确的手机号")
                    }

                    1 -> {
                        val fragment = DialogUserAgreementFragment()
                        fragment.agreementCallback = AgreementDialogCallback(activity, 10)
                        fragment.show(activity.supportFragmentManager, "CUSTOM_DIALOG")
                    }

                    2 -> {
                        ToastUtil.show(activity, "登录失败，" + result.message)
                    }

                    3 -> {
                        // Toggle the soft keyboard
                        ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                            ?.toggleSoftInput(2, 0)
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        // Finishing removes the login activity, so Back from the main activity
                        // does not return here.
                        activity.finish()
                    }

                    4 -> {
                        ToastUtil.show(activity, "获取验证码失败，" + result.message)
                    }

                    5 -> {
                        activity.pageState = LoginPage.PAGE_LOGIN
                        activity.updatePageState()
                        activity.loginViewModel.apply {
                            // This value is set before the timer is built, because the timer is
                            // given countdownMillisLiveData's current value and the !! throws if
                            // that is null.
                            mutableCountdownMillis.value = 60000L
                            countDownTimer = LoginCountDownTimer(this, countdownMillisLiveData.value!!, 1).start()
                        }
                        // Toggle the soft keyboard
                        ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                            ?.toggleSoftInput(2, 0)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val millis = value as Long
                // Above one second the button shows whole seconds left and stays disabled. For
                // example, 59500 ms shows "59 s". At 1000 ms or below the label resets and the
                // button is enabled again, so a new code can be requested.
                if (millis > 1000L) {
                    activity.binding!!.getCode?.text =
                        activity.getString(2131886488) + " (" + millis / 1000 + " s)"
                    activity.binding!!.getCode?.isEnabled = false
                } else {
                    activity.binding!!.getCode?.text = activity.getString(2131886488)
                    activity.binding!!.getCode?.isEnabled = true
                }
            }

            else -> {
                val checked = value as Boolean
                if (checked) {
                    activity.binding!!.agreeCheckIcon?.setImageResource(2131623940)
                } else {
                    activity.binding!!.agreeCheckIcon?.setImageResource(2131623941)
                }
            }
        }
    }
}
