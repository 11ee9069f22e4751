/*
 * Exponential ease-in: adds totalValue × 2^(10·(t/T − 1)) to fromValue, reaching the full sum at t
 * = T; t = 0 returns fromValue exactly instead of the formula's 1/1024 offset.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Expo (n) -- easeIn
 */
public class ExpoEaseIn extends BaseEasingMethod {
    public ExpoEaseIn(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentLinearTime, float fromValue, float totalValue, float totalTime) {
        return (currentLinearTime == 0) ? fromValue : totalValue * (float) Math.pow(2, 10 * (currentLinearTime / totalTime - 1)) + fromValue;
    }
}
