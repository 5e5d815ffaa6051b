/*
 * Clears the stored session, then finishes the activity and the activities below it with the same
 * affinity.
 */
package setting.account

import app.session.PreferenceStore
import com.melriza.mdl.ui.setting.UnRegisterActivity

class UnRegisterFinishRunner(
    val activity: UnRegisterActivity
) {
    suspend fun run() {
        PreferenceStore.clearSession(activity)
        activity.finishAffinity()
    }

}
