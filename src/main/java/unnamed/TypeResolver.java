/*
 * An ObjectStore that can also map an object and a name to a reflected Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver extends ObjectStore {

    Type resolveType(Object object, String name);
}
