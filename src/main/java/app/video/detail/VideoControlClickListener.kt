/*
 * Routes clicks on video control buttons to one of two bottom sheets, chosen when the listener is
 * built.
 */
package app.video.detail

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.share.ShareSheetListener
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailAdapter
import com.melriza.mdl.widget.dialog.ShareBottomSheet

class VideoControlClickListener(private val adapter: VideoDetailAdapter) : View.OnClickListener {
    /**
     * Action selector: 0 opens the share sheet, and only the secondary constructor sets it to 1,
     * ignoring its Int value.
     */
    private var s = 0

    // Any second argument selects the episode sheet action
    constructor(adapter: VideoDetailAdapter, i: Int) : this(adapter) {
        s = 1
    }

    override fun onClick(view: View?) {
        when (s) {
            0 -> {
                // The cast requires the target to be a VideoDetailActivity; the sheet is then
                // shown through its supportFragmentManager.
                val activity: FragmentActivity = adapter.discoveryItemLister.target as VideoDetailActivity
                val sheet = ShareBottomSheet()
                sheet.shareCallback = ShareSheetListener(activity, sheet)
                sheet.show(activity.supportFragmentManager, "ShareBottomSheet")
            }

            else -> adapter.discoveryItemLister.showEpisodeSheet()
        }
    }
}
