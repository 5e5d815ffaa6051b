/*
 * Builds a 150 by 150 PNG thumbnail from a bundled logo and hands it, together with the message,
 * activity and position, to shareToWeChat.
 */
package app.video.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melriza.mdl.R
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareTask(
    private val activity: VideoDetailActivity,
    private val message: WXMediaMessage,
    private val position: Int,
) {
    suspend fun share() {
        val original = BitmapFactory.decodeResource(activity.resources, R.drawable.logo_weixin_share)
        val thumbBmp = Bitmap.createScaledBitmap(original, 150, 150, true)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val thumbData = stream.toByteArray()

        // The block returned by shareToWeChat runs on the main dispatcher.
        withContext(Dispatchers.Main, shareToWeChat(message, thumbData, activity, position))
    }
}
