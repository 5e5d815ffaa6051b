/*
 * Dispatches view clicks by a mode number to one of four actions: the adapter's episode sheet,
 * play toggles on two player control views, or retry and refresh on a web container view. The
 * target is fixed by the constructor and cast at click time.
 */
package app.video.detail

import android.view.View
import android.view.ViewGroup
import com.melriza.mdl.ui.video_detail.VideoDetailAdapter
import com.melriza.mdl.widget.DetailVideoControlView
import com.melriza.mdl.widget.DiscoveryVideoControlView
import expandabletext.ExpandTask
import webdialog.ChildView
import webdialog.ContainerView

class TitleClickListener : View.OnClickListener {
    private val target: Any
    /**
     * Mode must match the stored target: 0 needs a VideoDetailAdapter, 1 a DetailVideoControlView,
     * 2 a DiscoveryVideoControlView, and any other value a ChildView.
     */
    private val mode: Int

    constructor(group: ViewGroup, mode: Int) {
        target = group
        this.mode = mode
    }

    /**
     * The Int argument is ignored; this constructor always selects mode 0.
     */
    constructor(adapter: VideoDetailAdapter, s: Int) {
        target = adapter
        mode = 0
    }

    override fun onClick(v: View) {
        when(mode){
            0 -> {
                (target as VideoDetailAdapter).discoveryItemLister.showEpisodeSheet()
            }
            1 -> {
                (target as DetailVideoControlView).playerControl.togglePlay()
            }
            2 ->{
                (target as DiscoveryVideoControlView).playerControl.togglePlay()
            }
            else ->{
                val mWebView = target as ChildView
                val mRespCallback = mWebView.respCallback
                if(mRespCallback != null) {
                    // The view is disabled and an ExpandTask for it is posted on
                    // ChildView.mainHandler after 256 ms; with no response callback nothing
                    // changes.
                    v.setEnabled(false)
                    ChildView.mainHandler.postDelayed(
                        ExpandTask(
                            v, 2
                        ), 256L
                    )
                    // Retry versus refresh is chosen by identity; other views only get the disable
                    // and the delayed task.
                    if (v === mWebView.retryView) {
                        synchronized(mRespCallback as ContainerView) {
                            (mRespCallback as ContainerView).retry()
                        }
                    } else if (v === mWebView.refreshView) {
                        synchronized(mRespCallback as ContainerView) {
                            mWebView.getWebView().reload()
                            mWebView.getRefreshButton().setVisibility(View.INVISIBLE)
                        }
                    }
                }
            }
        }
    }
}
