/*
 * Returns the placement map that PlacementCache builds from a context and a format, and offers a
 * static field where a caller can keep one.
 */
package ads;

import android.content.Context;

import java.util.Map;

import config.PlacementCache;

/** The reward-video placements, kept apart from the splash ones (written for the build). */
public final class AdPlacementHelper {
    /** Loaded once per process. */
    public static Map<String, String> placementMap;

    public static Map<String, String> createPlacementMap(Context context, String format) {
        return PlacementCache.load(context, format);
    }
}
