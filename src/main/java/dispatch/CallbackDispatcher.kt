/*
 * One object serves as several unrelated callbacks: ad activity results, tab labels,
 * swipe-to-refresh, a report-delegate enter event and detail-page taps. Each method casts target
 * to the type its callback needs. So an instance only works for the callbacks that match the
 * object it was built with, and any other use throws ClassCastException. The detail-page paths act
 * on the activity's view model, pager and video view.
 */
package dispatch

import callback.OnItemActionListener

import app.callback.EpisodeSelectCallback
import app.session.AppLog2
import app.video.detail.DetailButtonListener
import app.video.detail.VideoControlClickListener
import app.video.detail.VideoDetailClickListener

import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailAdapter
import com.melriza.mdl.ui.video_play.VideoPageFragment
import com.melriza.mdl.widget.CustomWebView
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet

import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bytedance.sdk.djx.IDJXReportDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.launch

import coroutine.CoroutineDelays

class CallbackDispatcher(
    override val target: Any,
    val kind: Int
) : IDJXReportDelegate,
    ActivityResultCallback<ActivityResult>,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener,
    OnItemActionListener {

    override fun onActivityResult(result: ActivityResult) {
        val logData = "myStartAdForResult:" + result.resultCode
        AppLog2.log("VideoDetailActivity", logData)
        AppLog2.log("VideoDetailActivity", "myStartAdForResult:${result.data?.getBooleanExtra("hasReward", false)}")
        // -1 is Activity.RESULT_OK, so a cancelled or data-less result does nothing. With a
        // reward, the episode at selPosition is marked free and unlocked through the view model.
        // If no such episode exists, nothing further happens.
        if (result.data != null && result.resultCode == -1) {
            val hasReward = result.data?.getBooleanExtra("hasReward", false) ?: false
            val selPosition = result.data?.getIntExtra("selPosition", 0) ?: 0
            AppLog2.log("VideoDetailActivity", "hasReward:${hasReward}>>>>selPosition:${selPosition}>>>>")
            val self = target as VideoDetailActivity
            if (hasReward) {
                val opt = self.videoDetailViewModel.dramaMetaLiveData.value
                val item = opt?.get(selPosition)
                if (item != null) {
                    // Marking it free also stops the player listener's lock check from pausing
                    // this episode again.
                    item.isFree = 1
                    self.lastPlayPage = selPosition
                    val vm = self.videoDetailViewModel
                    vm.unlockDramaEpisodes(item.dramaId, item.id, item.dramaMetaNum)
                    return
                }
            } else {
                // Give the ad screen time to close before jumping to the chosen episode
                self.lifecycleScope.launch {
                    CoroutineDelays.delay(500L)
                    // For example, selPosition 4 without a reward means that after 500 ms the
                    // pager shows page 4 and the video is paused.
                    self.viewPager?.currentItem = selPosition
                    self.videoView?.pause()
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val labels = (target as VideoPageFragment).items
        // position indexes items directly, so items needs an entry for every tab, and each entry
        // must be a CharSequence.
        val text = labels[position] as CharSequence
        tab.text = text
    }

    override fun onRefresh() {
        // Refresh handling goes to CustomWebView's static handler, with this view as its target.
        CustomWebView.onSwipeRefresh(target as CustomWebView)
    }

    override fun onEnter(context: Context, customData: Long) {
        val self = target as DramaDetailActivity
        // customData is passed unchanged to DramaDetailActivity.open, along with the activity and
        // the calling context.
        DramaDetailActivity.open(self, context, customData)
    }

    /**
     * The detail page's taps (kind 13, target VideoDetailActivity; written for the build). code is
     * the page position for like, or -2 share, -3 award, -5 title, -8 play view, -9 speed.
     */
    override fun action(code: Int, arg: Any?) {
        val activity = target as VideoDetailActivity
        // Without an adapter every tap is dropped, including taps that don't use it.
        val adapter = activity.adapter ?: return
        // -8 toggles pause and resume on the video view, and -3 only logs. Any code not listed is
        // treated as a page position.
        when (code) {
            -9 -> VideoDetailClickListener(activity, 1).onClick(activity.binding.root)
            -8 -> activity.videoView?.let { if (it.isPlaying) it.pause() else it.resume() }
            -5 -> showEpisodeSheet()
            -3 -> AppLog2.log("VideoDetailActivity", "award tapped")
            -2 -> VideoControlClickListener(adapter).onClick(activity.binding.root)
            else -> {
                // Page taps need a DramaSeriesBean in arg. The holder is searched for only among
                // the pager's attached children, so code 3 acts only if some attached child's
                // holder has position 3.
                val series = arg as? DramaSeriesBean ?: return
                val holder = (0 until activity.viewPager!!.childCount)
                    .map { activity.viewPager!!.getChildAt(it).tag as VideoDetailAdapter.ViewHolder }
                    .firstOrNull { it.position == code } ?: return
                DetailButtonListener(series, adapter, holder, 0).onClick(null)
            }
        }
    }

    /** Opens the episode sheet over the detail page; a chosen episode moves the pager there. */
    fun showEpisodeSheet() {
        val activity = target as VideoDetailActivity
        val vm = activity.videoDetailViewModel
        val sheet = EpisodeSelectionBottomSheet(vm.dramaMetaLiveData.value, activity.currentIndex, vm.series)
        // The callback gets the sheet, the activity and its favorite icon, and it is set before
        // the sheet is shown.
        sheet.stateHolder = EpisodeSelectCallback(13, sheet, activity, activity.favoriteIcon)
        sheet.show(activity.supportFragmentManager, "SEL_EPISODE_BOTTOM_SHEET")
    }
}
