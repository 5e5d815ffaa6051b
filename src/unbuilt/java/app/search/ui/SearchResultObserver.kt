/*
 * Observes several LiveData values of the search result screen with one class; kind picks which
 * value it expects and how that value is cast. Kind 0 is search results, kind 1 is episodes, kind
 * 2 is a list that only reveals the first result list, and any other kind is the search history
 * strings. Kinds 0 to 2 ignore empty lists, so the screen keeps what it showed. Only the history
 * branch reacts to an empty list.
 */
package app.search.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.session.AppLog2
import com.google.android.flexbox.FlexboxLayout.LayoutParams as ChipLayoutParams
import com.melriza.mdl.model.DramaMeta
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mdl.ui.search.SearchResultActivity
import com.melriza.mljcaz.R

internal class SearchResultObserver(
    private val activity: SearchResultActivity, private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as List<DramaSeriesBean>
                AppLog2.log("SearchActivity", "searchVideoList dataChange>>>>${data.size}")
                if (data.isNotEmpty()) {
                    activity.pageState = PageState.searching
                    activity.changePageUI()
                    activity.binding.secondResultList.visibility = View.VISIBLE
                    activity.binding.secondResultList.apply {
                        // The items are replaced whole and the adapter is refreshed in full, with
                        // no diff.
                        activity.searchDataAdapter.items = data
                        activity.searchDataAdapter.notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val data = value as List<DramaMeta>
                AppLog2.log("SearchActivity", "showEpisodeList dataChange>>>>${data.size}")
                if (data.isNotEmpty()) {
                    activity.episodeAdapter.items = data
                    activity.episodeAdapter.notifyDataSetChanged()
                }
            }

            2 -> {
                val data = value as List<DramaSeriesBean>
                if (data.isNotEmpty()) {
                    // The list is only ever shown here, never hidden again.
                    activity.binding.firstResultList.visibility = View.VISIBLE
                }
            }

            else -> {
                val data = value as List<String>
                AppLog2.log("SearchActivity", "searchHistory dataChange>>>>${data.size}")
                if (data.isNotEmpty()) {
                    activity.changePageUI()
                    // The chips are rebuilt from scratch on every change, so old tags never pile
                    // up.
                    activity.binding.tagsLayout.removeAllViews()
                    data.forEach { tag ->
                        val textView = TextView(activity)
                        textView.text = tag
                        // The padding and margin values are in pixels, not dp.
                        textView.setPadding(12, 6, 12, 6)
                        textView.setTextColor(activity.getColor(R.color.white))
                        textView.setBackgroundResource(R.drawable.tag_background)
                        textView.textSize = 14f
                        val layoutParams = ChipLayoutParams()
                        layoutParams.setMarginEnd(10)
                        textView.layoutParams = layoutParams
                        // Each chip gets its own ChipClickListener with kind 1 and its own
                        // TextView.
                        textView.setOnClickListener(ChipClickListener(activity, textView, 1))
                        activity.binding.tagsLayout.addView(textView)
                    }
                } else {
                    activity.binding.tagsLayout.removeAllViews()
                    activity.changePageUI()
                }
            }
        }

    }
}
