/*
 * Builds an AlertDialog from the dialog_layout_ad_detain layout, clears the message and both
 * button texts, and makes the confirm and cancel buttons only dismiss the dialog. It needs an
 * attached activity.
 */
package com.melriza.mdl.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melriza.mdl.R

class DialogAdDetainFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment has no activity, the elvis branch throws IllegalStateException instead
        // of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            // Because no parent is passed, the layout params of the layout's root are not applied
            // during inflation; setView places the view instead.
            val view = inflater.inflate(R.layout.dialog_layout_ad_detain, null)
            val message = view.findViewById<TextView>(R.id.tv_message)
            val title = view.findViewById<TextView>(R.id.tv_title)
            message.text = null
            view.findViewById<TextView>(R.id.tv_confirm).let { txt ->
                txt.text = null
                txt.setOnClickListener {
                    this.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_cancel).let { txt ->
                txt.text = null
                txt.setOnClickListener {
                    this.dismiss()
                }
            }
            builder.setView(view)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

}
