/*
 * Sets up the video page screen: onCreateView gets the fragment-scoped VideoPageViewModel,
 * inflates the binding, subscribes to the view model's items and wires the d view to
 * VideoPageClickListener mode 0, and onViewCreated then wires the c view to mode 1. The binding
 * exists only from onCreateView until onDestroyView, so any !! access outside that span throws.
 */
package com.melriza.mdl.ui.video_play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.melriza.mdl.ui.adapter.ListPagerAdapter
import com.melriza.mljcaz.databinding.FragmentVideoPageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.callbacks.EpisodeListCallback
import app.ui.callbacks.EpisodeObserver
import app.video.play.VideoPageClickListener

class VideoPageFragment: Fragment()
{

	lateinit var viewPageVideoViewModel: VideoPageViewModel

	var binding: FragmentVideoPageBinding? = null
	var pagerAdapter: ListPagerAdapter? = null
	val items = arrayListOf<String>()
	var firstLoad = true

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View
	{
		viewPageVideoViewModel =
			ViewModelProvider(this).get(VideoPageViewModel::class.java)
		binding = FragmentVideoPageBinding.inflate(inflater, container, false)
        val root: View = binding!!.root

		// Observing with viewLifecycleOwner stops deliveries once the view is destroyed.
		viewPageVideoViewModel.items.observe(viewLifecycleOwner, EpisodeObserver(EpisodeListCallback(this, 2), 0))
		// Runs the mode-0 action once at creation with a null view, the same action later bound to
		// d.
		VideoPageClickListener(this, 0).onClick(null)
		binding!!.d.setOnClickListener(VideoPageClickListener(this, 0))
        return root
	}

    override fun onDestroyView()
    {
        super.onDestroyView()
        //clear data
        binding = null
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		this.binding!!.c.setOnClickListener(VideoPageClickListener(this, 1))

	}
}
