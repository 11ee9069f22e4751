/*
 * Draws a full faint ring, then an opaque arc over it that starts at the top and runs clockwise,
 * sized by progress against max. setProgress clamps the value, redraws, and calls the reward
 * listener whenever the clamped value equals max.
 */
package com.garrilix.walk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SimpleCallback;

/**
 * A ring filled by progress of max; reaching max tells the reward listener.
 */
public class CustomCircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private int maxProgress = 100;
    private SimpleCallback rewardListener;

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, e.g. 8 px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, maxProgress);
        invalidate();
        // Fires on every call that lands on max, so repeated calls at max fire it again each time.
        if (this.progress == maxProgress && rewardListener != null) {
            rewardListener.execute();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setRewardListener(SimpleCallback rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half the stroke keeps the ring inside
        // the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(0xFFFFC400);
        // E.g. 25 of 100 sweeps 90°. Math.max keeps a max of 0 from dividing by zero.
        canvas.drawArc(bounds, -90, 360f * progress / Math.max(1, maxProgress), false, paint);
    }
}
