/*
 * Hosts a vertically paged feed of dramas in which one shared VideoView is moved into whichever
 * page is selected and played there. The view model's videoList feeds the adapter and the
 * observers. PageChangeListener turns page selections into playAt calls and scroll states into
 * preloader hints. playAt swaps the player into the selected page, picks a cached or raw url,
 * reports an analytics point and asks for more items near the end of the list. The player and
 * preloader are created in onViewCreated and released in onDestroy, and shareToWeChat builds its
 * message from the view model's shareData.
 */
package com.melriza.mdl.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.discover.player.DiscoveryPlayObserver
import app.discover.player.DiscoverySearchClickListener
import app.discover.player.ObserverWrapper
import app.discover.player.PlaybackStateListener
import app.discover.player.ShareCoroutine
import com.melriza.mdl.ui.discover.DiscoveryAdapter.ViewHolder as DiscoveryViewHolder
import app.session.AppLog2
import app.session.JsonUtil
import app.video.detail.PlayerController
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.widget.VerticalViewPager
import com.melriza.mljcaz.databinding.FragmentDiscoveryBinding
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preload.VideoPreloader
import render.RenderViewFactory
import confirm.ConfirmDialogListener
import callback.AgreementDialogCallback
import xyz.doikki.videoplayer.player.VideoView

