/*
 * Exposes a value's keyframe list, a static flag and a BaseKeyframeAnimation for it.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue<K,A>  {
  BaseKeyframeAnimation<K, A> getInitialValue();

  List<Keyframe<K>> getKeyframes();

   boolean isStatic();
}
