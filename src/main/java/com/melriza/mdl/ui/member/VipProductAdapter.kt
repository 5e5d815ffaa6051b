/*
 * Binds VIP products into selectable cards and reports taps by position. context, items and
 * listener are lateinit and read while binding or on click, so the caller must set them first. The
 * adapter only reads selectedPosition, so a change to it appears only on rows bound afterwards.
 */
package com.melriza.mdl.ui.member

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melriza.mdl.model.VipProductBean
import com.melriza.mljcaz.R
import callback.AgreementDialogCallback
import util.DensityUtils

class VipProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var items: ArrayList<VipProductBean>
    /**
     * Defaults to 0, so the first product is highlighted until the caller changes it.
     */
    var selectedPosition =0
    lateinit var listener: AgreementDialogCallback

    class VipProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.container)
        val badgeView= itemView.findViewById<TextView>(R.id.tv_badge)
        val dailyPriceView: TextView = itemView.findViewById(R.id.tv_price_daily)
        val daysView: TextView = itemView.findViewById(R.id.tv_days)
        val priceView: TextView = itemView.findViewById(R.id.tv_price)
        val descriptionView: TextView = itemView.findViewById(R.id.tv_description)
        val typeView: TextView = itemView.findViewById(R.id.tv_type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_product, parent, false)
        return VipProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VipProductViewHolder).apply {
            val item = items[position]

            // Both branches set every background and text colour because rows are recycled.
            // Dropping either side would leave a reused row with the other state's look.
            if(position == selectedPosition){
                badgeView.setBackgroundResource(R.mipmap.ic_vip_badge_selected)
                container.setBackgroundResource(R.drawable.container_bg_selected)
                typeView.setBackgroundResource(R.drawable.bg_corner_selected)

                daysView.setTextColor(context.getColor(R.color.white))
                priceView.setTextColor(context.getColor(R.color.white))
                dailyPriceView.setTextColor(context.getColor(R.color.white))
                typeView.setTextColor(context.getColor(R.color.white))
            }else{
                badgeView.setBackgroundResource(R.mipmap.ic_discount_badge)
                container.setBackgroundResource(R.drawable.container_bg)
                typeView.setBackgroundResource(R.drawable.bg_corner)

                daysView.setTextColor(context.getColor(R.color.qubit_prefs))
                priceView.setTextColor(context.getColor(R.color.qubit_prefs))
                dailyPriceView.setTextColor(context.getColor(R.color.qubit_prefs))
                typeView.setTextColor(context.getColor(R.color.qubit_prefs))
            }
            badgeView.text = item.badgeText

            daysView.text = "${item.customDays}天"
            val str = "￥${item.price.toDouble()}"
            var ss = SpannableString(str)
            val span = AbsoluteSizeSpan(DensityUtils.sp2px(20f, context).toInt())
            // The span runs from index 0 to 1, which covers only the ￥ sign, and enlarges it to
            // 20sp converted to pixels.
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceView.text = ss

            // Unknown types fall back to an empty string, so a recycled row does not keep an old
            // label.
            typeView.text = when(item.type) {
                1 -> "周卡会员"
                2 -> "月卡会员"
                3 -> "季度会员"
                4 -> "年度会员"
                5 -> "一天会员"
                else -> ""
            }

            descriptionView.text = item.description

            // Only the value 1 shows the per-day price. Any other value hides it with INVISIBLE,
            // which keeps its space in the layout.
            if(item.dailyPriceVisible == 1) {
                dailyPriceView.visibility = View.VISIBLE
                // For example, a price of 30 over 7 custom days gives 4.2857…, which is formatted
                // to two places as 4.29.
                val dailyPrice = String.format("%.2f", item.price.toDouble() / item.customDays)
                dailyPriceView.text = "${dailyPrice}元/天"
            } else dailyPriceView.visibility = View.INVISIBLE

            itemView.setOnClickListener {
                // Passes the position captured at bind time, not the adapter position at the
                // moment of the click.
                listener!!.call(position)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
