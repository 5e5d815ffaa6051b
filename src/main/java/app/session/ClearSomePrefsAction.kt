/*
 * Removes token, cookie and user info entries, keeping user name and id.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

val ClearSomePrefsAction: suspend (MutablePreferences) -> Unit = {
    it.remove(PrefKeys.tokenKey); it.remove(PrefKeys.cookieDataKey); it.remove(PrefKeys.userInfoKey);
};
