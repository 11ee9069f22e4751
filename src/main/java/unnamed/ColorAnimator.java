/*
 * Animates a view's background between startColor and endColor with an ArgbEvaluator, on top of
 * the popup library's animator base class. startColorAnimation runs from endColor back to
 * startColor, returns early once started is set and calls prepareAnimator, while
 * startPlainColorAnimation runs forward from startColor to endColor without either step. Both use
 * fast-out-slow-in easing and a zero duration when instant is true. getColorAt and applyColorAt
 * set the color for a fixed fraction, for callers that drive progress themselves.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class ColorAnimator extends PopupAnimator {
    public ArgbEvaluator argbEvaluator;
    public int startColor;
    public int endColor;
    public boolean instant;

    public ColorAnimator(View view, int duration, int color) {
        super(view, duration);
        argbEvaluator = new ArgbEvaluator();
        // An ARGB int of 0 is fully transparent, so by default the background fades between
        // transparent and the given color.
        startColor = 0;
        instant = false;
        endColor = color;
    }

    /**
     * start the animation
     */
    @Override
    public void startColorAnimation() {
        if (started) {
            return;
        }
        ValueAnimator colorAnimation = ValueAnimator.ofObject(argbEvaluator, endColor, startColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The evaluator yields a boxed Integer, unboxed here into the packed color.
                view.setBackgroundColor((int) valueAnimator.getAnimatedValue());
            }
        });

        prepareAnimator(colorAnimation);

        colorAnimation.setInterpolator(new FastOutSlowInInterpolator());
        // With instant true the duration is 0, so the animator jumps straight to its final value,
        // startColor here.
        colorAnimation.setDuration(instant ? 0 : duration).start();
    }

    /**
     * calculate the color at some fraction [0..1]
     */
    public int getColorAt(float fraction) {
        // Blends each ARGB channel by the fraction: 0 gives startColor, 1 gives endColor, and
        // values between mix the two.
        return (int) (argbEvaluator.evaluate(fraction, startColor, endColor));
    }

    /**
     * apply the color at some point
     *
     * @param fraction 0..1
     */
    public void applyColorAt(float fraction) {
        view.setBackgroundColor(getColorAt(fraction));
    }

    /**
     * start the animation without wrapping it
     */
    @Override
    public void startPlainColorAnimation() {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(argbEvaluator, startColor, endColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setBackgroundColor((int) valueAnimator.getAnimatedValue());
            }
        });
        colorAnimation.setInterpolator(new FastOutSlowInInterpolator());
        // Instant mode ends this forward run at endColor with no visible fade.
        colorAnimation.setDuration(instant ? 0 : duration).start();
    }

    /**
     * apply the color at the `startColor`, which typically is 0
     */
    @Override
    public void applyColorImmediately() {
        // Sets startColor at once with no animator, which is the end state of startColorAnimation.
        view.setBackgroundColor(startColor);
    }
}
