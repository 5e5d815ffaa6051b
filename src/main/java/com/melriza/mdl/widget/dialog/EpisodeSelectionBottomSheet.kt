/*
 * Builds a bottom sheet for picking an episode of a series. It shows a row of range chips above a
 * six-column grid of episodes, plus a header with the series cover, badge, title, episode count
 * and favorites. All setup happens in onCreateView, using the episodes list, the initial selected
 * index and the optional drama passed to the constructor. Chip clicks go to ClickHandler, the
 * favorite icon to ChipClickListener, and grid taps to SortEpisodeDialogClick through the adapter.
 * Each of them receives this sheet, so its public views such as rvData and mFlexbox stay reachable
 * from them.
 */
package com.melriza.mdl.widget.dialog

import callbacks.SortEpisodeDialogClick
import app.search.ui.ChipClickListener
import app.ui.listeners.ClickHandler
import app.session.AppLog2
import app.ui.dialog.ScrollChangeListener
import app.ui.dialog.SheetStateHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melriza.mdl.R
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.model.DramaMeta as DramaChapterBean
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.video_detail.EpisodeSelectionAdapter
import com.melriza.mdl.widget.GridItemDecoration
import util.DensityUtils

/**
 * The constructor arguments are read only once the view is created. A null episodes list counts as
 * zero episodes, which gives no chips and a count of 0.
 */
