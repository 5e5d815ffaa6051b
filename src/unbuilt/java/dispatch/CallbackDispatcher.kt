package dispatch

import discovery.DiscoveryViewHolder

import app.session.AppLog2

import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.VideoPageFragment
import com.melriza.mdl.widget.CustomWebView

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.Display
import android.view.MenuItem
import android.view.Surface
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bytedance.sdk.djx.IDJXReportDelegate
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.strategy.StrategyManager
import com.ss.ttvideoengine.strategy.preload.PreloadListener
import com.ss.ttvideoengine.strategy.preload.StrategyPreload

import kotlinx.coroutines.launch

import coroutine.CoroutineDelays

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Routes many single-method callback interfaces through one object. Each override casts target to
 * the type that callback expects, so target must match the interface in use or the cast throws
 * ClassCastException. Interfaces that share a class use kind to choose between them.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : EventListener.Factory,
    IDJXReportDelegate,
    ActivityResultCallback<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    NavigationBarView.OnItemSelectedListener,
    BinarySearchSeeker.SeekTimestampConverter,
    DiscoveryViewHolder,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    VideoSurface.OnSetSurfaceListener,
    PreloadListener {

    override fun create(call: Call): EventListener =
        Util.a(target as EventListener, call)

    override fun perform(v: View, command: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, v, command)
    }

    override fun onDefaultDisplayChanged(h: Display?) {
        return VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, h)
    }

    override fun apply(value: Any?): Any? {
        return (target as FragmentedMp4Extractor).modifyTrack(value as Track?)
    }

    /**
     * The result is cast without a check, so this callback must only be registered for launches
     * that return an ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        val logData = "myStartAdForResult:" + result.resultCode
        AppLog2.log("VideoDetailActivity", logData)
        AppLog2.log("VideoDetailActivity", "myStartAdForResult:${result.data?.getBooleanExtra("hasReward", false)}")
        // -1 is Activity.RESULT_OK. A cancelled or empty result does nothing.
        if (result.data != null && result.resultCode == -1) {
            val hasReward = result.data?.getBooleanExtra("hasReward", false) ?: false
            val selPosition = result.data?.getIntExtra("selPosition", 0) ?: 0
            AppLog2.log("VideoDetailActivity", "hasReward:${hasReward}>>>>selPosition:${selPosition}>>>>")
            val self = target as VideoDetailActivity
            if (hasReward) {
                val opt = self.videoDetailViewModel.dramaMetaLiveData.value
                // get throws if selPosition is past the end of the list, which includes the
                // default of 0 on an empty list. A null list skips the unlock.
                val item = opt?.get(selPosition)
                if (item != null) {
                    // The episode is marked free locally before the unlock request is sent, so the
                    // UI does not wait on the request.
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
                    self.viewPager?.currentItem = selPosition
                    self.videoView?.pause()
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.e(target as NavController, item)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val labels = (target as VideoPageFragment).items
        // position comes from the mediator and must be within the items range, or the indexing
        // throws.
        val text = labels[position] as CharSequence
        tab.text = text
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun onRefresh() {
        CustomWebView.onSwipeRefresh(target as CustomWebView)
    }

    override fun onEnter(context: Context, customData: Long) {
        val self = target as DramaDetailActivity
        DramaDetailActivity.open(self, context, customData)
    }

    override fun getInterpolation(input: Float): Float {
        // target is the string key passed to Transition, not an object.
        return Transition.d(target as String, input)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The unchecked cast only holds if the dispatcher was built with a (String, Bundle) ->
        // Unit lambda.
        @Suppress("UNCHECKED_CAST")
        val callback = target as (String, Bundle) -> Unit
        return FragmentKt.a(callback, requestKey, result)
    }

    override fun onCommitContent(request: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, request, flags, opts)
    }

    /**
     * Two preload owners share this callback. kind 18 sends it to StrategyManager, and any other
     * kind sends it to StrategyPreload.
     */
    override fun onResult(resultCode: Int, vid: String?) {
        when (kind) {
            18 -> StrategyManager.e(target as StrategyManager, resultCode, vid)
            else -> StrategyPreload.a(target as StrategyPreload, resultCode, vid)
        }
    }

    override fun onCancel() {
        val op = target as SpecialEffectsController.Operation
        return SpecialEffectsController.Operation.a(op)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * kind 15 means target is a MaskableFrameLayout. Every other kind treats target as a
     * NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            15 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    override fun onSetSurface(videoSurface: VideoSurface?, surface2: Surface?): Int {
        return TTVideoEngineImpl.g(target as TTVideoEngineImpl, videoSurface, surface2)
    }
}
