/*
 * Shows the carousel dramas as a horizontal strip of rounded covers, with a mark on the item at
 * selectedPosition. The list and the selection are replaced wholesale, and each replacement
 * redraws every item.
 */
package com.melriza.mdl.ui.video_play.main_video_page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mljcaz.R
import com.melriza.mdl.base.MyApp as AppContextProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.mainvideo.MainVideoRefreshListener as MainVideoLoadMoreListener
import app.discover.player.EpisodeClickListener
import util.DensityUtils

class SmallVideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before the first bind, since onBindViewHolder uses it with !!.
     */
    var context: Context? = null
    /**
     * Starts at 0, so the first item is marked until updateSelectedIndex is called.
     */
    var selectedPosition = 0

    var itemClickListener: MainVideoLoadMoreListener? = null

    /**
     * Must be assigned before the RecyclerView asks for the item count; the fragment gives it a
     * fresh copy.
     */
    lateinit var dramaList: ArrayList<DramaSeriesBean>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_main_video_list_small_video,
            parent, false
        )
        return SmallVideoListViewHolder(itemView)
    }

    override fun getItemCount(): Int = dramaList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SmallVideoListViewHolder
        val item = dramaList[position]

        Glide.with(context!!).load(item.dramaPictureUrl).placeholder(2131623952)
            .transform(
                CenterCrop(),
                RoundedCorners(DensityUtils.dpToPx(4f, AppContextProvider.appContext()).toInt())
            )
            .into(holder.cover)

        val selectedPosition = this.selectedPosition
        val selectedMark = holder.selectedMark

        // Both branches are needed because holders are recycled: a view that showed the mark for
        // one position would keep it for another.
        if (position == selectedPosition) {
            selectedMark.visibility = View.VISIBLE
        } else {
            selectedMark.visibility = View.GONE
        }

        holder.itemView.setOnClickListener(EpisodeClickListener(this, position, 8))
    }

    /** Shows [list] in place of the current items. */
    fun updateItems(list: List<DramaSeriesBean>) {
        // Clear runs before addAll, so passing dramaList itself would leave the strip empty.
        dramaList.clear()
        dramaList.addAll(list)
        notifyDataSetChanged()
    }

    /** Moves the selection mark to [index]. */
    fun updateSelectedIndex(index: Int) {
        // An index outside the list marks no item.
        selectedPosition = index
        notifyDataSetChanged()
    }

    class SmallVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.small_cover)
        val selectedMark: View = itemView.findViewById(R.id.selected_mark)
    }
}
