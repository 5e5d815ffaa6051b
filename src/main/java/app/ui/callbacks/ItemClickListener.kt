/*
 * Handles pull-to-refresh for MineEpisodeFragment by reloading its data and closing the refresh
 * header 1500 ms later, without waiting for the load.
 */
package app.ui.callbacks

import com.melriza.mdl.ui.mine.MineEpisodeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ItemClickListener(private val owner: MineEpisodeFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        owner.loadData(true)
        owner.binding!!.refreshLayout.finishRefresh(1500, false, null)
    }
}
