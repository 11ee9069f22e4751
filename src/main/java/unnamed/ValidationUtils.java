/*
 * Argument check that throws IllegalArgumentException with "<message> must be specified" when the
 * value is null, a blank string, an empty array, an empty collection or an empty map; any other
 * value passes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 验证相关实用程序.
 *
 */
public class ValidationUtils {

	public static void checkNotEmpty(Object value, String message) {
		if (value == null) {
			throw new IllegalArgumentException(message + " must be specified");
		}
		// trim makes whitespace-only strings such as "  " count as empty.
		if (value instanceof String && ((String)value).trim().length() == 0) {
			throw new IllegalArgumentException(message + " must be specified");
		}
		// Array.getLength works for primitive arrays too, such as an empty int[].
		if (value.getClass().isArray() && Array.getLength(value) == 0) {
			throw new IllegalArgumentException(message + " must be specified");
		}
		if (value instanceof Collection && ((Collection)value).isEmpty()) {
			throw new IllegalArgumentException(message + " must be specified");
		}
		if (value instanceof Map && ((Map)value).isEmpty()) {
			throw new IllegalArgumentException(message + " must be specified");
		}
	}

}
