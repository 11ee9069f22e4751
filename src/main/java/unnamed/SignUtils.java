/*
 * Builds the signature string for request params from a sorted map plus a key.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request params.
 */
public class SignUtils {

    /**
     * md5 (lower-case hex) of "k1=v1&k2=v2&...&key=signKey", keys in TreeMap order.
     */
    public static String sign(TreeMap<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // For example, {b=2, a=1} with key K gives "a=1&b=2&key=K". Empty params give "key=K", and
        // a null value is written as "null".
        sb.append("key=").append(signKey);
        return Md5SignUtils.md5(sb.toString());
    }
}
