/*
 * Handles two buttons on the discovery play screen by mode. Mode 0 submits a "discover_search"
 * point through the view model and opens SearchActivity. Any other mode starts the refresh
 * layout's auto-refresh.
 */
package app.discover.player

import android.content.Intent
import android.view.View
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.search.SearchActivity

class DiscoverySearchClickListener(
    val fragment: DiscoveryPlayFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.viewModel.submitPoint(
                    PointBean(pointType = "discover_search")
                )
                fragment.startActivity(
                    Intent(fragment.requireActivity(), SearchActivity::class.java)
                )
            }
            else -> {
                fragment.binding!!.refreshLayout.autoRefresh()
            }
        }
    }
}
