package app.session

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Unlike ClearPrefsAction, this keeps the user name and user id.
 */
val ClearSomePrefsAction: suspend (MutablePreferences) -> Unit = {
    it.remove(Prefs.tokenKey); it.remove(Prefs.cookieDataKey); it.remove(Prefs.userInfoKey);
};
