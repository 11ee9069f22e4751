/*
 * Oscillating curve whose swings around begin grow exponentially as time nears the end, where it
 * reaches begin + change; the swing period is 0.3 of duration.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticEaseOut extends BaseEasingMethod {
	public ElasticEaseOut(float duration) {
		super(duration);
	}

	@Override
	public Float calculate(float paramFloat1, float paramFloat2, float paramFloat3,
						  float paramFloat4) {
		if (paramFloat1 == 0.0f) {
			return paramFloat2;
		}
		// At time 0 and at time equal to duration, begin and begin + change are returned directly,
		// without the formula.
		if ((paramFloat1 /= paramFloat4) == 1.0f) {
			return paramFloat2 + paramFloat3;
		}
		float p = paramFloat4 * .3f;
		paramFloat1 -= 1.0f;
		return -(paramFloat3 * (float) Math.pow(2.0f, 10.0f * paramFloat1)
				* (float) Math.sin((paramFloat1 * paramFloat4 - p / 4.0f) * (2 * (float) Math.PI)
				/ p)) + paramFloat2;
	}
}
