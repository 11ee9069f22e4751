/*
 * Animates a point whose x and y come from two separate float keyframe animations rather than from
 * point keyframes of its own. setProgress drives both animations to the same progress, caches
 * their values in currentPoint and notifies listeners. getValue then returns that point, with
 * either coordinate replaced by its value callback's result when one is set. The returned PointF
 * is one reused object that each getValue call overwrites.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitPointAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    private final PointF currentPoint = new PointF();
    private final PointF resultPoint = new PointF();
    private final BaseKeyframeAnimation<Float, Float> xAnimation;
    private final BaseKeyframeAnimation<Float, Float> yAnimation;
    @Nullable
    protected LottieValueCallback<Float> xValueCallback;
    @Nullable
    protected LottieValueCallback<Float> yValueCallback;

    public SplitPointAnimation(BaseKeyframeAnimation<Float, Float> xAnimation,
                               BaseKeyframeAnimation<Float, Float> yAnimation) {
        // The base class gets no keyframes because the two axis animations hold the real ones. The
        // setProgress call fills currentPoint before first use.
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;

        setProgress(getProgress());
    }

    @SuppressWarnings("unused")
    public void setXValueCallback(@Nullable LottieValueCallback<Float> xValueCallback) {
        // The previous callback is detached before the new one is attached, so only the current
        // callback is attached to this animation.
        if (this.xValueCallback != null) {
            this.xValueCallback.attach(null);
        }
        this.xValueCallback = xValueCallback;
        if (xValueCallback != null) {
            xValueCallback.attach(this);
        }
    }

    @SuppressWarnings("unused")
    public void setYValueCallback(@Nullable LottieValueCallback<Float> yValueCallback) {
        if (this.yValueCallback != null) {
            this.yValueCallback.attach(null);
        }
        this.yValueCallback = yValueCallback;
        if (yValueCallback != null) {
            yValueCallback.attach(this);
        }
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        currentPoint.set(xAnimation.getValue(), yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public PointF getValue() {
        // With no keyframe, 0 is passed as the progress that the value callbacks receive.
        return getValue(null, 0);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        Float animatedXValue = null;
        Float animatedYValue = null;

        if (xValueCallback != null) {
            // The callback is consulted only while the x animation has a current keyframe. A
            // missing end frame falls back to the start frame.
            Keyframe<Float> xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xInterpolatedKeyframeProgress = xAnimation.getInterpolatedCurrentKeyframeProgress();
                animatedXValue = xValueCallback.getValueInternal(
                        xKeyframe.startFrame, xKeyframe.endFrame != null ? xKeyframe.endFrame : xKeyframe.startFrame,
                        xKeyframe.startValue, xKeyframe.endValue, keyframeProgress, keyframeProgress,
                        xInterpolatedKeyframeProgress);
            }
        }

        if (yValueCallback != null) {
            Keyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yInterpolatedKeyframeProgress = yAnimation.getInterpolatedCurrentKeyframeProgress();
                animatedYValue = yValueCallback.getValueInternal(
                        yKeyframe.startFrame, yKeyframe.endFrame != null ? yKeyframe.endFrame : yKeyframe.startFrame,
                        yKeyframe.startValue, yKeyframe.endValue, keyframeProgress, keyframeProgress,
                        yInterpolatedKeyframeProgress);
            }
        }

        // Each axis uses its callback's result when there is one, and otherwise the value cached
        // by setProgress. For example, a currentPoint of (3, 4) with an x callback returning 10
        // yields (10, 4).
        if (animatedXValue == null) {
            resultPoint.set(currentPoint.x, 0f);
        } else {
            resultPoint.set(animatedXValue, 0f);
        }
        if (animatedYValue == null) {
            resultPoint.set(resultPoint.x, currentPoint.y);
        } else {
            resultPoint.set(resultPoint.x, animatedYValue);
        }
        return resultPoint;

    }
}
