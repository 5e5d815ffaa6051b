/*
 * Shows one page per drama series in a ViewPager, binding pictures, texts, counts and click
 * listeners into a page view. Pages are pooled: destroyItem detaches a view into recycledViews,
 * and instantiateItem reuses the oldest pooled view with the ViewHolder kept in its tag, inflating
 * only when the pool is empty. Each bound page asks the shared VideoPreloader to preload its
 * series' first episode. Destroying the page flags an unfinished preload as cancelled and drops
 * its cache entry.
 */
package com.melriza.mdl.ui.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.discover.player.DiscoveryItemClickListener
import discover.DiscoveryItemLister
import com.melriza.mdl.ui.discover.DiscoveryAdapter.ViewHolder as DiscoveryViewHolder
import app.discover.player.DramaActionClickListener
import app.discover.player.EpisodeClickListener
import app.discover.player.ExpandToggleListener
import app.ui.listeners.ClickHandler
import com.bumptech.glide.Glide
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.melriza.mdl.R
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.widget.DiscoveryVideoControlView
import preload.VideoPreloader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.DensityUtils

/**
 * Pages are plain Views rather than fragments, and each position maps to one entry of dramaSeries.
 */
class DiscoveryAdapter(dramaSeries: List<DramaSeriesBean>?) : PagerAdapter() {

    lateinit var discoveryItemLister: DiscoveryItemLister

    /**
     * A null list makes getCount return 0, so the pager requests no pages.
     */
    var dramaSeries: List<DramaSeriesBean>?
    val recycledViews: ArrayList<View>

