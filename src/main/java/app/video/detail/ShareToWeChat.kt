/*
 * Builds the coroutine body that shares a prepared WeChat message. Nothing is sent until the
 * returned block runs; it then sets the thumbnail, wraps the message in a send request and passes
 * it to the activity's WeChat API, if one is set.
 */
package app.video.detail

import app.session.AppLog2

import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

import kotlinx.coroutines.CoroutineScope

fun shareToWeChat(
    msg: WXMediaMessage,
    thumbData: ByteArray?,
    context: VideoDetailActivity,
    logDataAct: Int
): suspend CoroutineScope.() -> Unit = {
    msg.thumbData = thumbData
    AppLog2.log("VideoDetailActivity", "imageSize>>>>" + thumbData?.size)

    val req = SendMessageToWX.Req()
    req.transaction = "webpage" + System.currentTimeMillis()
    req.message = msg
    req.scene =
        if (logDataAct == 0) SendMessageToWX.Req.WXSceneSession
        else SendMessageToWX.Req.WXSceneTimeline
    context.wxApi?.sendReq(req)
}
