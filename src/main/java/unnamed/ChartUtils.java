/*
 * Static helpers for charts: dp conversion from stored display metrics, rounding to one
 * significant digit and picking decimal digits, angle normalization, invalidation scheduling, and
 * fling velocity limits and clearing for touch gestures.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * 各种帮助器方法。
 *
 */
public abstract class ChartUtils {

    private static DisplayMetrics metrics;

    /**
     * 最小抛动速度。
     */
    private static int minimumFlingVelocity = 50;

    /**
     * 最大抛动速度(单位/秒)。
     */
    private static int maximumFlingVelocity = 8000;
    /**
     * 最小的正 float 值
     */
    public  static final float EPSILON    = Float.intBitsToFloat(1);

    private static Rect tempRectOne = new Rect();
    private static Rect tempRectTwo = new Rect();

    // 结果未被使用的初始化
    static {
        Double.longBitsToDouble(1L);
        new Paint.FontMetrics();
        new Rect();
        createDefaultHelper();
        new Rect();
        new Paint.FontMetrics();
    }



    public static int getMaximumFlingVelocity() {
        return maximumFlingVelocity;
    }

    public static float convertDpToPixel(float dp) {
        // With metrics unset the error is logged and the dp value comes back unconverted, e.g. 8
        // stays 8.
        if (metrics == null) {
            Log.e("MPChartLib-Utils",
                    "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before" +
                            " calling Utils.convertDpToPixel(...). Otherwise conversion does not" +
                            " take place.");
            return dp;
        }

        return dp * metrics.density;
    }

    public static float roundToSignificant(double number) {
        // Zero, NaN and infinities give 0, since their log10 would be infinite or NaN.
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0f;
        }
        // d is the ceiling of log10 of the absolute value and power = 1 - d scales the number to
        // one digit before the point, e.g. 1234: d = 4, power = -3, 1234 * 0.001 = 1.234 rounds to
        // 1, and 1 / 0.001 gives 1000; 0.05 keeps 0.05 (power 2, 5 / 100).
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int power = 1 - (int) d;
        float magnitude = (float) Math.pow(10, power);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    @SuppressLint("NewApi")
    public static void postInvalidate(final View view) {
        // From API 16 the redraw waits for the next animation frame; older versions use a 10 ms
        // delay instead.
        if (Build.VERSION.SDK_INT >= 16) {
            view.postInvalidateOnAnimation();
        } else {
            view.postInvalidateDelayed(10);
        }
    }

    /**
     * 创建默认的值格式化器。
     */
    private static ValueFormatter createDefaultHelper() {
        return new DefaultValueFormatter(1);
    }

    /**
     * 计算图表的适当精度取决于图表的最大值。
     *
     * @param range 图表的最大值
     */
    public static int getDecimalDigits(float range) {
        // The range is first cut to one significant digit, e.g. 0.05 stays 0.05, so -log10 gives
        // 1.30, ceil 2, plus 2 returns 4; 1234 becomes 1000 and returns -3 + 2 = -1.
        float value = roundToSignificant(range);
        if (Float.isInfinite(value) || value == 0f) {
                return 0;
        }
        return (int) Math.ceil(-Math.log10(value)) + 2;
    }

    /**
     * @return 归一化到 [0, 360) 范围内的角度
     */
    public static float normalizeAngle(float normalizedAngle) {
        // 以正为中心
        while (normalizedAngle < 0) {
            normalizedAngle += 360;
        }
        return normalizedAngle % 360;
    }

    public static int  getMinimumFlingVelocity() {
        return minimumFlingVelocity;
    }


    public static void clearOpposingVelocity(MotionEvent event, VelocityTracker VelocityTracker){
        // Velocities are computed per 1000 ms, i.e. pixels per second, and capped at the maximum
        // fling velocity.
        VelocityTracker.computeCurrentVelocity(1000, getMaximumFlingVelocity());
        int pointerIndex = event.getActionIndex();
        int pointerId    = event.getPointerId(pointerIndex);

        float vX = VelocityTracker.getXVelocity(pointerId);
        float vY = VelocityTracker.getYVelocity(pointerId);
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {

            // The pointer that caused this event is the reference, so it is not compared with
            // itself.
            if (i == pointerIndex)
                continue;

            int nextPointerId = event.getPointerId(i);
            // A negative dot product means another pointer moves against the reference one, e.g.
            // (100, 0) against (-50, 10) gives -5000; then all tracked velocities are cleared and
            // the scan ends.
            if (vX * VelocityTracker.getXVelocity(nextPointerId)
                    + vY * VelocityTracker.getYVelocity(nextPointerId) < 0f) {
                VelocityTracker.clear();
                return;
            }
        }
    }
}
