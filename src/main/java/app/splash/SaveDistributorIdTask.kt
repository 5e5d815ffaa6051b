/*
 * Saves the given distributor link id in preferences under the share-link key, using the splash
 * activity as context.
 */
package app.splash

import app.session.PrefKeys
import app.session.PreferenceStore
import com.melriza.mdl.ui.splash.SplashActivity

class SaveDistributorIdTask(
    private val activity: SplashActivity,
    private val distributorLinkId: String
) {
    suspend fun run() {
        //distributorLinkId 存储到本地
        PreferenceStore.writePreference(
            activity, PrefKeys.shareLinkIdKey, distributorLinkId
        )
    }
}
