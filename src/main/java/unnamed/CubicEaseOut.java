/*
 * Cubic ease-out curve: the value moves fast at first and slows as it reaches beginning plus
 * change.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class CubicEaseOut extends BaseEasingMethod {
    public CubicEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float curtime,final float beginning,final float change,final float totaltime) {
        // u = t/total − 1 gives change·(u³+1)+beginning. At half time u = −0.5, so the result is
        // beginning plus 0.875 of change.
        return change*((curtime = curtime/totaltime-1)*curtime*curtime+1) + beginning;
    }
}
