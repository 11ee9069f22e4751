/*
 * Converts between Java objects and org.json.alipay.b instances by reflection over declared
 * fields, walking from the runtime or target class up the superclass chain to Object. toMap
 * gathers non-null field values, each passed through JsonConverter, into a name-sorted map; adapt
 * creates the target class and fills matching fields through TypeConverter. Every failure is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

/**
 * Converts Java objects to maps having as keys field names and as values the converted field values,
 * and adapts {@link b b}s back to Java objects by reflection.
 */
public final class ReflectiveJsonConverter implements ValueConverter, JsonDeserializer {

	@Override
	public final Object toMap(Object sourceJasonObject) {
		try {
			// Subclass fields are put first, so a superclass field with the same name replaces the
			// subclass value.
			Map object = new TreeMap(); // sorts members of the map
			Class c = sourceJasonObject.getClass();
			for (;;) {
				// each time, get the declared fields
				Field[] fields = c.getDeclaredFields();
				if (c.equals(Object.class)) {
					return object;
				} else if (fields != null && fields.length > 0) {
					for (Field f : fields) {
						// skip synthetic references like this$0
						Object o = null;
						if ((f != null) && (sourceJasonObject != null) && !"this$0".equals(f.getName())) {
							boolean wasAccessible;
							wasAccessible = f.isAccessible();
							f.setAccessible(true);
							o = f.get(sourceJasonObject);
							if (null != o) {
								f.setAccessible(wasAccessible);
								o = JsonConverter.convert(o);
							}
						}
						// A null field value produces no key at all rather than a null entry.
						if (o != null) {
							object.put(f.getName(), o);
						}
					}
				}
				c = c.getSuperclass();
			}
		} catch (Throwable t) {
			// A null source fails at getClass(), and that NullPointerException comes out
			// unchanged.
			throw sneakyThrow(t);
		}
	}

	/**
	 * @return {@code true} since Java beans can be created from a map.
	 */
	@Override
	public final boolean handles(Class<?> c) {
		return true;
	}

	/**
	 * Adapts a {@link b b} to the targeted class.
	 * 
	 * @param value
	 *            an {@code b} instance
	 * @param toType
	 *            a Java bean class
	 * 
	 * @return a Java bean, or {@code null} if {@code value} is not a {@code b}
	 */
	@Override
	public final Object adapt(Object value, Type toType) {
		try {
			final Class<?> javaClass = value.getClass();
			// This is an exact class comparison, so subclasses of b also give null.
			if (!javaClass.equals(b.class)) {
				return null;
			}
			final b jsonObject = (b) value;
			@SuppressWarnings("unchecked")
			Class<Object> c = (Class<Object>) toType;
			// newInstance needs an accessible no-argument constructor.
			Object javaBean = c.newInstance();
			for (;;) {
				Field[] fields = c.getDeclaredFields();
				if (c.equals(Object.class)) {
					return javaBean;
				} else if (fields != null && fields.length > 0) {
					for (Field f : fields) {
						String fieldName = f.getName();
						Type fieldType = f.getGenericType();
						// Only fields for which jsonObject.b(fieldName) is true are set; the rest
						// keep the values the constructor gave them.
						if (jsonObject.b(fieldName)) {
							f.setAccessible(true);
							f.set(javaBean, TypeConverter.convert(jsonObject.a(fieldName), fieldType));
						}
					}
				}
				c = (Class) c.getSuperclass();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At call sites T is inferred as RuntimeException, so checked throwables pass the
		// compiler; the return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
