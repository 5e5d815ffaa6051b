/*
 * Supplies a placeholder view to the djx SDK through IDJXCustomView. Only bindHolder produces UI:
 * a black text label inside a rounded, full-size LinearLayout. The other lifecycle calls only
 * write a log line. notifyListener keeps the SDK's notify listener in a public field for other
 * code to use.
 */
package app.video.detail

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.listeners.ClickHandler
import com.bytedance.sdk.djx.IDJXCustomView
import com.melriza.mdl.R
import app.session.AppLog2 as AppLog

class DramaDrawAdView(private val context: Context) : IDJXCustomView {

    /**
     * Null until the SDK calls notifyListener; this class only stores it.
     */
    var listener: IDJXCustomView.IDJXNotifyListener? = null

    override fun createHolder(adId: Int, channelSource: Int) {
        AppLog.log("DramaDetailActivity", "DramaDrawAdView createHolder")
    }

    /**
     * Builds new views on every call, so nothing is reused between positions.
     */
    override fun bindHolder(subAdId: Int, position: Int): View {
        AppLog.log("DramaDetailActivity", "DramaDrawAdView bindHolder")

        // 创建一个简单的 View 作为伪 Draw 广告
        val adContent = TextView(context).apply {
            // With no format arguments, String.format returns the text unchanged.
            text = String.format("这是一个伪 Draw 广告")
            setTextColor(Color.BLACK)
            // The click handler receives this view object and the code 7.
            setOnClickListener(ClickHandler(this@DramaDrawAdView, 7))
        }

        // 包裹在另一个容器中并返回
        return LinearLayout(context).apply {
            // Fills the parent so the placeholder covers the slot the SDK gives it.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            background = context.getDrawable(R.drawable.shape_round_45)
            // Centres the label vertically inside the rounded background.
            setVerticalGravity(Gravity.CENTER)
            addView(adContent)
        }
    }

    override fun selectHolder(adId: Int, position: Int) {
        AppLog.log("DramaDetailActivity", "DramaDrawAdView selectHolder")
    }

    override fun notifyListener(notifyListener: IDJXCustomView.IDJXNotifyListener) {
        listener = notifyListener
    }

    override fun onDestroy() {
        AppLog.log("DramaDetailActivity", "DramaDrawAdView onDestroy")
    }

}
