package unnamed;

import androidx.annotation.Nullable;

/**
 * Holds two dimension values and two color values as given. Any of them may be null.
 */
public class AnimatablePair {
  @Nullable public final AnimatableDimensionValue positionX;
  @Nullable public final AnimatableDimensionValue positionY;

  @Nullable public final AnimatableColorValue xAnimation;
  @Nullable public final AnimatableColorValue yAnimation;

  public AnimatablePair(@Nullable AnimatableDimensionValue positionX,
                 @Nullable AnimatableDimensionValue positionY,
                 @Nullable AnimatableColorValue xAnimation,
                 @Nullable AnimatableColorValue yAnimation) {
    this.positionX = positionX;
    this.positionY = positionY;
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
  }
}
