/*
 * Immutable holder for two optional float animations and two optional color animations. The
 * constructor stores each argument as given, and any of the four fields may be null, so readers
 * must check before using them.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class AnimatablePair {
  @Nullable public final AnimatableFloatValue positionX;
  @Nullable public final AnimatableFloatValue positionY;

  @Nullable public final AnimatableColorValue xAnimation;
  @Nullable public final AnimatableColorValue yAnimation;

  public AnimatablePair(@Nullable AnimatableFloatValue positionX,
                 @Nullable AnimatableFloatValue positionY,
                 @Nullable AnimatableColorValue xAnimation,
                 @Nullable AnimatableColorValue yAnimation) {
    this.positionX = positionX;
    this.positionY = positionY;
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
  }
}
