/*
 * Callback tied to an OrderListActivity, where type selects the behaviour: type 0 renders a list
 * of orders or the empty view, and any other type opens OrderDetailActivity for a single order.
 */
package order

import android.content.Intent
import android.view.View
import app.session.JsonUtil
import com.melriza.mdl.model.OrderBean
import com.melriza.mdl.ui.member.OrderDetailActivity
import com.melriza.mdl.ui.member.OrderListActivity

class OrderListCallback(
    val activity: OrderListActivity,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val orders = it as List<OrderBean>?
                if (orders!!.isNotEmpty()) {
                    activity.binding!!.orderList.visibility = View.VISIBLE
                    activity.binding!!.emptyView.visibility = View.GONE
                    val adapter = activity.orderAdapter
                    // The contents are replaced rather than appended, so the adapter mirrors the
                    // list most recently passed in.
                    adapter.orders.clear()
                    adapter.orders.addAll(orders)
                    adapter.notifyDataSetChanged()
                } else {
                    activity.binding!!.orderList.visibility = View.GONE
                    activity.binding!!.emptyView.visibility = View.VISIBLE
                }
            }
            else -> {
                val order = it as OrderBean?
                order?.let {
                    val intent = Intent(activity, OrderDetailActivity::class.java)
                    // The order travels as a JSON string under the key orderDetail; when the order
                    // is null, no screen is opened.
                    intent.putExtra("orderDetail", JsonUtil.toJson(it))
                    activity.startActivity(intent)
                }
            }
        }

    }
}
