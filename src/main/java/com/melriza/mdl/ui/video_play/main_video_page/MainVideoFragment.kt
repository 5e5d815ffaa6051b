/*
 * Builds the main video screen: a horizontal strip of carousel dramas, a banner pager over the
 * same carousel list, and a three-column grid of dramas inside a pull-to-refresh layout. All three
 * start from a MainVideoViewModel scoped to this fragment. Later changes arrive through observers
 * on its smallVideoList, videoList and selectedPosition. Swiping the banner writes the page back
 * into the view model, pausing stops the carousel and resuming starts it again.
 */
package com.melriza.mdl.ui.video_play.main_video_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.widget.GridItemDecoration
import com.melriza.mljcaz.databinding.FragmentMainVideoBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.mainvideo.MainVideoItemListener
import app.mainvideo.MainVideoRefreshListener as MainVideoLoadMoreListener
import app.mainvideo.MainVideoObserver
import app.mainvideo.MainVideoScrollListener
import app.discover.player.ObserverWrapper
import app.session.AppLog2
import util.DensityUtils

class MainVideoFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view and callers must check it.
     */
    var binding: FragmentMainVideoBinding? = null
    lateinit var videoListAdapter: VideoListAdapter
    lateinit var mainVideoViewModel: MainVideoViewModel
    lateinit var bannerHeaderAdapter: BannerHeaderAdapter
    lateinit var smallVideoListAdapter: SmallVideoListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainVideoViewModel = ViewModelProvider(this)[MainVideoViewModel::class.java]
        var binding = FragmentMainVideoBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.smallVideoRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        smallVideoListAdapter = SmallVideoListAdapter()
        smallVideoListAdapter.context = requireContext()
        // The strip gets its own copy of the current carousel list, so replacing the LiveData
        // value later does not change this list by itself.
        smallVideoListAdapter.dramaList = ArrayList<DramaSeriesBean>().also { list ->
            mainVideoViewModel.smallVideoList.value?.let {
                list.addAll(it)
            }
        }
        binding.smallVideoRecyclerView.adapter = smallVideoListAdapter
        smallVideoListAdapter.itemClickListener = MainVideoLoadMoreListener(this)

        bannerHeaderAdapter = BannerHeaderAdapter(this).apply {
            // Unlike the strip, the banner gets the LiveData's current list object rather than a
            // copy, and that value may be null.
            items = mainVideoViewModel.smallVideoList.value
        }
        binding.bannerViewPager.adapter = bannerHeaderAdapter
        binding.bannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                AppLog2.log("MainVideoActivity", "position==> $position ")
                // Writes through mutableSelectedPosition, which is the same LiveData as
                // selectedPosition, so the observer registered below with index 2 is notified of
                // each page change.
                mainVideoViewModel.mutableSelectedPosition.value = position
            }

        })

        // With three columns, positions 0 to 2 form the first row, which VideoListAdapter gives an
        // extra bottom margin when layout type is 1.
        binding.videoRecyclerView.layoutManager = GridLayoutManager(context, 3)
        val horizontalSpaceInPixels = DensityUtils.dpToPx(10f, requireContext()).toInt()
        val verticalSpaceInPixels = DensityUtils.dpToPx(10f, requireContext()).toInt()
        binding.videoRecyclerView.addItemDecoration(GridItemDecoration(horizontalSpaceInPixels, verticalSpaceInPixels))
        videoListAdapter = VideoListAdapter(requireContext(), 1, mainVideoViewModel.videoList.value)
        binding.videoRecyclerView.adapter = videoListAdapter
        videoListAdapter.itemClickListener = MainVideoItemListener(this)

        val videoRefreshViewHeader = ClassicsHeader(requireContext())
        binding.refreshLayout.setRefreshHeader(videoRefreshViewHeader)
        val videoRefreshViewFooter = ClassicsFooter(requireContext())
        binding.refreshLayout.setRefreshFooter(videoRefreshViewFooter)
        binding.refreshLayout.setOnRefreshListener(MainVideoLoadMoreListener(this))
        binding.refreshLayout.setOnLoadMoreListener(MainVideoItemListener(this))

        binding.scrollView.setOnScrollChangeListener(MainVideoScrollListener(this))

        // These observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are
        // added afresh for each new view instead of piling up.
        mainVideoViewModel.smallVideoList.observe(viewLifecycleOwner, ObserverWrapper(8, MainVideoObserver(this, 0)))
        mainVideoViewModel.videoList.observe(viewLifecycleOwner, ObserverWrapper(8, MainVideoObserver(this, 1)))
        mainVideoViewModel.selectedPosition.observe(viewLifecycleOwner, ObserverWrapper(8, MainVideoObserver(this, 2)))

        // Starts the header's refresh animation and fires the refresh listener set above, so data
        // loads as soon as the view is created.
        binding.refreshLayout.autoRefresh()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing isPlaying matters because startAutoPlay returns early while it is true; without
        // this, onResume could not restart the carousel.
        mainVideoViewModel.mutableIsPlaying.value = false
        mainVideoViewModel.loadJob?.cancel()
        mainVideoViewModel.loadJob = null
    }

    override fun onResume() {
        super.onResume()
        mainVideoViewModel.startAutoPlay()
    }


}
