/*
 * Reads one shape-fill object from Lottie JSON into a ShapeFill and supplies defaults for keys
 * that are absent.
 */
package unnamed;

import android.graphics.Path;

import unnamed.LottieComposition;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class ShapeFillParser {
  /**
   * Key order defines the switch cases: 0 nm name, 1 c color, 2 o opacity, 3 fillEnabled, 4 r fill
   * rule, 5 hd hidden.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  static ShapeFill parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableIntegerValue opacity = null;
    AnimatableDimensionValue color = null;
    boolean fillEnabled = false;
    int fillType = 1;
    boolean hidden = false;
    while (reader.ᴬ()) {
      switch (reader.₪(NAMES)) {
        case 0:
          name = reader.ഹ();
          break;
        case 1:
          color = AnimatableValueParsers.parseDimensionValue(reader, composition);
          break;
        case 2:
          opacity = AnimatableValueParsers.parseIntegerValue(reader, composition);
          break;
        case 3:
          fillEnabled = reader.ᩒ();
          break;
        case 4:
          fillType = reader.Ⅲ();
          break;
        case 5:
          hidden = reader.ᩒ();
          break;
        // Unlisted keys go through two reader calls and nothing is stored for them.
        default:
          reader.ᖸ();
          reader.ᶤ();
      }
    }

    // Without an o key, the opacity becomes a single keyframe of 100.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }

    // Only the value 1 maps to WINDING; any other number, such as 2, gives EVEN_ODD.
    Path.FillType type = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
    return new ShapeFill(name, fillEnabled, type, color, opacity, hidden);
  }
}
