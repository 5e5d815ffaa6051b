/*
 * Builds a plain AlertDialog whose custom view is a default ProgressBar spinner, with the message
 * read from the fragment arguments each time the dialog is created.
 */
package com.melriza.mdl.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A spinner with the message given as argument "arg_message" (written for the build). Back and
 * outside taps don't close it; the screen that shows it dismisses it.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // Missing arguments or a missing key give a null message, and then only the spinner shows.
        return AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()))
            .setMessage(arguments?.getString("arg_message"))
            .create()
    }
}
