/*
 * Supplies the ShapeAttributeProvider lookups for ShapeRelativeLayout. Each getter returns the
 * position of one shape attribute within the generated R.styleable.ShapeRelativeLayout array, for
 * reading from a TypedArray obtained with that array. The values are array indices, not resource
 * ids, colors or sizes. The class holds no state, and every method is a constant lookup.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeAttributeIndexes implements ShapeAttributeProvider {
    /**
     * Stroke color has disabled, focused, pressed and selected variants beside the plain stroke
     * color, and each one is a separate index.
     */
    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor;
    }
    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeCenterColor;
    }
    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeStartColor;
    }
    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor;
    }
    /**
     * Gradient settings use separate indices: start, center and end colors, type, radius, angle,
     * and the centerX and centerY positions.
     */
    @Override
    public int getCenterColor() {
        return R.styleable.ShapeRelativeLayout_shape_centerColor;
    }
    @Override
    public int getGradientType() {
        return R.styleable.ShapeRelativeLayout_shape_gradientType;
    }
    /**
     * Inner radius and thickness each have an absolute attribute and a ratio attribute; useLevel
     * sits alongside them.
     */
    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadius;
    }
    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeRelativeLayout_shape_gradientRadius;
    }
    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokePressedColor;
    }
    /**
     * Solid fill mirrors the stroke state set with pressed, focused, selected and disabled
     * variants beside the plain solid color.
     */
    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidPressedColor;
    }
    /**
     * Every corner has its own radius index, separate from the single radius attribute returned by
     * getRadius.
     */
    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeRelativeLayout_shape_topLeftRadius;
    }
    @Override
    public int getThickness() {
        return R.styleable.ShapeRelativeLayout_shape_thickness;
    }
    /**
     * Shadow is described by four indices: color, size, and independent X and Y offsets.
     */
    @Override
    public int getShadowColor() {
        return R.styleable.ShapeRelativeLayout_shape_shadowColor;
    }
    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeRelativeLayout_shape_thicknessRatio;
    }
    @Override
    public int getDashGap() {
        return R.styleable.ShapeRelativeLayout_shape_dashGap;
    }
    @Override
    public int getSolidColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidColor;
    }
    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadiusRatio;
    }
    @Override
    public int getShadowSize() {
        return R.styleable.ShapeRelativeLayout_shape_shadowSize;
    }
    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeRelativeLayout_shape_topRightRadius;
    }
    @Override
    public int getUseLevel() {
        return R.styleable.ShapeRelativeLayout_shape_useLevel;
    }
    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidFocusedColor;
    }
    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeRelativeLayout_shape_bottomRightRadius;
    }
    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidSelectedColor;
    }
    @Override
    public int getCenterY() {
        return R.styleable.ShapeRelativeLayout_shape_centerY;
    }
    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetX;
    }
    @Override
    public int getAngle() {
        return R.styleable.ShapeRelativeLayout_shape_angle;
    }
    @Override
    public int getRadius() {
        return R.styleable.ShapeRelativeLayout_shape_radius;
    }
    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeEndColor;
    }
    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeRelativeLayout_shape_strokeWidth;
    }
    @Override
    public int getDashWidth() {
        return R.styleable.ShapeRelativeLayout_shape_dashWidth;
    }
    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetY;
    }
    /**
     * Width and height point at the shape_width and shape_height attributes, not at the view's
     * layout dimensions.
     */
    @Override
    public int getWidth() {
        return R.styleable.ShapeRelativeLayout_shape_width;
    }
    @Override
    public int getHeight() {
        return R.styleable.ShapeRelativeLayout_shape_height;
    }
    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor;
    }
    @Override
    public int getEndColor() {
        return R.styleable.ShapeRelativeLayout_shape_endColor;
    }
    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeRelativeLayout_shape_bottomLeftRadius;
    }
    @Override
    public int getCenterX() {
        return R.styleable.ShapeRelativeLayout_shape_centerX;
    }
    
    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidDisabledColor;
    }
    @Override
    public int getStartColor() {
        return R.styleable.ShapeRelativeLayout_shape_startColor;
    }
    /**
     * Uses the attribute named shape itself, the only index here without the shape_ prefix.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeRelativeLayout_shape;
    }
    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeColor;
    }
}
