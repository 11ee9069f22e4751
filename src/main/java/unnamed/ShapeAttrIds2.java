/*
 * Supplies the indices of ShapeView styleable attributes from the shape library's R class, one
 * getter per attribute: solid and stroke colors per view state, gradient colors, type, center and
 * radius, corner radii, dashes, stroke width, shadow, size and ring geometry. Callers use these
 * indices to read values from a TypedArray for the ShapeView styleable, without naming the R
 * fields themselves. Each value is a position in that styleable array, not a resource id.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeAttrIds2 implements ShapeAttributeProvider {
  @Override public int getStrokeDisabledColorId() {
    // Disabled-state stroke color; other getters cover the pressed, focused and selected states,
    // and the plain stroke color is the default.
    return R.styleable.ShapeView_shape_strokeDisabledColor;
  }

  @Override public int getStrokeCenterColorId() {
    return R.styleable.ShapeView_shape_strokeCenterColor;
  }

  @Override public int getStrokeStartColorId() {
    return R.styleable.ShapeView_shape_strokeStartColor;
  }

  @Override public int getStrokeFocusedColorId() {
    return R.styleable.ShapeView_shape_strokeFocusedColor;
  }

  /**
   * Center, start and end colors make up the gradient; centerX and centerY place its middle, and
   * the angle and gradient radius shape it.
   */
  @Override public int getCenterColorId() {
    return R.styleable.ShapeView_shape_centerColor;
  }

  @Override public int getGradientTypeId() {
    return R.styleable.ShapeView_shape_gradientType;
  }

  /**
   * Inner radius, its ratio, thickness, its ratio and useLevel are the ring-shape settings known
   * from Android's shape drawables.
   */
  @Override public int getInnerRadiusId() {
    return R.styleable.ShapeView_shape_innerRadius;
  }

  @Override public int getGradientRadiusId() {
    return R.styleable.ShapeView_shape_gradientRadius;
  }

  @Override public int getStrokePressedColorId() {
    return R.styleable.ShapeView_shape_strokePressedColor;
  }

  @Override public int getSolidPressedColorId() {
    return R.styleable.ShapeView_shape_solidPressedColor;
  }

  /**
   * Each corner has its own radius index, next to the single radius index.
   */
  @Override public int getTopLeftRadiusId() {
    return R.styleable.ShapeView_shape_topLeftRadius;
  }

  @Override public int getThicknessId() {
    return R.styleable.ShapeView_shape_thickness;
  }

  /**
   * Shadow color, size and x/y offsets are four separate attributes read together for the shadow.
   */
  @Override public int getShadowColorId() {
    return R.styleable.ShapeView_shape_shadowColor;
  }

  @Override public int getThicknessRatioId() {
    return R.styleable.ShapeView_shape_thicknessRatio;
  }

  /**
   * Dash gap and dash width go together to make the stroke dashed.
   */
  @Override public int getDashGapId() {
    return R.styleable.ShapeView_shape_dashGap;
  }

  @Override public int getSolidColorId() {
    return R.styleable.ShapeView_shape_solidColor;
  }

  @Override public int getInnerRadiusRatioId() {
    return R.styleable.ShapeView_shape_innerRadiusRatio;
  }

  @Override public int getShadowSizeId() {
    return R.styleable.ShapeView_shape_shadowSize;
  }

  @Override public int getTopRightRadiusId() {
    return R.styleable.ShapeView_shape_topRightRadius;
  }

  @Override public int getUseLevelId() {
    return R.styleable.ShapeView_shape_useLevel;
  }

  @Override public int getSolidFocusedColorId() {
    return R.styleable.ShapeView_shape_solidFocusedColor;
  }

  @Override public int getBottomRightRadiusId() {
    return R.styleable.ShapeView_shape_bottomRightRadius;
  }

  @Override public int getSolidSelectedColorId() {
    return R.styleable.ShapeView_shape_solidSelectedColor;
  }

  @Override public int getCenterYId() {
    return R.styleable.ShapeView_shape_centerY;
  }

  @Override public int getShadowOffsetXId() {
    return R.styleable.ShapeView_shape_shadowOffsetX;
  }

  @Override public int getAngleId() {
    return R.styleable.ShapeView_shape_angle;
  }

  @Override public int getRadiusId() {
    return R.styleable.ShapeView_shape_radius;
  }

  @Override public int getStrokeEndColorId() {
    return R.styleable.ShapeView_shape_strokeEndColor;
  }

  @Override public int getStrokeWidthId() {
    return R.styleable.ShapeView_shape_strokeWidth;
  }

  @Override public int getDashWidthId() {
    return R.styleable.ShapeView_shape_dashWidth;
  }

  @Override public int getShadowOffsetYId() {
    return R.styleable.ShapeView_shape_shadowOffsetY;
  }

  @Override public int getWidthId() {
    return R.styleable.ShapeView_shape_width;
  }

  @Override public int getHeightId() {
    return R.styleable.ShapeView_shape_height;
  }

  @Override public int getStrokeSelectedColorId() {
    return R.styleable.ShapeView_shape_strokeSelectedColor;
  }

  @Override public int getEndColorId() {
    return R.styleable.ShapeView_shape_endColor;
  }

  @Override public int getBottomLeftRadiusId() {
    return R.styleable.ShapeView_shape_bottomLeftRadius;
  }

  @Override public int getCenterXId() {
    return R.styleable.ShapeView_shape_centerX;
  }

  @Override public int getSolidDisabledColorId() {
    return R.styleable.ShapeView_shape_solidDisabledColor;
  }

  @Override public int getStartColorId() {
    return R.styleable.ShapeView_shape_startColor;
  }

  /**
   * Unlike the others this is the index of the bare shape attribute, which selects the shape type.
   */
  @Override public int getShapeId() {
    return R.styleable.ShapeView_shape;
  }

  @Override public int getStrokeColorId() {
    return R.styleable.ShapeView_shape_strokeColor;
  }
}
