/*
 * Shows the user's order list on a full-screen page with pull-to-refresh and load-more. onCreate
 * sets up the window, inflates the binding, gets the OrderViewModel and observes its orders and
 * message LiveData. It then builds an OrderAdapter seeded with the orders the ViewModel already
 * holds. Refresh goes to OrderListRefreshListener and load-more to ConfirmDialogListener, both on
 * the same refresh layout. The first page is requested only at the end of onCreate, after every
 * observer and the adapter exist.
 */
package com.melriza.mdl.ui.member

import order.OrderListCallback
import order.OrderListRefreshListener
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import confirm.ConfirmDialogListener
import app.discover.player.ExpandToggleListener
import app.discover.player.ObserverWrapper
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.model.OrderBean
import com.melriza.mdl.widget.SpacesItemDecoration
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityOrderListBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import util.DensityUtils

class OrderListActivity : BaseActivity() {
    lateinit var orderListViewModel: OrderViewModel
    /**
     * Stays null until onCreate inflates it; every later access asserts non-null with !!, so
     * reading it before that throws.
     */
    var binding: ActivityOrderListBinding? = null
    lateinit var orderAdapter: OrderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOrderListBinding.inflate(layoutInflater)
        // 隐藏导航栏（粘性沉浸模式）
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        // Android requires window features to be requested before setContentView adds content,
        // which is why this runs ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        setContentView(binding!!.root)

        val titleBarIcon = binding!!.root.findViewById<ImageView>(R.id.title_bar_image)
        val titleBarTitle = binding!!.root.findViewById<TextView>(R.id.title_bar_title)
        bindTitleBar(titleBarIcon, titleBarTitle, "订单列表")

        // ViewModelProvider returns the same OrderViewModel across configuration changes, so the
        // loaded orders and page number survive the activity being recreated.
        orderListViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        val topBarContainer = findViewById<View>(R.id.layout_top_bar)
        ViewCompat.setOnApplyWindowInsetsListener(topBarContainer, ExpandToggleListener(3))

        orderListViewModel.orders.observe(this, ObserverWrapper(4, OrderListCallback(this, 0)))

        orderListViewModel.message.observe(
            this,
            ObserverWrapper(4, OrderListCallback(this, 1))
        )

        binding!!.recyclerView.setLayoutManager(
            LinearLayoutManager(this)
        )
        binding!!.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                DensityUtils.dp2px(
                    12f,
                    this
                ).toInt()
            )
        )

        // The current orders are copied into a new list rather than shared. On a first launch the
        // ViewModel starts with an empty list; after recreation it holds what was already loaded.
        val products = orderListViewModel.orders.value
        val adapter = OrderAdapter()
        adapter.orders = arrayListOf<OrderBean>()
        if (null != products) adapter.orders.addAll(products)
        adapter.context = this
        orderAdapter = adapter
        orderAdapter.callback = OrderListRefreshListener(this)
        binding!!.recyclerView.setAdapter(orderAdapter)

        binding!!.refreshLayout.setRefreshHeader(ClassicsHeader(this, null))
        binding!!.refreshLayout.setRefreshFooter(ClassicsFooter(this, null))
        binding!!.refreshLayout.setOnLoadMoreListener(ConfirmDialogListener(this, 9))
        binding!!.refreshLayout.setOnRefreshListener(OrderListRefreshListener(this))

        // false resets the page number to 1 before the request is sent, so each new screen starts
        // from the first page.
        orderListViewModel.loadOrders(false)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
