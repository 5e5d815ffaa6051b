/*
 * Converts dp and sp values to pixels using the display metrics of the given context.
 */
package util

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp and sp sizes to pixels for the current display (written for the build; one caller
 * imports it as DisplayUtils).
 */
/** dp to pixels as an extension (DramaDetailListener). */
fun Float.dp2px(context: Context): Float = DensityUtils.dpToPx(this, context)

object DensityUtils {
    // applyDimension multiplies dp by the display density, so 16 dp at density 2.0 gives 32 px.
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun dp2px(dp: Float, context: Context): Float = dpToPx(dp, context)

    // For sp the scaled density is used, so the result also follows the user's font size setting.
    fun sp2px(sp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    fun toPx(sp: Float, context: Context): Float = sp2px(sp, context)
}
