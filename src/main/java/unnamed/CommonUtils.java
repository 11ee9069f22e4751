/*
 * Small string and URI helpers. parseQueryParams splits a URI's encoded query on '&' and '=',
 * decodes each name and value, and returns an unmodifiable map in query order, or an empty map
 * when there is no query.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommonUtils {

    public static String stackTraceToString(StackTraceElement[] trace) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : trace)
            builder.append("    at ").append(element.toString()).append("\n");
        return builder.toString();
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static Map<String, String> parseQueryParams(Uri uri) {
        String encQuery = uri.getEncodedQuery();
        if (encQuery == null) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new LinkedHashMap<>();
        int last = 0;
        int next;
        do {
            next = encQuery.indexOf('&', last);
            int end = (next == -1) ? encQuery.length() : next;

            // Only the first '=' inside a segment splits it, and an '=' found past the segment end
            // means the segment has none. For example, "a=1&b&=x&c=2=3" gives a→1 and b→empty,
            // skips "=x" because its name is empty, and gives c→"2=3".
            int delimiterPos = encQuery.indexOf('=', last);
            if (delimiterPos > end || delimiterPos == -1) {
                delimiterPos = end;
            }
            String name = encQuery.substring(last, delimiterPos);
            if (!TextUtils.isEmpty(name)) {
                String value = (delimiterPos == end) ? "" : encQuery.substring(delimiterPos + 1, end);
                // A repeated name keeps its first position in the map but takes the last value.
                result.put(Uri.decode(name), Uri.decode(value));
            }
            last = end + 1;
        } while (last < encQuery.length());
        return Collections.unmodifiableMap(result);
    }
}
