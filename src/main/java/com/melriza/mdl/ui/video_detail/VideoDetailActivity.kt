/*
 * Shows the episodes of one drama series as full-screen vertical pages, reading the series JSON
 * and a start position from the launching intent. A single VideoView and PlayerController are
 * shared by all pages. When a page is selected, playEpisode saves a watch record and a play event
 * for the outgoing episode, then moves the player into the selected page's holder with the URL
 * returned by VideoPreloader. The pager's drag and idle states, with their direction, go to the
 * same preloader. Pause, stop and resume pause, save or restore playback, and onStop also records
 * how long the screen was shown.
 */
package com.melriza.mdl.ui.video_detail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.widget.VerticalViewPager
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityVideoDetailBinding
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.crashreport.AppConfig
import app.video.detail.PlayStateListener
import app.video.detail.PlayerController
import app.video.detail.ShareTask
import app.video.detail.VideoDetailCallback
import app.video.detail.VideoDetailClickListener
import dispatch.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preload.VideoPreloader
import render.RenderViewFactory as DetailRenderViewFactory
import dispatch.CallbackDispatcher as ResultHandler
import app.discover.player.ObserverWrapper
import app.discover.player.PostRunnable
import app.session.AppLog2
import app.session.JsonUtil
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L

class VideoDetailActivity : BaseActivity() {
    lateinit var binding: ActivityVideoDetailBinding

    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * reaches STARTED; results go to the ResultHandler created there.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    var adapter: VideoDetailAdapter? = null
    /**
     * The only player on this screen: playEpisode releases it, removes it from its old FrameLayout
     * and adds it to the selected page, so it has at most one parent at a time.
     */
    var videoView: VideoView? = null
    var videoController: PlayerController? = null
    var viewPager: VerticalViewPager? = null
    /**
     * Pager index of the playing episode, starting at 0. playEpisode updates it only after the new
     * episode starts, and the lifecycle hooks use it to pick which episode a watch record belongs
     * to.
     */
    var currentIndex: Int = 0
    lateinit var viewModel: VideoDetailViewModel
    val videoDetailViewModel get() = viewModel
    /**
     * Delegates to savedPageIndex through a property reference, so reads and writes of
     * lastPlayPage go straight to that field.
     */
    var lastPlayPage by this::savedPageIndex

    // 最近一次格式化时长时的秒数部分
    var remainderSeconds: Long = 0
    /**
     * Set by VideoPreloader.attach at the end of onCreate and released in onDestroy; the pager
     * callbacks check it for null because they may run before or after that window.
     */
    var proxyManager: VideoPreloader? = null
    /**
     * Read from the "mCurrentPosition" extra with a default of 0; in this class it is only logged.
     */
    var startPosition: Long = 0
    var wxApi: IWXAPI? = null
    /**
     * Consumed by onResume: when true, the next resume clears it and restores the pager to
     * savedPageIndex instead of resuming the player.
     */
    var restoreScrollPending: Boolean = false
    var savedPageIndex: Int = 0

    /**
     * These four fields are reassigned in playEpisode, so they always point at the views of the
     * page that last started playing.
     */
    var seekBar: SeekBar? = null
    var progressBar: ProgressBar? = null
    var favoriteIcon: ImageView? = null
    var followIcon: ImageView? = null

