/*
 * Binds a list of drama series to item_video rows. Each row gets a rounded cover, a new badge, the
 * title, and watch progress taken from the series' first episode entry. context and dramaSeries
 * are lateinit and must be assigned before the RecyclerView asks for the count or binds a row.
 * itemListener, when set, receives the clicked position.
 */
package com.melriza.mdl.ui.mine

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mljcaz.R
import app.mainvideo.ItemClickListener
import util.DensityUtils

class MyEpisodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    var itemListener : ItemClickListener ?=null
    lateinit var dramaSeries : ArrayList<DramaSeriesBean>

    override fun getItemCount(): Int {
        // Throws if dramaSeries was never assigned; the list is read live, so changes to it show
        // only after the adapter is notified.
        return dramaSeries!!.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VideoListViewHolder

        val series = dramaSeries!![position]
        // The image is center-cropped to the view first and then rounded with an 8 dp radius
        // converted to pixels for this device.
        Glide.with(context)
            .load(series.dramaPictureUrl)
            .placeholder(R.mipmap.holder)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DensityUtils.dpToPx(
                        8.0f,
                        context
                    ).toInt()
                )
            )
            .into(vh.cover)
        // GONE rather than INVISIBLE, so rows without the badge take no space for it.
        vh.newBadge.visibility = if (series.new) View.VISIBLE else View.GONE

        vh.titleView.text = series.dramaName

        val prog: ProgressBar = vh.progressBar
        val txt: TextView = vh.progressText
            // An empty dramaMetas list throws at index 0 and lands in this catch; the rest of the
            // bind still runs and the click listener is still set.
            try {
                val sum1 = prog.max
                // These log the values the bar held before they are replaced, which on a recycled
                // view come from the row it last showed.
                Log.d("MyEpisodeAdapter", "prog.max  >>> ${sum1.toString()}")
                Log.d("MyEpisodeAdapter", "prog.progress  >>> ${prog.progress.toString()}")
                prog.max = (series.dramaMetas[0].dramaDuration).toInt()
                prog.progress = (series.dramaMetas[0].progress).toInt()
                val sum = prog.max
                try {
                    // Shows 0% when the duration or the progress is zero, which also keeps the
                    // division below from dividing by zero.
                    if (sum==0||prog.progress==0){
                        txt.text = "第"+series.dramaMetas[0].dramaMetaNum+"集 "+"观看"+"0"+"%"
                    }else{
                        // Integer percentage rounded down, for example progress 45 and duration
                        // 120 give 4500 / 120 = 37%.
                        val progressPercentage = series.dramaMetas[0].progress.toInt() * 100 /
                                series.dramaMetas[0].dramaDuration.toInt()
                        txt.text = "第"+series!!.dramaMetas[0]!!.dramaMetaNum+"集 "+"观看"+progressPercentage+"%"

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (ext: Exception) {
                ext.printStackTrace()
            }
        // The position is captured at bind time, so the listener reports the index this row had
        // when it was last bound.
        vh.itemView.setOnClickListener { itemListener?.onItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return VideoListViewHolder(itemView)
    }


    /**
     * Looks up the row's views once per inflated item, so binds reuse them instead of searching
     * the tree again.
     */
    class VideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.cover)
        val newBadge: TextView = itemView.findViewById(R.id.new_badge)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val progressText: TextView = itemView.findViewById(R.id.progressText)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }
}
