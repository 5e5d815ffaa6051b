/*
 * A confirmation dialog whose title, message and button texts come from the constructor. Either
 * button reports to confirmListener, with false for cancel and true for confirm, and then
 * dismisses. confirmListener is lateinit, so it must be assigned before any button is tapped.
 * tvMessage is only assigned in onCreateDialog.
 */
package com.melriza.mdl.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melriza.mdl.R
import app.ui.dialog.ConfirmListener

/**
 * The texts are held in constructor properties rather than fragment arguments, so an instance
 * recreated through the no-argument constructor gets the empty defaults.
 */
class DialogConfirmFragment(
    private val txtTitle: String = "",
    private val txtContent: String = "",
    private val showTitle: Boolean = false,
    private val txtCancel: String = "",
    private val txtConfirm: String = ""
) : DialogFragment() {
    lateinit var tvMessage: TextView
    lateinit var confirmListener: ConfirmListener
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_layout_confirm, null)
            tvMessage = view.findViewById(R.id.tv_message)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val cancel = view.findViewById<TextView>(R.id.tv_cancel)
            val confirm = view.findViewById<TextView>(R.id.tv_confirm)
            // The title is only ever made visible here, so with showTitle false it keeps the
            // visibility set in the layout.
            if (showTitle) {
                tvTitle.text = txtTitle
                tvTitle.visibility = View.VISIBLE
            }
            tvMessage.text = txtContent
            cancel.text = txtCancel
            confirm.text = txtConfirm
            cancel.setOnClickListener {
                // The listener runs before dismiss, while the dialog is still showing.
                confirmListener.onConfirm(it, false)
                this.dismiss()
            }
            confirm.setOnClickListener {
                confirmListener.onConfirm(it, true)
                this.dismiss()
            }
            builder.setView(view)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

}
