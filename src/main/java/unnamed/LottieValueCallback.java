/*
 * Supplies values for an animated property: calculateValue loads frame range, start and end values
 * and three progress figures into one reused LottieFrameInfo, then asks getValue for the result.
 * The base getValue ignores that info and returns defaultValue, which is null unless passed to the
 * constructor.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class LottieValueCallback<T> {
  private final LottieFrameInfo<T> keyframeValues = new LottieFrameInfo<>();
  @Nullable
  protected T defaultValue = null;

  public LottieValueCallback() {
  }

  public LottieValueCallback(@Nullable T value) {
    defaultValue = value;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void attach(@Nullable BaseKeyframeAnimation<?, ?> baseKeyframeAnimation) {
  }


  /**
   * Subclasses can override this; the base returns defaultValue, e.g. new
   * LottieValueCallback<>(5f) yields 5f for every frame.
   */
  @Nullable public T getValue(LottieFrameInfo<T> keyframeValues) {
    return defaultValue;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Nullable public final T calculateValue(
          float startFrame,
          float endFrame,
          T startValue,
          T endValue,
          float linearKeyframeProgress,
          float interpolatedKeyframeProgress,
          float overallProgress) {
    // One LottieFrameInfo instance is reused and overwritten on every call, so subclasses must not
    // keep it.
    keyframeValues.set(
            startFrame, endFrame, startValue,
            endValue,
            linearKeyframeProgress, interpolatedKeyframeProgress,
            overallProgress);
    return getValue(keyframeValues);
  }
}
