/*
 * Ease-out sine curve: time 0 gives start and time equal to duration gives start + end, so end is
 * the change.
 */
package unnamed;

public class EaseOutSineEasing extends com.daimajia.easing.BaseEasingMethod {
    public EaseOutSineEasing(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float start, float end, float duration) {
        double ratio = (Math.PI / 2);
        return -end * (float) Math.cos(time / duration * ratio) + end + start;
    }
}
