/*
 * Animates a float between keyframes. The value comes from valueCallback when it is set and
 * returns a result; otherwise it is a linear blend of the keyframe's cached start and end floats.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation2<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return computeValue(keyframe, keyframeProgress);
    }

    /**
     * Unboxed shortcut that uses the current keyframe and its interpolated progress.
     */
    public float getFloatValue() {
        return computeValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    /**
     * Throws IllegalStateException unless both keyframe values are set, and falls back to lerp
     * when the callback returns null. Example: cached start 0, end 10 and progress 0.25 give 2.5.
     */
    float computeValue(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            if (valueCallback != null) {
                Float value = valueCallback.calculateValue(keyframe.startFrame,
                        keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getOverallProgress());
                if (value != null) {
                    return value;
                }
            }
            return MiscUtils.lerp(keyframe.getCachedStartFloat(), keyframe.getCachedEndFloat(), keyframeProgress);
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }
}
