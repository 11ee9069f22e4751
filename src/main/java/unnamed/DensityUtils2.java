/*
 * Converts dp values to whole pixels using the screen density.
 */
package unnamed;

import android.content.Context;

/**
 * Description: dp to px conversion
 */
public final class DensityUtils2 {


    /**
     * 根据手机的分辨率将dp(像素)转成为px(像素)
     */
    public static int dpToPx(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 9 dp at density
        // 1.5 is 13.5, giving 14.
        return (int) (dpValue * scale + 0.5d);
    }
}
