package app.session

import androidx.datastore.preferences.core.MutablePreferences

/** 清楚用户信息*/
val ClearPrefsAction: suspend (MutablePreferences) -> Unit  ={
    it.remove(PrefKeys.tokenKey); it.remove(PrefKeys.cookieDataKey); it.remove(PrefKeys.userInfoKey); it.remove(PrefKeys.userNameKey);
    it.remove(PrefKeys.userIdKey);
}
