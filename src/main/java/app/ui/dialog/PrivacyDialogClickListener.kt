/*
 * Handles one button of the privacy dialog: any code other than 0 counts as agreeing, and the
 * steps after agreeing run in order inside the activity's lifecycle scope.
 */
package app.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.splash.InstallParamsTask
import app.splash.SaveFlagTask
import com.melriza.mdl.ui.splash.SplashActivity
import com.melriza.mdl.widget.dialog.DialogUserPrivacyFragment
import kotlinx.coroutines.launch

/**
 * The buttons of the privacy dialog on the splash screen (written for the build). Code 1, agree:
 * the choice is stored, then the splash ad path starts as on a later launch. Code 0, disagree: the
 * splash screen closes, and with it the app.
 */
class PrivacyDialogClickListener(
    private val dialog: DialogUserPrivacyFragment,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The activity is taken before dismiss, while the dialog is still attached to it.
        val activity = dialog.requireActivity() as SplashActivity
        dialog.dismiss()
        if (code == 0) {
            activity.finish()
            return
        }
        activity.lifecycleScope.launch {
            // Runs first, so the choice is stored before the splash ad is created, loaded and the
            // install params are sent.
            SaveFlagTask(activity).run()
            activity.createSplashAd()
            activity.loadSplashAd()
            InstallParamsTask(activity).run()
        }
    }
}
