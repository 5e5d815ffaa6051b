package app.discover.player

import android.content.Intent
import android.view.View
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.search.SearchActivity

/**
 * Mode 0 opens search; any other mode forces a pull-to-refresh on the fragment's refresh layout.
 */
class DiscoverySearchClickListener(
    val fragment: DiscoveryPlayFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The search point is submitted before the activity starts, so it is recorded even
                // if the launch fails.
                fragment.viewModel.submitPoint(
                    PointBean(page = "discover_search")
                )
                fragment.startActivity(
                    Intent(fragment.requireActivity(), SearchActivity::class.java)
                )
            }
            else -> {
                // The pending flag is set before refresh() so the layout treats this as a pending
                // rather than a user-pulled refresh.
                fragment.binding.refreshLayout.pendingRefresh = true
                fragment.binding.refreshLayout.refresh()
            }
        }
    }
}
