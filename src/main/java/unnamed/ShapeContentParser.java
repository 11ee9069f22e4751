/*
 * Reads one Lottie shape object and hands it to the parser chosen by its "ty" value, returning
 * that parser's ContentModel or null. Keys are scanned until "ty" is found, so only the fields
 * after it reach the chosen parser. A "d" seen earlier is kept and passed to the "el" parser.
 * Whatever the chosen parser leaves unread is skipped so the object can be closed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeContentParser {

    /**
     * Selection index 0 matches "ty" and index 1 matches "d", in line with the switch cases below.
     */
    private static JsonReader.Options shapeKeyOptions = JsonReader.Options.of("ty", "d");

    @Nullable
    static ContentModel parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        ContentModel shape = null;

        // The `d` value may come before `ty`; it is read here and handed to the "el" shape parser.
        int d = 2;

        reader.beginObject();
        String type = null;
        loop:
        while (reader.hasNext()) {
            switch (reader.selectName(shapeKeyOptions)) {
                case 0:
                    type = reader.nextString();
                    // Leaves the loop at once so the reader stays at the first key after "ty",
                    // ready for the chosen parser.
                    break loop;
                case 1:
                    d = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // An object with no "ty" key has been read to its end, and null is returned.
        if (type == null) {
            return null;
        }
        switch (type) {
            case "gr":
                shape = GroupParser.parse(reader, composition);
                break;
            case "st":
                shape = ShapeStrokeParser.parse(reader, composition);
                break;
            case "gs":
                shape = GradientStrokeParser.parse(reader, composition);
                break;
            case "fl":
                shape = ShapeFillParser.parse(reader, composition);
                break;
            case "gf":
                shape = GradientFillParser.parse(reader, composition);
                break;
            case "tr":
                shape = AnimatableValueParser.parse(reader, composition);
                break;
            case "sh":
                shape = ShapePathParser.parse(reader, composition);
                break;
            case "el":
                shape = RectangleShapeParser.parse(reader, composition, d);
                break;
            case "rc":
                shape = RectangleParser.parse(reader, composition);
                break;
            case "tm":
                shape = TrimPathParser.parse(reader, composition);
                break;
            case "sr":
                shape = PolystarShapeParser.parse(reader, composition);
                break;
            case "mm":
                shape = MergePathsParser.parse(reader);
                composition.addWarning("Animation contains merge paths. Merge paths are only " +
                        "supported on KitKat+ and must be manually enabled by calling " +
                        "enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                shape = ShapeFillParser2.parse(reader, composition);
                break;
            // An unknown type is only logged. Its remaining fields are skipped below, and null is
            // returned.
            default:
                Logger3.warn("Unknown shape type " + type);
        }

        // Needed before endObject, which expects the reader to be at the end of the object.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        reader.endObject();
        return shape;
    }
}
