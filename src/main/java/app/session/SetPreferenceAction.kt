package app.session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** 设置(存储)DataStore2Util数据 值*/
fun <T> SetPreferenceAction(key: Preferences.Key<T>, value: T): suspend (MutablePreferences) -> Unit  ={
    it[key] = value
}
