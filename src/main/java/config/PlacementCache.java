/*
 * Reads the ad placement settings from a JSON asset. loadConfig parses the whole file on every
 * call, and load picks one format's object and copies its scenario-to-id pairs into a new map.
 * appId, appKey and cache are public static fields that nothing here assigns.
 */
package config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The ad SDK's app id, app key and placement ids, read from the asset ad_placements.json
 * (written for the build). The ids there are placeholders.
 */
public final class PlacementCache {
    public static String appId;
    public static String appKey;
    /** The splash placements by scenario, loaded once per process. */
    public static Map<String, String> cache;

    public static JSONObject loadConfig(Context context) throws IOException, JSONException {
        try (InputStream in = context.getAssets().open("ad_placements.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The asset is read in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            // The bytes are decoded as UTF-8 before parsing.
            return new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
        }
    }

    /** The placement ids of one ad format ("splash", "rewarded_video") by scenario; empty when missing. */
    public static Map<String, String> load(Context context, String format) {
        // Each call builds a new map, so callers never share one.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject placements = loadConfig(context).getJSONObject(format);
            for (Iterator<String> keys = placements.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, placements.getString(key));
            }
        } catch (IOException | JSONException e) {
            // a missing file or entry leaves the map empty
        }
        return map;
    }
}
