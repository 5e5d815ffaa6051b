/*
 * Keeps string values in one process-wide concurrent map with a fixed 24-hour lifetime. put stamps
 * each entry with the current time. get removes an entry and returns null when it has aged out or
 * holds a null value, so callers see only live values.
 */
package app.compat;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TimedCache {
    private static final long CACHE_TTL = 86400000L; // 24h
    public static final ConcurrentHashMap<String, CacheEntry> cache = new ConcurrentHashMap<>();

    public static String get(String key) {
        ConcurrentHashMap<String, CacheEntry> map = cache;
        if (map == null) return null;

        CacheEntry entry = map.get(key);
        if (entry == null) return null;

        long ts = entry.timestamp;
        long ttl = entry.ttlMillis;

        // Expiry is inclusive: an entry written at t=1000 with a ttl of 86400000 is dropped on any
        // read at t=86401000 or later.
        if (System.currentTimeMillis() - ts >= ttl) {
            map.remove(key);
            return null;
        }

        String value = entry.value;
        if (value == null) {
            map.remove(key);
            return null;
        }
        return value;
    }

    public static void put(String key, String value) {
        // Null becomes the empty string, so an entry written through put never carries a null
        // value.
        if (value == null) value = "";

        ConcurrentHashMap<String, CacheEntry> map = cache;
        // An existing entry is refreshed in place rather than replaced, so its lifetime restarts
        // from now.
        CacheEntry entry = map.get(key);
        if (entry == null) {
            entry = new CacheEntry();
        }

        long ttl = CACHE_TTL;
        entry.value = value;
        entry.ttlMillis = ttl;
        entry.timestamp = System.currentTimeMillis();
        map.put(key, entry);
    }
}
