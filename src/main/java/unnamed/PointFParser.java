/*
 * Singleton parser that turns a JSON point into a PointF multiplied by the given scale: arrays and
 * objects go to JsonUtils.jsonToPoint, and a bare number sequence is read as x then y.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 从不同的Json表示值解析一个点。
 */
public class PointFParser implements ValueParser2<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  private PointFParser() {
  }

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return JsonUtils.jsonToPoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return JsonUtils.jsonToPoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // On a number the reader is already inside an array, so e.g. [1, 2, 0] with scale 2 gives
      // (2, 4); remaining values are skipped and the closing bracket is left to the caller.
      PointF point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      // Any other token, such as a string or null, cannot form a point and throws.
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }

}
