/*
 * Bounce-style ease-out curve: the value rises to begin + change along one parabola, then dips
 * back and recovers in three smaller arcs that each end at the full change.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class BounceEaseOut extends BaseEasingMethod {
    public BounceEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change,
            float duration) {
		// Time is first normalized to 0..1 and then placed in one of four arcs. For example, t =
		// 0.2 is below 1/2.75 (about 0.364), giving begin + change * 7.5625 * 0.04 = begin +
		// 0.3025 * change.
		if ((time /= duration) < (1 / 2.75f)) {
			return change * (7.5625f * time * time) + begin;
		} else if (time < (2 / 2.75f)) {
			float postFix = time -= (1.5f / 2.75f);
			return change * (7.5625f * (postFix) * time + .75f) + begin;
		} else if (time < (2.5 / 2.75)) {
			float postFix = time -= (2.25f / 2.75f);
			return change * (7.5625f * (postFix) * time + .9375f) + begin;
		} else {
			float postFix = time -= (2.625f / 2.75f);
			return change * (7.5625f * (postFix) * time + .984375f) + begin;
		}
	}
}
