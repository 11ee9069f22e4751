/*
 * Builds and caches an Android Path for an animated star or regular polygon. The constructor turns
 * each property of the shape model into a keyframe animation, adds it to the layer and listens to
 * it; inner radius and inner roundedness exist only for stars. Any animation or trim change calls
 * onValueChanged, which marks the path stale and invalidates the drawable. The next getPath then
 * rebuilds the outline around the origin, shifts it to the animated position and applies the trim
 * paths gathered by setContents. Between changes getPath returns the same Path unchanged.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class PolystarContent implements PathContent, BaseKeyframeAnimation.AnimationListener, AdTextUtil {
  // Control point length factors for rounded star and polygon corners.
  private static final float POLYSTAR_MAGIC_NUMBER = .47829f;
  private static final float POLYGON_MAGIC_NUMBER = .25f;

  private final Path                                      path                 = new Path();
  private final String                               name;
  private final LottieDrawable lottieDrawable;
  private final PolystarShape.Type type;
  private final BaseKeyframeAnimation<?, Float> points;
  private final BaseKeyframeAnimation<?, PointF> position;
  private final BaseKeyframeAnimation<?, Float> rotation;
  private final BaseKeyframeAnimation<?, Float> outerRadius;
  private final BaseKeyframeAnimation<?, Float> outerRoundedness;
  @Nullable
  private final BaseKeyframeAnimation<?, Float> innerRadius;
  @Nullable
  private final BaseKeyframeAnimation<?, Float> innerRoundedness;

  private final boolean hidden;

  /**
   * Set false by every value change; getPath rebuilds the shared path only while it is false.
   */
  private boolean pathValid;
  /**
   * Gathers SIMULTANEOUSLY trim paths from setContents and applies them to each rebuilt path.
   */
  private LottieComposition        trimPath        = new LottieComposition();

  public PolystarContent(LottieDrawable lottieDrawable, BaseLayer layer,
                         PolystarShape polystarShape) {
    this.lottieDrawable = lottieDrawable;
    name = polystarShape.getName();
    type = polystarShape.getType();
    hidden = polystarShape.isHidden();
    points = polystarShape.getPoints()
        .createAnimation();
    position = polystarShape.getPosition()
        .createAnimation();
    rotation = polystarShape.getRotation()
        .createAnimation();
    outerRadius = polystarShape.getOuterRadius()
        .createAnimation();
    outerRoundedness = polystarShape.getOuterRoundedness()
        .createAnimation();
    // Only stars read inner radius and inner roundedness; for polygons both stay null, which
    // addValueCallback checks.
    if (type == PolystarShape.Type.STAR) {
      innerRadius = polystarShape.getInnerRadius()
          .createAnimation();
      innerRoundedness = polystarShape.getInnerRoundedness()
          .createAnimation();
    } else {
      innerRadius = null;
      innerRoundedness = null;
    }

    layer.addAnimation(points);
    layer.addAnimation(position);
    layer.addAnimation(rotation);
    layer.addAnimation(outerRadius);
    layer.addAnimation(outerRoundedness);
    if (type == PolystarShape.Type.STAR) {
      layer.addAnimation(innerRadius);
      layer.addAnimation(innerRoundedness);
    }

    points.addUpdateListener(this);
    position.addUpdateListener(this);
    rotation.addUpdateListener(this);
    outerRadius.addUpdateListener(this);
    outerRoundedness.addUpdateListener(this);
    if (type == PolystarShape.Type.STAR) {
      innerRadius.addUpdateListener(this);
      innerRoundedness.addUpdateListener(this);
    }
  }

  private void addStar() {
    // Starting at rotation minus 90 degrees puts the first vertex straight above the center when
    // rotation is zero, since Android y grows downward.
    double currentAngle = Math.toRadians((rotation == null ? 0.0 :
        rotation.getValue()
            .floatValue()) - 90);

    float numPoints = points.getValue();

    float anglePerPoint = (float) ((2d * Math.PI) / numPoints);

    float halfAnglePerPoint = anglePerPoint / 2f;
    // For 5.5 points, anglePerPoint is 2π/5.5 (about 65.45°), half of it is about 32.73°, and
    // partialPointAmount is 0.5, so the start angle below moves by about 16.36°.
    float partialPointAmount = numPoints - (int) numPoints;
    //adds to whole half point to each side for partial point.
    if (partialPointAmount != 0) {
      currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
    }

    float partialPointRadius = 0;
    float outerRadiusVal = outerRadius.getValue();
    // innerRadius is non-null here because addStar is only called for the STAR type.
    float innerRadiusVal = innerRadius.getValue();
    // Roundedness is a percentage, so 50 becomes a 0.5 share of the control handle length.
    float innerRoundedness =
        this.innerRoundedness == null ? 0 :
            this.innerRoundedness.getValue() / 100f;
    float outerRoundedness =
        this.outerRoundedness == null ? 0 :
            this.outerRoundedness.getValue() / 100f;

    float x;
    float y;
    float previousX;
    float previousY;

    if (partialPointAmount != 0) {
      // A partial point gets a radius between inner and outer in proportion to its fraction: with
      // inner 10, outer 30 and fraction 0.5 the radius is 20.
      partialPointRadius = innerRadiusVal + partialPointAmount * (outerRadiusVal - innerRadiusVal);
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += anglePerPoint * partialPointAmount / 2f;
    } else {
      // With whole points the path starts on the outer radius, and the first step of half a point
      // reaches the first inner vertex.
      x = (float) (outerRadiusVal * Math.cos(currentAngle));
      y = (float) (outerRadiusVal * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerPoint;
    }

    // True means the line will go to outer radius. False means inner radius.
    boolean longSegment = false;
    // Each point needs an inward and an outward edge, so 5 points give 10 segments and 5.5 points
    // give 12; the last segment returns to the starting point.
    double numPoints2 = Math.ceil(numPoints) * 2;
    for (int i = 0; i < numPoints2; i++) {
      float radius = longSegment ? outerRadiusVal : innerRadiusVal;
      float dTheta = halfAnglePerPoint;
      // The step after the second-to-last vertex is cut to the partial fraction, and the last
      // vertex takes the partial radius, so the angles add up to a full turn and the outline ends
      // on its start.
      if (partialPointRadius != 0 && i == numPoints2 - 2) {
        dTheta = anglePerPoint * partialPointAmount / 2f;
      }
      if (partialPointRadius != 0 && i == numPoints2 - 1) {
        radius = partialPointRadius;
      }
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        // Each handle lies along the tangent at its vertex, perpendicular to the radius, at a
        // distance of radius times roundedness times the factor.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);
        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);
        // When the segment heads to an outer vertex, the previous vertex was inner, so cp1 takes
        // the inner values and cp2 the outer ones; the reverse holds otherwise.
        float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
        float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
        float cp1Radius = longSegment ? innerRadiusVal : outerRadiusVal;
        float cp2Radius = longSegment ? outerRadiusVal : innerRadiusVal;

        float cp1x = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dx;
        float cp1y = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dy;
        float cp2x = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dx;
        float cp2y = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dy;

        // On the first and last segment, the handles at the partial point shrink by the same
        // fraction as that point.
        if (partialPointAmount != 0) {
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPoints2 - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }

        // Subtracting cp1 pushes the first handle forward from the previous vertex, and adding cp2
        // pulls the second handle back from the new vertex, both along the direction of travel.
        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      }
      currentAngle += dTheta;
      longSegment = !longSegment;
    }

    PointF position =
        this.position.getValue();
    // Vertices are computed around the origin, and the whole outline is then moved to the animated
    // center.
    path.offset(position.x, position.y);
    path.close();
  }

  private void addPolygon() {
    // Polygons drop the fractional part of points, so 5.7 floors to 5 vertices 72° apart.
    int numPoints = (int) Math.floor(points.getValue());
    double currentAngle = Math.toRadians((rotation == null ? 0.0 :
        rotation.getValue()
            .floatValue()) - 90);

    float anglePerPoint = (float) ((2d * Math.PI) / numPoints);
    float roundedness =
        outerRoundedness.getValue() / 100f;
    float radius = outerRadius.getValue()
        .floatValue();
    float x;
    float y;
    float previousX;
    float previousY;
    x = (float) (radius * Math.cos(currentAngle));
    y = (float) (radius * Math.sin(currentAngle));
    // From the top vertex, the loop visits numPoints further vertices, and the last one lands back
    // on the start.
    path.moveTo(x, y);
    currentAngle += anglePerPoint;

    for (int i = 0; i < (int) Math.ceil(numPoints); i++) {
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      // Polygon corners share one radius and one roundedness, so both handles have the same
      // length.
      if (roundedness != 0) {
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);
        float cp2Theta = (float) (Math.atan2(y,
            x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        float cp1x = radius * roundedness * POLYGON_MAGIC_NUMBER * cp1Dx;
        float cp1y = radius * roundedness * POLYGON_MAGIC_NUMBER * cp1Dy;
        float cp2x = radius * roundedness * POLYGON_MAGIC_NUMBER * cp2Dx;
        float cp2y = radius * roundedness * POLYGON_MAGIC_NUMBER * cp2Dy;

        path.cubicTo(previousX - cp1x,
            previousY - cp1y,
            x + cp2x,
            y + cp2y,
            x,
            y);
      } else {
        path.lineTo(x,
            y);
      }

      currentAngle += anglePerPoint;
    }

    PointF position =
        this.position.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  @Override
  public String getName() {
    return name;
  }

  private void invalidatePath() {
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public Path getPath() {
    if (pathValid) {
      return path;
    }

    // The same Path object is reused, so a caller holding an earlier result sees it change on
    // rebuild.
    path.reset();

    // A hidden shape caches an empty path until a value changes.
    if (hidden) {
      pathValid = true;
      return path;
    }

    switch (type) {
      case STAR:
        addStar();
        break;
      case POLYGON:
        addPolygon();
        break;
      default:
        // Do nothing
        break;
    }

    path.close();

    // The collected trim paths are applied on every rebuild, after the outline is closed.
    trimPath.applyTrimPath(path);
    pathValid = true;
    return path;
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                             KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void onValueChanged() {
    invalidatePath();
  }

  @Override
  public void setContents(List<ContentModel> contentsBefore,
                          List<ContentModel> contentsAfter) {
    // Only trim paths listed before this shape and of SIMULTANEOUSLY type are used; listening to
    // them makes a trim change rebuild the path.
    for (int i = 0; i < contentsBefore.size(); i++) {
      ContentModel content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          this.trimPath.addTrimPath(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // The casts are unchecked, so the callback's type must match the property. The inner
    // properties do nothing on a polygon, since no later branch matches them.
    if (property == LottieProperty.POLYSTAR_POINTS) {
      points.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_ROTATION) {
      rotation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_POSITION) {
      position.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadius != null) {
      innerRadius.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
      outerRadius.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundedness != null) {
      innerRoundedness.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
      outerRoundedness.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }
}
