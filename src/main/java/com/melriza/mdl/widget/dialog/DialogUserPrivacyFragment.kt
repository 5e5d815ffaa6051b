/*
 * Builds a dialog that cannot be cancelled and that shows a fixed user agreement and privacy
 * notice in a custom layout. onCreate turns off cancellation before the dialog exists.
 * onCreateDialog then inflates the layout, fills the title, expandable message and two button
 * labels from the constant strings, and attaches listeners that receive this fragment plus an
 * integer code. The layout is finally wrapped in an AlertDialog.
 */
package com.melriza.mdl.widget.dialog

import app.ui.dialog.PrivacyDialogClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.melriza.mdl.R
import callback.AgreementDialogCallback

class DialogUserPrivacyFragment: DialogFragment() {

    /**
     * showTitle is always true, so the title branch in onCreateDialog always runs.
     */
    val showTitle = true
    val titleText = "用户协议与隐私政策提示"
    /**
     * The message marks the two agreement names with [text](target) syntax and passes it to
     * ExpandableTextView unchanged; taps on those spans go to the listener set below.
     */
    val contentText = "以下是个人信息保护指引:\n" +
            "1、您可以查看完整版[《用户协议》](https://docs.example/user_Agreement.html)和[《隐私政策》](https://docs.example/p_Agreement_new.html)以便了解我们收集、使用、享、存储信息的情况,以及对信息的保护措施。\n" +
            "2、在浏览使用时,我们会收集、使用设备标识信息用于推荐。\n" +
            "3、我们可能会基于IP地址对应的城市向您展示、推荐您所在地区的本地相关信息或内容,城市位置无需使用位置权限,仅通过IP地址确定城市及相关信息。\n" +
            "4、我们可能会申请相册(存储)权限,以实现设置、更换头像、完成应用升级、实现相关图片和小说的下载功能。\n" +
            "5、我们可能会申请电话权限,以保障软件服务的安全运营及效率、完成广告和信息的推送和统计。请您放心,我们不会通过该权限获取您的电话号码、通话内容,也不会在您不知情的情况下拨打电话。\n" +
            "6、为实现信息分享、参加相关活动、综合统计分析等目的所必需,我们可能会调用剪切板并使用与功能相关的最小必要信息(计参数等)。\n" +
            "\n" +
            "7、为了优化广告显示和推广,我们可能会在必要的情况下收IMSI、设备序列号等信息。\n" +
            "\n" +
            "如果您同意请点击下面的按钮以接受我们的服务。"
    val confirmText = "我已阅读并同意"
    val cancelText = "不同意并退出"

    var linkListener: AgreementDialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this before onCreateDialog means back presses and outside taps never dismiss the
        // dialog, so the user must tap one of the two buttons.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity is null only when the fragment is detached; then the elvis branch throws
        // instead of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater
            // No parent is given because the AlertDialog hosts the view through setView.
            val layout = inflater.inflate(R.layout.widget_pri_dialog_layout, null)

            val tvMessage = layout.findViewById<ExpandableTextView>(R.id.tv_message)
            val tvTitle = layout.findViewById<TextView>(R.id.tv_dialog_title)
            val tvCancel = layout.findViewById<TextView>(R.id.tv_dialog_cancel)
            val tvConfirm = layout.findViewById<TextView>(R.id.tv_dialog_confirm)

            if (showTitle) {
                tvTitle.text = titleText
                tvTitle.visibility = View.VISIBLE
            }
            tvMessage.content = contentText
            tvCancel.text = cancelText
            tvConfirm.text = confirmText

            // The two listeners hold the same fragment and differ only in their code, 0 for cancel
            // and 1 for confirm.
            tvCancel.setOnClickListener(PrivacyDialogClickListener(this, 0))
            tvConfirm.setOnClickListener(PrivacyDialogClickListener(this, 1))
            tvMessage.setLinkClickListener(AgreementDialogCallback(this, 22))

            builder.setView(layout)
            // create() only builds the dialog; DialogFragment shows it.
            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
