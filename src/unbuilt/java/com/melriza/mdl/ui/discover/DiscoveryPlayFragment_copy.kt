/*
 * Sets up the same vertical drama pager as DiscoveryPlayFragment, but without a player.
 * onViewCreated wires the adapter, the observers and the preloader, and then requests the first
 * page of discovery videos. onDestroy releases the preloader. Its PageChangeListener reports
 * scroll states to the preloader with a fixed position of 0 and starts no playback.
 */
package com.melriza.mdl.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.discover.player.CopyPageObserverFactory
import app.discover.player.ObserverWrapper
import com.melriza.mdl.widget.VerticalViewPager
import com.melriza.mljcaz.databinding.FragmentDiscoveryBinding
import preload.VideoPreloader
import callback.AgreementDialogCallback
import app.ui.listeners.ClickHandler

class DiscoveryPlayFragment_copy : Fragment() {
    
    var binding: FragmentDiscoveryBinding? = null
    lateinit var viewModel: DiscoveryPlayViewModel
    var adapter: DiscoveryAdapter? = null
    var viewPager: VerticalViewPager? = null
    var pageCache: VideoPreloader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[DiscoveryPlayViewModel::class.java]
        binding = FragmentDiscoveryBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pageCache?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = binding!!.viewPager
        // Four pages on each side of the current one stay attached, twice the limit
        // DiscoveryPlayFragment uses.
        viewPager!!.setOffscreenPageLimit(4)
        // The adapter takes videoList's value at this moment, which can still be null before the
        // first load.
        adapter = DiscoveryAdapter(viewModel.videoList.value)
        adapter!!.listener = AgreementDialogCallback(this, 9)
        viewPager?.setAdapter(adapter)
        viewPager?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        viewPager?.setOnPageChangeListener(PageChangeListener(this))
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed, while the preloader is kept until onDestroy.
        viewModel.videoList.observe(this.viewLifecycleOwner, ObserverWrapper(1, CopyPageObserverFactory(this, 0)))
        viewModel.countData.observe(viewLifecycleOwner, ObserverWrapper(1, CopyPageObserverFactory(this, 1)))
        pageCache = VideoPreloader.getInstance(requireContext())
        // The argument here is false, whereas DiscoveryPlayFragment passes true when the second to
        // last item is shown.
        viewModel.loadDiscoveryVideos(false)
        binding!!.coverImage.setOnClickListener(ClickHandler(this, 2))
    }

    class PageChangeListener(private val fragment: DiscoveryPlayFragment_copy) :
        ViewPager.SimpleOnPageChangeListener() {
        private var scrolledBackward: Boolean = false
        private var dragStartPage: Int = 0

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager.SCROLL_STATE_DRAGGING) dragStartPage = fragment.viewPager!!.currentItem
            // Position 0 is passed in both branches, because this fragment keeps no record of a
            // current page.
            if (state == ViewPager.SCROLL_STATE_IDLE) fragment.pageCache?.onScrollIdle(0, scrolledBackward)
            else fragment.pageCache?.onScrolling(0, scrolledBackward)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Here the offset is ignored: a forward drag from page 3 reports position 3 and keeps
            // the previous direction until the position moves past 3.
            if (position == dragStartPage) return
            scrolledBackward = position < dragStartPage
        }

        /**
         * Selecting a page starts no playback here.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 0) return
        }
    }
}
