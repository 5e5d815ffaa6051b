/*
 * Turns a share-sheet tap into a WeChat share for the current player screen, then closes the
 * sheet. A DramaDetailActivity builds a web page message from the share LiveData and loads the
 * thumbnail on the IO dispatcher; any other activity is cast to VideoDetailActivity.
 */
package app.share

import androidx.fragment.app.FragmentActivity
import app.ui.dialog.ShareCallback
import androidx.lifecycle.lifecycleScope
import app.video.detail.WxShareThumbLoader
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.melriza.mdl.widget.dialog.ShareBottomSheet
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/**
 * The share sheet listener of the two player screens (written for the build): WeChat chat or
 * moments through VideoDetailActivity.shareDrama, or for a DJX drama a web page message with the
 * logo thumbnail (WxShareThumbLoader); then the sheet closes.
 */
class ShareSheetListener(
    private val activity: FragmentActivity,
    private val sheet: ShareBottomSheet
) : ShareCallback {

    override fun shareToWechat() = share(SendMessageToWX.Req.WXSceneSession)

    override fun shareToFriend() = share(SendMessageToWX.Req.WXSceneTimeline)

    private fun share(scene: Int) {
        if (activity is DramaDetailActivity) {
            // Reads the LiveData's current value only. If the share info has not arrived yet, the
            // url, title and description all stay null.
            val share = activity.videoDetailViewModel.shareLiveData.value
            val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = share?.shareLink })
            message.title = share?.shareTitle
            message.description = share?.shareContent
            // The loader runs in the activity's lifecycle scope, so it is cancelled if the screen
            // is destroyed before the thumbnail is ready.
            activity.lifecycleScope.launch(Dispatchers.IO) { WxShareThumbLoader(activity, message, scene).load() }
        } else {
            VideoDetailActivity.shareDrama(activity as VideoDetailActivity, scene)
        }
        // Dismisses the sheet at once, without waiting for the thumbnail load or the share to
        // finish.
        sheet.dismiss()
    }
}
