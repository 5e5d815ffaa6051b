package app.session

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentActivity
import java.io.IOException

/**
 * Helper object for managing app preferences in DataStore.
 */
object PreferenceStore {
    
    /**
     * Clears all preferences stored in DataStore.
     */
    suspend fun clearAll(context: Context) {
        // Failures are logged and swallowed, so a caller cannot tell whether the clear took
        // effect.
        try {
            context.getDataStore2().edit { it.clear() }
        } catch (e: IOException) {
            Log.e("DataStoreUtils", "Error clearing all preferences", e)
        } catch (e: Exception) {
            Log.e("DataStoreUtils", "Unexpected error clearing all preferences", e)
        }
    }

    /**
     * Removes only the session and account keys of ClearPrefsAction, so any other preference in the same
     * store survives logout, unlike clearAll.
     */
    suspend fun clearAllForActivity(activity: FragmentActivity) {
        try {
            activity.getDataStore2().edit(ClearPrefsAction)
        } catch (e: IOException) {
            Log.e("DataStoreUtils", "Error clearing all preferences", e)
        } catch (e: Exception) {
            Log.e("DataStoreUtils", "Unexpected error clearing all preferences", e)
        }
    }
    
    /** The same as [clearAllForActivity]: ends the signed-in session. */
    suspend fun clearSession(activity: FragmentActivity) = clearAllForActivity(activity)

    /**
     * Writes a preference value to DataStore.
     * 
     * @param key The preference key to write to
     * @param value The value to write (can be null to remove the preference)
     */
    suspend fun <T> writePreference(context: Context, key: Preferences.Key<T>, value: T?) {
        // IOException is caught before the general Exception so disk errors get their own log
        // message. Both kinds are swallowed.
        try {
            context.getDataStore2().edit { prefs ->
                if (value == null) {
                    prefs.remove(key)
                } else {
                    prefs[key] = value
                }
            }
        } catch (e: IOException) {
            Log.e("DataStoreUtils", "Error writing preferences: ${key.name}", e)
        } catch (e: Exception) {
            Log.e("DataStoreUtils", "Unexpected error writing preferences: ${key.name}", e)
        }
    }
}
