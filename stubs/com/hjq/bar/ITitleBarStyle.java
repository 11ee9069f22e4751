// Stand-in for hjq TitleBar (com.hjq.bar), which no registry serves: only what this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/** The look of a title bar: its views, texts, sizes, paddings and drawables. */
public interface ITitleBarStyle {
    Drawable getBackgroundDrawable(Context context);

    Drawable getRippleDrawable(Context context);

    Drawable getBackArrowDrawable(Context context);

    Drawable getLeftPressedDrawable(Context context);

    Drawable getRightPressedDrawable(Context context);

    ColorStateList getTitleTextColor(Context context);

    ColorStateList getLeftTextColor(Context context);

    ColorStateList getRightTextColor(Context context);

    int getLeftIconWidth(Context context);

    int getLeftIconHeight(Context context);

    int getTitleIconWidth(Context context);

    int getTitleIconHeight(Context context);

    int getRightIconWidth(Context context);

    int getRightIconHeight(Context context);

    View createLineView(Context context);

    TextView createLeftView(Context context);

    TextView createTitleView(Context context);

    TextView createRightView(Context context);

    int getLeftTitleStyle(Context context);

    int getTitleStyle(Context context);

    int getRightTitleStyle(Context context);

    int getLeftIconGravity(Context context);

    int getTitleIconGravity(Context context);

    int getRightIconGravity(Context context);

    Typeface getLeftTitleTypeface(Context context, int textStyle);

    Typeface getTitleTypeface(Context context, int textStyle);

    Typeface getRightTitleTypeface(Context context, int textStyle);

    CharSequence getTitle(Context context);

    CharSequence getLeftTitle(Context context);

    CharSequence getRightTitle(Context context);

    boolean isLineVisible(Context context);

    float getLeftTitleSize(Context context);

    float getTitleSize(Context context);

    float getRightTitleSize(Context context);

    int getLeftIconPadding(Context context);

    int getTitleIconPadding(Context context);

    int getRightIconPadding(Context context);

    int getLineSize(Context context);

    int getChildHorizontalPadding(Context context);

    int getChildVerticalPadding(Context context);
}
