/*
 * Builds typed keyframe values for Lottie-style animation properties from JSON. Each method picks
 * a value parser and a scale factor, hands them to JsonUtils.parseKeyframes, and wraps the
 * returned keyframe list in the matching animatable or animation type. A scale of 1 keeps values
 * as read, while DpScale.dpScale() is used for dp floats, the scale values and the PointF values.
 * Every method reads from the reader's current position and passes on any IOException from it.
 */
package unnamed;

import unnamed.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParsers {

    static AnimatablePathValue parsePath(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatablePathValue(parseKeyframes(reader, composition, PathParser.INSTANCE));
    }

    static AnimatableIntegerValue parseIntegerValue(JsonReader reader,
                                                    LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(
                parseKeyframes(reader, composition, IntegerParser.INSTANCE));
    }

    public static AnimatableFloatValue parseFloatValue(JsonReader reader, LottieComposition composition,
                                                boolean isDp)
            throws IOException {
        // isDp picks DpScale.dpScale() as the scale; false passes 1, which keeps values as read.
        return new AnimatableFloatValue(
                parseKeyframesScaled(
                        reader, isDp ? DpScale.dpScale() : 1f, composition, FloatParser.INSTANCE));
    }

    static PointKeyframeAnimation parseColorValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new PointKeyframeAnimation(parseKeyframes(reader, composition, ColorParser2.INSTANCE));
    }


    static PathKeyframeList parseScaleValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new PathKeyframeList(
                parseKeyframesScaled(reader, DpScale.dpScale(), composition, ScaleParser.INSTANCE));
    }

    /**
     * gradientCount is handed to a new GradientColorParser on each call, since that parser is
     * built per count rather than shared through an INSTANCE.
     */
    static ShapeKeyframeAnimation parseMaskValue(JsonReader reader, LottieComposition composition, int gradientCount)
            throws IOException {
        return new ShapeKeyframeAnimation(
                parseKeyframes(
                        reader,
                        composition,
                        new GradientColorParser(gradientCount)));
    }

    static AnimatableDimensionValue parseDimensionValue(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableDimensionValue(parseKeyframes(reader, composition, ColorParser.INSTANCE));
    }

    public static AnimatableFloatValue parseDpValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        // Same as parseFloatValue with isDp set to true.
        return parseFloatValue(reader, composition, true);
    }

    static AnimatablePointValue parseGradientColorValue(JsonReader reader, LottieComposition composition) throws IOException {
        // Unlike every other method here, this one passes true as the last JsonUtils argument;
        // both private helpers pass false.
        return new AnimatablePointValue(JsonUtils
                .parseKeyframes(reader, composition, DpScale.dpScale(), PointFParser.INSTANCE,true));
    }

    private static <T> List<Keyframe<T>> parseKeyframes(
            JsonReader reader, LottieComposition composition, ValueParser2<T> valueParser)
            throws IOException {
        // Scale 1 is used for values that need no dp conversion.
        return JsonUtils.parseKeyframes(reader, composition, 1, valueParser,false);
    }

    private static <T> List<Keyframe<T>> parseKeyframesScaled(
            JsonReader reader, float scale,
            LottieComposition composition, ValueParser2<T> valueParser)
            throws IOException {
        return JsonUtils.parseKeyframes(reader, composition, scale, valueParser,false);
    }

}
