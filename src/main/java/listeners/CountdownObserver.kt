/*
 * Shows a countdown that arrives in milliseconds on a text button, keeping the button disabled
 * until the count runs out.
 */
package listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.melriza.mdl.ui.login.ui.login.GetSMSCodeActivity
import com.melriza.mljcaz.R

/**
 * The countdown millis of GetSMSCodeActivity on its get-code button (written for the build, as
 * LoginStateObserver shows the login screen's countdown).
 */
internal class CountdownObserver(
    private val button: TextView,
    private val activity: GetSMSCodeActivity
) : Observer<Long> {
    override fun onChanged(value: Long) {
        // Above one second the button shows whole seconds left and stays disabled; at 1000 ms or
        // below it is re-enabled with its plain label.
        if (value > 1000L) {
            // Integer division drops the fraction: 59999 ms shows "(59 s)" and 1999 ms shows "(1
            // s)". At exactly 1000 ms the else branch runs instead.
            button.text = activity.getString(R.string.get_verification_code) + " (" + value / 1000 + " s)"
            button.isEnabled = false
        } else {
            button.text = activity.getString(R.string.get_verification_code)
            button.isEnabled = true
        }
    }
}
