/*
 * Deserializes a JSON object by creating a fresh TypedObjectStore through its no-argument
 * constructor and letting the fastjson parser fill it.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public class BeanDeserializer implements ObjectDeserializer {

    public final Class<TypedObjectStore> beanClass;

    public BeanDeserializer(Class<TypedObjectStore> clazz) {
        this.beanClass = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Object> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        TypedObjectStore bean;
        // Any reflection failure, such as a missing or inaccessible no-argument constructor,
        // becomes a JSONException without the original cause.
        try {
            bean = beanClass.newInstance();
        } catch (Exception ex) {
            throw new JSONException("craete instance error");
        }
        Object object = parser.Ủ(bean, fieldName);

        return (T) object;
    }

    @Override
    public int fastMatchToken() {
        return 12;
    }

}
