package app.session

import androidx.datastore.preferences.core.MutablePreferences

/** 清楚用户信息*/
val ClearPrefsAction: suspend (MutablePreferences) -> Unit  ={
    it.remove(Prefs.tokenKey); it.remove(Prefs.cookieDataKey); it.remove(Prefs.userInfoKey); it.remove(Prefs.userNameKey);
    it.remove(Prefs.userIdKey);
}
