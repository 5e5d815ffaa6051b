package app.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate keeps one DataStore per process for this file name. Every
 * Context shares that single instance.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_preferences"
)

/**
 * Extension function to access DataStore preferences.
 *
 * Provides a convenient way to get the DataStore from any Context.
 *
 * @return DataStore instance for the application's preferences
 */
fun Context.getDataStore2(): DataStore<Preferences> = dataStore
