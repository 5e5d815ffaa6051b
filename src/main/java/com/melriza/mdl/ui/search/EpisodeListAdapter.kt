/*
 * Renders one numbered cell per entry in episodes and shows a lock icon on an episode when its
 * isFree is 0 and AppConfig.isVip is false. The adapter keeps its own copy of the constructor
 * list. Each bound cell gets an EpisodeClickListener built from this adapter, its position and the
 * code 4.
 */
package com.melriza.mdl.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.AppConfig
import app.discover.player.EpisodeClickListener
import app.search.ui.OnItemClickListener
import com.melriza.mdl.R
import com.melriza.mdl.model.DramaMeta

class EpisodeListAdapter(list: List<DramaMeta?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var episodes: MutableList<DramaMeta?> = ArrayList()

    /**
     * A null list leaves episodes empty, so getItemCount returns 0 and nothing is bound.
     */
    init {
        if (list != null) {
            episodes.clear()
            episodes.addAll(list)
        }
    }

    @JvmField
    var callback: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_episode, parent, false)
        return EpisodeListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EpisodeListViewHolder

        // When exactly 12 episodes are held, the twelfth cell (index 11) shows an ellipsis instead
        // of "12", and its lock icon visibility is not set here.
        if (episodes.size == 12 && position == 11) {
            viewHolder.indexText.text = "···"
        }
        else {
            // 设置集数显示
            viewHolder.indexText.text = (position + 1).toString()

            // 控制锁图标显示
            val isFree = episodes[position]!!.isFree
            val lockIcon = viewHolder.lockIcon
            // Paid episodes (isFree == 0) show the lock only for non-VIP users. Any other isFree
            // value, or a VIP user, sets the lock to GONE so it takes no space. A null episode at
            // this position throws on the !! above.
            if (isFree == 0 && !AppConfig.isVip) {
                lockIcon.visibility = View.VISIBLE
            } else {
                lockIcon.visibility = View.GONE
            }
        }

        // 设置点击事件
        viewHolder.itemView.setOnClickListener(EpisodeClickListener(this, position, 4))
    }

    override fun getItemCount(): Int {
        return episodes.size
    }

    // ViewHolder
    class EpisodeListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indexText: TextView = itemView.findViewById<TextView>(R.id.tv_episode_index)
        val lockIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_lock)
    }
}
