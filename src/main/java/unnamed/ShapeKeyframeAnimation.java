/*
 * Holds keyframes of u11cb values, and each createValue call builds a new ContentKeyframeAnimation
 * over that same keyframe list.
 */
package unnamed;

import com.airbnb.lottie.model.content.u11cb;

import java.util.List;

public class ShapeKeyframeAnimation extends AnimatableKeyframesValue<u11cb, u11cb> {

  public ShapeKeyframeAnimation(
      List<Keyframe<u11cb>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<u11cb, u11cb> createValue() {
    return new ContentKeyframeAnimation(keyframes);
  }

}