    override fun getCount(): Int {
        return if (dramaSeries != null) dramaSeries!!.size else 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page View itself as the key object, so an identity
        // comparison matches a page to its view.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view: View
        val vh: DiscoveryViewHolder

        // 尝试从池中复用，或新建
        if (recycledViews.isNotEmpty()) {
            // Takes the oldest pooled view first, and its ViewHolder comes from the tag set when
            // it was inflated, so the lookups are not repeated.
            view = recycledViews.removeAt(0)
            vh = view.getTag() as DiscoveryViewHolder
        } else {
            // The view is not attached here because it is added to the container only at the end
            // of the bind.
            view = LayoutInflater.from(context).inflate(R.layout.activity_discover, container, false)
            vh = DiscoveryViewHolder()

            vh.videoControl = view.findViewById<DiscoveryVideoControlView>(R.id.dvc_sv_video)
            vh.title = vh.videoControl.findViewById<TextView>(R.id.tv_discover_drama_title)
            vh.cover = vh.videoControl.findViewById<ImageView>(R.id.iv_discover_play_cover)
            vh.episodeCount =
                vh.videoControl.findViewById<TextView>(R.id.tv_discover_drama_episode_count)
            vh.blurCover = vh.videoControl.findViewById<ImageView>(R.id.ibt_discover_drama_bg_cover)
            vh.newBadge = vh.videoControl.findViewById<TextView>(R.id.tv_discover_drama_new)
            vh.intro = vh.videoControl.findViewById<ExpandableTextView>(R.id.et_discover_drama_intro)
            vh.introContainer =
                vh.videoControl.findViewById<FrameLayout>(R.id.fl_discover_drama_video_expand_cover)
            vh.episodeButton =
                vh.videoControl.findViewById<TextView>(R.id.tv_discover_drama_episode)

            vh.favoriteIcon = vh.videoControl.findViewById<ImageView>(R.id.iv_discover_favorite_icon)
            vh.favoriteCount =
                vh.videoControl.findViewById<TextView>(R.id.tv_discover_favorite_icon_count)
            vh.followIcon = vh.videoControl.findViewById<ImageView>(R.id.iv_discover_follow_icon)
            vh.followCount =
                vh.videoControl.findViewById<TextView>(R.id.tv_discover_follow_icon_count)


            vh.shareIcon = vh.videoControl.findViewById<ImageView>(R.id.iv_discover_share_icon)
            vh.shareText = vh.videoControl.findViewById<TextView>(R.id.tv_discover_share_icon_text)


            // The bottom bar, progress and loading views are looked up from the page root rather
            // than from the video control.
            vh.bottomBar = view.findViewById<FrameLayout>(R.id.fl_discover_bottom_tab)
            vh.actionRow =
                view.findViewById<LinearLayout>(R.id.ll_discover_bottom_tab_action_row)
            // 底部情节
            vh.detailContainer =
                view.findViewById<FrameLayout>(R.id.fl_discover_drama_video_plot_cover)
            vh.contentFrame = view.findViewById<FrameLayout>(2131231159)
            vh.seekBar = view.findViewById<SeekBar>(R.id.sb_discover_video_progress)
            vh.timeText = view.findViewById<TextView>(R.id.tv_discover_drama_current_time)
            vh.progressBar = view.findViewById<ProgressBar>(R.id.pb_discover_drama_loading)
            vh.loadingIcon = view.findViewById<ImageView>(R.id.iv_discover_drama_loading)

            // Stores the holder on the view so a later reuse from the pool can skip every
            // findViewById call.
            view.setTag(vh)
        }

        // Every field below is set again, because a reused view still shows the previous series'
        // data and listeners.
        val ds = dramaSeries!!.get(position)     // 当前剧目

        // ---------- 1) 异步预加载更新 ----------
        val preloader = VideoPreloader.getInstance(context)
        // Preloads the first episode's url under this page position, so dramaMetas must hold at
        // least one entry or get(0) throws.
        preloader.preload(position, ds.dramaMetas.get(0).dramaMetaUrl)

        // ---------- 2) 字段 & 图片更新 ----------
        Glide.with(context).load(ds.dramaPictureUrl).placeholder(android.R.color.black)
            .into(vh.cover)
        // Uses the same picture as the cover above, center-cropped with corners rounded by 8 dp
        // converted to pixels, for blurCover.
        Glide.with(context).load(ds.dramaPictureUrl)
            .transform(
                CenterCrop(),
                RoundedCorners(DensityUtils.dpToPx(8f, context).toInt())
            )
            .into(vh.blurCover)
        vh.title.setText(ds.dramaName)
        // Shows the total episode count with a fixed suffix, so for example 40 gives "40集全".
        vh.episodeCount.setText("${ds.totalEpisodes}集全")
        vh.newBadge.setVisibility(if (ds.new) View.VISIBLE else View.GONE)
        vh.intro.setContent(ds.dramaIntro)
        vh.intro.setExpandOrContractClickListener(ExpandToggleListener(0))
        // Shown in units of ten thousand with one decimal and a W suffix: 12345 becomes 1.2345 and
        // displays as "1.2W".
        vh.favoriteCount.setText(("%.1f".format((ds.favoriteCount / 10000f).toDouble()) + "W"))
        vh.favoriteIcon.setImageResource(if (ds.isFavoriteDrama) R.mipmap.cell_icon_favorite_selected else R.mipmap.cell_icon_favorite_normal)
        vh.followIcon.setImageResource(if (ds.isFollowDrama) R.mipmap.cell_icon_follow_selected else R.mipmap.cell_icon_follow_normal)

        // New listeners replace those from any earlier binding of this view, and each is given
        // this adapter and the current position.
        vh.title.setOnClickListener(DiscoveryItemClickListener(this, position))
        vh.bottomBar.setOnClickListener(EpisodeClickListener(this, position, 0))
        vh.favoriteIcon.setOnClickListener(DramaActionClickListener(ds, this, position, vh, 0))
        vh.followIcon.setOnClickListener(DramaActionClickListener(ds, this, position, vh, 1))
        vh.shareIcon.setOnClickListener(ClickHandler(this, 1))

        // The loading icon is hidden on each bind, and the holder records which position the view
        // now shows.
        vh.loadingIcon.setVisibility(View.GONE)
        vh.position = position

        // The returned view is the key object that isViewFromObject and destroyItem later receive.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        // Each page is handled in order: the view is detached, its preload is cancelled or
        // dropped, and then it is pooled. The pool has no size cap, so each destroyed view is kept
        // until a later instantiateItem reuses it.
        container.removeView(view)

        // 取消异步预加载
        val dramaMetaUrl = dramaSeries!!.get(position).dramaMetas.get(0).dramaMetaUrl
        // Looks up the preload for the first episode's url, the same one instantiateItem passed to
        // preload, and skips the page when there is no entry.
        val preloader = VideoPreloader.getInstance(container.context)
        val finishedEntry = preloader.cache.get(dramaMetaUrl)
        if (finishedEntry != null) {
            // An entry still loading is flagged cancelled, so its download stops; it is dropped
            // from the cache either way.
            if (!finishedEntry.finished) {
                finishedEntry.cancelled = true
            }
            preloader.cache.remove(dramaMetaUrl)
        }

        // 放入回收池
        recycledViews.add(view)
    }

    /** The views of one page (written for the build; the fragment and the page listeners use it). */
    class ViewHolder {
        /**
         * Set on each bind to the page position this view currently shows, and 0 until the first
         * bind.
         */
        var position = 0
        lateinit var videoControl: DiscoveryVideoControlView
        lateinit var title: TextView
        lateinit var cover: ImageView
        lateinit var episodeCount: TextView
        lateinit var blurCover: ImageView
        lateinit var newBadge: TextView
        lateinit var intro: ExpandableTextView
        lateinit var introContainer: FrameLayout
        lateinit var episodeButton: TextView
        lateinit var favoriteIcon: ImageView
        lateinit var favoriteCount: TextView
        lateinit var followIcon: ImageView
        lateinit var followCount: TextView
        lateinit var shareIcon: ImageView
        lateinit var shareText: TextView
        lateinit var bottomBar: FrameLayout
        lateinit var actionRow: LinearLayout
        lateinit var detailContainer: FrameLayout
        lateinit var contentFrame: FrameLayout
        lateinit var seekBar: SeekBar
        lateinit var timeText: TextView
        lateinit var progressBar: ProgressBar
        lateinit var loadingIcon: ImageView
    }

    init {
        // A copy: the view model appends the next page to its list in place, which the pager may
        // only see after notifyDataSetChanged (the fragment builds a new adapter for it).
        this.dramaSeries = dramaSeries?.toList()
        this.recycledViews = ArrayList<View>()
    }
}