class DiscoveryPlayFragment : Fragment() {
    /**
     * Set in onCreateView and read with !! everywhere else, so every method that touches it must
     * run after the view is inflated.
     */
    var binding: FragmentDiscoveryBinding? = null
    lateinit var viewModel: DiscoveryPlayViewModel
    var adapter: DiscoveryAdapter? = null
    var viewPager: VerticalViewPager? = null
    /**
     * Obtained from VideoPreloader.getInstance in onViewCreated; playAt reads its cache to choose
     * the play url, and the page listener reports scroll states to it.
     */
    var pageCache: VideoPreloader? = null
    /**
     * A single player reused for every page; playAt detaches it from the previous page and adds it
     * to the selected one.
     */
    var videoView: VideoView? = null
    var playerController: PlayerController? = null
    lateinit var wxApi: IWXAPI
    /**
     * The page that is playing; it starts at 0, so onPageSelected(0) is ignored until another page
     * has been played.
     */
    var currentPosition = 0
    /**
     * Written by formatDuration as a side effect, holding the seconds part of the last duration it
     * formatted.
     */
    var remainderSeconds = 0L
    var seekBar: SeekBar? = null
    var progressBar: ProgressBar? = null
    /**
     * While this is false, onResume starts the pull-to-refresh again.
     */
    var finishLoading = false
    var firstRefresh = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[DiscoveryPlayViewModel::class.java]
        binding = FragmentDiscoveryBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * The state listener is removed before release, so it is not called back after the player is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        pageCache?.release()
        videoView?.let {
            it.removeOnStateChangeListener(playStateListener)
            it.release()
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        AppLog2.log("DiscoveryPlayFragment", "onResume---> finishLoading >>>>${finishLoading}   firstRefresh>>>>>${firstRefresh}")
        // The first resume follows onViewCreated, which has already called autoRefresh, so that
        // refresh is requested twice.
        if (!finishLoading) binding!!.refreshLayout.autoRefresh()
        videoView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID")
        binding!!.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext(), null))
        binding!!.refreshLayout.setEnableLoadMore(false)
        binding!!.refreshLayout.setOnRefreshListener(AgreementDialogCallback(this, 8))
        // initViewPager runs before the observers are registered, so adapter and viewPager are set
        // when the observer callbacks first run.
        initViewPager()
        videoView = VideoView(requireContext())
        // With looping on, a page's video repeats until another page is selected.
        videoView!!.setLooping(true)
        videoView?.setRenderViewFactory(RenderViewFactory())
        playerController = PlayerController(requireContext())
        videoView?.setVideoController(playerController)
        viewModel.videoList.observe(viewLifecycleOwner, ObserverWrapper(0, DiscoveryPlayObserver(this, 0)))
        viewModel.countData.observe(viewLifecycleOwner, ObserverWrapper(0, DiscoveryPlayObserver(this, 1)))
        pageCache = VideoPreloader.getInstance(requireContext())
        binding!!.refreshLayout.setEnableRefresh(true)
        binding!!.refreshLayout.autoRefresh()
        viewModel.loadDramas()
        binding!!.coverImage.setOnClickListener(DiscoverySearchClickListener(this, 0))
        binding!!.contentLayout.setOnClickListener(DiscoverySearchClickListener(this, 1))
    }

    fun initViewPager() {
        viewPager = binding!!.viewPager
        // Two pages on each side of the current one stay attached, and playAt can only find a page
        // among the pager's attached children.
        viewPager!!.setOffscreenPageLimit(2)
        // The adapter takes videoList's value at this moment, which can still be null before the
        // first load.
        adapter = DiscoveryAdapter(viewModel.videoList.value)
        adapter!!.discoveryItemLister = ConfirmDialogListener(this, 7)
        viewPager?.setAdapter(adapter)
        viewPager?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        viewPager?.setOnPageChangeListener(PageChangeListener(this))
    }

    /**
     * Finds the attached child whose ViewHolder position matches and moves the shared player into
     * it. If no attached child matches, the state listener stays removed and nothing plays.
     */
    fun playAt(position: Int) {
        val childCount = viewPager!!.childCount
        // The listener is removed first so that state changes from releasing the old video do not
        // reach it; it is added back only once a matching page is found.
        videoView?.removeOnStateChangeListener(playStateListener)
        for (i in 0 until childCount) {
            val view = viewPager!!.getChildAt(i)
            val holder = view.tag as DiscoveryViewHolder
            if (holder.position == position) {
                videoView?.release()
                val parent = videoView?.parent
                // The player has to leave its old parent before the addView below, because a view
                // can have only one parent. Only a FrameLayout parent is handled.
                if (parent is FrameLayout) parent.removeView(videoView)
                val item = viewModel.videoList.value!![position]
                val cache = pageCache!!
                // Each item needs at least one dramaMeta; the first one's url is the one played.
                val rawUrl = item.dramaMetas[0].dramaMetaUrl
                // Cancel a preload task that is still running for this url
                val entry = cache.cache[rawUrl]
                if (entry != null && entry.loading) {
                    entry.ready = true
                }
                // A cached url is mapped through urlProvider.toPlayUrl; otherwise the raw url is
                // played unchanged.
                val playUrl = if (cache.isCached(rawUrl)) cache.urlProvider.toPlayUrl(rawUrl) else rawUrl

                AppLog2.log("DiscoveryPlayFragment", "startPlay: position: $position  url: $playUrl")
                val point = PointBean(pointType = "discover_report_drama")
                point.eventJson = JsonUtil.toJson(mutableMapOf("dramaId" to item.id, "dramaName" to item.dramaName))
                viewModel.submitPoint(point)
                videoView?.setUrl(playUrl)
                playerController?.addControlComponent(holder.videoControl, true)
                // Index 0 places the player beneath the page's other children, so views already in
                // contentFrame draw on top of it.
                holder.contentFrame.addView(videoView, 0)
                seekBar = holder.seekBar
                progressBar = holder.progressBar

                videoView?.addOnStateChangeListener(playStateListener)
                videoView?.start()
                currentPosition = position

                val currentItem = viewPager?.currentItem
                // Refresh is enabled only on the first page, so pull-to-refresh cannot start from
                // a later page.
                if (currentItem == 0) binding!!.refreshLayout.setEnableRefresh(true)
                else binding!!.refreshLayout.setEnableRefresh(false)

                // Load the next page when the second to last item is shown
                if (currentItem == viewModel.videoList.value?.let { it.size - 2 }) {
                    // With 10 items the next page is requested when item 8 is shown; a null list
                    // never matches.
                    viewModel.loadDiscoveryVideos(true)
                }
                break
            }
        }
    }

    /**
     * Property initializers run at construction, so this listener exists before any lifecycle
     * method uses it, even though it is declared below them.
     */
    val playStateListener = PlaybackStateListener(this)

    /**
     * Tracks drag direction for the preloader and starts playback when a different page is
     * selected.
     */
    class PageChangeListener(private val fragment: DiscoveryPlayFragment) : ViewPager.SimpleOnPageChangeListener() {
        private var scrolledBackward: Boolean = false
        private var dragStartPage: Int = 0

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // The page under the finger when the drag starts is the reference that onPageScrolled
            // compares against.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) dragStartPage = fragment.viewPager!!.currentItem
            // Every non-idle state, dragging or settling, is reported as scrolling, together with
            // the playing position and the last known direction.
            if (state == ViewPager.SCROLL_STATE_IDLE) fragment.pageCache?.onScrollIdle(fragment.currentPosition, scrolledBackward)
            else fragment.pageCache?.onScrolling(fragment.currentPosition, scrolledBackward)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // While the pager rests exactly on the start page the direction is unknown, so the last
            // value is kept.
            if (position == dragStartPage && positionOffset == 0f) return
            // From page 3, dragging back reports position 2, which gives true, while dragging
            // forward reports position 3 with a positive offset, which gives false.
            scrolledBackward = position < dragStartPage
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Selecting the page that is already playing does not restart it.
            if (position == fragment.currentPosition) return
            fragment.playAt(position)
        }
    }

    /**
     * Turns milliseconds into zero-padded minutes and seconds: 125000 becomes 125 s, which is 2
     * min and 5 s, so the result is "02:05". Minutes are not wrapped into hours, so 3725000 gives
     * "62:05".
     */
    fun formatDuration(duration: Long): String {
        val seconds = duration / 1000

        val minutes = seconds / 60
        remainderSeconds = seconds % 60

        val formattedMinutes = if (minutes < 10) "0$minutes" else "$minutes"
        val formattedSeconds = if (remainderSeconds < 10) "0$remainderSeconds" else "$remainderSeconds"
        return "$formattedMinutes:$formattedSeconds"
    }

    companion object {
        /**
         * If shareData has no value, the url, title and description are all set to null.
         */
        fun shareToWeChat(fragment: DiscoveryPlayFragment, shareType: Int) {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = fragment.viewModel.shareData.value?.shareLink
            val wxMessage = WXMediaMessage(webpage).apply {
                title = fragment.viewModel.shareData.value?.shareTitle
                description = fragment.viewModel.shareData.value?.shareContent
            }
            // The thumbnail is made off the main thread; the message itself is built from shareData
            // before launch, so later changes to it are not picked up.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                ShareCoroutine(fragment, wxMessage, shareType)()
            }
        }
    }
}
