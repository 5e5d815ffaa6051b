/*
 * Declares the typed DataStore keys that name each stored user and app setting. Each key's type
 * fixes which value type is read or written under its name, so changing a key's type or name no
 * longer matches data already stored under the old key.
 */
package app.session;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PrefKeys {
    public static final Preferences.Key<String> userNameKey = PreferencesKeys.stringKey("user_name");
    /**
     * Stored as an int, unlike the string-typed device id and token.
     */
    public static final Preferences.Key<Integer> userIdKey = PreferencesKeys.intKey("user_id");
    public static final Preferences.Key<String> deviceIdKey = PreferencesKeys.stringKey("device_id");
    public static final Preferences.Key<String> tokenKey = PreferencesKeys.stringKey("token");
    public static final Preferences.Key<Boolean> isReadPrivacyKey = PreferencesKeys.booleanKey("is_read_privacy");
    public static final Preferences.Key<String> cookieDataKey = PreferencesKeys.stringKey("cookie_data");
    public static final Preferences.Key<String> userInfoKey = PreferencesKeys.stringKey("user_info");
    public static final Preferences.Key<String> searchHistoryKey = PreferencesKeys.stringKey("search_history");
    /**
     * Its stored name is camel case, unlike the snake-case names of the other keys, and must stay
     * exactly this to keep reading saved values.
     */
    public static final Preferences.Key<Double> minPriceKey = PreferencesKeys.doubleKey("minPrice");
    public static final Preferences.Key<String> shareLinkIdKey = PreferencesKeys.stringKey("share_link_id");
}
