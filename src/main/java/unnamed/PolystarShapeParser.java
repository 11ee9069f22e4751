/*
 * Builds a PolystarShape from the fields of a JSON object the caller has already opened, reading
 * until hasNext is false and leaving the closing to the caller. Keys are matched through NAMES,
 * position goes through KeyframeParser.parsePosition, and unknown keys are skipped. Fields missing
 * from the JSON stay null, or false for hidden.
 */
package unnamed;

import android.graphics.PointF;

import unnamed.LottieComposition;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {

  /**
   * This order sets the switch indices: nm 0, sy 1, pt 2, p 3, r 4, or 5, os 6, ir 7, is 8, hd 9.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
          "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  static PolystarShape parse(
          JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue points = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue outerRoundedness = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // The shape type comes from an integer code mapped by PolystarShape.Type.forValue.
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          points = AnimatableValueParsers.parseFloatValue(reader, composition, false);
          break;
        case 3:
          position = KeyframeParser.parsePosition(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParsers.parseFloatValue(reader, composition, false);
          break;
        case 5:
          // Both radii go through parseFloat, unlike points, rotation and the roundness values,
          // which use parseFloatValue with false.
          outerRadius = AnimatableValueParsers.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParsers.parseFloatValue(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParsers.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParsers.parseFloatValue(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // The constructor takes inner radius before outer radius and inner roundness before outer
    // roundness, unlike the key order, so arguments must not be matched up by position with NAMES.
    return
            new PolystarShape(name, type, points, position,
                    rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness,
                    hidden);
  }

}
