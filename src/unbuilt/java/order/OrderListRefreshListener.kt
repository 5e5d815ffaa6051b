package order

import com.melriza.mdl.ui.member.OrderListActivity

/**
 * Calls loadOrders(true) whenever b is invoked; binding must be non-null by then.
 */
class OrderListRefreshListener(val activity: OrderListActivity) : o3.d_2 {
    override fun b(refreshLayout: m3.d_2) {
        activity.orderListViewModel.loadOrders(true)
        activity.binding!!.refreshLayout.i(1500, false)
    }
}
