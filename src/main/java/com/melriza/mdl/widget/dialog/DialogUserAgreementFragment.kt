/*
 * Shows a fixed prompt asking the user to read and accept the user agreement and the privacy
 * policy. The two bracketed titles are turned into colored clickable links by TextLinkHelper, and
 * a tap passes the tapped view to agreementCallback with index 0 for the agreement or 1 for the
 * policy. The confirm and cancel buttons only dismiss the dialog, and neither one reports which
 * was chosen.
 */
package com.melriza.mdl.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import callback.AgreementDialogCallback
import com.melriza.mdl.R
import app.session.ClickablePart as AgreementLinkItem
import helper.TextLinkHelper

class DialogUserAgreementFragment : DialogFragment() {
    /**
     * The two bracketed titles in this text are the same strings passed to the two link items
     * below.
     */
    private val message =
        "请阅读并同意示例应用\n《用户协议》和《隐私政策》"
    private val confirmText = "确定"
    private val cancelText = "取消"
    /**
     * If this is left null, the safe calls make link taps do nothing.
     */
    var agreementCallback: AgreementDialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_layout_user_agreement, null)

            val tvMessage = view.findViewById<TextView>(R.id.tv_message)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val cancel = view.findViewById<TextView>(R.id.tv_cancel)
            val confirm = view.findViewById<TextView>(R.id.tv_confirm)



            tvMessage.text = message
            cancel.text = cancelText
            confirm.text = confirmText

            cancel.setOnClickListener {
                dismiss()
            }

            confirm.setOnClickListener {
                dismiss()
            }

            // Each item carries its link text, a color resource, a flag and a click handler. Only
            // the handler decides what the tap reports.
            val leads = mutableListOf<AgreementLinkItem>()
            leads.add(
                AgreementLinkItem(
                    "《用户协议》",
                    R.color.local_blue,
                    true
                ) { view ->
                    if (view != null) {
                        // A null view is ignored, so the callback only fires when there is a view
                        // to pass along.
                        agreementCallback?.agreementLeadUrl(view, 0)
                    }
                })
            leads.add(
                AgreementLinkItem(
                    "《隐私政策》",
                    R.color.local_blue,
                    true
                ) { view ->
                    if (view != null) {
                        agreementCallback?.agreementLeadUrl(view, 1)
                    }
                })

            // This receives the same message already assigned to tvMessage, together with both
            // link items.
            TextLinkHelper.setLinkText(tvMessage, message, leads)

            builder.setView(view)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
