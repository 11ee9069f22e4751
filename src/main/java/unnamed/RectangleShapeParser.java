/*
 * Reads one shape object from a Lottie JSON stream into a CircleShape. It takes name, position,
 * size, hidden flag and direction from the keys in NAMES and skips all others. Fields whose keys
 * are absent stay null or false.
 */
package unnamed;

import android.graphics.PointF;

import unnamed.LottieComposition;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Options;

import java.io.IOException;

class RectangleShapeParser {
  /**
   * Key order defines the switch cases: "nm" is 0 through "d" as 4.
   */
  private static Options NAMES = Options.of("nm", "p", "s", "hd", "d");

  static CircleShape parse(JsonReader reader, LottieComposition composition, int version) throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    boolean hidden = false;
    // Version 3 starts reversed, but a later "d" key overrides it: version 3 with d = 1 ends not
    // reversed.
    boolean reversed = version == 3;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = KeyframeParser.parsePosition(reader, composition);
          break;
        case 2:
          size = AnimatableValueParsers.parseGradientColorValue(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          // direction 3 means the shape is drawn reversed
          reversed = reader.nextInt() == 3;
          break;
        default:
          // Both name and value are skipped so the reader stays positioned on the next key.
          reader.skipName();
          reader.skipValue();
      }
    }

    return new CircleShape(name, position, size, reversed, hidden);
  }
}
