/*
 * Moves focus across the four SMS code boxes of GetSMSCodeActivity, with one watcher per box
 * index. One character moves focus forward and an emptied box moves it back. When the fourth box
 * fills while the first three each hold one character, it only shows a long toast and sends no
 * code. The other two callbacks do nothing.
 */
package app.login.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.melriza.mdl.ui.login.ui.login.GetSMSCodeActivity

internal class SmsCodeWatcher(
    private val activity: GetSMSCodeActivity,
    private val boxIndex: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (boxIndex) {
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (boxIndex) {
            0 -> {
                if (s?.length == 1) {
                    activity.smsCode02.requestFocus()
                }
            }

            1 -> {
                if (s?.length == 1) {
                    activity.smsCode03.requestFocus()
                } else if (s?.length == 0) {
                    activity.smsCode01.requestFocus()
                }
            }

            2 -> {
                if (s?.length == 1) {
                    activity.smsCode04.requestFocus()
                } else if (s?.length == 0) {
                    activity.smsCode02.requestFocus()
                }

            }

            else -> {
                if (s?.length == 1){
                    // The earlier boxes are checked only when the fourth box changes. If they are
                    // filled after the fourth box, no toast appears.
                    if (activity.smsCode01.text.length == 1 &&
                        activity.smsCode02.text.length == 1 &&
                        activity.smsCode03.text.length == 1){
                        Toast.makeText(activity,"去登录",Toast.LENGTH_LONG).show()
                    }
                }
                if (s?.length == 0) {
                    activity.smsCode03.requestFocus()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (boxIndex) {
            else -> {

            }
        }
    }

}
