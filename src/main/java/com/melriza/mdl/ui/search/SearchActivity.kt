/*
 * Builds a search screen that switches between a history view, a live result list and a
 * single-drama detail view, driven by the pageState field through changePageUI. onCreate wires
 * three RecyclerViews to their adapters and attaches SearchStateObserver instances to the
 * ViewModel's results, episodes, suggestions and history LiveData. It routes clicks and typing to
 * listener classes that each receive this activity and an integer code. It then asks the ViewModel
 * for saved history and starts the hot-video load on a background dispatcher.
 */
package com.melriza.mdl.ui.search

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.listeners.SearchTextWatcher
import app.search.ui.HotVideoClickListener
import app.search.ui.PageState
import app.search.ui.SearchClickListener
import app.search.ui.SearchItemClickListener
import app.search.ui.SearchStateObserver
import app.session.AppLog2
import util.DensityUtils
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.widget.GridItemDecoration
import com.melriza.mljcaz.databinding.ActivitySearchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any adapter is built. Reading it, or any other lateinit field
     * here, before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var searchViewModel: SearchViewModel

    lateinit var binding: ActivitySearchBinding
    // 搜索结果
    lateinit var searchDataAdapter: SearchDataAdapter
    // 热门视频
    lateinit var hotVideoAdapter: HotVideoAdapter
    // 集数列表
    lateinit var episodeAdapter: EpisodeListAdapter



    var selectedDrama: DramaSeriesBean? = null

    /**
     * Starts as comm, so changePageUI takes the else branch and shows the history layout until
     * this field is changed.
     */
    var pageState: PageState = PageState.comm



    /**
     * Applies visibility for the current pageState, so callers must set pageState first. Only the
     * views named in a branch change; every other view keeps the visibility it had before.
     */
    fun changePageUI(){

        when(pageState){
            PageState.result->{
                binding.historyTitle.visibility = View.GONE
                binding.clearHistoryButton.visibility = View.GONE
                binding.historyFlexBox.visibility = View.GONE
                binding.noHistoryImage.visibility = View.GONE
                binding.noHistoryText.visibility = View.GONE
                binding.noHistoryButton.visibility = View.GONE
                binding.resultCover.visibility = View.VISIBLE
                binding.resultTitle.visibility = View.VISIBLE
                binding.resultInfo.visibility = View.VISIBLE
                binding.episodeTitle.visibility = View.VISIBLE
                binding.episodeList.visibility = View.VISIBLE
                binding.playButton.visibility = View.VISIBLE
                binding.searchDataList.visibility = View.GONE
            }
            // Only reveals the live result list. History, empty-state and detail views keep their
            // previous visibility, so after comm the history title and clear button stay visible.
            PageState.input->{
                binding.searchDataList.visibility = View.VISIBLE
            }else ->{
            binding.historyTitle.visibility = View.VISIBLE
            binding.clearHistoryButton.visibility = View.VISIBLE
            binding.resultCover.visibility = View.GONE
            binding.resultTitle.visibility = View.GONE
            binding.resultInfo.visibility = View.GONE
            binding.episodeTitle.visibility = View.GONE
            binding.episodeList.visibility = View.GONE
            binding.playButton.visibility = View.GONE
            binding.searchDataList.visibility = View.GONE

            // A null value and an empty list both lead to the empty-state image, text and button.
            if(searchViewModel.history.value.isNullOrEmpty()){
                AppLog2.log("SearchActivity","changePageUI>>>>show NoHistory ${searchViewModel.history.value?.size}")
                binding.noHistoryImage.visibility = View.VISIBLE
                binding.noHistoryText.visibility = View.VISIBLE
                binding.noHistoryButton.visibility = View.VISIBLE
                binding.historyFlexBox.visibility = View.GONE
            }else{
                AppLog2.log("SearchActivity","changePageUI>>>>show FlexBox")
                binding.noHistoryImage.visibility = View.GONE
                binding.noHistoryText.visibility = View.GONE
                binding.noHistoryButton.visibility = View.GONE
                binding.historyFlexBox.visibility = View.VISIBLE
            }
        }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Window features must be requested before content is set, which is why this call comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        // Obtained before the adapters because the hot video and episode adapters read its current
        // LiveData values when they are constructed.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        binding.searchDataList.layoutManager = LinearLayoutManager(this)

        searchDataAdapter = SearchDataAdapter()
        binding.searchDataList.adapter = searchDataAdapter
        searchDataAdapter.itemLister = SearchItemClickListener(this,0)


        binding.hotVideoList.layoutManager = GridLayoutManager(this, 3)
        val horizontalSpace = DensityUtils.dp2px(10f,this).toInt()
        val verticalSpace = DensityUtils.dp2px(10f,this).toInt()
        binding.hotVideoList.addItemDecoration(GridItemDecoration(horizontalSpace, verticalSpace))
        // 初始化热门视频列表
        hotVideoAdapter = HotVideoAdapter().apply {
            // A fresh list filled with the suggestions held at this moment. It starts empty if the
            // value is null, and later changes to suggestions do not alter this list by
            // themselves.
            items = ArrayList<DramaSeriesBean?>().apply {
                searchViewModel.suggestions.value?.let { addAll(it) }
            }
            context = this@SearchActivity
        }
        binding.hotVideoList.adapter = hotVideoAdapter
        // 热门视频点击监听
        hotVideoAdapter.listener = HotVideoClickListener(this)

        binding.episodeList.layoutManager = GridLayoutManager(this, 6)
        // Receives episodes.value as it is at this moment, which may still be null.
        episodeAdapter = EpisodeListAdapter(searchViewModel.episodes.value)
        binding.episodeList.adapter = episodeAdapter
        //Set spacing
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics().also { dm ->
                @Suppress("DEPRECATION")
                (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            }
            displayMetrics.widthPixels
        }
        // Spreads six cells across the screen: the width, minus 16dp margins on both sides and six
        // 48dp cells, is divided over the five gaps. With a 1080px width and dp2px giving 48 for
        // 16dp and 144 for 48dp, (1080 - 96 - 864) / 5 = 24px per gap.
        val itemHorizontalSpace = (screenWidth - 2 * DensityUtils.dp2px(16f,this) - DensityUtils.dp2px(48f,this) * 6) / 5
        val verticalSpace2 = DensityUtils.dp2px(12f, this).toInt()
        binding.episodeList.addItemDecoration(GridItemDecoration(itemHorizontalSpace.toInt(), verticalSpace2))
        episodeAdapter.callback = SearchItemClickListener(this,1)


        // LiveData delivers to these observers only once the activity is at least started, so they
        // run after onCreate has finished all the setup below.
        searchViewModel.results.observe(this, SearchStateObserver(this,0))

        searchViewModel.episodes.observe(this, SearchStateObserver(this,1))
        searchViewModel.suggestions.observe(this, SearchStateObserver(this,2))
        searchViewModel.history.observe(this, SearchStateObserver(this,3))




        binding.backButton.setOnClickListener(SearchClickListener(this,0))
        binding.searchButton.setOnClickListener(SearchClickListener(this,1))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this,1))
        binding.clearHistoryButton.setOnClickListener(SearchClickListener(this,2))
        binding.noHistoryButton.setOnClickListener(SearchClickListener(this,3))
        binding.playButton.setOnClickListener(SearchClickListener(this,4))


        // Called after the history observer is attached, so whatever the ViewModel publishes to
        // history reaches it.
        searchViewModel.loadSearchHistory()

        val viewModel = searchViewModel
        // viewModelScope belongs to the ViewModel rather than this activity. The load therefore
        // continues across configuration changes and is cancelled only when the ViewModel is
        // cleared. Dispatchers.IO keeps it off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {

            viewModel.loadHotVideos()

        }

    }

    companion object{
        const val DEFAULT_CODE = 0
    }
}
