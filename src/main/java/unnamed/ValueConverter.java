/*
 * Converter contract: handles says whether a class is supported, and adapt converts a value to the
 * given reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter {
    boolean handles(Class<?> cls);
    Object adapt(Object value, Type type);
}
