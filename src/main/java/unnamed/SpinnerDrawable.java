/*
 * Draws an animated spinner of 12 spokes that turns in 30-degree steps. A ValueAnimator counts
 * from 30 to 3600 over ten seconds and restarts forever; each update snaps the value down to a
 * multiple of 30, stores it as rotation and invalidates the drawable. draw rebuilds the spoke
 * shape only when the bounds change, then paints twelve rotated copies with rising alpha. start
 * registers this drawable as an update listener before starting, and stop removes all listeners
 * and cancels.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends SolidColorDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener {
    protected ValueAnimator animator;
    protected int cachedWidth = 0;
    protected int cachedHeight = 0;
    protected int rotation = 0;
    protected Path spokePath = new Path();

    public SpinnerDrawable() {
        super();
        // (int)(360 / 12f) is 30; 3600 degrees over 10000 ms is one full turn per second.
        animator = ValueAnimator.ofInt((int) (360 / 12f), 360 * 10);
        animator.setDuration(10000L);
        // A null interpolator gives linear progress, so the steps come at an even rate.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void start() {
        if (animator.isRunning()) {
            return;
        }

        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void stop() {
        if (!animator.isRunning()) {
            return;
        }
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
    }

    /**
     * Draw 12 spokes with increasing alpha, rotated by the current step
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke thickness scales with width but is at least 1 px: width 110 gives 5.
        float spokeSize = Math.max(1, width / 22f);
        if (cachedWidth != width || cachedHeight != height) {
            cachedHeight = height;
            cachedWidth = width;

            spokePath.reset();
            // The spoke is a capsule on the horizontal centre line at the right edge, a rectangle
            // from width-5s to width-s capped at both ends by circles of radius s.
            spokePath.addCircle(width - spokeSize, height / 2f, spokeSize, Path.Direction.CW);
            spokePath.addRect(width - 5 * spokeSize, height / 2f - spokeSize,
                    width - spokeSize, height / 2f + spokeSize, Path.Direction.CW);
            spokePath.addCircle(width - 5 * spokeSize, height / 2f, spokeSize, Path.Direction.CW);
        }

        canvas.save();
        canvas.rotate((float) rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 for the first spoke and grows by 17 for each next one.
            int alpha = (i + 5) * 17;
            paint.setAlpha(alpha);
            // Rotations add up within the saved canvas state, so spoke i sits at rotation plus 30
            // times (i+1) degrees, and restore undoes them all.
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Integer division floors to a multiple of 30: 95 becomes 90, so the spinner moves one
        // spoke at a time.
        rotation = (((Integer) animator.getAnimatedValue() / 30) * 30);
        invalidateSelf();
    }
}
