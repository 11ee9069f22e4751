/*
 * Keyframe animation for PointValue whose animatable value is a new PointValueAnimation over the
 * same keyframes.
 */
package unnamed;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation<PointValue, PointValue> {

    public PointKeyframeAnimation(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointValue, PointValue> createAnimatableValue() {
        return new PointValueAnimation(keyframes);
    }
}
