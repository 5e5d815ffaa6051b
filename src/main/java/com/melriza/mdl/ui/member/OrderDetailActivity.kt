/*
 * Shows one membership order: bindOrder fills the texts and picks which sections are visible from
 * an OrderBean, which it reads from the intent's "orderDetail" JSON when none is passed in. For an
 * unpaid order it also starts a countdown to the expire time. Two tab views set selectedTab, and
 * the buy view sends the order number and that tab to OrderDetailViewModel.orderAction. The view
 * model survives recreation, so the countdown timer it holds keeps running. onCreate binds the
 * order first and then observes the view model's order, payResult and remainingMillis LiveData.
 */
package com.melriza.mdl.ui.member

import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.discover.player.ObserverWrapper
import app.login.listeners.CodeCountdownTimer
import app.session.JsonUtil
import app.session.AppLog2 as Logger
import app.ui.listeners.ClickHandler
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.model.OrderBean
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityOrderDetailBinding
import order.StatusObserver
import util.DensityUtils

class OrderDetailActivity : BaseActivity(), View.OnClickListener {
    lateinit var orderDetailViewModel: OrderDetailViewModel
    /**
     * Set by bindOrder. While it is null, a buy click does nothing.
     */
    var order: OrderBean? = null
    /**
     * Sent as the type argument of orderAction. It starts at 1, so a buy click made before any tab
     * is touched uses the first tab.
     */
    var selectedTab = 1


