/*
 * Describes one animation segment: the values at its start and end, the frames it spans and the
 * interpolators that shape it. It converts those frames to the composition's 0–1 progress scale.
 * Both progress bounds are computed on first request and cached, and the typed value getters cache
 * the unboxed start and end values in the same way. A keyframe made from a single value has no
 * composition, so it covers the whole progress range and counts as static.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * Holds one keyframe: its start and end values, frames and interpolators.
 */
public class Keyframe<T> {
  /**
   * When this is null, as in the single-value constructor, the progress getters return 0 and 1
   * without reading any frames.
   */
  @Nullable
  private final LottieComposition composition;

  /**
   * Keyframe start value.
   */
  @Nullable public final T startValue;
  /**
   * Keyframe end value.
   */
  @Nullable public T endValue;
  /**
   * Start frame of the keyframe.
   */
  public final float startFrame;
  /**
   * End frame of the keyframe.
   */
  @Nullable public Float endFrame;
  /**
   * The first public constructor sets only this one. The second sets only the x and y
   * interpolators.
   */
  @Nullable public final Interpolator interpolator;
  @Nullable public final Interpolator xInterpolator;
  @Nullable public final Interpolator yInterpolator;

  /**
   * The cached getters treat these initial values as "not yet read" and replace them on first call
   * with the unboxed start or end value.
   */
  private float cachedStartFloat = -3.9876458E6f;
  private float cachedEndFloat = -3.9876458E6f;
  private int cachedStartInt = 784923401;
  private int cachedEndInt = 784923401;
  /**
   * Float.MIN_VALUE, the smallest positive float, marks a progress value that has not been
   * computed yet.
   */
  private float startProgress = Float.MIN_VALUE;
  private float endProgress = Float.MIN_VALUE;

  public PointF controlPoint1 = null;
  public PointF controlPoint2 = null;

  /**
   * Constructor with a single interpolator.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constructor with separate x and y interpolators.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
      float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Sets all three interpolators at once and is open to subclasses and the package. Each public
   * constructor leaves one side null.
   */
  protected Keyframe(LottieComposition composition,
      @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator,
      @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator,
      float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Static keyframe holding one value, without composition or interpolators.
   */
  public Keyframe(@Nullable T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    // The frames span the widest float range, but progress still comes back as 0 and 1 because
    // composition is null.
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Maps startFrame onto the composition's progress scale, measured from the composition's first
   * frame, and caches the result.
   */
  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // For example, with getStartFrame() = 10, getDurationFrames() = 40 and startFrame 30, the
      // start progress is (30 − 10) / 40 = 0.5.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A missing end frame means the keyframe runs to the end, which is progress 1.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Adds the keyframe's length in progress units to its start progress. For example,
        // composition start 10, duration 40 and frames 20 to 30 give 0.25 + 10/40 = 0.5.
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
    // This is the half-open interval from start to end. A progress exactly equal to the end
    // progress is not contained.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", "
            + "startFrame" + "=" + startFrame + ", endFrame=" + endFrame + ", interpolator"
            + "=" + interpolator + '}';
  }

  public boolean isStatic() {
    // True for the single-value keyframe and for any keyframe built with all interpolators null.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  /**
   * Valid only when T is Float. The cast otherwise throws ClassCastException, and a null
   * startValue throws NullPointerException on unboxing.
   */
  public float getCachedStartFloat() {
    if (cachedStartFloat == -3.9876458E6f) {
      cachedStartFloat = (Float) startValue;
    }
    return cachedStartFloat;
  }

  /**
   * Valid only when startValue is a non-null Integer, for the same cast and unboxing reasons.
   */
  public int getCachedStartInt() {
    if (cachedStartInt == 784923401) {
      cachedStartInt = (Integer) startValue;
    }
    return cachedStartInt;
  }

  /**
   * Needs endValue to be a non-null Float.
   */
  public float getCachedEndFloat() {
    if (cachedEndFloat == -3.9876458E6f) {
      cachedEndFloat = (Float) endValue;
    }
    return cachedEndFloat;
  }

  /**
   * Needs endValue to be a non-null Integer.
   */
  public int getCachedEndInt() {
    if (cachedEndInt == 784923401) {
      cachedEndInt = (Integer) endValue;
    }
    return cachedEndInt;
  }
}
