/*
 * Observes SearchActivity's lists and redraws the matching part of the screen, with the type code
 * deciding how the untyped list is cast and used. Type 0 feeds related-search results, switching
 * the page to searching when there are hits and back to comm when the list is empty. Type 1
 * replaces the episode list, type 2 shows hot videos, and any other type rebuilds the history
 * chips. A null list is ignored, and an empty one leaves the type 1 and type 2 views unchanged.
 */
package app.search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.session.AppLog2 as AppLog
import com.google.android.flexbox.FlexboxLayout
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mljcaz.R

class SearchStateObserver(val owner: SearchActivity, val type: Int) :
    Observer<List<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: List<*>?) {
        data ?: return
        with(owner) {
            when (type) {
                0 -> {
                    val list = data as List<DramaSeriesBean>
                    AppLog.log(
                        "SearchActivity",
                        "searchVideoList dataChange>>>>${list.size}"
                    )
                    if (list.isNotEmpty()) {
                        pageState = PageState.searching
                        changePageUI()
                        binding.secondResultList.visibility = View.VISIBLE
                        // The adapter receives the list in both branches, so an empty result also
                        // clears the old rows.
                        searchDataAdapter.updateList(list)
                    } else {
                        pageState = PageState.comm
                        changePageUI()
                        binding.secondResultList.visibility = View.GONE
                        searchDataAdapter.updateList(list)
                    }
                }    //相关搜索视频数据

                1 -> {
                    val list = data as List<DramaMeta>
                    AppLog.log(
                        "SearchActivity",
                        "searchVideoList dataChange>>>>${list.size}"
                    )
                    if (list.isNotEmpty()) {
                        // A fresh mutable copy replaces the adapter's list, and the whole list is
                        // redrawn because no changed range is given.
                        episodeAdapter.episodes = list.toMutableList()
                        episodeAdapter.notifyDataSetChanged()
                    }
                }   //电视剧数据分集数据

                2 -> {
                    val list = data as List<DramaSeriesBean>
                    // The list is only made visible once data arrives; an empty update neither
                    // hides it nor clears the adapter.
                    if (list.isNotEmpty()) {
                        binding.firstResultList.visibility = View.VISIBLE
                        hotVideoAdapter.updateList(list)
                    }
                }    // 热门视频数据

                else -> {
                    val list = data as List<String>
                    val context = owner
                    AppLog.log(
                        "SearchActivity",
                        "searchHistory dataChange>>>>${list.size}"
                    )
                    if (list.isNotEmpty()) {
                        changePageUI()
                        // Old chips are removed first so that repeated updates don't stack
                        // duplicates; each string then gets one chip, in list order.
                        binding.tagsLayout.removeAllViews()
                        for (tag in list) {
                            val tagView = TextView(context).apply {
                                text = tag
                                // The padding here and the margin below are raw pixels, not dp.
                                setPadding(12, 6, 12, 6)
                                setTextColor(context.getColor(R.color.color_gray_FFFFFFFF))
                                setBackgroundResource(R.drawable.chip_bg)
                                textSize = 14f
                                layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    marginEnd = 10
                                }
                                // Each chip is its own click target. ChipClickListener type 0 gets
                                // the activity as owner and the chip as view, so a tap puts that
                                // tag's text into the search input.
                                setOnClickListener(
                                    ChipClickListener(
                                        context,
                                        this,
                                        0
                                    )
                                )
                            }
                            binding.tagsLayout.addView(tagView)
                        }
                    } else {
                        binding.tagsLayout.removeAllViews()
                        changePageUI()
                    }
                }    //历史搜索数据
            }
        }
    }
}
