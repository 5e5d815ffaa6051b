/*
 * Lets one class serve two jobs: an insets listener that pads a view by the system bars, and an
 * intro toggle listener that only logs. Callers pick the job by which interface they register it
 * under.
 */
package app.discover.player

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.session.AppLog2
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import lanledex.ExpandStatus

/**
 * Two small listeners in one class (written for the build). Kinds 3 to 9, the edge-to-edge screens:
 * the view is padded by the system bars. Any other kind: an ExpandableTextView intro was expanded
 * or collapsed (the view toggles itself; this only logs it).
 */
class ExpandToggleListener(private val kind: Int) :
    OnApplyWindowInsetsListener, ExpandableTextView.OnExpandOrContractClickListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Replaces the view's padding rather than adding to it, so repeated inset passes never
        // stack.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onStatusChanged(type: ExpandStatus?) {
        // A null status logs as "null".
        AppLog2.log("ExpandToggleListener", "intro $type ($kind)")
    }
}
