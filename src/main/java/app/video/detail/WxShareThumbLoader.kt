/*
 * Builds a WeChat share request with the app logo as its thumbnail and sends it through the
 * activity's API. The logo is decoded, scaled to 150×150 and encoded as PNG on the caller's
 * dispatcher. Only the message assembly and the send switch to the main thread.
 */
package app.video.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mljcaz.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.session.AppLog2

class WxShareThumbLoader(
    private val activity: DramaDetailActivity,
    private val message: WXMediaMessage,
    private val scene: Int
) {
    /**
     * Decoding and encoding run before withContext, on whatever dispatcher the caller uses.
     */
    suspend fun load() {
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_logo)
        val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        val thumbData = activity.bitmapToByteArray(thumbBitmap, Bitmap.CompressFormat.PNG, 100)
        withContext(Dispatchers.Main) {
            message.thumbData = thumbData
            AppLog2.log("VideoDetailActivity", "imageSize>>>>" + thumbData?.size)
            val req = SendMessageToWX.Req()
            req.transaction = activity.buildTransaction("webpage");
            req.message = message
            // A scene value of 0 shares to a chat session; any other value shares to the timeline.
            req.scene =  if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            // If api is null, nothing is sent, and no error is reported.
            activity.api?.sendReq(req)
        }
    }

}
