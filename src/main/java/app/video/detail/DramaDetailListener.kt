/*
 * Connects the drama player SDK's callbacks to the detail activity, keeping one overlay page per
 * episode index. createCustomView builds a page, fills it from the view model's series and stores
 * it in activity.customerViewPageList under that index. onDJXVideoPlay later looks the page up by
 * the same index to refresh its icons, click listeners and visibility. Play resets
 * activity.videoPresentProgress, onDurationChange keeps it current, and onDJXVideoOver saves it
 * with the episode duration as a watch record. The state these callbacks share (mPresentIndex,
 * videoPresentProgress and the page list) lives on the activity, so they only work together
 * through one DramaDetailActivity.
 */
package app.video.detail

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mljcaz.R

import app.session.AppLog2 as LogUtil
import app.discover.player.ExpandToggleListener
import app.session.AppLog2
import app.crashreport.AppConfig
import util.dp2px
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Holds no state of its own; every value it reads or writes belongs to the activity passed in.
 */
class DramaDetailListener(private val activity: DramaDetailActivity) :
    IDJXDramaListener() {

    override fun createCustomView(parent: ViewGroup?, map: Map<String, Any>?): View? {
        // The SDK gets no custom page when either argument is missing.
        if (parent == null || map == null) {
            return null
        }

        Log.d("DramaDetailActivity", "createCustomView: map=$map")

        // The index is parsed through its string form, so an Int or a numeric String both work. A
        // missing key becomes "null", and "null".toInt() throws NumberFormatException.
        val mapIndex = map["index"].toString().toInt()
        AppLog2.log("DramaDetailActivity", "createCustomView mapIndex---> $mapIndex")

       // The wrapper matches the SDK's parent container. The inflated layout is added to it below,
       // so the SDK always receives a FrameLayout.
       val customerView = FrameLayout(parent.context)
        customerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inflating with a null parent means the layout's root width and height attributes are not
        // applied. The view takes the wrapper's default params when it is added at the addView
        // call.
        val view = activity.layoutInflater.inflate(R.layout.drama_activity_customview_detail, null)

        // The inner view is stored, not the wrapper, because onDJXVideoPlay searches it by id. A
        // second call for the same index replaces the earlier page.
        activity.customerViewPageList[mapIndex] = view

        // 声明并初始化UI组件
        val iv_favorite = view.findViewById<ImageView>(R.id.iv_favorite)
        val iv_follow = view.findViewById<ImageView>(R.id.iv_follow)


        val tv_favorite = view.findViewById<TextView>(R.id.tv_favorite)
        val tv_follow = view.findViewById<TextView>(R.id.tv_follow)
        val iv_share = view.findViewById<ImageView>(R.id.iv_share)
        val tv_share = view.findViewById<TextView>(R.id.tv_share)
        val coverIv = view.findViewById<ImageView>(R.id.cover_iv)
        val new_text = view.findViewById<TextView>(R.id.newText)
        val drama_name_tv = view.findViewById<TextView>(R.id.drama_name_tv)
        val presentIndex_tv = view.findViewById<TextView>(R.id.presentIndex)
        val et_intro = view.findViewById<ExpandableTextView>(R.id.et_intro)
        val tv_episode = view.findViewById<TextView>(R.id.tv_episode)
        val heart_iv = view.findViewById<ImageView>(R.id.heart_iv)

        val iv_draw_layer = view.findViewById<FrameLayout>(R.id.iv_draw_layer)
        val download_layer = view.findViewById<FrameLayout>(R.id.download_layer)

        customerView.addView(view)
        // The cover is center-cropped and then rounded with a radius of 8 passed through dp2px. If
        // series is null, the model passed to Glide is null.
        Glide.with(activity).load(activity.videoDetailViewModel.series?.dramaPictureUrl)
            .transform(
                CenterCrop(),
                RoundedCorners(8f.dp2px(activity).toInt())
            ).into(coverIv)
        // The favorite count is shown in units of ten thousand with one decimal: 123456 becomes
        // 12.3456, which prints as "12.3W". A null series or count formats as "nullW".
        // String.format uses the default locale, so the decimal separator can be a comma.
        tv_favorite.text = String.format("%.1f", (activity.videoDetailViewModel.series?.favoriteCount?.div(10000f)?.toDouble())) + "W"
        drama_name_tv.text = activity.videoDetailViewModel?.series?.dramaName
        // The label uses the SDK's index as-is. onDJXVideoPlay writes the same text to the
        // activity title.
        presentIndex_tv.text = "第${mapIndex}集"

        new_text.visibility =
            if (activity.videoDetailViewModel.series?.new == true) View.VISIBLE else View.GONE

        // With a null series, the episode count prints as "null".
        tv_episode.text =
            "选集·全${activity.videoDetailViewModel.series?.totalEpisodes}集·免费观看"
        et_intro.setContent(activity.videoDetailViewModel.series?.dramaIntro)
        et_intro.setExpandOrContractClickListener(
            ExpandToggleListener(
                10,
            )
        )
        run {
            // DramaClickListener receives exactly the views that the hideControls branch in
            // onDJXVideoPlay toggles, so the two must be changed together.
            heart_iv.setOnClickListener(
                DramaClickListener(
                    heart_iv,
                    drama_name_tv,
                    presentIndex_tv,
                    iv_draw_layer,
                    download_layer,
                    iv_favorite,
                    iv_follow,
                    tv_favorite,
                    tv_follow,
                    iv_share,
                    tv_share
                )
            )
        }

        return customerView;
    }

    /**
     * Called when an episode starts. It must run after createCustomView for that index, or there
     * is no page to update.
     */
    override fun onDJXVideoPlay(map: Map<String, Any>?) {
        super.onDJXVideoPlay(map)
        LogUtil.v("onDJXVideoPlay ---> ","DramaDetailActivity",map)
        // Progress is reset so that a watch record saved for this episode never carries the
        // previous episode's position.
        activity.videoPresentProgress = 0;
        // A null map or missing index becomes "null" and throws NumberFormatException here, before
        // any page update.
        val mapIndex = map?.get("index").toString().toInt()
        AppLog2.log("DramaDetailActivity", "onDJXVideoPlay mapIndex---> $mapIndex")
        activity.mPresentIndex = mapIndex
        // When the lookup yields null, only the activity fields set above change.
        val view: View? = activity.customerViewPageList[mapIndex]
        if (view != null) {
            val iv_favorite = view.findViewById<ImageView>(R.id.iv_favorite)
            val iv_follow = view.findViewById<ImageView>(R.id.iv_follow)
            val iv_share = view.findViewById<ImageView>(R.id.iv_share)
            val tv_favorite = view.findViewById<TextView>(R.id.tv_favorite)
            val tv_follow = view.findViewById<TextView>(R.id.tv_follow)
            val tv_share = view.findViewById<TextView>(R.id.tv_share)
            val drama_name_tv = view.findViewById<TextView>(R.id.drama_name_tv)
            val presentIndex_tv = view.findViewById<TextView>(R.id.presentIndex)
            val heart_iv = view.findViewById<ImageView>(R.id.heart_iv)

            val iv_draw_layer = view.findViewById<FrameLayout>(R.id.iv_draw_layer)
            val download_layer = view.findViewById<FrameLayout>(R.id.download_layer)
            val show_select_episode_layer = view.findViewById<FrameLayout>(R.id.selectLayer)


            activity.binding.title.text = "第${mapIndex}集"

            // The icons are reset from the series flags on every play, so a change made while
            // another episode was showing appears when this page plays again.
            iv_favorite.setImageResource(
                if (activity.videoDetailViewModel.series?.isFavoriteDrama==true) R.drawable.favorite_selected else R.drawable.favorite_unselected
            )
            iv_follow.setImageResource(
                if (activity.videoDetailViewModel.series?.isFollowDrama==true) R.drawable.follow_selected else R.drawable.follow_unselected
            )

            // Listeners are rebuilt on every play, so they are bound to the current activity state
            // rather than to the state when the page was created. The first argument is 0 for the
            // favorite icon and 1 for the follow icon.
            iv_favorite.setOnClickListener(
                FavoriteFollowClickListener(
                    0,
                    iv_favorite,
                    activity
                )
            )
            iv_follow.setOnClickListener(
                FavoriteFollowClickListener(
                    1,
                    iv_follow,
                    activity
                )
            )
            iv_share.setOnClickListener(
                DiscoveryItemLister(
                    activity,
                    2
                )
            )

            // The episode picker captures the index of the episode now playing, which is why it is
            // attached here and not in createCustomView.
            show_select_episode_layer.setOnClickListener(
                EpisodeSelectClickListener(
                    mapIndex,
                    iv_favorite,
                    activity
                )
            )

            // The flag is read on every play event, so a change to AppConfig.hideControls shows
            // on the next episode without rebuilding the pages.
            if (AppConfig.hideControls){
                heart_iv.setImageResource(R.drawable.shape_cover_black_icon)
                drama_name_tv.visibility = View.GONE
                presentIndex_tv.visibility = View.GONE
                iv_draw_layer.visibility = View.GONE
                download_layer.visibility = View.GONE
                iv_favorite.visibility = View.GONE
                iv_follow.visibility = View.GONE
                tv_favorite.visibility = View.GONE
                tv_follow.visibility = View.GONE
                iv_share.visibility = View.GONE
                tv_share.visibility = View.GONE
            }else {
                // This branch must restore every view and drawable the hidden branch changes,
                // because a page is reused across play events.
                heart_iv.setImageResource(R.drawable.shape_cover_icon)
                drama_name_tv.visibility = View.VISIBLE
                presentIndex_tv.visibility = View.VISIBLE
                iv_draw_layer.visibility = View.VISIBLE
                download_layer.visibility = View.VISIBLE
                iv_favorite.visibility = View.VISIBLE
                iv_follow.visibility = View.VISIBLE
                tv_favorite.visibility = View.VISIBLE
                tv_follow.visibility = View.VISIBLE
                iv_share.visibility = View.VISIBLE
                tv_share.visibility = View.VISIBLE
            }
        }
    }


    /**
     * A null map or any missing key among index, group_id and video_duration throws while parsing,
     * and no record is saved.
     */
    override fun onDJXVideoOver(map: Map<String, Any>?) {
        super.onDJXVideoOver(map)
        val mapIndex = map?.get("index").toString().toInt()
        val lastPlayItemId = map?.get("group_id").toString().toLong()
        val mapdur = map?.get("video_duration").toString().toLong()
        AppLog2.log("DramaDetailActivity", "onDJXVideoOver  $mapIndex 播放结束 ---> $map")

        // The duration is scaled by 1000 before saving; for example, 95 becomes 95000.
        val total = mapdur * 1000
        // The saved position is whatever onDurationChange last reported, or 0 if it never fired
        // after this episode's play event.
        activity.videoDetailViewModel.saveWatchRecord(
            activity.videoDetailViewModel.series,
            lastPlayItemId,
            mapIndex, 0L, activity.videoPresentProgress, total
        )

    }

    /**
     * Closing only logs, so no watch record is written for an episode left before it ends.
     */
    override fun onDJXClose() {
        AppLog2.log("DramaDetailActivity", "onDJXVideoOver 页面关闭 --->")
    }


    override fun onDurationChange(currentDuration: Long) {
        super.onDurationChange(currentDuration)
        // Each update overwrites the previous value. onDJXVideoOver reads the latest one, and
        // onDJXVideoPlay resets it to 0.
        activity.videoPresentProgress = currentDuration
    }
}
