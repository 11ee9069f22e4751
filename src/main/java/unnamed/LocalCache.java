/*
 * Process-wide string cache held in a concurrent map, where each entry expires a fixed time after
 * its last put and expired entries are dropped when read.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalCache {

    public static final Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

    public static String get(String key) {
        if (cache == null) return null;

        CacheEntry entry = cache.get(key);
        if (entry == null) return null;

        long   spanTime  = System.currentTimeMillis() - entry.savedTime;
        // An entry read exactly maxAge ms after saving is already stale. For example, an entry
        // saved at 1000 with maxAge 86400000 is valid only through 86400999.
        String jsonValue = (spanTime < entry.maxAge) ? entry.value : null;
        if (jsonValue != null) return jsonValue;
        else cache.remove(key);
        return null;
    }

    public static void put(String key, String value) {
        if (value == null) value = "";
        CacheEntry entry = cache.get(key);
        // An existing entry is updated in place and its timestamp restarts, so each put extends
        // its lifetime.
        if (entry == null) entry = new CacheEntry();

        entry.value = value;
        // entries expire after one day
        entry.maxAge = 86400000L;
        entry.savedTime = System.currentTimeMillis();

        cache.put(key, entry);
    }

    public static final class CacheEntry {
        public String value;
        public long savedTime;
        public long maxAge;
    }
}
