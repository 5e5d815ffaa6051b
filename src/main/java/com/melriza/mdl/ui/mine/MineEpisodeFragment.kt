/*
 * Shows one of three episode lists in a three-column grid with pull-to-refresh and load-more,
 * picking the list from the "pageType" argument. onCreateView connects the view model's episodes
 * LiveData to the adapter, so each new list value replaces the adapter contents and toggles the
 * empty view. loadData sets the page on the view model and then launches the matching loader on
 * the IO dispatcher. Refresh, reload and each onResume start again from page 1, while load-more
 * moves to the next page.
 */
package com.melriza.mdl.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melriza.mdl.widget.GridItemDecoration
import com.melriza.mljcaz.databinding.FragmentMineEpisodeBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.mainvideo.ItemClickListener
import app.discover.player.EpisodeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.AppLog2
import util.DensityUtils

class MineEpisodeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; binding reads it with !! and throws
     * outside that window.
     */
    private var _binding: FragmentMineEpisodeBinding? = null
    /**
     * 0, 1 and 2 select the history, airing and favorites loaders in loadData; any other value
     * makes loadData do nothing.
     */
    var pageType: Int = 0
        internal set

    val binding get() = _binding!!
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mineEpisodeViewModel = ViewModelProvider(this)[MineEpisodeViewModel::class.java]
        // Missing arguments and a missing key both fall back to 0, the history list.
        pageType = arguments?.getInt("pageType", 0)?:0
        _binding = FragmentMineEpisodeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Uses myEpisodeAdapter before it is assigned below; this works because LiveData only
        // delivers values once the view lifecycle is started, after onCreateView returns.
        mineEpisodeViewModel.episodes.observe(getViewLifecycleOwner()) { episodeList ->
            // Replace the shown episodes and show the empty view when there are none
            myEpisodeAdapter.dramaSeries.clear()
            if (episodeList != null) myEpisodeAdapter.dramaSeries.addAll(episodeList)
            myEpisodeAdapter.notifyDataSetChanged()
            binding.emptyLayout.visibility =
                if (myEpisodeAdapter.dramaSeries.isEmpty()) View.VISIBLE else View.GONE
        }


        val context: Context = this.requireContext()
        binding.recyclerView.layoutManager = GridLayoutManager(this.context, 3)
        val spacingLeft: Int = DensityUtils.dpToPx(10f, context).toInt()
        val spacingTop: Int = DensityUtils.dpToPx(10f, context).toInt()
        binding.recyclerView.addItemDecoration(GridItemDecoration(spacingLeft, spacingTop))
        // The view model starts with an empty list, so on first creation this copy is empty; a
        // retained view model supplies its last list instead.
        val data = mineEpisodeViewModel.episodes.value
        myEpisodeAdapter = MyEpisodeAdapter().apply {
            dramaSeries = ArrayList()
            if (data != null) dramaSeries.addAll(data)
            this.context = context
        }
        binding.recyclerView.adapter = myEpisodeAdapter
        myEpisodeAdapter.itemListener = object : ItemClickListener {
            override fun onItemClick(pos: Int) {
                EpisodeClickListener(myEpisodeAdapter, pos, 3).onClick(binding.recyclerView)
            }
        }
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh(2000)
            loadData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishLoadMore(2000)
            loadData(true)
        }
        binding.reloadText.setOnClickListener {
            mineEpisodeViewModel.page = 1
            loadData(false)
        }
        return root
    }
    /**
     * Each branch sets the page before launching, so the loader reads the new value: with
     * isAddMore true, page 3 becomes 4; with false, the page is reset to 1.
     */
    fun loadData(isAddMore: Boolean) {
        when (pageType) {
            0 -> {
                binding.emptyText.text = "暂无历史记录"
                AppLog2.log("MineEpisodeFragment", "历史记录")
                if (isAddMore) {
                    mineEpisodeViewModel.page++
                } else {
                    mineEpisodeViewModel.page = 1
                }
                // Runs in the view model's scope, so the load keeps going after onDestroyView and
                // is cancelled only when the view model is cleared.
                mineEpisodeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    mineEpisodeViewModel.loadHistoryWithPaging()
                }
            }

            1 -> {
                binding.emptyText.text = "暂无在追短剧"
                AppLog2.log("MineEpisodeFragment", "在追")
                if (isAddMore) {
                    mineEpisodeViewModel.page++
                } else {
                    mineEpisodeViewModel.page = 1
                }
                mineEpisodeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    mineEpisodeViewModel.loadAiringWithPaging()
                }
            }

            2 -> {
                binding.emptyText.text = "暂无喜欢的剧"
                AppLog2.log("MineEpisodeFragment", "喜欢")
                if (isAddMore) {
                    mineEpisodeViewModel.page++
                } else {
                    mineEpisodeViewModel.page = 1
                }
                mineEpisodeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    mineEpisodeViewModel.loadFavoritesWithPaging()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Waits 200 ms and then reloads page 1; the check skips the load if the view was destroyed
        // during the wait.
        binding.recyclerView.postDelayed(object : Runnable {
            override fun run() {
                if (_binding != null) loadData(false)
            }
        }, 200)
    }

    lateinit var mineEpisodeViewModel: MineEpisodeViewModel
    lateinit var myEpisodeAdapter: MyEpisodeAdapter

}
