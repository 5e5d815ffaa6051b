package app.discover.player

import app.video.detail.FetchShareInfo
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment_copy
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ss.ttvideoengine.TTVideoEngineMonitor
import com.ss.ttvideoengine.TTVideoEnginePool
import com.ss.ttvideoengine.log.ContentDataReporter
import com.ss.ttvideoengine.log.VideoEventLoggerV2
import com.ss.ttvideoengine.preRender.PreRenderController
import com.ss.ttvideoengine.preRender.TimerDefault
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil
import com.ss.ttvideoengine.utils.DisplayMode
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind picks the action, and fragment's runtime type must match it; a mismatch throws
 * ClassCastException only when run, not when posted.
 */
class PostRunnable(
    val fragment: Any,
    val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment as DiscoveryPlayFragment_copy
            }
            1 -> {
                DramaDetailActivity.runPostedTask(fragment as DramaDetailActivity)
            }
            2 -> {
                // Any kind 2 call needs this activity, and loadDrama runs on the posting thread
                // before the launch.
                val videoDetailActivity = fragment as VideoDetailActivity
                var viewModel = videoDetailActivity.videoDetailViewModel
                // series must already be set, or !! throws NullPointerException.
                viewModel.loadDrama(viewModel.series!!.id.toString())
                // Runs on IO in viewModelScope, so it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) { app.video.detail.FetchShareInfo() }
            }
            3 -> {
                Carousel.a(fragment as Carousel)
            }
            4 -> {
                // The cast checks only ArrayList, not its element type.
                DefaultSpecialEffectsController.g(fragment as ArrayList<*>)
            }
            5 -> {
                Fragment.a(fragment as Fragment)
            }
            6 -> {
                DefaultAnalyticsCollector.h0(fragment as DefaultAnalyticsCollector)
            }
            7 -> {
                BottomAppBar.a(fragment as View)
            }
            8 -> {
                DateSelector.a(fragment as EditText)
            }
            9 -> {
                (fragment as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            10 -> {
                TTVideoEngineMonitor.a(fragment as TTVideoEngineMonitor)
            }
            11 -> {
                (fragment as TTVideoEnginePool).doReleaseCoreEnginesAndCodecAsync()
            }
            12 -> {
                ContentDataReporter.a(fragment as ContentDataReporter)
            }
            13 -> {
                VideoEventLoggerV2.a(fragment as VideoEventLoggerV2)
            }
            14 -> {
                PreRenderController.b(fragment as PreRenderController)
            }
            15 -> {
                TimerDefault.a(fragment as TimerDefault)
            }
            16 -> {
                BufferCheckUtil.a(fragment as BufferCheckUtil)
            }
            17 -> {
                DisplayMode.a(fragment as DisplayMode)
            }
            else -> {
                // Every kind outside 0 to 17 lands here and must carry a SmartRefreshLayout.
                val smartRefreshLayout = fragment as SmartRefreshLayout
                val listener = smartRefreshLayout.o0
                // When o0 is null, i(2000, false) is called instead.
                if (listener != null) {
                    listener.b(smartRefreshLayout)
                } else {
                    smartRefreshLayout.i(2000, false)
                }
            }
        }
    }
}
