/*
 * Routes a View click to one screen action, chosen by the integer kind fixed at construction, with
 * target cast to the type that kind expects. The general constructor accepts any pairing, so a
 * caller must pass a target that matches its kind, or the cast throws ClassCastException at click
 * time. Kind 8 toggles a detail info panel and writes the result to the shared
 * DetailPanelState.collapsed flag. Kind 9 reads the clicked view's Int tag to pick an episode
 * range.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.djx.IDJXWidget
import com.melriza.mdl.MainActivity
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.ui.discover.DiscoveryAdapter
import com.melriza.mdl.ui.member.MemberPermissionActivity
import com.melriza.mdl.ui.member.OrderDetailActivity
import com.melriza.mdl.ui.mine.MineEpisodeFragment
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mdl.ui.splash.CommWebViewActivity
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailAdapter
import com.melriza.mdl.widget.dialog.EpisodeSelectionBottomSheet
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityMainBinding
import app.holder.DetailPanelState
import app.video.detail.DetailViewHolder
import app.video.detail.DramaDrawAdView

class ClickHandler : View.OnClickListener {

    /**
     * Object the click acts on; the runtime type it needs depends on kind.
     */
    val target: Any

    /**
     * Selects the branch in onClick; a value with no branch, such as 2, makes a click do nothing.
     */
    val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Fixes kind to 8, the info-panel toggle, with holder as target; adapter is not stored.
     */
    constructor(holder: DetailViewHolder, adapter: VideoDetailAdapter) {
        this.target = holder
        this.kind = 8
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as BaseActivity).finish()
            1 -> (target as DiscoveryAdapter).discoveryItemLister.onItemClick()
            3 -> {
                val activity = target as MemberPermissionActivity
                val viewModel = activity.memberPermissionViewModel
                // The !! throws if the LiveData holds null, and an empty member list leaves the
                // click without effect.
                if (!viewModel.membersListLiveData.value!!.isEmpty()) {
                    activity.showMemberSheet()
                }
            }

            4 -> {
                val context = target as OrderDetailActivity
                val intent = Intent(context, CommWebViewActivity::class.java)
                intent.putExtra("title", "VIP会员服务协议")
                intent.putExtra("load_url", "https://agreements.example/MEMBERSHIP_AGREEMENT.html")
                context.startActivity(intent)
            }

            5 -> {
                val binding: ActivityMainBinding =
                    ((target as MineEpisodeFragment).requireActivity() as MainActivity).binding
                // Moves the host MainActivity's pager to page 1 with smooth scrolling; if the
                // fragment is not attached to a MainActivity, requireActivity or the cast throws.
                binding.viewPager.setCurrentItem(1, true)
            }

            6 -> DramaDetailActivity.handleWidgetClick(
                target as IDJXWidget, v
            )

            7 -> {
                val listener = (target as DramaDrawAdView).listener
                if (listener != null) {
                    listener.notifyDelete()
                }
            }

            8 -> {
                val holder = target as DetailViewHolder
                // Toggles the panel: a visible container sets collapsed to true and hides every
                // view below, while a hidden one sets it to false and shows them all. The static
                // flag is overwritten on every click, so other readers see the state from the last
                // holder clicked.
                DetailPanelState.collapsed = holder.infoContainer.getVisibility() == View.VISIBLE
                if (!DetailPanelState.collapsed) {
                    holder.toggleIcon.setImageResource(R.drawable.icon_switch)
                    holder.infoContainer.setVisibility(View.VISIBLE)
                    holder.infoTitle.setVisibility(View.VISIBLE)
                    holder.infoText.setVisibility(View.VISIBLE)
                    holder.infoDivider.setVisibility(View.VISIBLE)
                    holder.infoImage.setVisibility(View.VISIBLE)
                    holder.infoLabel.setVisibility(View.VISIBLE)
                    holder.infoIcon.setVisibility(View.VISIBLE)
                    holder.infoLine.setVisibility(View.VISIBLE)
                    holder.infoArrow.setVisibility(View.VISIBLE)
                    holder.infoFooter.setVisibility(View.VISIBLE)
                } else {
                    holder.toggleIcon.setImageResource(R.drawable.icon_switch_off)
                    holder.infoContainer.setVisibility(View.GONE)
                    holder.infoTitle.setVisibility(View.GONE)
                    holder.infoText.setVisibility(View.GONE)
                    holder.infoDivider.setVisibility(View.GONE)
                    holder.infoImage.setVisibility(View.GONE)
                    holder.infoLabel.setVisibility(View.GONE)
                    holder.infoIcon.setVisibility(View.GONE)
                    holder.infoLine.setVisibility(View.GONE)
                    holder.infoArrow.setVisibility(View.GONE)
                    holder.infoFooter.setVisibility(View.GONE)
                }
            }

            9 -> {
                // The tag must be an Int holding the index of the tapped chip among mFlexbox's
                // children, or the cast throws.
                val tag = v.tag as Int
                val sheet = target as EpisodeSelectionBottomSheet
                val dataRecyclerView = sheet.rvData
                // Only the tapped chip gets colorPrimary and the rest get color_dark_8; with no
                // context the color falls back to 0.
                for (i in 0..<sheet.mFlexbox.childCount) {
                    if (i == tag) {
                        (sheet.mFlexbox.getChildAt(tag) as TextView)
                            .setTextColor(sheet.context?.resources?.getColor(R.color.colorPrimary) ?: 0)
                    } else {
                        (sheet.mFlexbox.getChildAt(i) as TextView)
                            .setTextColor(sheet.context?.resources?.getColor(R.color.color_dark_8) ?: 0)
                    }
                }
                val layoutManager =
                    dataRecyclerView.getLayoutManager() as GridLayoutManager
                // Scrolls the grid 30 items per chip index, so tag 2 puts item 60 at the top with
                // offset 0.
                layoutManager.scrollToPositionWithOffset(tag * 30, 0)
            }

        }
    }
}
