/*
 * Default look for the title bar library: supplies the drawables, colours, text sizes, paddings
 * and left, title and right TextViews that ITitleBarStyle asks for. Sizes are in sp and paddings
 * in dp, converted to pixels with the context's display metrics on each call. The title comes from
 * the Activity unless it merely repeats the app name, and the right-hand view scrolls as a marquee
 * while the left and title views end in an ellipsis.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.ITitleBarStyle;
import com.hjq.bar.SelectorDrawable;
import com.hjq.bar.TitleBarSupport;
import com.weldeza.home.R;

/**
 * Colours are ARGB literals: opaque white background, light grey ripple, and greyish title text.
 * Every other member has its default value here. Subclasses can override the create*TextView
 * hooks to swap the view class while keeping the single-line and ellipsize setup applied below.
 */
public class DefaultTitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getRippleDrawable(Context context) {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public Drawable getBackArrowDrawable(Context context) {
        return TitleBarSupport.getDrawable(context, R.drawable.bar_arrows_left_black);
    }

    /**
     * Transparent at rest; pressed or focused it shows black at alpha 0x0c, 12 of 255 or about 5%.
     * Each call builds a new selector, so left and right get separate instances.
     */
    @Override
    public Drawable getLeftPressedDrawable(Context context) {
        SelectorDrawable.Builder shape = new SelectorDrawable.Builder();
        shape.setDefault(new ColorDrawable(Color.TRANSPARENT));
        shape.setPressed(new ColorDrawable(0x0c000000));
        shape.setFocused(new ColorDrawable(0x0c000000));

        return shape.build();
    }

    @Override
    public Drawable getRightPressedDrawable(Context context) {
        // Same three states as the left side, built as its own selector.
        SelectorDrawable.Builder shape = new SelectorDrawable.Builder();
        shape.setDefault(new ColorDrawable(Color.TRANSPARENT));
        shape.setPressed(new ColorDrawable(0x0c000000));
        shape.setFocused(new ColorDrawable(0x0c000000));

        return shape.build();
    }

    @Override
    public ColorStateList getTitleTextColor(Context context) {
        return ColorStateList.valueOf(0xffa4a4a4);
    }

    @Override
    public ColorStateList getLeftTextColor(Context context) {
        return ColorStateList.valueOf(0xff222222);
    }

    @Override
    public ColorStateList getRightTextColor(Context context) {
        return ColorStateList.valueOf(0xff666666);
    }

    /**
     * Zero for every icon width and height, at left, title and right alike.
     */
    @Override
    public int getLeftIconWidth(Context context) {
        return 0;
    }

    @Override
    public int getLeftIconHeight(Context context) {
        return 0;
    }

    @Override
    public int getTitleIconWidth(Context context) {
        return 0;
    }

    @Override
    public int getTitleIconHeight(Context context) {
        return 0;
    }

    @Override
    public int getRightIconWidth(Context context) {
        return 0;
    }

    @Override
    public int getRightIconHeight(Context context) {
        return 0;
    }

    @Override
    public View createLineView(Context context) {
        return new View(context);
    }

    @Override
    public TextView createLeftView(Context context) {
        // Built through createPlainTextView, so a subclass override of that hook changes the left
        // view's class.
        TextView textView = createPlainTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public int getLeftTitleStyle(Context context) {
        // 0 is the value of Typeface.NORMAL, handed back as textStyle to getLeftTitleTypeface.
        return 0;
    }

    @Override
    public int getLeftIconGravity(Context context) {
        return Gravity.START;
    }

    @Override
    public Typeface getLeftTitleTypeface(Context context, int textStyle) {
        // All three typeface getters defer to TitleBarSupport with the style they are given.
        return TitleBarSupport.getTextTypeface(textStyle);
    }

    @Override
    public Typeface getTitleTypeface(Context context, int textStyle) {
        return TitleBarSupport.getTextTypeface(textStyle);
    }

    @Override
    public Typeface getRightTitleTypeface(Context context, int textStyle) {
        return TitleBarSupport.getTextTypeface(textStyle);
    }

    @Override
    public int getTitleStyle(Context context) {
        // 1 is the value of Typeface.BOLD, so the centre title is bold while both side titles use
        // 0.
        return 1;
    }

    @Override
    public int getTitleIconGravity(Context context) {
        return Gravity.END;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Only an Activity can supply a title; any other context, an empty title or a failed
        // package lookup ends in "".
        if (context instanceof Activity) {
            CharSequence title = ((Activity) context).getTitle();
            if (!TextUtils.isEmpty(title)) {
                // 与应用名称相同的标题不返回
                try {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                    // Compares text only: title "Walk" with app label "Walk" returns "", while
                    // title "Settings" returns "Settings".
                    if (!title.toString().equals(info.applicationInfo.loadLabel(manager).toString())) {
                        return title;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {}
            }
        }
        return "";
    }

    @Override
    public CharSequence getLeftTitle(Context context) {
        return "";
    }

    @Override
    public CharSequence getRightTitle(Context context) {
        return "";
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }

    @Override
    public int getRightTitleStyle(Context context) {
        return 0;
    }

    @Override
    public int getRightIconGravity(Context context) {
        return Gravity.END;
    }

    @Override
    public float getLeftTitleSize(Context context) {
        // 14 sp in pixels; at a scaled density of 3 that is 42 px, and the 16 sp title below
        // becomes 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public float getTitleSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public float getRightTitleSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getLeftIconPadding(Context context) {
        // The int cast truncates: 2 dp at density 2.75 is 5.5 and becomes 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getLineSize(Context context) {
        return 0;
    }

    @Override
    public int getChildHorizontalPadding(Context context) {
        // 15 dp here and 12 dp vertically below; at density 2.75 they become 41 and 33 px after
        // truncation.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getChildVerticalPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getTitleIconPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getRightIconPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 创建普通的 TextView
     */
    public TextView createPlainTextView(Context context) {
        // Used by createLeftView.
        return new TextView(context);
    }

    /**
     * Used by createTitleView, which adds the single-line and end-ellipsis setup.
     */
    public TextView createTitleTextView(Context context) {
        return new TextView(context);
    }

    /**
     * 创建跑马灯使用的 TextView
     */
    public TextView createMarqueeBaseTextView(Context context) {
        // Used by createRightView, which turns on the scrolling.
        return new TextView(context);
    }

    @Override
    public TextView createTitleView(Context context) {
        TextView textView = createTitleTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public TextView createRightView(Context context) {
        TextView textView = createMarqueeBaseTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        // MARQUEE scrolling runs only while the view is selected, hence setSelected(true); a
        // repeat limit of -1 scrolls indefinitely.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        return textView;
    }
}
