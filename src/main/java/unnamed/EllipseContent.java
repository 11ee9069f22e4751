/*
 * Builds an ellipse path for a Lottie shape and caches it until an animation changes. The position
 * animation's value gives the width and height, the offset animation's value moves the ellipse,
 * and collected trim paths are applied last. Updates from both animations and from each collected
 * trim path reach onValueChanged, which clears the cache and asks the drawable to redraw, so
 * getPath rebuilds the path on its next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class EllipseContent implements PathContent, BaseKeyframeAnimation.AnimationListener, AdTextUtil {
  private final Path path = new Path();

  private final String name;
  private final LottieDrawable lottieDrawable;
  private final CircleShape ellipseShape;
  private final BaseKeyframeAnimation<?, PointF> position;
  private final BaseKeyframeAnimation<?, PointF> offset;
  private CompoundTrimPathContent trimPathCollector = new CompoundTrimPathContent();

  /**
   * True while path matches the current animation values; only invalidate clears it, and only
   * getPath sets it.
   */
  private boolean isPathValid;

  public EllipseContent(
      LottieDrawable lottieDrawable, BaseLayer layer, CircleShape ellipseShape) {
    this.name = ellipseShape.Ễ();
    this.lottieDrawable = lottieDrawable;
    this.position = ellipseShape.ᇋ().ᑡ();
    this.offset = ellipseShape.Ὣ().ᑡ();
    this.ellipseShape = ellipseShape;

    layer.Ⅲ(this.position);
    layer.Ⅲ(this.offset);

    this.position.addUpdateListener(this);
    this.offset.addUpdateListener(this);
  }

  private void invalidate() {
    isPathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (isPathValid) {
      return path;
    }

    path.reset();

    // When ellipseShape.₺() is true, the reset empty path is cached and returned.
    if (ellipseShape.₺()) {
      isPathValid = true;
      return path;
    }

    PointF size = position.getValue();
    // For a value of 100 by 60, halfWidth is 50 and halfHeight is 30. The control arms are then
    // about 27.61 and 16.57, and the path starts at the top point (0, -30), centered on the
    // origin.
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    // Bezier control point factor for approximating a quarter ellipse
    float magicWidth = halfWidth * 0.55228f;
    float magicHeight = 0.55228f * halfHeight;
    path.reset();
    // ellipseShape.ᴬ() picks the winding: the first branch reaches the left side first and the
    // other reaches the right side first, but both trace the same four quarter curves.
    if (ellipseShape.ᴬ()) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - magicWidth, -halfHeight, -halfWidth, 0 - magicHeight, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + magicHeight, 0 - magicWidth, halfHeight, 0, halfHeight);
      path.cubicTo(0 + magicWidth, halfHeight, halfWidth, 0 + magicHeight, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - magicHeight, 0 + magicWidth, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + magicWidth, -halfHeight, halfWidth, 0 - magicHeight, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + magicHeight, 0 + magicWidth, halfHeight, 0, halfHeight);
      path.cubicTo(0 - magicWidth, halfHeight, -halfWidth, 0 + magicHeight, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - magicHeight, 0 - magicWidth, -halfHeight, 0, -halfHeight);
    }
    // The shape is built around the origin, so translating it by the offset value afterwards puts
    // its center at that point.
    PointF positionVal = this.offset.getValue();
    path.offset(positionVal.x, positionVal.y);
    path.close();
    trimPathCollector.apply(path);
    isPathValid = true;
    return path;
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        // Only simultaneous trim paths from earlier contents are collected; this object listens to
        // each one so that trim changes also drop the cached path.
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPathCollector.addTrimPath(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {
    if (property == LottieProperty.ᚔ) {
      position.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.ዅ) {
      offset.setValueCallback((LottieValueCallback<PointF>) callback);
    }
}
}
