/*
 * Abstract base for configuration entries that subclasses fill from JSON through parse and
 * identify through key(). The final equals and hashCode methods depend only on key().
 */
package app.device;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigItem {

    public boolean realtime;
    public boolean debug;

    public boolean active;

    public ConfigItem() {
    }

    public ConfigItem(boolean rt, boolean debug) {
        realtime = rt;
        this.debug = debug;
    }

    public abstract boolean parse(JSONObject config) throws JSONException;

    public abstract String key();

    // items are equal when they share the same key
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigItem)) {
            return false;
        }
        ConfigItem other = (ConfigItem) obj;
        // key() must be non-null here and in hashCode, or a NullPointerException is thrown.
        return key().equals(other.key());
    }

    @Override
    public final int hashCode() {
        return key().hashCode();
    }
}
