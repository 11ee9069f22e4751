/*
 * Object store that also stores values by id and reports each id's reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypedObjectStore extends ObjectStore {
	void put(String id, Object value);
	Type getType(String id);
}
