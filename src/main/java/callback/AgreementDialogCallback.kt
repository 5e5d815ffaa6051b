/*
 * Acts as a refresh listener, a confirm listener and a link listener through one class. Each entry
 * point casts owner to the type its job needs, so calling a method with the wrong owner type
 * throws ClassCastException. The code field changes behaviour only in onLinkClick; the other
 * methods depend on the owner's type alone.
 */
package callback

import android.content.Intent
import android.view.View
import app.discover.player.EpisodeClickListener
import app.login.listeners.AgreementSpanClickHandler
import app.ui.dialog.ConfirmListener
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import lanledex.ClickTargetType as LinkType
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.login.ui.login.LoginActivity
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import com.melriza.mdl.ui.splash.CommWebViewActivity
import com.melriza.mdl.widget.dialog.DialogUserPrivacyFragment
import com.melriza.mdl.widget.dialog.OpenMemberBottomSheet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import setting.account.ResetLoginStateAction

/**
 * One class for several small callbacks (written for the build). The code picks the job and the type of owner:
 *  8  DiscoveryPlayFragment: a pull (or autoRefresh) reloads the feed from its first page;
 *  10 LoginActivity: a link of the agreement dialog opens the user agreement (0) or privacy policy (1);
 *  15 AccountSecurityActivity: confirming the logout dialog logs out;
 *  18 SplashActivity: a link of the privacy dialog opens in the web page screen;
 *  22 DialogUserPrivacyFragment: a link in its text goes to the dialog's link listener;
 *  and, built with the VIP sheet alone, the tap on a product of OpenMemberBottomSheet.
 */
class AgreementDialogCallback(private val owner: Any, private val code: Int) :
    OnRefreshListener, ConfirmListener, ExpandableTextView.OnLinkClickListener {

    /**
     * The VIP-sheet form stores code 1, which the code-specific handling does not check.
     */
    constructor(sheet: OpenMemberBottomSheet) : this(sheet, 1)

    /**
     * Returns the owner untyped; call casts it to the sheet.
     */
    val sheet get() = owner

    /** Selects product [position] of the sheet. */
    fun call(position: Int) {
        val sheet = owner as OpenMemberBottomSheet
        // Uses flag 2 of EpisodeClickListener to select the product, passing the sheet's root view
        // as the clicked view.
        EpisodeClickListener(sheet.vipProductAdapter, position, 2).onClick(sheet.requireView())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        (owner as DiscoveryPlayFragment).viewModel.loadDiscoveryVideos(false)
        // Ends the refresh indicator as soon as the load has started, without waiting for the
        // data.
        refreshLayout.finishRefresh()
    }

    fun agreementLeadUrl(view: View, index: Int) {
        // Shifts the index by one before passing it on: link 0 reaches the handler as 1.
        AgreementSpanClickHandler(owner as LoginActivity, index + 1).invoke(view)
    }

    override fun onConfirm(view: View, confirmed: Boolean) {
        // A cancel does nothing; only confirming resets the login state.
        if (confirmed) ResetLoginStateAction(owner as AccountSecurityActivity).execute()
    }

    override fun onLinkClick(type: LinkType?, content: String?, selfContent: String?) {
        when (code) {
            // With no link listener set, the click is dropped.
            22 -> (owner as DialogUserPrivacyFragment).linkListener?.onLinkClick(type, content, selfContent)
            else -> {
                // a link written [text](url) comes as SELF with the url in selfContent
                val activity = owner as android.app.Activity
                activity.startActivity(Intent(activity, CommWebViewActivity::class.java)
                    .putExtra("title", if (type == LinkType.SELF) content else "")
                    .putExtra("load_url", if (type == LinkType.SELF) selfContent else content))
            }
        }
    }
}
