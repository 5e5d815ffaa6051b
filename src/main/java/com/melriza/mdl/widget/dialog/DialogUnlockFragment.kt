/*
 * A full-screen dialog that offers three choices: unlock every episode for a price, unlock by
 * watching a video, or cancel. The pay option stores the return point in AppConfig and opens
 * MemberPermissionActivity. The watch option and each onStart launch an UnlockCountdownTask for
 * this fragment in lifecycleScope. The watch option also notifies unlockListener.
 */
package com.melriza.mdl.widget.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.melriza.mdl.R
import app.ui.dialog.UnlockCountdownTask
import app.ui.dialog.UnlockResultListener
import app.crashreport.AppConfig
import com.melriza.mdl.ui.member.MemberPermissionActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import kotlinx.coroutines.launch

class DialogUnlockFragment(
    private val price: Double = 0.0,
    private val unlockListener: UnlockResultListener = UnlockResultListener {}
) : DialogFragment() {
    // Used only in the watch-video label, for example "看视频免费解锁 5S".
    private val unlockSeconds = 5
    // tvSeeVideo is public and lateinit, and it is only assigned once onCreateDialog has run.
    lateinit var tvSeeVideo: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {

            val builder = AlertDialog.Builder(it, R.style.UnlockSeriesDialog)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_layout_unlock_series, null)
            val tv = view.findViewById<TextView>(R.id.tv_unlock_series)
            val unlock = view.findViewById<FrameLayout>(R.id.fl_unlock)
            tvSeeVideo = view.findViewById(R.id.tv_see_video)
            val cancel = view.findViewById<TextView>(R.id.tv_cancel_unlock)

            // The price is a Double, so 9.9 is shown as "9.9元" and 10 is shown as "10.0元".
            tv.text = "${price}元  解锁全部剧集"
            tvSeeVideo.text = "看视频免费解锁 ${unlockSeconds}S"

            cancel.setOnClickListener {
                dismiss()
            }

            unlock.setOnClickListener {
                // Buying VIP: once paid, the app returns to this drama at this episode (a DJX drama to Mine).
                val detail = activity as? VideoDetailActivity
                // presentType is 1 when the host is VideoDetailActivity and 0 otherwise. The play
                // index and series are only written in the first case.
                AppConfig.presentType = if (detail != null) 1 else 0
                // seriesBean comes from the "presentDramsSeriesBean" intent extra and is null if
                // that extra is absent.
                detail?.let { AppConfig.playIndex = it.currentIndex; AppConfig.seriesBean = it.intent.getStringExtra("presentDramsSeriesBean") }
                // The activity is started before dismiss, while requireActivity can still resolve
                // the host.
                startActivity(Intent(requireActivity(), MemberPermissionActivity::class.java))
                dismiss()
            }

            tvSeeVideo.setOnClickListener {
                // 重置倒计时
                this.lifecycleScope.launch {
                    UnlockCountdownTask(this@DialogUnlockFragment)
                }
                // The listener is called on every tap, and launch does not wait for the countdown
                // coroutine to finish first.
                unlockListener.onUnlockTask()
            }

            builder.setView(view)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    // onStart runs each time the fragment starts, not just once, so the window size is applied
    // again and another countdown coroutine is launched, for example after the user returns from
    // another activity.
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val lp = window?.attributes
        // The window exists only after the dialog has been created, so the size is set here rather
        // than in onCreateDialog.
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        this.lifecycleScope.launch {
            UnlockCountdownTask(this@DialogUnlockFragment)
        }
    }
}
