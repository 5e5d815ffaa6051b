/*
 * Inflates recommendation item views for a RecyclerView and finds the cover, new badge, play
 * count, name and category views, storing each on the holder.
 */
package com.melriza.mdl.ui.video_play.main_video_page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melriza.mljcaz.R

class RecommendEpisodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_video_play_recommend,
            parent, false
        )
        // The holder's fields are lateinit and are filled right after construction here; a holder
        // built any other way throws on first access to them.
        val holder = VideoListViewHolder(itemView)
        itemView.apply {
            holder.cover = findViewById(R.id.cover)
            holder.newBadge = findViewById(R.id.new_badge)
            holder.playCountText = findViewById(R.id.play_count_text)
            holder.nameText = findViewById(R.id.name_text)
            holder.categoryText = findViewById(R.id.category_text)
        }
        return holder
    }


    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VideoListViewHolder
        throw NullPointerException()
    }

    class VideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var cover: ImageView
        lateinit var newBadge: TextView
        lateinit var playCountText: TextView
        lateinit var nameText: TextView
        lateinit var categoryText: TextView
    }
}
