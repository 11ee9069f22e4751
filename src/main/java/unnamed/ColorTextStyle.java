/*
 * Collects state colors, a gradient, a stroke and a shadow for a TextView from a TypedArray, using
 * attribute indexes returned by LayoutMetrics getters. apply() then takes one of two paths. If a
 * gradient or shadow is present, it replaces the text with a spannable drawn by gradient and
 * shadow spans; otherwise it sets a ColorStateList built from the optional state colors.
 * setNormalColor and resetShadow change which path is taken, so they only take effect on a later
 * apply().
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

public final class ColorTextStyle {

    private final TextView textView;

    private int normalColor;


    /**
     * Each optional state color stays null when its attribute is absent, and a null color leaves
     * its state out of the ColorStateList.
     */
    private Integer pressedColor;


    private Integer checkedColor;


    private Integer disabledColor;


    private Integer focusedColor;



    private Integer selectedColor;



    /**
     * Holds two or three colors (start, optional middle, end), or null; when non-null, apply()
     * draws the text with a span instead of setting a text color.
     */
    private int[] gradientColors;



    private int strokeColor;



    /**
     * shadowColor and shadowRadius default to 0, which is Color.TRANSPARENT and no radius;
     * hasShadow() is true only when both have been set.
     */
    private int shadowColor;


    private int shadowRadius;


    public ColorTextStyle(TextView textView, TypedArray typedArray, LayoutMetrics metrics) {
        this.textView = textView;


        // Read from the index metrics.getPaddingBottom(), falling back to the view's current
        // default color; this value is in turn the fallback for every state color.
        normalColor = typedArray.getColor(
                metrics.getPaddingBottom(),
                textView.getTextColors().getDefaultColor()
        );


        if (typedArray.hasValue(metrics.getTextSize())) {
            pressedColor = typedArray.getColor(metrics.getTextSize(), normalColor);
        }


        // Unlike the other state colors, the checked index must also be positive before it is
        // looked up.
        if (metrics.getTextColor() > 0 && typedArray.hasValue(metrics.getTextColor())) {
            checkedColor = typedArray.getColor(metrics.getTextColor(), normalColor);
        }


        if (typedArray.hasValue(metrics.getPaddingLeft())) {
            disabledColor = typedArray.getColor(metrics.getPaddingLeft(), normalColor);
        }


        if (typedArray.hasValue(metrics.getMinLength())) {
            focusedColor = typedArray.getColor(metrics.getMinLength(), normalColor);
        }


        if (typedArray.hasValue(metrics.getIconHeight())) {
            selectedColor = typedArray.getColor(metrics.getIconHeight(), normalColor);
        }


        // A gradient needs both the getPaddingTop() and getPaddingRight() indexes; a value at
        // getIconWidth() adds a middle color, giving three stops instead of two.
        if (typedArray.hasValue(metrics.getPaddingTop()) && typedArray.hasValue(metrics.getPaddingRight())) {
            if (typedArray.hasValue(metrics.getIconWidth())) {
                gradientColors = new int[]{
                        typedArray.getColor(metrics.getPaddingTop(), normalColor),
                        typedArray.getColor(metrics.getIconWidth(), normalColor),
                        typedArray.getColor(metrics.getPaddingRight(), normalColor),
                };
            } else {
                gradientColors = new int[]{
                        typedArray.getColor(metrics.getPaddingTop(), normalColor),
                        typedArray.getColor(metrics.getPaddingRight(), normalColor),
                };
            }
        }


        strokeColor = typedArray.getColor(metrics.getBorderWidth(), Color.TRANSPARENT);


        if (typedArray.hasValue(metrics.getBorderHeight())) {
            shadowColor = typedArray.getColor(metrics.getBorderHeight(), Color.TRANSPARENT);
        }


        if (typedArray.hasValue(metrics.getMaxLength())) {
            // getDimensionPixelSize converts the value to whole pixels; the radius stays 0 if the
            // attribute is absent.
            shadowRadius = typedArray.getDimensionPixelSize(metrics.getMaxLength(), 0);
        }
    }



    /**
     * Makes hasShadow() false, so a later apply() skips the shadow span.
     */
    public void resetShadow() {
        shadowColor = Color.TRANSPARENT;
        shadowRadius = 0;
    }

    /**
     * 创建一个 stateList
     *
     * @return 返回一个 ColorStateList
     */
    public ColorStateList createColorStateList() {
        // With no state colors set, a single-color list is returned.
        if (pressedColor == null && checkedColor == null && disabledColor == null
                && focusedColor == null && selectedColor == null) {
            return ColorStateList.valueOf(normalColor);
        }

        // Six slots hold five optional states plus the default. Order matters because
        // ColorStateList uses the first state spec that matches: pressed wins over checked,
        // checked over disabled, and so on.
        int size = 6, index = 0;
        int[][] states = new int[size][];
        int[] colors = new int[size];


        if (pressedColor != null) {
            states[index] = new int[]{android.R.attr.state_pressed};
            colors[index] = pressedColor;
            index++;
        }


        if (checkedColor != null) {
            states[index] = new int[]{android.R.attr.state_checked};
            colors[index] = checkedColor;
            index++;
        }


        if (disabledColor != null) {
            states[index] = new int[]{-android.R.attr.state_enabled};
            colors[index] = disabledColor;
            index++;
        }


        if (focusedColor != null) {
            states[index] = new int[]{android.R.attr.state_focused};
            colors[index] = focusedColor;
            index++;
        }


        if (selectedColor != null) {
            states[index] = new int[]{android.R.attr.state_selected};
            colors[index] = selectedColor;
            index++;
        }


        // The empty spec matches every state, so it must stay last or it would hide any entries
        // after it.
        states[index] = new int[]{};
        colors[index] = normalColor;
        index++;


        // Trims unused slots. For example, with only pressed and disabled colors, index is 3 and
        // both arrays are cut to 3 entries.
        if (index != size) {
            int[][] newState = new int[index][];
            int[] newColors = new int[index];
            System.arraycopy(states, 0, newState, 0, index);
            System.arraycopy(colors, 0, newColors, 0, index);
            states = newState;
            colors = newColors;
        }

        return new ColorStateList(states, colors);
    }



    /**
     * Drops any gradient, so apply() then uses the color state list unless a shadow remains.
     */
    public ColorTextStyle setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        clearGradient();
        return this;
    }


    public boolean hasShadow() {
        return shadowColor != Color.TRANSPARENT && shadowRadius > 0;
    }


    public boolean hasGradient() {
        return gradientColors != null && gradientColors.length > 0;
    }


    public SpannableStringBuilder buildSpannable(CharSequence charSequence) {

        SpannableStringBuilder span = new SpannableStringBuilder(charSequence);



            GradientTextSpan gradientTextSpan = null;
            if (hasGradient()) {
                gradientTextSpan = new GradientTextSpan();
                gradientTextSpan.setColors(gradientColors);
                gradientTextSpan.setStrokeColor(strokeColor);
                gradientTextSpan.setPositions(null);
            }


            ShadowTextSpan shadowSpan = null;
            if (hasShadow()) {
                shadowSpan = new ShadowTextSpan();
                shadowSpan.setShadowColor(shadowColor);
                shadowSpan.setShadowRadius(shadowRadius);
            }


            // With both effects, a composite span wraps the shadow and gradient spans. Each span
            // covers the whole text, and with neither effect the text is copied unchanged.
            if (gradientTextSpan != null && shadowSpan != null) {
                span.setSpan(new CompositeReplacementSpan(shadowSpan, gradientTextSpan), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (gradientTextSpan != null) {
                span.setSpan(gradientTextSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (shadowSpan != null) {
                span.setSpan(shadowSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        return span;
    }


    public void clearGradient() {
        gradientColors = null;
    }


    public void apply() {

            // A gradient or shadow replaces the text and returns early, so on that path the state
            // colors are not applied.
            if (hasGradient() || hasShadow()) {
                textView.setText(buildSpannable(textView.getText()));
                return;
            }
        textView.setTextColor(createColorStateList());
    }
}
