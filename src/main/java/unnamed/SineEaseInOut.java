/*
 * Sine ease-in-out from startValue to startValue plus changeInValue, slowest at both ends; halfway
 * through, a start of 0 and a change of 100 give 50.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class SineEaseInOut extends BaseEasingMethod {
    public SineEaseInOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentIteration, float startValue, float changeInValue, float totalIterations) {
        return -changeInValue / 2f * ((float) Math.cos(Math.PI * currentIteration / (double) totalIterations) - 1) + startValue;
    }
}
