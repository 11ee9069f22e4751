/*
 * Lets fastjson output a springfox Json as-is by copying its value() string to the writer without
 * quoting or escaping, so that string must already be valid JSON. INSTANCE is the shared instance
 * to register; fieldName, fieldType and features are ignored.
 */
package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

/**
 * Writes the raw JSON text of a springfox {@link Json} value.
 */
public class SpringfoxJsonSerializer implements ObjectSerializer {

    public static final SpringfoxJsonSerializer INSTANCE = new SpringfoxJsonSerializer();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {

        SerializeWriter out = serializer.getWriter();

        // Any other object type fails here with a ClassCastException.
        Json json = (Json)object;

        out.write(json.value());
    }

}
