/*
 * Converts between Java arrays and the org.json.alipay array type. serialize turns each element
 * into a list entry through JsonConverter, and adapt builds a typed array through TypeConverter.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public final class JsonArrayAdapter implements ValueConverter, JsonDeserializer {
  @Override
  public final Object serialize(Object obj) {
    // Elements are converted in order and collected into a List, so a three-element array yields a
    // three-entry list.
    Object[] objArray = (Object[]) obj;
    List results = new ArrayList();
    for (Object item : objArray) {
      results.add(JsonConverter.convert(item));
    }
    return results;
  }
  @Override
  public final boolean handles(Class<?> clazz) {
    return clazz.isArray();
  }
  @Override
  public final Object adapt(Object jsonData, Type type) {
    // The check requires an exact class match, so any other input, subclasses included, yields
    // null instead of an exception.
    if (!jsonData.getClass().equals(a.class)) {
      return null;
    }
    a array = (a) jsonData;
    if (type instanceof GenericArrayType) {
      throw new IllegalArgumentException("Does not support generic array!");
    }
    Class componentType = ((Class) type).getComponentType();
    int length = array.a();
    Object result = Array.newInstance(componentType, length);
    for (int i = 0; i < length; i++) {
      Array.set(result, i, TypeConverter.convert(array.a(i), componentType));
    }

    return result;
  }
}
