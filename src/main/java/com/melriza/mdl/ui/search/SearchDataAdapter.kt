/*
 * Shows drama series as rows built from one layout, each with a title, a category and a rounded
 * cover loaded through Glide. updateList swaps in a new list and redraws every row. A row click
 * reports its adapter position to itemLister and does nothing while itemLister is null.
 */
package com.melriza.mdl.ui.search

import com.melriza.mdl.base.MyApp as AppContextProvider
import app.search.ui.OnItemListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mljcaz.R
import util.DensityUtils

class SearchDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = mutableListOf<Any>()
    var itemLister:OnItemListener?=null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_year, parent, false)
        return SearchDataHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row comes from the same layout, so the holder is always a SearchDataHolder. items
        // is typed Any, yet any entry that is not a DramaSeriesBean throws ClassCastException
        // here.
        val searchHolder = holder as SearchDataHolder

        // 绑定整剧（DramaSeriesBean）
        val dramaSeries = items[position] as DramaSeriesBean
        searchHolder.titleView.text = dramaSeries.dramaName

        searchHolder.categoryView.text = dramaSeries.dramaCategory


        // 加载封面
        Glide.with(AppContextProvider.getAppContext())
            .load(dramaSeries.dramaPictureUrl)
            .placeholder(R.drawable.img_item_place_hold)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DensityUtils.dp2px(2f, AppContextProvider.getAppContext()).toInt()
                )
            )
            .into(searchHolder.coverView)

        searchHolder.itemView.setOnClickListener({
            itemLister?.onItemClick(position)
        })
    }

    override fun getItemCount(): Int = items.size

    /** Shows [list] in place of the current rows. */
    fun updateList(list: List<DramaSeriesBean>) {
        // toMutableList copies the given list, so later edits to the caller's list do not reach
        // the adapter without another call.
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    class SearchDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.v)
        val coverView: ImageView = itemView.findViewById(R.id.j)
        val categoryView: TextView = itemView.findViewById(R.id.u)
    }

}