    lateinit var binding: ActivityOrderDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        this.window.decorView.setSystemUiVisibility(4098)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT

        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)


        binding = ActivityOrderDetailBinding.inflate(layoutInflater)

        // ViewModelProvider returns the same instance after a configuration change, so its
        // LiveData values and countdown timer carry over to the recreated activity.
        orderDetailViewModel = ViewModelProvider(this)[OrderDetailViewModel::class.java]
        setContentView(binding.root)


        val back = binding.root.findViewById<ImageView>(R.id.img_back)
        val title = binding.root.findViewById<TextView>(R.id.txt_title)
        bindTitleBar(back, title, "订单详情")

        // Because the window draws edge to edge, only the top system bar inset is applied as
        // padding. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.linear_main)) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBarsInsets.top, 0, 0)
            insets
        }


        // onClick tells these views apart only by id (btn_web, btn_ios, btn_buy), so a registered
        // view whose id is not one of those does nothing.
        binding.c.setOnClickListener(this)
        binding.b.setOnClickListener(this)
        binding.d.setOnClickListener(this)

        // order is still null at this point, so on creation bindOrder always reads the intent
        // extra.
        bindOrder(order)

        // A recreated screen does not pay again for the order it was already handed.
        val handledOrder = if (savedInstanceState != null) orderDetailViewModel.order.value else null
        // LiveData hands its latest value to each newly attached observer. Comparing by identity
        // with the value captured before observing skips only that replayed object, while any
        // later payload, even an equal one, still reaches StatusObserver.
        orderDetailViewModel.order.observe(this, ObserverWrapper(3) { if (it !== handledOrder) StatusObserver(this, 0)(it) })
        orderDetailViewModel.payResult.observe(this, ObserverWrapper(3, StatusObserver(this, 1)))
        orderDetailViewModel.remainingMillis.observe(this, ObserverWrapper(3, StatusObserver(this, 2)))


    }

    /**
     * Swaps the two tab backgrounds and shows one of two content views. Only 1 means the first
     * tab; 2 or any other number gives the second layout.
     */
    fun selectTab(index: Int) {
        selectedTab = index
        if (index == 1) {
            binding.c.setBackgroundResource(R.drawable.switch_month_active)

            binding.b.setBackgroundResource(R.drawable.switch_month_normal)
            binding.f.visibility = View.VISIBLE
            binding.e.visibility = View.GONE
        } else {

            binding.c.setBackgroundResource(R.drawable.switch_month_normal)
            binding.b.setBackgroundResource(R.drawable.switch_month_active)
            binding.f.visibility = View.GONE
            binding.e.visibility = View.VISIBLE
        }
    }


    fun bindOrder(data: OrderBean?) {
        if (data != null) {
            order = data
        } else {
            // A missing extra becomes an empty string rather than null before it is parsed.
            val detailJson = intent.getStringExtra("orderDetail") ?: ""
            order = JsonUtil.fromJson(detailJson, OrderBean::class.java)
        }

        order?.let { order ->
            binding.r.text = when (order.type) {
                1 -> {
                    "周卡会员 ${order.customDays}天"
                }

                2 -> {
                    "月卡会员 ${order.customDays}天"
                }

                3 -> {
                    "季卡会员 ${order.customDays}天"
                }

                4 -> {
                    "年卡会员 ${order.customDays}天"
                }

                5 -> {
                    "会员 ${order.customDays}天"
                }

                else -> {
                    "未知"
                }
            }
            binding.k.text = order.description


            // The integer part gets the 20dp size and the point with the decimals gets 16dp. For
            // example, 19.9 becomes "￥19.9" with the point at index 3, so "19" covers spans 1 to 3
            // and ".9" covers 3 to 5; the currency sign keeps its default size.
            val orderAmount = order.orderAmount.toFloat()
            val result = SpannableString("￥${orderAmount}")
            val index = result.indexOf(".", 0)
            if (index > 0) {
                result.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(20f, this).toInt()), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                result.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(16f, this).toInt()), index, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.q.text = result
            binding.l.text = "订单编号：${order.orderNo}"
            binding.n.text = "下单时间：${order.orderCreateTime}"

            order.phone?.let { phone ->
                if (phone.isNotEmpty()) {
                    // Keeps the first six characters and replaces all the rest with a single
                    // asterisk, so an 11-digit number shows as six digits followed by "*".
                    binding.i.text = "购买账户：${phone.replaceRange(6, phone.length, "*")}"
                }
            }

            // Status 0 means awaiting payment, 1 paid and 2 cancelled. Each branch sets the same
            // seven views, while any other status leaves them as the layout has them.
            when (order.orderStatus) {
                0 -> {
                    binding.m.text = "待支付"
                    binding.j.visibility = View.VISIBLE
                    binding.t.visibility = View.GONE
                    binding.p.visibility = View.GONE
                    binding.o.visibility = View.GONE
                    binding.g.visibility = View.VISIBLE
                    binding.d.visibility = View.VISIBLE
                    binding.h.visibility = View.VISIBLE

                    // The string template calls toString on the SpannableString, so this button
                    // text carries the amount without the size spans.
                    binding.s.text = "确认协议并支付 $result"

                    // Both times are cut to whole seconds before subtracting, and the expire time
                    // is parsed in the device's default time zone. For example, an expire time of
                    // 12:30:00 with the clock at 12:00:00 gives a diff of 1800 and a 1,800,000 ms
                    // timer.
                    val currentTimeMillis = System.currentTimeMillis() / 1000
                    val expireTimeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.expireTime).time / 1000

                    Logger.log("OrderDetailActivity", "currentTimeMillis>>>> $currentTimeMillis")
                    Logger.log("OrderDetailActivity", "expireTimeMillis>>>> $expireTimeMillis")
                    val diff = expireTimeMillis - currentTimeMillis

                    Logger.log("OrderDetailActivity", "expireTimeMillis-currentTimeMillis>>>> $diff")

                    if (diff > 0) {
                        // The timer is stored on the view model so that onCleared can cancel it.
                        // An order already past its expire time (a diff of 0 or less) starts no
                        // timer.
                        orderDetailViewModel.countDownTimer = CodeCountdownTimer(orderDetailViewModel, diff * 1000, 2).start()
                    }
                }

                1 -> {
                    binding.m.text = "交易成功"
                    binding.j.visibility = View.GONE
                    binding.t.visibility = View.VISIBLE
                    binding.p.visibility = View.VISIBLE
                    binding.o.visibility = View.VISIBLE
                    binding.g.visibility = View.GONE
                    binding.d.visibility = View.GONE
                    binding.h.visibility = View.GONE


                    binding.t.text = "交易编号：${order.transactionId}"
                    // A null paymentMethod leaves this text as laid out. Values 1 to 3 map to
                    // three named payment methods and any other value to unknown.
                    order.paymentMethod?.let {
                        binding.p.text = when (it) {
                            1 -> {
                                "支付方式：微信"
                            }

                            2 -> {
                                "支付方式：支付宝"
                            }

                            3 -> {
                                "支付方式：苹果支付"
                            }

                            else -> {
                                "支付方式：未知"
                            }
                        }
                    }
                    binding.o.text = "支付时间：${order.paymentTime}"
                }

                2 -> {
                    binding.m.text = "订单取消"
                    binding.j.visibility = View.GONE
                    binding.t.visibility = View.GONE
                    binding.p.visibility = View.GONE
                    binding.o.visibility = View.GONE
                    binding.g.visibility = View.GONE
                    binding.d.visibility = View.GONE
                    binding.h.visibility = View.GONE
                }

                else -> {

                }
            }

            // This runs after the status branch, so a non-empty iosProductId hides the three views
            // that status 0 turns on, whatever the order's status.
            if (order.iosProductId != null && order.iosProductId!!.isNotEmpty()) {
                binding.g.visibility = View.GONE
                binding.d.visibility = View.GONE
                binding.h.visibility = View.GONE
            }

        }

        // This listener is attached whether or not an order was bound. Each later bindOrder call
        // replaces the previous listener.
        binding.h.setOnClickListener(ClickHandler(this, 4))

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_web -> {
                selectTab(1)
            }

            R.id.btn_ios -> {
                selectTab(2)
            }

            R.id.btn_buy -> {
                // The last tab clicked decides the type. With no order bound, the click is
                // ignored.
                order?.let { orderDetailViewModel.orderAction(it.orderNo, selectedTab) }

            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
