/*
 * Quintic ease-in: the result is b times (s / y) to the fifth power plus k, e.g. halfway (s / y =
 * 0.5) gives b / 32 + k.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class QuintEaseIn extends BaseEasingMethod {
    public QuintEaseIn(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float s, float k, float b, float y) {
        return b * (s /= y) * s * s * s * s + k;
    }
}
