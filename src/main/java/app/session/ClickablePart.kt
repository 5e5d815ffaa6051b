package app.session

import android.view.View

/**
 * Data class representing a clickable section within a TextView.
 *
 * @param text The text content of this clickable section
 * @param colorResId Optional color resource ID for this section's text
 * @param underlineText Whether to underline the text in this section
 * @param onClick The function to execute when this section is clicked
 */
data class ClickablePart(
    val text: String,
    val colorResId: Int?,
    val underlineText: Boolean,
    val onClick: (View) -> Unit
)
