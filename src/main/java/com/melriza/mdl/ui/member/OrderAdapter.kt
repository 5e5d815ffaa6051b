/*
 * Binds a list of OrderBean into order_item rows for an OrderListActivity: a membership label from
 * type, the amount with larger whole-number digits, and a state chosen by orderStatus. Pending
 * orders (0) show an mm:ss countdown to expireTime, run as a coroutine on AppScope, kept on the
 * holder and cancelled when it is rebound or recycled. Paid (1) and cancelled (2) orders show a
 * status text and hide the action area. orders and context are lateinit and must be set before the
 * RecyclerView counts or binds rows. Tapping a row opens OrderDetailActivity with the order.
 */
package com.melriza.mdl.ui.member

import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import order.OrderListRefreshListener as OrderCallback
import app.session.JsonUtil
import com.melriza.mdl.model.OrderBean
import com.melriza.mljcaz.R
import coroutine.AppScope
import util.DensityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.AppLog2

class OrderAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var orders: ArrayList<OrderBean>
    lateinit var context: OrderListActivity

    var callback: OrderCallback? = null

    /**
     * Throws if orders is read before it has been assigned.
     */
    override fun getItemCount(): Int = orders.size

    /**
     * Cancelling here stops a countdown from writing into a view that may next show another order.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? OrderViewHolder)?.countdownJob?.cancel()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as OrderViewHolder
        // The holder may still run the previous row's countdown, so it is stopped before this
        // row's text is set.
        vh.countdownJob?.cancel()

        val item = orders[position]
        vh.orderNoText.text = "订单编号：${item.orderNo}"

        //1 周卡 2月卡3季卡4 年卡5 会员
        val typeString = when (item.type) {
            1 -> {
                "周卡会员 ${item.customDays}天"
            }

            2 -> {
                "月卡会员 ${item.customDays}天"
            }

            3 -> {
                "季卡会员 ${item.customDays}天"
            }

            4 -> {
                "年卡会员 ${item.customDays}天"
            }

            5 -> {
                "会员 ${item.customDays}天"
            }

            else -> {
                "未知"
            }
        }
        vh.typeText.text = typeString

        vh.createTimeText.text = item.orderCreateTime

        // For an amount of 19.9 the text is "￥19.9": dotIndex is 3, so "19" (1 to 3) gets 20sp,
        // ".9" (3 to 5) gets 16sp, and the ￥ at index 0 keeps the view's size.
        val transactionSum = "￥${item.orderAmount}"
        val spannable = SpannableString(transactionSum)
        val dotIndex = transactionSum.indexOf(".")

        // The ￥ sits at index 0, so any dot gives an index above 0; an amount with no dot gets no
        // spans and shows in the default size.
        if (dotIndex > 0) {
            // 整数部分: 20sp
            val fontSizeLarge = 20
            // AbsoluteSizeSpan with one argument reads its size as pixels, so the size comes from
            // DensityUtils.toPx with the activity context.
            spannable.setSpan(
                AbsoluteSizeSpan(DensityUtils.toPx(fontSizeLarge.toFloat(),context).toInt()),
                1,
                dotIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 小数点及之后部分: 16sp
            val fontSizeSmall = 16
            spannable.setSpan(
                AbsoluteSizeSpan(DensityUtils.toPx(fontSizeSmall.toFloat(),context).toInt()),
                dotIndex,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        vh.amountText.text = spannable

        //订单状态 0待支付 1支付成功 2已取消
        when (item.orderStatus) {
            0 -> {
                //待支付，显示倒计时
                vh.actionLayout.visibility = View.VISIBLE
                // The raw expireTime stays visible until the first tick, one second later.
                vh.countdownText.text = item.expireTime
                vh.statusText.visibility = View.GONE

                //获取当前系统时间
                val currentTimeMillis = System.currentTimeMillis() / 1000

                // expireTime is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone;
                // both times are in seconds, and a string in another shape throws out of
                // onBindViewHolder.
                val expireTimeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.expireTime).time / 1000
                AppLog2.log("OrderDetailActivity","currentTimeMillis>>>> $currentTimeMillis")
                AppLog2.log("OrderDetailActivity","expireTimeMillis>>>> $expireTimeMillis")
                // An expiry 125 seconds ahead gives 125, so the first tick shows "02:04" and the
                // last shows "00:00".
                val interval = expireTimeMillis - currentTimeMillis
                AppLog2.log("OrderDetailActivity","expireTimeMillis-currentTimeMillis>>>> $interval")
                var timeInterval = interval
                //倒计时
                if (interval > 0 ) {

                    // Each bind starts a new loop, kept on the holder and cancelled when the
                    // holder is rebound or recycled for another row.
                    vh.countdownJob = AppScope.launch {
                        // timeInterval is this bind's own copy, so each row counts down on its
                        // own.
                        while (timeInterval > 0) {
                            delay(1000)
                            timeInterval--
                            vh.countdownText.text = String.format("%02d:%02d", timeInterval / 60, timeInterval % 60)
                        }
                    }
                }else{
                    // An expiry now or in the past shows "00:00" at once and starts no loop.
                    vh.countdownText.text="00:00"
                }
            }
            1 -> {
                //支付成功 显示交易成功
                vh.statusText.visibility = View.VISIBLE
                vh.statusText.text = "交易成功"
                vh.actionLayout.visibility = View.GONE
            }
            2 -> {
                //已取消，显示订单取消
                vh.statusText.visibility = View.VISIBLE
                vh.statusText.text = "订单取消"
                vh.actionLayout.visibility = View.GONE
            }
        }

        // 点击事件
        vh.itemView.setOnClickListener {
            // The order goes to the detail screen as JSON, which it reads from "orderDetail".
            val intent = Intent(context, OrderDetailActivity::class.java)
            // JsonUtil serializes the whole OrderBean, so the detail screen gets the row's fields
            // as bound here.
            intent.putExtra("orderDetail", JsonUtil.toJson(item))
            context.startActivity(intent)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.order_item, parent, false)
        return OrderViewHolder(view)
    }


    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconView: ImageView = itemView.findViewById<ImageView?>(R.id.iv_icon)
        val orderNoText: TextView = itemView.findViewById<TextView?>(R.id.tv_order_no)
        val statusText: TextView = itemView.findViewById<TextView?>(R.id.tv_status)
        val typeText: TextView = itemView.findViewById<TextView?>(R.id.tv_title)
        val createTimeText: TextView = itemView.findViewById<TextView?>(R.id.tv_create_time)
        val amountText: TextView = itemView.findViewById<TextView?>(R.id.tv_amount)
        val actionLayout: LinearLayout = itemView.findViewById<LinearLayout?>(R.id.layout_action)
        val countdownText: TextView = itemView.findViewById<TextView?>(R.id.tv_countdown)
        /**
         * The running countdown for this row; null until a pending order with time left is bound.
         */
        var countdownJob: Job? = null
    }


}
