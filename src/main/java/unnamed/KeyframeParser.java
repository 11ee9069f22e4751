/*
 * Reads animatable point values from Lottie JSON. parseKeyframes turns an array into a list by
 * running each element through LottieLayerParser.parseLayer and then JsonUtils.setEndFrames, or
 * wraps a single point scaled by DpScale as one keyframe. parsePosition reads a position object
 * whose "k" key gives that list and whose "x" and "y" keys give separate float values; a string
 * under x or y is skipped and counted as an expression.
 */
package unnamed;

import android.graphics.PointF;

import unnamed.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
  /**
   * Indices from selectName follow this order: 0 = k, 1 = x, 2 = y.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

  public static KeyframeList parseKeyframes(
          JsonReader reader, LottieComposition composition) throws IOException {
    List keyframes = new ArrayList<>();

    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();

      while (reader.hasNext()) {
        keyframes.add(LottieLayerParser.parseLayer(reader, composition));
      }
      reader.endArray();
      // End frames are filled in only after the whole array has been read.
      JsonUtils.setEndFrames(keyframes);
    } else {
      // A non-array value is one point, giving a one-element list.
      keyframes.add(new Keyframe(ValueParser.parsePoint(reader, DpScale.getScale())));
    }

    return new KeyframeList(keyframes);
  }


  static AnimatableValue<PointF, PointF> parsePosition(
          JsonReader reader, LottieComposition composition) throws IOException {
    KeyframeList keyframes = null;
    AnimatableFloatValue splitAnimatableXDimension = null;
    AnimatableFloatValue splitAnimatableYDimension = null;

    boolean hasExpression = false;

    reader.beginObject();
    // Unknown names fall to default, which skips both the name and its value so the reader stays
    // aligned on the next key.
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      switch (reader.selectName(NAMES)) {
        case 0:
          keyframes = parseKeyframes(reader, composition);
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpression = true;
          } else {
            splitAnimatableXDimension =
                    AnimatableValueParsers.parseFloat(reader, composition);
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpression = true;
          } else {
            splitAnimatableYDimension =
                    AnimatableValueParsers.parseFloat(reader, composition);
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // A single warning is added however many expressions were seen.
    if (hasExpression) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // When "k" is present the keyframe list wins and any x/y values are ignored; otherwise a
    // SplitPathValue is built from x and y, either of which is null if absent or given as an
    // expression.
    if (keyframes!= null) {
      return keyframes;
    } else {
      return new SplitPathValue(splitAnimatableXDimension, splitAnimatableYDimension);
    }
  }
}
