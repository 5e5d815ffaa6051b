/*
 * Builds a 150x150 PNG thumbnail from the app's share icon and sends the given WeChat media
 * message with it attached. Decoding and compressing run in the caller's context, and only setting
 * the message fields and calling sendReq switch to the main dispatcher. A scene flag of 0 selects
 * a chat session; any other value selects the timeline.
 */
package app.discover.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melriza.mdl.R
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import app.session.AppLog2
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareCoroutine(val videoDetailActivity: DiscoveryPlayFragment, val msg: WXMediaMessage, val wxSceneSession: Int) {
    suspend operator fun invoke() {
        val thumbBmp = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(videoDetailActivity.resources, R.mipmap.appicon_share),
            150,
            150,
            true
        )
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect and the byte size depends
        // only on the scaled image.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imageDate: ByteArray = baos.toByteArray()
        withContext(Dispatchers.Main) {
            msg.thumbData = imageDate
            AppLog2.d("VideoDetailActivity", "imageSize>>>>" + imageDate.size)
            val req = SendMessageToWX.Req()
            // Appending the current time in milliseconds gives each request a different
            // transaction id, unless two requests fall in the same millisecond.
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = msg
            req.scene = if (wxSceneSession == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            // If the fragment has no wxApi, the request is dropped without any log or error.
            videoDetailActivity.wxApi?.sendReq(req)
        }
    }

}