    var playbackSpeed: Float = 1.0f
    /**
     * One instance for the whole screen; playEpisode removes it before switching and adds it again
     * after the new URL is set, so it is registered on the VideoView once.
     */
    val playerStateListener: PlayStateListener = PlayStateListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 隐藏导航栏（沉浸式）
        val decorView = getWindow().getDecorView()
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // A window feature must be requested before setContentView below, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getSupportActionBar()?.hide()
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // ViewModelProvider returns the same instance across configuration changes, so series and
        // the episode list survive a rotation.
        viewModel = ViewModelProvider(this).get<VideoDetailViewModel>(VideoDetailViewModel::class.java)
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater())
        setContentView(binding!!.getRoot())

        binding!!.backButton.setOnClickListener(VideoDetailClickListener(this,0))

        // Reset so every new detail screen starts with its overlays shown; playEpisode reads this
        // flag to choose between VISIBLE and GONE.
        AppConfig.hideControls = false

        // Also set in onStart; onStop subtracts this value to get the time spent on screen.
        viewModel!!.stayStartTime = System.currentTimeMillis()

        try {
            startPosition = getIntent().getLongExtra("mCurrentPosition", 0)
            AppLog2.log("VideoDetailActivity",
                "presen videoCurrentPosition: " + startPosition)

            // A missing extra becomes an empty string before parsing; a null parse result or any
            // exception in this block finishes the activity.
            val beanStr: String = getIntent().getStringExtra("presentDramsSeriesBean") ?: ""
            AppLog2.log("VideoDetailActivity", "presen beanStr: " + beanStr)
            viewModel!!.series = JsonUtil.fromJson<DramaSeriesBean>(beanStr, DramaSeriesBean::class.java)
            if (viewModel.series == null) {
                finish()
            }
            val postTask: Runnable = PostRunnable(this, 2)
            // View.post runs the task on the main thread after the current message, and waits
            // until the view is attached if it is not yet.
            binding!!.episodeText.post(postTask)
        } catch (e: Exception) {
            finish()
        }

        viewPager = findViewById<VerticalViewPager?>(R.id.view_pager)
        // Keeps two pages on each side alive, e.g. with page 5 current, pages 3 to 7 exist as
        // children; playEpisode can only find a page that is among these children.
        viewPager?.setOffscreenPageLimit(2)

        val dramaMetaBeans = viewModel.dramaMetaLiveData.value
        val series: DramaSeriesBean? = viewModel.series
        // The adapter gets the list value as it is right now, which can still be null before the
        // observer below receives data.
        adapter = VideoDetailAdapter(dramaMetaBeans, series)
        adapter!!.listener = CallbackDispatcher(this, 13)
        viewPager?.setAdapter(adapter)
        viewPager?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        viewPager?.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Current item captured when a drag starts, compared with scroll positions to find the
            // direction.
            private var pageBeforeDrag = 0
            // 滑动方向，供预加载使用
            private var draggingBackward = false
            // position is the upper page of the visible pair: dragging down from page 3 keeps it
            // at 3 and returns early, while dragging up makes it 2, so draggingBackward becomes
            // true.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == pageBeforeDrag) {
                    return
                }
                draggingBackward = position < pageBeforeDrag
            }

            // DRAGGING snapshots the start page; IDLE calls onPageIdle, and every other state
            // (dragging or settling) calls onPageDragging, each with currentIndex and the last
            // computed direction.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pageBeforeDrag = viewPager!!.getCurrentItem()
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (proxyManager != null) {
                        proxyManager!!.onPageIdle(currentIndex, draggingBackward)
                    }
                } else {
                    if (proxyManager != null) {
                        proxyManager!!.onPageDragging(currentIndex, draggingBackward)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Ignores a selection of the page already playing, so the player is not restarted
                // for it.
                if (position == currentIndex) {
                    return
                }
                playEpisode(position)
            }
        })

        videoView = VideoView(this)
        // Looping makes a finished episode play again instead of moving to the next page.
        videoView!!.setLooping(true)
        videoView?.setRenderViewFactory(DetailRenderViewFactory())
        videoController = PlayerController(this)
        videoView?.setVideoController(videoController)

        val callback: VideoDetailCallback = VideoDetailCallback(this, 0)
        // LiveData observers bound to this activity's lifecycle receive values only while it is
        // started and are removed when it is destroyed.
        viewModel.dramaMetaLiveData.observe(this, ObserverWrapper(7, callback))
        viewModel.countdownLiveData.observe(this, ObserverWrapper(7, VideoDetailCallback(this, 1)))

        binding!!.episodeSelector.setOnClickListener(VideoDetailClickListener(this, 1))

        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ResultHandler(this, 2))

        proxyManager = VideoPreloader.attach(this)

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    fun formatDuration(duration: Long) = getRemainderDuration(duration)

    /**
     * Converts milliseconds to mm:ss, truncating partial seconds and never capping minutes: 754321
     * becomes 754 s, i.e. 12 min 34 s, "12:34"; 65000 gives "01:05"; 6000000 gives "100:00". It
     * also stores the seconds part in remainderSeconds.
     */
    fun getRemainderDuration(duration: Long): String {
        val durationTotalSeconds = duration / 1000
        val durationMinutes = durationTotalSeconds / 60
        remainderSeconds = durationTotalSeconds % 60
        val startMinutesStr: String
        if (durationMinutes < 10) {
            startMinutesStr = "0" + durationMinutes
        } else {
            startMinutesStr = durationMinutes.toString()
        }
        val startSecondsStr: String
        if (remainderSeconds < 10) {
            startSecondsStr = "0" + remainderSeconds
        } else {
            startSecondsStr = remainderSeconds.toString()
        }
        return startMinutesStr + ":" + startSecondsStr
    }

    /**
     * First records the outgoing episode at currentIndex, then searches the pager's children for
     * the page holding position. If no child has that position, the player and currentIndex are
     * left as they are.
     */
    fun playEpisode(position: Int) {
        if (videoView != null) {
            AppLog2.log(
                "DiscoveryPlayFragment",
                "currentPosition-->>>" + videoView!!.getCurrentPosition()
            )
            // These reads happen before release() below, so the position and duration belong to
            // the outgoing episode.
            val dramaSeriesBean: DramaSeriesBean? = viewModel.series
            val currentDramaMetaBeans: List<DramaMeta?>? = viewModel.dramaMetaLiveData.value
            val currentDramaMetaBean: DramaMeta? = currentDramaMetaBeans?.get(currentIndex)
            var dramaMetaId: Long = 0
            var dramaMetaNum = 0
            if (currentDramaMetaBean != null) {
                dramaMetaId = currentDramaMetaBean.id
                dramaMetaNum = currentDramaMetaBean.dramaMetaNum
            }
            var playDuration: Long = 0
            var mVideoDuration: Long = 0
            if (videoView != null) {
                playDuration = videoView!!.getCurrentPosition()
                mVideoDuration = videoView!!.getDuration()
            }
            // Stay time is passed as 0 here; only onStop passes a measured time.
            viewModel.saveWatchRecord(dramaSeriesBean, dramaMetaId, dramaMetaNum, 0, playDuration,
                mVideoDuration)

            // Play event whose JSON carries dramaId, dramaName, dramaMetaId and dramaMetaNum of
            // the outgoing episode, with null for any value whose bean is missing.
            val playMetaBean = PointBean(pointType = "play_report_drama_meta")
            val paramsMap: MutableMap<String?, Any?> = mutableMapOf()
            paramsMap.put("dramaId", if (dramaSeriesBean != null) dramaSeriesBean.id else null)
            paramsMap.put("dramaName",
                if (dramaSeriesBean != null) dramaSeriesBean.dramaName else null)
            paramsMap.put("dramaMetaId", if (currentDramaMetaBean != null) currentDramaMetaBean.id else null)
            paramsMap.put("dramaMetaNum",
                if (currentDramaMetaBean != null) currentDramaMetaBean.dramaMetaNum else null)
            playMetaBean.eventJson = JsonUtil.toJson(paramsMap)
            viewModel!!.submitPoints(playMetaBean)
        }

        val childCount = viewPager!!.getChildCount()
        videoView?.removeOnStateChangeListener(playerStateListener)
        for (i in 0 until childCount) {
            val item: View = viewPager!!.getChildAt(i)
            // The "as" cast throws unless each child's tag is a VideoDetailAdapter.ViewHolder.
            val viewHolder: VideoDetailAdapter.ViewHolder = item.getTag() as VideoDetailAdapter.ViewHolder
            if (viewHolder.position == position) {
                // The player must leave its old FrameLayout first, because addView throws when a
                // view already has a parent.
                videoView?.release()
                val parent = videoView?.getParent()
                if (parent is FrameLayout) {
                    parent.removeView(videoView)
                }

                val dramaMetaBean: DramaMeta = viewModel.dramaMetaLiveData.value!!.get(position)
                // Plays the address returned by proxyManager rather than the raw dramaMetaUrl.
                val dramaMetaUrl: String = proxyManager!!.getPlayUrl(dramaMetaBean.dramaMetaUrl)
                L.i("startPlay: position: " + position + "  url: " + dramaMetaUrl)
                // Episode title, e.g. episode 3 shows "第3集".
                binding!!.episodeText.setText("第" + dramaMetaBean.dramaMetaNum + "集")

                videoView?.setUrl(dramaMetaUrl)
                videoController?.addControlComponent(viewHolder.controlComponent, true)
                // Index 0 draws the video first, so the page's overlays stay on top of it.
                viewHolder.playerContainer?.addView(videoView, 0)
                val dramaMetaBeans: List<DramaMeta?>? = viewModel.dramaMetaLiveData.value
                // E.g. a list of 40 episodes gives "选集·全40集·免费观看".
                val episodeSummary = "选集·全" + dramaMetaBeans?.size + "集·免费观看"
                viewHolder.episodeCountView.setText(episodeSummary)

                seekBar = viewHolder.seekBar
                progressBar = viewHolder.progressBar
                favoriteIcon = viewHolder.favoriteIcon
                followIcon = viewHolder.followIcon

                // Favorite and follow icons follow the series flags; the non-null assertion
                // requires viewModel.series to be set.
                if (favoriteIcon != null) {
                    if (viewModel.series!!.isFavoriteDrama) {
                        favoriteIcon!!.setImageResource(R.mipmap.ic_collect_y)
                    } else {
                        favoriteIcon!!.setImageResource(R.mipmap.ic_collect_b)
                    }
                }

                if (followIcon != null) {
                    if (viewModel.series!!.isFollowDrama) {
                        followIcon!!.setImageResource(R.mipmap.ic_follow_y)
                    } else {
                        followIcon!!.setImageResource(R.mipmap.ic_follow_n)
                    }
                }

                videoView?.addOnStateChangeListener(playerStateListener)

                videoView?.start()
                currentIndex = position
                // With controls hidden, the play icon switches to icon_hide and all page overlays
                // become GONE, otherwise they are all shown.
                if (!AppConfig.hideControls) {
                    viewHolder.playPauseIcon.setImageResource(R.mipmap.icon_play)
                    viewHolder.topChrome.setVisibility(View.VISIBLE)
                    viewHolder.bottomChrome.setVisibility(View.VISIBLE)
                    viewHolder.subtitleView.setVisibility(View.VISIBLE)
                    viewHolder.infoView.setVisibility(View.VISIBLE)
                    viewHolder.favoriteIcon.setVisibility(View.VISIBLE)
                    viewHolder.backIcon.setVisibility(View.VISIBLE)
                    viewHolder.followIcon.setVisibility(View.VISIBLE)
                    viewHolder.sideActions.setVisibility(View.VISIBLE)
                    viewHolder.lockIcon.setVisibility(View.VISIBLE)
                    viewHolder.coverView.setVisibility(View.VISIBLE)
                } else {
                    viewHolder.playPauseIcon.setImageResource(R.mipmap.icon_hide)
                    viewHolder.topChrome.setVisibility(View.GONE)
                    viewHolder.bottomChrome.setVisibility(View.GONE)
                    viewHolder.subtitleView.setVisibility(View.GONE)
                    viewHolder.infoView.setVisibility(View.GONE)
                    viewHolder.favoriteIcon.setVisibility(View.GONE)
                    viewHolder.backIcon.setVisibility(View.GONE)
                    viewHolder.followIcon.setVisibility(View.GONE)
                    viewHolder.sideActions.setVisibility(View.GONE)
                    viewHolder.lockIcon.setVisibility(View.GONE)
                    viewHolder.coverView.setVisibility(View.GONE)
                }
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog2.log("VideoDetailActivity", "onDestroy:")
        // The preloader is released first, then the listener is removed before the player is
        // released.
        if (proxyManager != null) {
            proxyManager!!.release()
        }
        if (videoView != null) {
            videoView!!.removeOnStateChangeListener(playerStateListener)
        }
        videoView?.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default handling does not run; the click
        // event is submitted before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val dramaMetaBean = PointBean(pointType = "play_click_back")
            viewModel!!.submitPoints(dramaMetaBean)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pauses and saves the current episode's position and duration with a stay time of 0.
     */
    override fun onPause() {
        super.onPause()
        AppLog2.log("VideoDetailActivity", "onPause:")
        if (videoView != null) {
            videoView!!.pause()
            val dramaSeriesBean: DramaSeriesBean? = viewModel.series
            val currentDramaMetaBeans: List<DramaMeta?>? = viewModel.dramaMetaLiveData.value
            val currentDramaMetaBean: DramaMeta? = currentDramaMetaBeans?.get(currentIndex)
            var dramaMetaId: Long = 0
            var dramaMetaNum = 0
            if (currentDramaMetaBean != null) {
                dramaMetaId = currentDramaMetaBean.id
                dramaMetaNum = currentDramaMetaBean.dramaMetaNum
            }
            var playDuration: Long = 0
            var mVideoDuration: Long = 0
            if (videoView != null) {
                playDuration = videoView!!.getCurrentPosition()
                mVideoDuration = videoView!!.getDuration()
            }

            viewModel.saveWatchRecord(dramaSeriesBean, dramaMetaId, dramaMetaNum, 0, playDuration,
                mVideoDuration)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog2.log("VideoDetailActivity", "onResume:")
        // Either restores the pager to savedPageIndex or resumes playback, never both; the flag is
        // cleared so the restore happens once.
        if (restoreScrollPending) {
            restoreScrollPending = false
            if (viewPager != null) {
                viewPager!!.restoreCurrentItem(savedPageIndex)
            }
        } else if (videoView != null) {
            videoView!!.resume()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarting the clock here makes onStop measure only the latest stretch on screen, not
        // time spent in the background.
        viewModel.stayStartTime = System.currentTimeMillis()
    }

    /**
     * Since onPause always runs before onStop, leaving the screen saves the record twice, and this
     * second save carries the stay time.
     */
    override fun onStop() {
        super.onStop()
        AppLog2.log("VideoDetailActivity", "onStop:")
        val currentTime = System.currentTimeMillis()
        // Milliseconds since onStart recorded the start time, for example 90000 after a minute
        // and a half on this screen.
        val timeDiff = currentTime - viewModel!!.stayStartTime
        if (videoView != null) {
            videoView!!.pause()
            val dramaSeriesBean: DramaSeriesBean? = viewModel.series
            val currentDramaMetaBeans: List<DramaMeta?>? = viewModel.dramaMetaLiveData.value
            val currentDramaMetaBean: DramaMeta? = currentDramaMetaBeans?.get(currentIndex)
            var dramaMetaId: Long = 0
            var dramaMetaNum = 0
            if (currentDramaMetaBean != null) {
                dramaMetaId = currentDramaMetaBean.id
                dramaMetaNum = currentDramaMetaBean.dramaMetaNum
            }
            var playDuration: Long = 0
            var mVideoDuration: Long = 0
            if (videoView != null) {
                playDuration = videoView!!.getCurrentPosition()
                mVideoDuration = videoView!!.getDuration()
            }
            viewModel.saveWatchRecord(
                dramaSeriesBean, dramaMetaId,
                dramaMetaNum, timeDiff, playDuration, mVideoDuration
            )
        }
    }

    companion object {

        /**
         * Type 0 shares to a chat, any other value to the timeline (ShareTask adds the thumbnail and
         * sends on the main thread). The share fields are read on the calling thread.
         */
        fun shareDrama(activity: VideoDetailActivity, Type: Int) {
            val webpage = WXWebpageObject()
            // Each share field is read from the current LiveData value and is null if no share
            // data has been delivered.
            webpage.webpageUrl = activity.viewModel.shareLiveData.value?.shareLink
            val msg = WXMediaMessage(webpage)
            msg.title = activity.viewModel.shareLiveData.value?.shareTitle
            msg.description = activity.viewModel.shareLiveData.value?.shareContent
            // Launched in lifecycleScope, so the task is cancelled if the activity is destroyed
            // first.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                ShareTask(activity, msg, Type).share()
            }
        }
    }
}
