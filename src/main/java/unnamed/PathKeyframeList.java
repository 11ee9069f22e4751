/*
 * Animatable shape value that holds shape-data keyframes and builds a shape keyframe animation
 * from them, whose output is a Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class PathKeyframeList extends BaseAnimatableValue<ShapeData, Path> {

  public PathKeyframeList(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
