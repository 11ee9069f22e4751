/*
 * Produces the integer value of a keyframe animation at a given progress. getValue and getIntValue
 * both go through computeIntValue. That method lets a value callback supply the result and
 * otherwise interpolates linearly between the keyframe's cached start and end ints.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation2<Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float progress) {
        return computeIntValue(keyframe, progress);
    }

    /**
     * Uses the interpolated progress of the current keyframe; the linear progress is only handed
     * to the callback.
     */
    public int getIntValue() {
        return computeIntValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    int computeIntValue(Keyframe<Integer> keyframe, float progress) {
        // Both end values must be present, or the keyframe cannot be interpolated.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.calculateValue(
                    keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getLinearCurrentKeyframeProgress(), getOverallProgress());
            // A null from the callback falls back to interpolation.
            if (value != null) {
                return value;
            }
        }
        // With start 10, end 20 and progress 0.25, the result lies a quarter of the way, at 12.5
        // before it becomes an int.
        return MiscUtils.lerp(
                keyframe.getCachedStartInt(), keyframe.getCachedEndInt(), progress);
    }

}
