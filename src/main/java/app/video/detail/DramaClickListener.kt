/*
 * Flips one shared flag on each tap, then makes the heart icon and every passed view follow the
 * new value.
 */
package app.video.detail

import android.view.View
import android.widget.ImageView
import app.crashreport.AppConfig
import com.melriza.mljcaz.R

/**
 * The heart button of a DJX drama page (written for the build): hides the page's name, episode,
 * ad layers and action buttons, or shows them again. The flag is the shared AppConfig.hideControls,
 * which DramaDetailListener reads when the next episode plays.
 */
class DramaClickListener(
    private val heart: ImageView,
    private vararg val views: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Example: false becomes true, so the black cover icon shows and every view is GONE; the
        // next tap restores them.
        AppConfig.hideControls = !AppConfig.hideControls
        heart.setImageResource(if (AppConfig.hideControls) R.drawable.shape_cover_black_icon else R.drawable.shape_cover_icon)
        val visibility = if (AppConfig.hideControls) View.GONE else View.VISIBLE
        views.forEach { it.visibility = visibility }
    }
}
