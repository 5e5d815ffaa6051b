/*
 * Routes a click on a list row to behaviour chosen by an integer flag, casting the stored item to
 * the adapter type that flag stands for. Each branch reaches into that adapter's listener,
 * callback or context to act on the row at index. Depending on the flag, it forwards the index to
 * a click callback, updates a selection state, launches an order-detail request on an IO
 * coroutine, or starts a detail activity with the row's data serialized to JSON. The flag and the
 * item's real type must match, since a mismatch fails the cast at click time; flags outside 0 to 9
 * do nothing.
 */
package app.discover.player

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import order.OrderDetailRequest
import com.melriza.mdl.ui.discover.DiscoveryAdapter
import com.melriza.mdl.ui.member.OrderAdapter
import com.melriza.mdl.ui.member.VipProductAdapter
import com.melriza.mdl.ui.mine.MyEpisodeAdapter
import com.melriza.mdl.ui.search.EpisodeListAdapter
import com.melriza.mdl.ui.search.HotVideoAdapter
import com.melriza.mdl.ui.search.SearchDataAdapter
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.EpisodeSelectionAdapter
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.main_video_page.SmallVideoListAdapter
import com.melriza.mdl.ui.video_play.main_video_page.VideoListAdapter
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet
import com.melriza.mdl.widget.dialog.OpenMemberBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.AppLog2
import app.session.JsonUtil

/**
 * One instance is bound to a single row: item is the adapter, index the row position, and flag the
 * branch taken in onClick.
 */
class EpisodeClickListener(private val item: Any?, private val index:Int, private val flag:Int):
    View.OnClickListener {

    override fun onClick(view: View) {
        // flag selects which kind of adapter item is
        when (flag) {
            0 -> {
                    (item as DiscoveryAdapter).discoveryItemLister.onItemClick(index)
            }
            // Looks up the order at index in the view model's current list; if the list is unset
            // or has no entry there, nothing is sent.
            1 -> {
                (item as OrderAdapter).callback?.let { callback ->
                    callback.activity.let { activity ->
                        activity.orderListViewModel.let { viewModel ->
                            viewModel.orders.value?.get(index)?.let { orderInfo ->
                                    val id = orderInfo.id
                                    // The request runs on the IO dispatcher inside the view
                                    // model's scope, so it is cancelled along with the view model.
                                    viewModel.viewModelScope.launch(Dispatchers.IO){
                                        OrderDetailRequest(viewModel, id).send()
                                    }
                            }
                        }

                    }
                }
            }
            2 -> {
                (item as VipProductAdapter).listener?.let { listener ->
                    listener.sheet.let { it1 ->
                        val dt = it1 as OpenMemberBottomSheet
                        // Shows the chosen product's price with two decimals, e.g. a price of 9.9
                        // appears as 9.90 in the pay label.
                        dt.tvPayContent.text = "确认协议并支付 ￥${String.format("%.2f",dt.vipProductList[index].price.toFloat())}"
                    }
                }
               // Marks this row as selected and refreshes the whole list so the previously
               // selected row is redrawn too.
               item.apply {
                    selectedPosition = index
                    notifyDataSetChanged() // 或者更高效的通知方式
                }
            }
            3 -> {
               (item as MyEpisodeAdapter).let {
                   adapter ->
                   adapter.context.let {
                       val bean = adapter.dramaSeries.getOrNull(index)
                       // Rows with source code 1 open the drama detail screen with unlock settings
                       // and the first meta's progress; any other row, including a missing one,
                       // opens the video detail screen.
                       if (bean != null && bean.dramaSourceCode==1){
                           val intent = Intent(it, DramaDetailActivity::class.java)
                           intent.putExtra("key_drama_lock_set", bean.unlockPerEpisode)
                           intent.putExtra("key_drama_free_set", bean.requiredEpisodesToUnlock)
                           bean.dramaMetas[0]?.let {
                               AppLog2.d("DramaDetailActivity",">>>> it.progress.toLong()===>${it.progress.toLong()}")
                               // Progress is passed here as an Int, while the other branch passes
                               // it as a Long under a different key.
                               intent.putExtra("key_drama_play_duration", it.progress.toInt())
                           }
                           // This mutates the bean held in the adapter's list; the starting
                           // episode is the first meta's number with 0 raised to 1, e.g. number 0
                           // gives 1 and number 4 stays 4.
                           bean.presentIndex = bean.dramaMetas[0].dramaMetaNum
                           if (bean.presentIndex==0){
                               bean.presentIndex = 1
                           }
                           // Serialized after presentIndex is set, so the JSON carries the
                           // adjusted episode.
                           intent.putExtra("csjBean", JsonUtil.toJson2(bean))
                           it.startActivity(intent)
                       }else{
                           val intent = Intent(it, VideoDetailActivity::class.java)
                           // play_index is zero-based: a first meta numbered 3 gives 2, and with
                           // no bean it falls back to 0.
                           intent.putExtra("play_index", bean?.dramaMetas?.get(0)?.let { it.dramaMetaNum-1}?:0)
                           bean?.dramaMetas?.get(0)?.let {
                               intent.putExtra("mCurrentPosition", it.progress.toLong())
                           }
                           intent.putExtra("presentDramsSeriesBean", JsonUtil.toJson2(bean))
                           it.startActivity(intent)
                       }
                   }
               }
            }
            4 -> {
                (item as EpisodeListAdapter).callback?.let {
                        it.onItemClick(index)
                }
            }
            5 -> {
                (item as HotVideoAdapter).listener?.let {
                        listener ->
                    listener.owner.let { act->
                        val bean = act.searchViewModel.suggestions.value?.get(index)
                        if (bean != null && bean.dramaSourceCode==1){
                            val intent = Intent(act, DramaDetailActivity::class.java)
                            intent.putExtra("key_drama_lock_set", bean.unlockPerEpisode)
                            intent.putExtra("key_drama_free_set", bean.requiredEpisodesToUnlock)
                            intent.putExtra("csjBean", JsonUtil.toJson2(bean))
                            act.startActivity(intent)
                        }else{
                            val intent = Intent(act, VideoDetailActivity::class.java)
                            intent.putExtra("presentDramsSeriesBean", JsonUtil.toJson2(bean))
                            act.startActivity(intent)
                        }
                    }
                }
            }
            6 -> {
                (item as SearchDataAdapter).itemLister?.onItemClick(index)
            }
            7 -> {
                (item as EpisodeSelectionAdapter).let {
                    it.listener?.let {
                        listener->
                        listener.target.let {
                            (it as EpisodeSelectionBottomSheet).stateHolder?.onEpisodeSelected(index)
                        }
                    }
                }
            }
            8 -> {
                (item as SmallVideoListAdapter).itemClickListener?.let {
                    listener->
                    listener.fragment.let {
                        // Writing the index to the shared selected position lets observers of the
                        // main video view model react instead of calling a callback directly.
                        it.mainVideoViewModel.mutableSelectedPosition.value = index
                    }
                }
            }
            9 -> {
                (item as VideoListAdapter).itemClickListener?.let {
                    it.onItemClick(index)
                }
            }
        }

    }
}
