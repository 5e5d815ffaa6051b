/*
 * Shows one category's dramas in a three-column grid with pull-to-refresh and load-more.
 * onCreateView gets the fragment-scoped CommVideoViewModel, subscribes to its items, builds the
 * grid and its adapter, and hooks up the refresh layout. Only then does it ask for page 1 of
 * categoryCode, so every listener is in place before the first load starts.
 */
package com.melriza.mdl.ui.video_play.comm_video_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melriza.mdl.ui.video_play.main_video_page.VideoListAdapter
import com.melriza.mdl.widget.GridItemDecoration
import com.melriza.mljcaz.databinding.FragmentCommVideoBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import video.commpage.CommVideoListener
import confirm.ConfirmDialogListener
import util.DensityUtils
import app.ui.callbacks.EpisodeListCallback
import app.ui.callbacks.EpisodeObserver

class CommVideoFragment: Fragment()
{

	lateinit var commViewModel: CommVideoViewModel

	var binding: FragmentCommVideoBinding? = null
	lateinit var videoListAdapter: VideoListAdapter
	/**
	 * Category sent with the first page request; it starts as "1".
	 */
	var categoryCode = "1"

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View
	{
		commViewModel =
			ViewModelProvider(this).get(CommVideoViewModel::class.java)
		binding = FragmentCommVideoBinding.inflate(inflater, container, false)
		val root: View = binding!!.root

		// Tied to the view's lifecycle, so updates stop once the view is destroyed.
		commViewModel.items.observe(viewLifecycleOwner, EpisodeObserver(EpisodeListCallback(this, 3), 0))

		//setup video recycler
		val spanCount = 3 //3 columns

		binding!!.b.layoutManager = GridLayoutManager(context, spanCount)
		// 3列，间隔10
		binding!!.b.addItemDecoration(GridItemDecoration(DensityUtils.dpToPx(
			10f,
			requireContext()
		).toInt(), DensityUtils.dpToPx(10f, requireContext()).toInt()))
		// The adapter is seeded with the view model's current list, which is the empty one on
		// first creation.
		videoListAdapter = VideoListAdapter(requireContext(), 0, commViewModel.items.value)
		videoListAdapter.itemClickListener = CommVideoListener(this)
		binding!!.b.adapter = this.videoListAdapter
		//setup refresh layout
		binding!!.c.setRefreshHeader(ClassicsHeader( requireContext(), null ))
		binding!!.c.setRefreshFooter(ClassicsFooter( requireContext(), null ))
		// Load-more and refresh go to different listeners: ConfirmDialogListener mode 15, and
		// CommVideoListener, the same class that handles grid item clicks.
		binding!!.c.setOnLoadMoreListener(ConfirmDialogListener(this, 15))
		binding!!.c.setOnRefreshListener(CommVideoListener(this))
		// Passing false resets the view model's page counter to 1 before loading.
		commViewModel.loadPage(categoryCode, false)
		return root
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
		//clear data
		binding = null
	}


}
