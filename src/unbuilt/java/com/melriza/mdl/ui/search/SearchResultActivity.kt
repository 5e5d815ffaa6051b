/*
 * Hosts the search screen: it binds the layout, sets up three RecyclerViews, connects
 * SearchViewModel LiveData to SearchResultObserver instances and view clicks to
 * SearchResultClickListener instances, then loads history and starts SearchInitCoroutine.
 * pageState drives changePageUI, which toggles visibility between a history view, a result list
 * and an episode view. The view model holds the data across configuration changes, while the
 * binding and adapters are rebuilt in each onCreate.
 */
package com.melriza.mdl.ui.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.AgreementDialogCallback
import confirm.ConfirmDialogListener
import app.login.listeners.SearchTextWatcher
import app.search.ui.PageState
import app.search.ui.SearchInitCoroutine
import app.search.ui.SearchResultClickListener
import app.search.ui.SearchResultObserver
import app.session.AppLog2
import util.DensityUtils
import com.melriza.mdl.widget.GridItemDecoration
import com.melriza.mljcaz.databinding.ActivitySearchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultActivity : AppCompatActivity() {
    /**
     * Starts as PageState.comm. changePageUI switches on the ordinal, so reordering PageState's
     * constants changes which branch runs.
     */
    var pageState = PageState.comm

    lateinit var binding: ActivitySearchBinding
    lateinit var searchDataAdapter: SearchDataAdapter
    lateinit var episodeAdapter: EpisodeListAdapter
    private lateinit var videoListAdapter: RecyclerView.Adapter<*>

    lateinit var searchViewModel: SearchViewModel

    /**
     * Only sets visibility. Ordinal 1 shows secondResultList and leaves every other view as the
     * previous state left it.
     */
    fun changePageUI() {
        when (pageState.ordinal) {
            1 -> binding.secondResultList.visibility = View.VISIBLE
            // Episode view: hides the whole history block, shows the episode header, title,
            // subtitle, cover, grid and footer, and hides secondResultList.
            2 -> {
                binding.historyTitle.visibility = View.GONE
                binding.fourthIcon.visibility = View.GONE
                binding.historyFlexBox.visibility = View.GONE
                binding.noHistoryImage.visibility = View.GONE
                binding.noHistoryText.visibility = View.GONE
                binding.noHistoryHint.visibility = View.GONE
                binding.episodeHeader.visibility = View.VISIBLE
                binding.episodeTitle.visibility = View.VISIBLE
                binding.episodeSubtitle.visibility = View.VISIBLE
                binding.episodeCover.visibility = View.VISIBLE
                binding.thirdResultList.visibility = View.VISIBLE
                binding.episodeFooter.visibility = View.VISIBLE
                binding.secondResultList.visibility = View.GONE
            }
            else -> {
                binding.historyTitle.visibility = View.VISIBLE
                binding.fourthIcon.visibility = View.VISIBLE
                binding.episodeHeader.visibility = View.GONE
                binding.episodeTitle.visibility = View.GONE
                binding.episodeSubtitle.visibility = View.GONE
                binding.episodeCover.visibility = View.GONE
                binding.thirdResultList.visibility = View.GONE
                binding.episodeFooter.visibility = View.GONE
                binding.secondResultList.visibility = View.GONE
                val history = searchViewModel.history.value
                // A null history, as after a failed parse, and an empty one both show the
                // no-history placeholder instead of the flex box.
                if (!history.isNullOrEmpty()) {
                    AppLog2.log("SearchActivity", "changePageUI>>>>show FlexBox")
                    binding.noHistoryImage.visibility = View.GONE
                    binding.noHistoryText.visibility = View.GONE
                    binding.noHistoryHint.visibility = View.GONE
                    binding.historyFlexBox.visibility = View.VISIBLE
                } else {
                    AppLog2.log(
                        "SearchActivity",
                        "changePageUI>>>>show NoHistory " + searchViewModel.history.value?.size
                    )
                    binding.noHistoryImage.visibility = View.VISIBLE
                    binding.noHistoryText.visibility = View.VISIBLE
                    binding.noHistoryHint.visibility = View.VISIBLE
                    binding.historyFlexBox.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A ViewModelProvider keyed on this activity returns the same SearchViewModel after a
        // configuration change, so loaded lists are kept.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)


        binding.secondResultList.layoutManager = LinearLayoutManager(this)
        searchDataAdapter = SearchDataAdapter()
        binding.secondResultList.adapter = searchDataAdapter
        searchDataAdapter.itemLister = AgreementDialogCallback(this, 14)

        // GridLayoutManager 设置 itemOffset
        binding.firstResultList.layoutManager = GridLayoutManager(this, 3)

        // 10 dp is converted to pixels for this display, and the same value is passed as both
        // GridItemDecoration arguments.
        val itemOffset = DensityUtils.dpToPx(10f, this).toInt() //间距大小
        binding.firstResultList.addItemDecoration(GridItemDecoration(itemOffset, DensityUtils.dpToPx(10f, this).toInt()))
        binding.firstResultList.adapter = videoListAdapter


        // 使用 GridLayoutManager 设置 6 列
        binding.thirdResultList.layoutManager = GridLayoutManager(this, 6)
        // Uses the episodes list held at this moment: empty from the view model's init on first
        // creation, or whatever a retained view model already holds.
        episodeAdapter = EpisodeListAdapter(searchViewModel.episodes.value)
        binding.thirdResultList.adapter = episodeAdapter
        episodeAdapter.episodeItemLister = ConfirmDialogListener(this, 11)

        // Observe data changes
        searchViewModel.results.observe(this, SearchResultObserver(this, 0))
        // Each LiveData gets its own SearchResultObserver, told apart by the number passed.
        // Because it is tied to this activity's lifecycle, it receives updates only while the
        // activity is started.
        searchViewModel.episodes.observe(this, SearchResultObserver(this, 1))
        searchViewModel.suggestions.observe(this, SearchResultObserver(this, 2))
        searchViewModel.history.observe(this, SearchResultObserver(this, 3))

        // Set click listeners
        binding.firstIcon.setOnClickListener(SearchResultClickListener(this, 0))
        binding.secondIcon.setOnClickListener(SearchResultClickListener(this, 1))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 2))
        binding.fourthIcon.setOnClickListener(SearchResultClickListener(this, 2))

        // Load search history
        searchViewModel.loadSearchHistory()
        // Runs on the IO dispatcher in viewModelScope, so it is cancelled when the view model is
        // cleared, not when the activity is recreated. It starts after loadSearchHistory has
        // returned.
        searchViewModel.viewModelScope.launch(Dispatchers.IO, block = SearchInitCoroutine(searchViewModel, null))
    }
}
