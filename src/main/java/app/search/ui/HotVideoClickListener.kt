/*
 * On a confirmed dialog, empties the observed history list at once, then runs deleteAllHistory in
 * the view model's scope; cancelling does nothing.
 */
package app.search.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.dialog.ConfirmListener
import com.melriza.mdl.ui.search.SearchActivity
import kotlinx.coroutines.launch

class HotVideoClickListener(val owner: SearchActivity) : ConfirmListener {
    override fun onConfirm(view: View, confirmed: Boolean) {
        if (confirmed) owner.searchViewModel.apply {
            mutableHistory.value = ArrayList()
            viewModelScope.launch { deleteAllHistory() }
        }  //点确定
    }
}
