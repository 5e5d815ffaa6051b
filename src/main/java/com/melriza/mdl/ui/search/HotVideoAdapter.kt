/*
 * Binds a ranked list of drama series to cards showing a cover, a play count in units of ten
 * thousand, a title, a category and a rank badge. Both items and context are lateinit and must be
 * set before the RecyclerView binds rows or asks for the count. updateList replaces items with a
 * copy and redraws every row. Each card's click goes to an EpisodeClickListener built from this
 * adapter, the card's position and the code 5.
 */
package com.melriza.mdl.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.player.EpisodeClickListener
import app.search.ui.HotVideoClickListener
import com.bumptech.glide.Glide
import com.melriza.mdl.R
import com.melriza.mdl.model.DramaSeriesBean
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.DensityUtils

class HotVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Reading this before it is assigned, directly or through updateList, throws
     * UninitializedPropertyAccessException, including from getItemCount.
     */
    lateinit var items: ArrayList<DramaSeriesBean?>
    /**
     * Used for Glide loading, dp conversion and drawable lookup, so it must be assigned before the
     * first bind.
     */
    lateinit var context: SearchActivity
    @JvmField
    var listener: HotVideoClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_video, parent, false)
        return VideoListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VideoListViewHolder

        // A null element at this position throws here.
        val `item` = items.get(position)!!

        //设置封面和圆角半径
        val radius = DensityUtils.dpToPx(8f, context).toInt()
        Glide.with(context).load(`item`.dramaPictureUrl)
            .placeholder(R.mipmap.cover_video_list).transform(
                CenterCrop(),
                RoundedCorners(radius)
            ).into(vh.coverImage)
        // 设置播放量（格式化为万单位）
        val playCount = `item`.playCount
        // For example, 123456 plays gives 12.3456, which is shown as "12.35w". String.format uses
        // the default locale, so some locales show a comma as the decimal separator.
        val playCountText = String.format("%.2f", playCount.toFloat() / 10000) + "w"
        vh.playCountText.text = playCountText

        // 设置标题和分类
        val title = `item`.dramaName
        vh.titleText.text = title
        val category = `item`.dramaCategory
        vh.categoryText.text = category

        val rankTextView = vh.rankText
        // The first three positions each get their own badge background, and every later position
        // uses the default one. All positions show position + 1 as the rank.
        when (position) {
            0 -> {
                // “1”的背景
                rankTextView.text = "1"
                rankTextView.background=context.resources.getDrawable(R.drawable.bg_first_rank)
            }

            1 -> {
                // “2”的背景
                rankTextView.text = "2"
                rankTextView.background=context.resources.getDrawable(R.drawable.bg_second_rank)
            }

            2 -> {
                // “3”的背景
                rankTextView.text = "3"
                rankTextView.background=context.resources.getDrawable(R.drawable.bg_third_rank)
            }

            else -> {
                // “默认”的背景
                rankTextView.text = (position + 1).toString()
                rankTextView.background=context.resources.getDrawable(R.drawable.bg_default_rank)
            }
        }



        // 设置点击事件
        vh.itemView.setOnClickListener(EpisodeClickListener(this, position, 5))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [list] in place of the current items. */
    fun updateList(list: List<DramaSeriesBean>) {
        // The copy keeps later changes to the caller's list from reaching the adapter.
        // notifyDataSetChanged rebinds every row, because no per-item difference is computed.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    // ViewHolder
    class VideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: ImageView = itemView.findViewById<ImageView>(R.id.iv_cover)
        val rankText: TextView = itemView.findViewById<TextView>(R.id.tv_rank)
        val playCountText: TextView = itemView.findViewById<TextView>(R.id.tv_play_count)
        val titleText: TextView = itemView.findViewById<TextView>(R.id.tv_title)
        val categoryText: TextView = itemView.findViewById<TextView>(R.id.tv_category)
    }
}
