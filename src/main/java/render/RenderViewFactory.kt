/*
 * Supplies texture render views whose scale is chosen from the video's own shape rather than from
 * the player's setting.
 */
package render

import android.content.Context
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * Render views for the full-screen vertical feeds: a portrait video fills its page and is cropped
 * at the edges; a landscape one is shown whole.
 */
class RenderViewFactory : xyz.doikki.videoplayer.render.RenderViewFactory() {

    override fun createRenderView(context: Context): IRenderView = object : TextureRenderView(context) {
        override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
            super.setVideoSize(videoWidth, videoHeight)
            // super is called directly because the override below discards calls. A 720×1280 video
            // gets centre crop; a 1920×1080 or a square 1080×1080 video gets the default scale.
            super.setScaleType(
                if (videoWidth < videoHeight) BaseVideoView.SCREEN_SCALE_CENTER_CROP
                else BaseVideoView.SCREEN_SCALE_DEFAULT
            )
        }

        // The scale follows the video's shape, whatever the player asks for.
        override fun setScaleType(scaleType: Int) {}
    }
}
