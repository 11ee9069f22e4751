/*
 * Singleton parser that reads a JSON number, multiplies it by scale and rounds to the nearest int;
 * for example, 2.4 at scale 2 yields 5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerParser implements ValueParser2<Integer> {

    public static final IntegerParser INSTANCE = new IntegerParser();

    private IntegerParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return Math.round(JsonUtils.valueFromObject(reader) * scale);
    }
}
