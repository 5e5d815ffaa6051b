/*
 * Shows a share sheet with two share targets and a cancel action, routing each tap through onClick
 * by view id. Share taps are forwarded to shareCallback, which the caller sets, and leave the
 * sheet open. Cancel only dismisses the sheet.
 */
package com.melriza.mdl.widget.dialog

import app.ui.dialog.ShareCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melriza.mdl.R

class ShareBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**微信分享*/
    private lateinit var flShareWechat: FrameLayout

    /**朋友圈分享*/
    private lateinit var flShareFriend: FrameLayout

    /**退出对话框*/
    private lateinit var tvCancelShare: TextView


    /**
     * This is optional; while it is null, both share taps do nothing.
     */
    var shareCallback : ShareCallback ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_share_layout, container, false)
        flShareWechat = rootView.findViewById<FrameLayout>(R.id.wechatShareLayout)
        flShareFriend = rootView.findViewById<FrameLayout>(R.id.friendShareLayout)
        tvCancelShare = rootView.findViewById<TextView>(R.id.cancelShareView)

        flShareWechat.setOnClickListener(this)
        flShareFriend.setOnClickListener(this)
        tvCancelShare.setOnClickListener(this)
        return rootView

    }

    /**
     * Clicks from any other view fall through the when without effect.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cancelShareView -> {
                dismiss()
            }
            R.id.wechatShareLayout -> {
                 shareCallback?.shareToWechat()
            }
            R.id.friendShareLayout -> {
                shareCallback?.shareToFriend()
            }
        }
    }
}
