/*
 * Turns text into a TextView with tappable parts. Each part's text is found in the full text and
 * wrapped in a ClickableTextSpan, then the link movement method lets taps reach the spans.
 */
package helper

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.session.ClickablePart
import app.session.ClickableTextSpan

/** Shows [text] in a TextView with each part's text as a tappable link (written for the build). */
object TextLinkHelper {
    fun setLinkText(textView: TextView, text: String, parts: List<ClickablePart>) {
        val spannable = SpannableString(text)
        for (part in parts) {
            // Only the first occurrence is linked, and a part not found in the text is skipped.
            val start = text.indexOf(part.text)
            if (start < 0) continue
            spannable.setSpan(ClickableTextSpan(part, textView, 1), start, start + part.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Without LinkMovementMethod, taps would not reach the clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
