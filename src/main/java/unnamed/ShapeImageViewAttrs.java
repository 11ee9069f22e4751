/*
 * Gives ShapeImageView's answers to the ShapeAttributeProvider questions, so shared code can read
 * one attribute set from this view's styled attributes. Each getter returns a fixed R.styleable
 * index into the ShapeImageView attribute array, not the attribute's value. The class holds no
 * state, so any instance gives the same answers.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeImageViewAttrs implements ShapeAttributeProvider {

    /**
     * Stroke colors have a separate index for each of the disabled, focused, pressed and selected
     * states, plus the plain strokeColor.
     */
    @Override public int getStrokeDisabledColor() {
        return R.styleable.ShapeImageView_shape_strokeDisabledColor;
    }

    /**
     * Stroke gradients use start, center and end indices, which mirror startColor, centerColor and
     * endColor for the fill.
     */
    @Override public int getStrokeCenterColor() {
        return R.styleable.ShapeImageView_shape_strokeCenterColor;
    }

    @Override public int getStrokeStartColor() {
        return R.styleable.ShapeImageView_shape_strokeStartColor;
    }

    @Override public int getStrokeFocusedColor() {
        return R.styleable.ShapeImageView_shape_strokeFocusedColor;
    }

    @Override public int getCenterColor() {
        return R.styleable.ShapeImageView_shape_centerColor;
    }

    /**
     * gradientType, gradientRadius, angle, centerX, centerY and useLevel are further indices in
     * the same array, one per named attribute.
     */
    @Override public int getGradientType() {
        return R.styleable.ShapeImageView_shape_gradientType;
    }

    /**
     * innerRadius and innerRadiusRatio, like thickness and thicknessRatio, come in an absolute
     * form and a ratio form, each with its own index.
     */
    @Override public int getInnerRadius() {
        return R.styleable.ShapeImageView_shape_innerRadius;
    }

    @Override public int getGradientRadius() {
        return R.styleable.ShapeImageView_shape_gradientRadius;
    }

    @Override public int getStrokePressedColor() {
        return R.styleable.ShapeImageView_shape_strokePressedColor;
    }

    /**
     * Solid fill colors follow the same state pattern as the stroke: pressed, focused, selected
     * and disabled indices, plus solidColor.
     */
    @Override public int getSolidPressedColor() {
        return R.styleable.ShapeImageView_shape_solidPressedColor;
    }

    /**
     * Corner radii have one index for radius and one for each corner: topLeft, topRight,
     * bottomLeft and bottomRight.
     */
    @Override public int getTopLeftRadius() {
        return R.styleable.ShapeImageView_shape_topLeftRadius;
    }

    @Override public int getThickness() {
        return R.styleable.ShapeImageView_shape_thickness;
    }

    /**
     * Shadow settings use four indices: color, size, and the X and Y offsets.
     */
    @Override public int getShadowColor() {
        return R.styleable.ShapeImageView_shape_shadowColor;
    }

    @Override public int getThicknessRatio() {
        return R.styleable.ShapeImageView_shape_thicknessRatio;
    }

    /**
     * dashGap and dashWidth are separate indices, with dashWidth returned further down.
     */
    @Override public int getDashGap() {
        return R.styleable.ShapeImageView_shape_dashGap;
    }

    @Override public int getSolidColor() {
        return R.styleable.ShapeImageView_shape_solidColor;
    }

    @Override public int getInnerRadiusRatio() {
        return R.styleable.ShapeImageView_shape_innerRadiusRatio;
    }

    @Override public int getShadowSize() {
        return R.styleable.ShapeImageView_shape_shadowSize;
    }

    @Override public int getTopRightRadius() {
        return R.styleable.ShapeImageView_shape_topRightRadius;
    }

    @Override public int getUseLevel() {
        return R.styleable.ShapeImageView_shape_useLevel;
    }

    @Override public int getSolidFocusedColor() {
        return R.styleable.ShapeImageView_shape_solidFocusedColor;
    }

    @Override public int getBottomRightRadius() {
        return R.styleable.ShapeImageView_shape_bottomRightRadius;
    }

    @Override public int getSolidSelectedColor() {
        return R.styleable.ShapeImageView_shape_solidSelectedColor;
    }

    @Override public int getCenterY() {
        return R.styleable.ShapeImageView_shape_centerY;
    }

    @Override public int getShadowOffsetX() {
        return R.styleable.ShapeImageView_shape_shadowOffsetX;
    }

    @Override public int getAngle() {
        return R.styleable.ShapeImageView_shape_angle;
    }

    @Override public int getRadius() {
        return R.styleable.ShapeImageView_shape_radius;
    }

    @Override public int getStrokeEndColor() {
        return R.styleable.ShapeImageView_shape_strokeEndColor;
    }

    @Override public int getStrokeWidth() {
        return R.styleable.ShapeImageView_shape_strokeWidth;
    }

    @Override public int getDashWidth() {
        return R.styleable.ShapeImageView_shape_dashWidth;
    }

    @Override public int getShadowOffsetY() {
        return R.styleable.ShapeImageView_shape_shadowOffsetY;
    }

    /**
     * The width and height indices follow the same one-getter-per-attribute pattern.
     */
    @Override public int getWidth() {
        return R.styleable.ShapeImageView_shape_width;
    }

    @Override public int getHeight() {
        return R.styleable.ShapeImageView_shape_height;
    }

    @Override public int getStrokeSelectedColor() {
        return R.styleable.ShapeImageView_shape_strokeSelectedColor;
    }

    @Override public int getEndColor() {
        return R.styleable.ShapeImageView_shape_endColor;
    }

    @Override public int getBottomLeftRadius() {
        return R.styleable.ShapeImageView_shape_bottomLeftRadius;
    }

    @Override public int getCenterX() {
        return R.styleable.ShapeImageView_shape_centerX;
    }

    @Override public int getSolidDisabledColor() {
        return R.styleable.ShapeImageView_shape_solidDisabledColor;
    }

    @Override public int getStartColor() {
        return R.styleable.ShapeImageView_shape_startColor;
    }

    /**
     * The shape attribute's index has no suffix after the styleable name: ShapeImageView_shape.
     */
    @Override public int getShape() {
        return R.styleable.ShapeImageView_shape;
    }

    @Override public int getStrokeColor() {
        return R.styleable.ShapeImageView_shape_strokeColor;
    }
}
