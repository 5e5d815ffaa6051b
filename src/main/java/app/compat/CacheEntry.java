/*
 * Mutable holder for a cached string, its write time and its lifetime in milliseconds.
 */
package app.compat;

public final class CacheEntry {
    public String value;
    public long timestamp;
    public long ttlMillis;
}
