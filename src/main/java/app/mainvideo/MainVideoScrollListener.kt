/*
 * Shows the parent page's bgScrolled view once the list is scrolled 900 pixels or more and hides
 * it below that. Visibility is checked first, so the view is only changed when its state actually
 * differs.
 */
package app.mainvideo

import android.view.View
import app.session.AppLog2
import com.melriza.mdl.ui.video_play.VideoPageFragment
import com.melriza.mdl.ui.video_play.main_video_page.MainVideoFragment

class MainVideoScrollListener(private val fragment: MainVideoFragment) :
    View.OnScrollChangeListener {

    override fun onScrollChange(
        view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        AppLog2.log(
            "MainVideoFragment",
            "scrollX===>$scrollX,scrollY===>$scrollY,oldScrollX====>$oldScrollX,oldScrollY$oldScrollY"
        )
        if (scrollY >= 900) {
            // The parent is cast to VideoPageFragment, so this listener works only when
            // MainVideoFragment is hosted there; otherwise the cast throws.
            if ((fragment.parentFragment as VideoPageFragment).binding!!.bgScrolled.visibility != View.VISIBLE) {
                (fragment.parentFragment as VideoPageFragment).binding!!.bgScrolled.visibility =
                    View.VISIBLE
            }
        } else {
            if ((fragment.parentFragment as VideoPageFragment).binding!!.bgScrolled.visibility == View.VISIBLE) {
                (fragment.parentFragment as VideoPageFragment).binding!!.bgScrolled.visibility =
                    View.GONE
            }
        }
    }
}
