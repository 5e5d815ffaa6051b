/*
 * LiveData observer for the unregister screen. Id 0 switches the image on binding.b by a Boolean,
 * and any other id shows the countdown in whole seconds on binding.h.
 */
package setting.account

import androidx.lifecycle.Observer
import com.melriza.mdl.ui.setting.UnRegisterActivity

class UnRegisterObserver(
    val activity: UnRegisterActivity,
    val actionId: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val activity = activity
        when (actionId) {
            0 -> {
                val boolean0 = value as Boolean
                if (boolean0) activity.binding!!.b.setImageResource(2131623940)
                else activity.binding!!.b.setImageResource(2131623941)
            }
            else -> {
                 val long = value as Long
                // For example, 5500 ms shows 5 s by integer division, while 1000 ms or less shows
                // the label alone.
                if (long > 1000) activity.binding!!.h.setText(String.format("注销账号 (%s s)", long / 1000))
                else activity.binding!!.h.setText("注销账号")
            }
        }
    }
}
