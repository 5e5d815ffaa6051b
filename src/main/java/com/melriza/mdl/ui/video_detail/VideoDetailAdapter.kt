/*
 * Pages a ViewPager through the episodes, one page per DramaMeta. Pages that are swiped away are
 * recycled rather than discarded. instantiateItem reuses a detached view (or inflates one and
 * stores a ViewHolder in its tag), queues a preload of the episode URL, fills in the series-wide
 * data and wires click listeners that report action codes to listener. destroyItem reverses this:
 * it detaches the view, cancels and drops the preload task for that URL, and queues the view for
 * reuse. Apart from the episode number and the preload URL, every page shows the same series data.
 */
package com.melriza.mdl.ui.video_detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import callback.OnItemActionListener
import com.bumptech.glide.Glide
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mljcaz.R
import preload.VideoPreloader as PreloadManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.DensityUtils as DisplayUtils
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.melriza.mdl.widget.DiscoveryVideoControlView

class VideoDetailAdapter(
    var dramaMetas: List<DramaMeta>?,
    val series: DramaSeriesBean?
) : PagerAdapter() {

    /**
     * Receives the page actions: the like button sends the holder's position, and the other
     * controls send the negative codes -2, -3, -5, -8 and -9.
     */
    var listener: OnItemActionListener? = null
    /** The page listener as the page click listeners use it (VideoControlClickListener, DetailButtonListener). */
    val discoveryItemLister get() = listener as dispatch.CallbackDispatcher
    /**
     * Views detached by destroyItem, reused oldest first. Each one keeps its ViewHolder tag and
     * the listeners it was last given.
     */
    private val recycledViews = ArrayList<View>()

    /**
     * A null list gives zero pages.
     */
    override fun getCount(): Int = dramaMetas?.size ?: 0

    /**
     * The view itself is the page key, because instantiateItem returns the view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // Only a freshly inflated view gets a new ViewHolder; a recycled view already carries its
        // holder in its tag.
        val view: View = if (recycledViews.isNotEmpty()) {
            @Suppress("KotlinConstantConditions")
            recycledViews.removeAt(0)!!
        } else {
            // Inflated with attachToRoot false because the view is added to the container
            // explicitly just before it is returned.
            LayoutInflater.from(context).inflate(R.layout.item_detail_video, container, false).apply {
                tag = ViewHolder().apply {
                    controlView = findViewById(R.id.controller)
                    titleText = controlView.findViewById(R.id.video_title_text)
                    iconImage = controlView.findViewById(R.id.video_icon_image)
                    episodeText = controlView.findViewById(R.id.episode_text)
                    playImage = controlView.findViewById(R.id.video_play_image)
                    updateLabel = controlView.findViewById(R.id.update_label)
                    desText = controlView.findViewById(R.id.video_des_text)
                    episodeSelectionText = controlView.findViewById(R.id.episode_selection_text)
                    episodeLayout = controlView.findViewById(R.id.video_episode_layout)
                    controlView.findViewById<TextView>(R.id.tv_modify_episode)
                    likeImage = controlView.findViewById(R.id.iv_like)
                    likeText = controlView.findViewById(R.id.tv_like)
                    downloadImage = controlView.findViewById(R.id.iv_download)
                    downloadText = controlView.findViewById(R.id.tv_download)
                    awardImage = controlView.findViewById(R.id.iv_award)
                    awardText = controlView.findViewById(R.id.tv_award)

                    // These views are looked up from the page root, not from the control view.
                    playView = findViewById(R.id.playView)
                    videoLayout = findViewById(R.id.videoLayout)
                    gradientOverlay = findViewById(R.id.gradient_overlay)
                    adContainer = findViewById(R.id.ad_view_container)
                    seekBar = findViewById(R.id.videoSeekBar)
                    durationText = findViewById(R.id.videoDurationText)
                    speedImage = findViewById(R.id.videoSpeedImage)
                    loadProgressBar = findViewById(R.id.loadProgressBar)
                }
            }
        }

        val holder = view.tag as ViewHolder

        val meta = dramaMetas!![position]
        // The preload task is keyed by this position and the episode URL; destroyItem later
        // cancels it by that URL.
        PreloadManager.getInstance(context).addPreloadTask(position, meta.dramaMetaUrl)

        // With a null series, none of the images, texts or like/download/award listeners are set,
        // so a recycled view keeps whatever its previous page showed.
        series?.let { series ->
            Glide.with(context)
                .load(series.dramaPictureUrl)
                .placeholder(android.R.color.black)
                .into(holder.iconImage)
            // The same picture is loaded again, centre-cropped and given 8 dp corners; the dp
            // value is converted to pixels and truncated to an Int.
            Glide.with(context)
                .load(series.dramaPictureUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(DisplayUtils.dpToPx(8.0f, context).toInt())
                )
                .into(holder.playImage)

            holder.titleText.text = series.dramaName
            holder.episodeText.text = "第${meta.dramaMetaNum}集"
            holder.updateLabel.isVisible = series.new
            // Converts to units of ten thousand with one decimal: 123456 becomes 12.3456, which
            // prints as "12.3" and shows as "12.3W". The separator follows the default locale.
            val collectionCount = String.format("%.1f", (series.favoriteCount.toFloat() / 10000.0f).toDouble())
            holder.likeText.text = "${collectionCount}W"
            holder.desText.setContent(series.dramaIntro)
            holder.desText.setExpandOrContractClickListener { type ->
            }
            holder.likeImage.setOnClickListener {
                // Reads holder.position when the click happens, so a recycled holder reports the
                // page it is bound to now. The other listeners capture position at bind time.
                listener?.action(holder.position, series)
            }
            holder.downloadImage.setOnClickListener {
                listener?.action(-2, series)
            }
            holder.awardImage.setOnClickListener {
                listener?.action(-3)
            }
        }
        // Title taps send -5 and player taps send -8, each with the page position; the speed
        // button sends -9 with the whole holder.
        holder.titleText.setOnClickListener { listener?.action(-5, position) }
        holder.playView.setOnClickListener { listener?.action(-8, position) }
        holder.speedImage.setOnClickListener { listener?.action(-9, holder) }
        holder.position = position

        // PagerAdapter expects the page to be in the container before instantiateItem returns.
        container.addView(view)
        return view
    }

    /**
     * The views of one episode page (written for the build). The adapter fills the fields; the
     * other names are the ones the screen and the page listeners use for the same views.
     */
    class ViewHolder {
        /**
         * Position of the page this holder is currently bound to; it is rewritten on every bind.
         */
        var position = 0
        lateinit var controlView: DiscoveryVideoControlView
        lateinit var titleText: TextView
        lateinit var iconImage: ImageView
        lateinit var episodeText: TextView
        lateinit var playImage: ImageView
        lateinit var updateLabel: TextView
        lateinit var desText: ExpandableTextView
        lateinit var episodeSelectionText: TextView
        lateinit var episodeLayout: LinearLayout
        lateinit var likeImage: ImageView
        lateinit var likeText: TextView
        lateinit var downloadImage: ImageView
        lateinit var downloadText: TextView
        lateinit var awardImage: ImageView
        lateinit var awardText: TextView
        lateinit var playView: FrameLayout
        lateinit var videoLayout: FrameLayout
        lateinit var gradientOverlay: View
        lateinit var adContainer: FrameLayout
        lateinit var seekBar: SeekBar
        lateinit var durationText: TextView
        lateinit var speedImage: ImageView
        lateinit var loadProgressBar: ProgressBar

        /**
         * The aliases that go through a parent read it at call time and cast it to View. If that
         * parent is not a View, the cast throws.
         */
        private fun ViewParent.view() = this as View
        /**
         * Every alias returns one of the fields above or a field's parent, so several names share
         * one view: infoView, infoTitle and titleText are the same view, and coverView and
         * infoDivider are both gradientOverlay.
         */
        val controlComponent get() = controlView
        val playerContainer get() = videoLayout
        val episodeCountView get() = episodeSelectionText
        val progressBar get() = loadProgressBar
        val favoriteIcon get() = likeImage
        val followIcon get() = awardImage
        val shareIcon get() = downloadImage
        val commentIcon get() = downloadText
        val closeIcon get() = awardText
        val playPauseIcon get() = playImage
        val timeText get() = durationText
        val topChrome get() = titleText.parent.view()
        val infoLayout get() = desText.parent.view()
        val infoView get() = titleText
        val subtitleView get() = desText
        val backIcon get() = iconImage
        val coverView get() = gradientOverlay
        val lockIcon get() = updateLabel
        val sideActions get() = likeImage.parent.view()
        val bottomChrome get() = seekBar.parent.view()
        val bottomBar get() = bottomChrome
        val simpleBar get() = seekBar
        val infoContainer get() = infoLayout
        val toggleIcon get() = speedImage
        val infoTitle get() = titleText
        val infoText get() = desText
        val infoDivider get() = gradientOverlay
        val infoImage get() = playImage
        val infoLabel get() = updateLabel
        val infoIcon get() = iconImage
        val infoLine get() = episodeLayout
        val infoArrow get() = episodeText
        val infoFooter get() = episodeSelectionText
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)

        // dramaMetas must still hold this position when a page is destroyed, because the URL is
        // looked up by index.
        val dramaMeta = dramaMetas!![position]
        val preloadManager = PreloadManager.getInstance(container.context)
        val url = dramaMeta.dramaMetaUrl
        val tasks = preloadManager.preloadTasks
        val task = tasks[url]
        // A running task is only marked as canceled; a task that isn't running is just removed.
        // Tasks are keyed by URL, so pages that share a URL share one entry.
        if (task != null) {
            if (task.isRunning) {
                task.isCanceled = true
            }
            tasks.remove(url)
        }

        // Every destroyed view stays in the list until instantiateItem takes it again.
        recycledViews.add(view)
    }
}
