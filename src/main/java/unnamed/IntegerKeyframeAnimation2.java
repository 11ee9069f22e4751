/*
 * Produces integer values for a keyframed animation from each keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeAnimation2<Integer> {

  public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return calculateIntValue(keyframe, keyframeProgress);
  }

  /**
   * Uses the current keyframe and the interpolated progress, so the result follows the animation's
   * present position.
   */
  public int getIntValue() {
    return calculateIntValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  public int calculateIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends are required; a keyframe missing either one fails at once instead of
    // interpolating.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    int startValue = keyframe.startValue;
    int endValue = keyframe.endValue;
    // When a value callback is set, it can override the result; if it returns null, normal
    // interpolation is used.
    if (valueCallback != null) {
      Integer value = valueCallback.getValueInternal(
          keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress,
          getLinearProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }
    // Progress is passed through MiscUtils.clamp with bounds 0 and 1 before interpolating between
    // the start and end values.
    return IntInterpolator.interpolate(
        MiscUtils.clamp(keyframeProgress, 0, 1), startValue, endValue);
  }
}
