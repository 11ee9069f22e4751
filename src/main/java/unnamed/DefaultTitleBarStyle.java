package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.R;

/**
 * Colours are ARGB literals: opaque white background, light grey ripple, and greyish title text.
 */
public class DefaultTitleBarStyle extends BaseBarStyle {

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
        return com.hjq.bar.u11cb.Ễ(context, R.drawable.bar_arrows_left_black);
    }

    @Override
    public Drawable getLeftPressedDrawable(Context context) {
        // 0x0c000000 is black at alpha 12 of 255, about a 5% darkening over whatever sits beneath.
        com.hjq.bar.u1f6b.u1461 shape = new com.hjq.bar.u1f6b.u1461();
        shape.Ễ(new ColorDrawable(Color.TRANSPARENT));
        shape.Ὣ(new ColorDrawable(0x0c000000));
        shape.ᇋ(new ColorDrawable(0x0c000000));

        return shape.ᑡ();
    }

    @Override
    public Drawable getRightPressedDrawable(Context context) {
        // Built the same way as getLeftPressedDrawable; change both together to keep the bar
        // symmetric.
        com.hjq.bar.u1f6b.u1461 shape = new com.hjq.bar.u1f6b.u1461();
        shape.Ễ(new ColorDrawable(Color.TRANSPARENT));
        shape.Ὣ(new ColorDrawable(0x0c000000));
        shape.ᇋ(new ColorDrawable(0x0c000000));

        return shape.ᑡ();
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
}
