/*
 * Stores true under the isReadPrivacyKey preference, using the splash activity as context.
 */
package app.splash

import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.ui.splash.SplashActivity

class SaveFlagTask(
    private val activity: SplashActivity
) {
    suspend fun run() {
        PreferenceStore.writePreference(activity, PrefKeys.isReadPrivacyKey, true)
    }
}
