/*
 * Pull-to-refresh reloads the carousel and calls loadPage(false), where load-more passes true,
 * then closes the header after a fixed delay without waiting for either request.
 */
package app.mainvideo

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoFragment

class MainVideoRefreshListener(val fragment: MainVideoFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.mainVideoViewModel.getSmallEpisodeList()
        fragment.mainVideoViewModel.loadPage(false)
        fragment.binding!!.refreshLayout.finishRefresh(1500)
    }
}
