// Stand-in for hjq ShapeView (com.hjq.shape), which no registry serves: only what this app calls.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.weldeza.home.R;

/**
 * Keeps a view's solid colour, corner radius and stroke, read from its shape_* XML attributes, and
 * draws them as the view's background GradientDrawable.
 */
public final class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private float radius;
    private int strokeColor;
    private int strokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        // Only solid colour, radius and stroke are read; the real ShapeView also has gradient,
        // shadow and per-state colour attributes, all ignored by this stub.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean given = a.hasValue(R.styleable.ShapeView_shape_solidColor)
                || a.hasValue(R.styleable.ShapeView_shape_radius)
                || a.hasValue(R.styleable.ShapeView_shape_strokeColor)
                || a.hasValue(R.styleable.ShapeView_shape_strokeWidth);
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        a.recycle();
        if (given) {
            build();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Sets the drawable made of the current values as the view's background and returns it. */
    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
        return drawable;
    }
}
