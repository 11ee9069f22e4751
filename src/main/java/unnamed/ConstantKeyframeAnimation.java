/*
 * Animation with no keyframes that asks its value callback for every value, passing the stored
 * constant as both start and end value and the current progress for all three progress arguments.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * Keyframe animation that only returns one value.
 */
public class ConstantKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  private final A constantValue;

  public ConstantKeyframeAnimation(LottieValueCallback<A> valueCallback) {
    this(valueCallback, null);
  }

  public ConstantKeyframeAnimation(LottieValueCallback<A> valueCallback, @Nullable A value) {
    // An empty keyframe list goes to the base class, and getValueInternal just delegates to
    // getValue, so values never come from keyframes.
    super(Collections.emptyList());
    setValueCallback(valueCallback);
    constantValue = value;
  }

  @Override public A getValue() {
    return valueCallback.calculateValue(
        0f,
        0f,
        constantValue,
        constantValue,
        getProgress(),
        getProgress(),
        getProgress()
    );
  }

  @Override public void reset() {
    if (valueCallback != null) {
      super.reset();
    }
  }

  /**
   * Progress is stored as given, without the base class's setProgress logic.
   */
  @Override public void setProgress(float progress) {
    this.progress = progress;
  }

  @Override float getMaxProgress() {
    return 1f;
  }

  @Override A getValueInternal(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }
}
