/*
 * Handles item taps and pull-to-refresh for CommVideoFragment. A tap reads the drama from the view
 * model's items and reports a "theater_click_drama" point with its id and name. It then opens one
 * of two detail screens, passing the drama as JSON. Refresh reloads the fragment's category and
 * closes the indicator after a fixed delay.
 */
package video.commpage

import android.content.Intent
import app.mainvideo.ItemClickListener
import app.session.JsonUtil
import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.comm_video_page.CommVideoFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CommVideoListener(val fragment: CommVideoFragment) : ItemClickListener , OnRefreshListener {

    override fun onItemClick(position: Int) {
        // items must be non-null and contain this position, or this line throws.
        val bean= fragment.commViewModel.items.value!![position]
        val interestBean= PointBean(
            pointType = "theater_click_drama"
        )
        interestBean.eventJson = JsonUtil.toJson2(mutableMapOf(
            "dramaId" to bean.id,
            "dramaName" to bean.dramaName)
        )
        fragment.commViewModel.normalPoint(interestBean)
        // A dramaSourceCode of 1 opens DramaDetailActivity with the unlock settings; any other
        // value opens VideoDetailActivity with only the JSON.
        if (bean.dramaSourceCode==1){
            val intent = Intent(fragment.requireActivity(), DramaDetailActivity::class.java)
            intent.putExtra("csjBean",JsonUtil.toJson2(bean))
            intent.putExtra("key_drama_lock_set",bean.unlockPerEpisode)
            intent.putExtra("key_drama_free_set",bean.requiredEpisodesToUnlock)
            fragment.startActivity(intent)

        }else{
            val intent = Intent(fragment.requireActivity(), VideoDetailActivity::class.java)
            intent.putExtra("presentDramsSeriesBean",JsonUtil.toJson2(bean))
            fragment.startActivity(intent)

        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.commViewModel.loadPage(fragment.categoryCode,true)
        // Closes the indicator after 1500 ms, marked unsuccessful, without waiting for loadPage to
        // finish.
        fragment.binding!!.c.finishRefresh((1.5*1000).toInt(), false, null);
    }

}
