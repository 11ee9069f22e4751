/*
 * Reads one keyframe from the Lottie JSON stream via ShapeParser, flags whether it starts with an
 * object, and wraps the result with its composition in a PathKeyframe.
 */
package unnamed;

import unnamed.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class LottieLayerParser {
    static PathKeyframe parseLayer(JsonReader reader, LottieComposition composition)
            throws IOException {
    	boolean isPathKeyframe = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        Keyframe keyframe = ShapeParser.parseKeyframe(reader, composition, DpScale.getInstance(),
                ValueParser.INSTANCE, isPathKeyframe, false);

        return new PathKeyframe(composition, keyframe);
    }
}
