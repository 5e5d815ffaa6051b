/*
 * Takes distributorLinkId from a link-parameter map and stores it under the share-link preference
 * key.
 */
package app.splash

import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.ui.splash.SplashActivity
import java.util.HashMap

class SaveLinkParamTask(
    private val activity: SplashActivity,
    private val linkParams: HashMap<*,*>
) {
    suspend fun run() {
        // A missing or null entry is stored as an empty string. A value that is not a String
        // throws ClassCastException.
        val distributorLinkId = linkParams["distributorLinkId"] as String? ?: ""
        PreferenceStore.writePreference(activity, PrefKeys.shareLinkIdKey, distributorLinkId)
    }
}
