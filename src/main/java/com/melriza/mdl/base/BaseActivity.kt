/*
 * Gives subclasses a title-bar binder and at most one loading dialog at a time, tracked in one
 * field.
 */
package com.melriza.mdl.base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melriza.mdl.widget.dialog.LoadingDialogFragment

/** What the app's secondary screens share (written for the build): the title bar and a loading dialog. */
open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialogFragment? = null

    /** The back icon closes the screen; the title shows [titleText]. */
    fun bindTitleBar(backImageView: ImageView, titleTextView: TextView, titleText: String) {
        backImageView.setOnClickListener { finish() }
        titleTextView.text = titleText
    }

    fun showLoadingDialog() {
        // A second show while one dialog is tracked does nothing, so shows never stack.
        if (loadingDialog != null) return
        loadingDialog = LoadingDialogFragment().apply {
            arguments = Bundle().apply { putString("arg_message", "正在加载...") }
            show(supportFragmentManager, "LoadingDialog")
        }
    }

    fun dismissLoadingDialog() {
        // Allowing state loss lets this run after onSaveInstanceState without throwing.
        loadingDialog?.dismissAllowingStateLoss()
        // Cleared so the next showLoadingDialog creates a new dialog; calling this with no dialog
        // is harmless.
        loadingDialog = null
    }
}
