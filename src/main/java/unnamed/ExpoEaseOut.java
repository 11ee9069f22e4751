/*
 * Exponential ease-out: the value is b + c·(1 − 2^(−10t/d)), forced to exactly b + c at t = d.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class ExpoEaseOut extends BaseEasingMethod {
    public ExpoEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        return t == d ? b + c : c * (-((float)Math.pow(2.0D, (double)(-10.0F * t / d))) + 1.0F) + b;
    }
}
