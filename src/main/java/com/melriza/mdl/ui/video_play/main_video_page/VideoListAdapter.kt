/*
 * Shows dramas as grid cells with a rounded cover, a new badge, a play count in units of ten
 * thousand, a name and a category. It keeps its own copy of the items, which updateItems replaces.
 * With layoutType 1 it gives the first three positions a larger bottom margin.
 */
package com.melriza.mdl.ui.video_play.main_video_page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mljcaz.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.mainvideo.ItemClickListener
import app.discover.player.EpisodeClickListener
import util.DensityUtils

class VideoListAdapter(
    val context: Context,
    val layoutType: Int,
    list: List<DramaSeriesBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from the constructor's list, or left empty when that is null, so later changes to
     * that list do not reach the adapter.
     */
    val items = java.util.ArrayList<DramaSeriesBean>()
    var itemClickListener: ItemClickListener? = null

    init {
        if (list != null) {
            items.addAll(list)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_main_video_list_video,
            parent, false
        )
        return VideoListViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VideoListViewHolder
        val item = items[position]

        Glide.with(context).load(item.dramaPictureUrl).placeholder(2131623950)
            .transform(
                CenterCrop(),
                RoundedCorners(DensityUtils.dpToPx(8f, context).toInt())
            )
            .into(holder.cover)

        holder.newBadge.visibility = if (item.new) View.VISIBLE else View.GONE
        // Play count divided by 10000, with two decimals, followed by w: 123456 gives 12.35w.
        // String.format uses the default locale, so the decimal separator can be a comma.
        holder.playCountText.text = "${String.format("%.2f", item.playCount.toFloat() / 10000)}w"

        holder.nameText.text = item.dramaName
        holder.categoryText.text = item.dramaCategory

        // Positions 0 to 2 are the first row under the fragment's three-column grid. They get a
        // 40dp bottom margin, and setMargins also zeroes their other margins.
        if (layoutType == 1 && (position == 0 || position == 1 || position == 2)) {
            // 获取当前item的LayoutParams
            val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams

            // 设置LayoutParams的类型为ViewGroup.MarginLayoutParams，以处理margin
            val marginParams: ViewGroup.MarginLayoutParams = layoutParams as RecyclerView.LayoutParams
            // The cast holds because the view was inflated with the RecyclerView as parent, which
            // gives it RecyclerView.LayoutParams.
            marginParams.setMargins(
                0,              // 左边距
                0,              // 上边距
                0,              // 右边距
                DensityUtils.dpToPx(40f, context).toInt()  // 下边距
            )

            // 重新应用修改后的LayoutParams
            holder.itemView.layoutParams = marginParams
        } else if (layoutType == 1) {
            // Recycled views may come from a first-row position, so other positions reset the
            // bottom margin or would keep the 40dp gap. Other layout types leave margins as
            // inflated.
            val resetParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            resetParams.bottomMargin = 0
            holder.itemView.layoutParams = resetParams
        }

        holder.itemView.setOnClickListener(
            EpisodeClickListener(this, position, 9)
        )
    }

    /** Shows [list] in place of the current items. */
    fun updateItems(list: List<DramaSeriesBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class VideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.cover)
        val newBadge: TextView = itemView.findViewById(R.id.new_badge)
        val playCountText: TextView = itemView.findViewById(R.id.play_count_text)
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val categoryText: TextView = itemView.findViewById(R.id.category_text)
    }
}
