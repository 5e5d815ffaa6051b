/*
 * Shows one numbered cell per episode in a RecyclerView, with a lock mark and a selected-cell
 * highlight, and passes taps to listener as a position. The adapter copies the episodes into its
 * own list when it is built. Each bind reads selectedPosition, so after changing that field the
 * caller has to notify the adapter before the highlight moves.
 */
package com.melriza.mdl.ui.video_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.OnItemActionListener
import com.melriza.mdl.model.DramaMeta
import com.melriza.mljcaz.R
import app.crashreport.AppConfig as GlobalFlags

class EpisodeSelectionAdapter(context: Context, episodes: List<DramaMeta>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A copy of the constructor list, so later changes to the caller's list don't reach the
     * adapter; a null list gives an empty adapter.
     */
    var items: ArrayList<DramaMeta> = ArrayList(episodes.orEmpty())
    /**
     * Index into items of the highlighted cell. It starts at 0, so the first cell is highlighted
     * until this is set.
     */
    var selectedPosition = 0
    var listener: OnItemActionListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_episode_selection, parent, false)
        return VideoListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as VideoListViewHolder
        val item = items[position]

        // Labels are 1-based and come from the position, not the item: position 0 shows "1".
        vHolder.numberText.text = (position + 1).toString()

        // The lock shows only for an item whose isFree is 0, and never while GlobalFlags.isVip
        // is true; any other isFree value counts as unlocked.
        if (item.isFree == 0 && !GlobalFlags.isVip) {
            vHolder.lockIcon.visibility = View.VISIBLE
        } else {
            vHolder.lockIcon.visibility = View.GONE
        }
        // Both branches set the icon and the background, because a reused holder may still show
        // the other state.
        if (position==this.selectedPosition) {
            vHolder.selectedIcon.visibility = View.VISIBLE
            vHolder.numberText.setBackgroundResource(R.drawable.bg_episode_number_selected_rect)
        } else {
            vHolder.selectedIcon.visibility = View.GONE
            vHolder.numberText.setBackgroundResource(R.drawable.bg_episode_number_rect)
        }
        // The listener gets the position captured when this cell was last bound.
        vHolder.itemView.setOnClickListener {
            listener?.action(position)
        }
    }

    override fun getItemCount() = items.size

    class VideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.tv_episode_number)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_lock)
        val selectedIcon: ImageView = itemView.findViewById(R.id.iv_selected)
    }
}
