/*
 * Handles clicks for one activity and one kind; kinds other than 2 ignore the click.
 */
package app.video.detail

import android.view.View
import app.share.ShareSheetListener
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.widget.dialog.ShareBottomSheet

/**
 * Page buttons of the DJX drama screen (written for the build). kind 2: share opens the share
 * sheet for the drama.
 */
class DiscoveryItemLister(
    private val activity: DramaDetailActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                // Builds a fresh sheet for each tap; the listener keeps the sheet so it can
                // dismiss it.
                val sheet = ShareBottomSheet()
                sheet.shareCallback = ShareSheetListener(activity, sheet)
                sheet.show(activity.supportFragmentManager, "ShareBottomSheet")
            }
        }
    }
}
