/*
 * Extends the player library's base controller but supplies no layout, so only the added
 * components draw.
 */
package app.video.detail

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * Controller of the one player that the vertical feeds move from page to page. It draws nothing
 * itself: the overlay of the page now playing is added as its component and shows the play state.
 */
class PlayerController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseVideoController(context, attrs) {

    /**
     * Zero gives the controller no layout of its own.
     */
    override fun getLayoutId(): Int = 0
}
