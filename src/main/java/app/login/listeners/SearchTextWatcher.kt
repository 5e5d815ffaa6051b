/*
 * Reacts to edits in a text field. kind chooses the mode, and target is cast to the type that mode
 * needs. In mode 1, each change that leaves text starts a search load on the IO dispatcher and
 * shows the second icon. Clearing the field hides the icon and puts the page back in its comm
 * state. In mode 0, nothing happens until the edit is done, and then the full text goes to the
 * callback.
 */
package app.login.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.viewModelScope
import app.search.ui.PageState
import app.search.ui.SearchVideoLoader
import app.session.AppLog2
import com.melriza.mdl.ui.search.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared text watcher: kind 0 forwards the entered text to a callback,
 * kind 1 drives [SearchActivity].
 */
internal class SearchTextWatcher internal constructor(
    private val target: Any,
    private val kind: Int,
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}

            1 -> {
                val activity = target as SearchActivity
                // Each non-empty change starts its own load, using the text as it is at that
                // moment.
                if (sequence != null && sequence.isNotEmpty()) {
                    AppLog2.log("SearchActivity", "OnTextChange>>>>$sequence")
                    val searchViewModel = activity.searchViewModel
                    val searchData = sequence.toString()
                    searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                        SearchVideoLoader(searchViewModel, searchData).execute()
                    }
                    activity.binding.secondIcon.visibility = View.VISIBLE
                } else {
                    activity.binding.secondIcon.visibility = View.GONE
                    activity.pageState = PageState.comm
                    activity.changePageUI()
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            // For a null editable, toString gives the text "null".
            0 -> (target as (String) -> Unit)(editable.toString())
        }
    }
}