class EpisodeSelectionBottomSheet(
    /***负责集数*/
    private val episodes: List<DramaChapterBean>? = null,
    private val selectedIndex: Int = 0,

    private val drama: DramaSeriesBean? = null
) : BottomSheetDialogFragment() {

    var stateHolder:SheetStateHolder ?= null

    lateinit var mFlexbox: FlexboxLayout

    lateinit var rvData: RecyclerView


    /**剧集整体封面*/
    lateinit var ivVideoLogo: ImageView

    /**更新标识*/
    lateinit var tvIsNew: TextView

    /**剧集标题*/
    lateinit var tvTitle: TextView

    /***已完结 剧总集数*/
    lateinit var tvEpisodes: TextView

    /**收藏标识*/
    lateinit var ivFavorite: ImageView

    /**收藏数量*/
    lateinit var tvFavoriteAccount: TextView

    private lateinit var episodeSelectionAdapter: EpisodeSelectionAdapter

    /***记录滚动高度*/
    private var scrollY = 0


    /**mFlexbox存放range集数段  例如 1-30*/
    private var rangeLabels:ArrayList<String> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_episode_selection, container, false)
        //设置隐藏虚拟的返回房HOME 按钮
        requireActivity().window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY



        rvData = rootView.findViewById<RecyclerView>(R.id.episodeRecyclerView)
        mFlexbox = rootView.findViewById(R.id.flexboxLayout)
        ivVideoLogo = rootView.findViewById<ImageView>(R.id.videoLogoView)
        tvIsNew = rootView.findViewById<TextView>(R.id.newBadgeView)
        tvTitle = rootView.findViewById(R.id.titleView)
        tvEpisodes = rootView.findViewById(R.id.episodesCountView)
        ivFavorite = rootView.findViewById(R.id.favoriteIconView)
        tvFavoriteAccount = rootView.findViewById(R.id.favoriteCountView)

        // Episodes are grouped into ranges of 30; lastGroupSize is the size of the last partial group
        // and fullGroups the number of full groups. With 723 episodes, fullGroups is 24 and
        // lastGroupSize is 3, so the labels run from 1-30 to 691-720, then 721-723.
        val lastGroupSize = (episodes?.size?:0)%30    // 例如 723集  24组
        val fullGroups = (episodes?.size?:0)/30
        AppLog2.log("EpisodeSelectionBottomSheet", "lastGroupSize>>>> ${lastGroupSize} fullGroups>>>> ${fullGroups}")

        // Clearing first keeps labels from doubling if onCreateView runs again on the same
        // instance; the flexbox is likewise emptied before chips are added.
        rangeLabels.clear()
        var start = 1
        for (i in 1 ..fullGroups){
            val end = i*30
            rangeLabels.add("${start}-${end}")
            start = end+1
        }
        if (lastGroupSize > 0) {
            rangeLabels.add(("${start}-${start+lastGroupSize-1}"))
        }
        mFlexbox.removeAllViews()
        rangeLabels.forEach { range ->
            val chip = TextView(context).apply {
                text = range
                // The tag is the chip's group position, so the third chip (labelled 61-90) carries
                // 2; indexOf finds the right slot because every label is distinct.
                tag = rangeLabels.indexOf(range)
                setPadding(0, 4, 0, 4)
                // The first chip starts in color3 and every other chip in color9; this initial
                // colour does not depend on selectedIndex.
                var color =
                    if (rangeLabels.indexOf(range) == 0) R.color.color3 else R.color.color9

                // When the context is no longer available the text colour falls back to 0.
                setTextColor(context?.resources?.getColor(color)?:0)  //选中范围 颜色
                textSize = 14f
                layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // The 24 dp margin is converted to pixels for the current screen density.
                    marginEnd = DensityUtils.dpToPx(24f, requireContext()).toInt()
                }

                // A click scrolls the grid to the range's first episode (ClickHandler kind 9), then
                // recolours the chips: the tapped one gets color3 and all others get color9.
                setOnClickListener { view->
                    ClickHandler(this@EpisodeSelectionBottomSheet, 9).onClick(view)
                    //切换选中状态
                    for (i in mFlexbox.children){
                        // This is a reference comparison, so only the tapped chip matches. Each
                        // child is cast to TextView, which holds because only TextView chips are
                        // added to mFlexbox here.
                        if (view == i){
                            (i as TextView).setTextColor(context?.resources?.getColor(R.color.color3)?:0)
                        }else{
                            (i as TextView).setTextColor(context?.resources?.getColor(R.color.color9)?:0)
                        }
                    }

                }
            }
            mFlexbox.addView(chip)
        }
        // The header is filled only when a drama was supplied. Otherwise the cover, badge, title,
        // count and favorite views keep their layout defaults, and the favorite icon gets no click
        // listener.
        drama?.let { it->
            Glide.with(this)
                .load(it.dramaPictureUrl)
                .placeholder(android.R.color.black)
                .apply(RequestOptions().transform(RoundedCorners(DensityUtils.dpToPx(8f,MyApp.getContext()).toInt())))
                .into(ivVideoLogo)

            tvIsNew.visibility = if (it.new) View.VISIBLE else View.GONE
            ivFavorite.setImageResource(if (it.isFavoriteDrama) R.drawable.ic_favorite_true else R.drawable.ic_favorite_false)
            val favoriteCount = it.favoriteCount.toDouble()
            // The favorite count is shown in units of ten thousand with one decimal: 123456
            // becomes 12.3 and the label reads 12.3W. String.format uses the default locale, so
            // the decimal separator follows the device.
            val a =String.format("%.1f",favoriteCount.div(10000f))
            tvFavoriteAccount.text = "${a}W"
            tvTitle.text = it.dramaName

            // The total comes from the episodes list, not from the drama, and is 0 when the list
            // is null.
            tvEpisodes.text = "已完结 共${episodes?.size ?: 0}集"

            ivFavorite.setOnClickListener(ChipClickListener(
                it,
                this, 4
            )   )
        }

        // With six columns, 723 episodes fill 120 full rows plus a last row of 3.
        rvData.layoutManager = GridLayoutManager(context, 6)
        val horizontalSpacing = DensityUtils.dpToPx(10f,requireContext()).toInt() // 水平间距
        val verticalSpacing = DensityUtils.dpToPx(10f,requireContext()).toInt() // 垂直间距
        rvData.addItemDecoration(GridItemDecoration(horizontalSpacing, verticalSpacing))

        // The adapter starts with selectedPosition set to the constructor's selectedIndex, which
        // is 0 by default.
        episodeSelectionAdapter = EpisodeSelectionAdapter(requireContext(), episodes).apply {
            selectedPosition = selectedIndex
        }


        rvData.adapter = episodeSelectionAdapter
       rvData.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // scrollY is a running sum of vertical deltas since the listener was added:
                // scrolling down 120 px then up 40 px leaves 80. In this class it is only written
                // to the log.
                scrollY = scrollY+dy
                AppLog2.log("VideoDetailActivity", "dy---> ${dy}")
                AppLog2.log("VideoDetailActivity", "countScrollY---> ${scrollY}")
                AppLog2.log("VideoDetailActivity", "recyclerView.height---> ${recyclerView.height}")
            }
        })
        // This is registered in addition to the scroll listener above; one does not replace the
        // other.
        rvData.setOnScrollChangeListener(ScrollChangeListener())

        // It is set after the adapter is attached, and taps on episodes go to
        // SortEpisodeDialogClick, which holds this sheet.
        episodeSelectionAdapter.listener = SortEpisodeDialogClick(this)

        return rootView
    }
}
