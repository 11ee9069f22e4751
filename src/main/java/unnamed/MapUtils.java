/*
 * Null-safe emptiness checks: a null map counts as empty, and isNotEmpty negates that.
 */
package unnamed;

import java.util.Map;

public class MapUtils {

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isNullOrEmpty(map);
    }
}
