/*
 * Sends one object's callbacks to the screen it serves, casting owner to the type that code
 * expects. Each callback casts on every call, so an owner of the wrong type makes the cast throw.
 * Feed item actions go to a DiscoveryPlayFragment, load-more goes to an OrderListActivity for code
 * 9 and to a CommVideoFragment otherwise, and confirming the dialog starts the account deletion
 * for an UnRegisterActivity.
 */
package confirm

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.session.JsonUtil
import app.ui.dialog.ConfirmListener
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.member.OrderListActivity
import com.melriza.mdl.ui.setting.UnRegisterActivity
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.ui.video_play.comm_video_page.CommVideoFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import discover.DiscoveryItemLister
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import setting.account.UnRegisterLogOutRunner

/**
 * One class for several small callbacks (written for the build). The code picks the job and the type of owner:
 *  7  DiscoveryPlayFragment: the feed's page actions (open, share, favourite, follow);
 *  9  OrderListActivity: load the next page of orders;
 *  12 UnRegisterActivity: confirming the dialog deletes the account;
 *  15 CommVideoFragment: load the next page of the category.
 */
class ConfirmDialogListener(private val owner: Any, private val code: Int) :
    DiscoveryItemLister, OnLoadMoreListener, ConfirmListener {

    override fun onItemClick(position: Int) {
        val fragment = owner as DiscoveryPlayFragment
        // A position outside the list, or a list not yet loaded, does nothing.
        val drama = fragment.viewModel.videoList.value?.getOrNull(position) ?: return
        // dramaSourceCode 1 opens DramaDetailActivity with the lock and free episode settings plus
        // the drama as JSON. Any other value opens VideoDetailActivity with the JSON only.
        val intent = if (drama.dramaSourceCode == 1) {
            Intent(fragment.requireActivity(), DramaDetailActivity::class.java)
                .putExtra("key_drama_lock_set", drama.unlockPerEpisode)
                .putExtra("key_drama_free_set", drama.requiredEpisodesToUnlock)
                .putExtra("csjBean", JsonUtil.toJson(drama))
        } else {
            Intent(fragment.requireActivity(), VideoDetailActivity::class.java)
                .putExtra("presentDramsSeriesBean", JsonUtil.toJson(drama))
        }
        fragment.startActivity(intent)
    }

    override fun onItemClick() {
        // The share goes to the chat-session scene.
        DiscoveryPlayFragment.shareToWeChat(owner as DiscoveryPlayFragment, SendMessageToWX.Req.WXSceneSession)
    }

    override fun updateFavorite(position: Int, favorite: Boolean) {
        (owner as DiscoveryPlayFragment).viewModel.updateLikeState(position, favorite)
    }

    override fun updateFollow(position: Int, follow: Boolean) {
        (owner as DiscoveryPlayFragment).viewModel.updateFollowState(position, follow)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (code) {
            // Any code other than 9 is treated as a CommVideoFragment, which gets its own
            // categoryCode.
            9 -> (owner as OrderListActivity).orderListViewModel.loadOrders(true)
            else -> (owner as CommVideoFragment).let { it.commViewModel.loadPage(it.categoryCode, true) }
        }
        // The loading indicator is finished as soon as the load is requested, not when the data
        // arrives.
        refreshLayout.finishLoadMore()
    }

    override fun onConfirm(view: View, confirmed: Boolean) {
        // Dismissing without confirming does nothing.
        if (!confirmed) return
        val viewModel = (owner as UnRegisterActivity).unRegisterViewModel
        // The runner works on the IO dispatcher in the view model's scope, so it is cancelled if
        // the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { UnRegisterLogOutRunner(viewModel).run() }
    }
}
