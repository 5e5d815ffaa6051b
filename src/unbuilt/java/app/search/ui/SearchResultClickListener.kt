/*
 * Handles three click actions on the search result screen, chosen by kind. Kind 0 steps back
 * through the page states, kind 1 clears the search box, and any other kind clears the search
 * history.
 */
package app.search.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.ui.search.SearchResultActivity
import kotlinx.coroutines.launch

internal class SearchResultClickListener(
    private val activity: SearchResultActivity, private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Back goes from detail to comm and from result to searching. From any other state
                // it closes the activity.
                when (activity.pageState) {
                    PageState.detail -> {
                        activity.pageState = PageState.comm
                        activity.changePageUI()
                    }

                    PageState.result -> {
                        activity.pageState = PageState.searching
                        activity.changePageUI()
                    }

                    else -> {
                        activity.finish()
                    }
                }
            }

            1 -> {
                activity.binding.searchInput.text.clear()
            }

            else -> {
                // The in-memory list is emptied at once, and the stored history is then
                // overwritten in a coroutine, so observers see the change before the write
                // finishes.
                activity.searchViewModel.mutableHistory.value = mutableListOf()
                activity.searchViewModel.viewModelScope.launch {
                    PreferenceStore.putString(
                        MyApp.appContext(),
                        PrefKeys.searchHistoryKey,
                        ""
                    )
                }
            }
        }
    }
}
