package setting.account

import app.session.PrefFlow
import app.session.PrefKeys
import app.session.PreferencesStore
import app.session.ReadErrorHandler
import com.melriza.mdl.ui.setting.AccountSecurityActivity
import kotlinx.coroutines.flow.catch

class PreferenceTokenLoader(private val activity: AccountSecurityActivity) {
    suspend fun load() {
        val key = PrefKeys.KEY_USER_INFO
        // An empty default makes a missing key show the logged-out state.
        PrefFlow(PreferencesStore.getDataStore2(activity).data.catch(ReadErrorHandler(key)), key, "")
            .collect { token ->
                TokenUiCollector(activity).collect(token)
            }
    }
}
