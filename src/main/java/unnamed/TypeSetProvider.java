/*
 * Fastjson deserializer that also reports the set of types it handles.
 */
package unnamed;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.util.Set;

public interface TypeSetProvider extends ObjectDeserializer {
    Set<Type> getTypes();
}
