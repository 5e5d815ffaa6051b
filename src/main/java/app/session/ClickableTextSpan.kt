package app.session

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.melriza.mljcaz.R

/**
 * Span with two modes: type 0 wraps a plain click callback with a fixed color,
 * any other type wraps a [ClickablePart] that supplies its own color and underline.
 */
class ClickableTextSpan(val target: Any, val textView: TextView, val type: Int) : ClickableSpan() {

    /**
     * Type 0 requires target to be a (View) -> Unit and any other type requires a ClickablePart. A
     * mismatch throws ClassCastException on click.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                (target as (View) -> Unit)(widget)
            }
            else -> {
                (target as ClickablePart).onClick(widget)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                super.updateDrawState(ds)
                // If the lookup fails, the paint keeps the default link color from super.
                try {
                    val color = textView.context.getColor(R.color.purple_fic)
                    ds.color = color
                } catch (e: Exception) {
                }
                ds.isUnderlineText = true
            }
            else -> {
                super.updateDrawState(ds)
                val part = target as ClickablePart
                // A null colorResId throws on !! and is caught, leaving the link color set by
                // super.updateDrawState.
                try {
                    ds.color = textView.context.getColor(part.colorResId!!)
                } catch (e: Exception) {
                }
                ds.isUnderlineText = part.underlineText
            }
        }
    }
}
