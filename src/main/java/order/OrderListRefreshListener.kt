package order

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import com.melriza.mdl.ui.member.OrderListActivity

/**
 * Calls loadOrders(true) on each pull to refresh; binding must be non-null by then.
 */
class OrderListRefreshListener(val activity: OrderListActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.orderListViewModel.loadOrders(true)
        activity.binding!!.refreshLayout.finishRefresh(1500, false, null)
    }
}
