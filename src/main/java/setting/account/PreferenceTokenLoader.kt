/*
 * Collects the stored user info string, using an empty string when the key is absent, and passes
 * each emission to TokenUiCollector, so every later write to the store refreshes the screen.
 */
package setting.account

import app.session.PrefKeys
import app.session.getDataStore2
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import kotlinx.coroutines.flow.map

class PreferenceTokenLoader(private val activity: AccountSecurityActivity) {
    suspend fun load() {
        val key = PrefKeys.userInfoKey
        activity.getDataStore2().data.map { it[key] ?: "" }
            .collect { token ->
                TokenUiCollector(activity).collect(token)
            }
    }
}
