/*
 * Draws one rectangle from the left edge, as wide as progress is of max. Both setters redraw the
 * bar. The filled width can be read directly or handed to a listener.
 */
package com.garrilix.common.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar filled to progress of max. */
public class StripeProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FC4D1E"));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() { return max; }

    public void setProgress(int progress) {
        // Clamped to 0..max using the current max: with max 100, 150 becomes 100 and −5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() { return progress; }

    /** The width of the filled part. */
    public int getProgressBarWidth() {
        // Multiplies before dividing in ints: width 300, progress 25 and max 100 give 7500 / 100 =
        // 75. A max of 0 or below gives 0 instead of dividing by zero.
        return max <= 0 ? 0 : getWidth() * progress / max;
    }

    /** Hands the width of the filled part to listener. */
    public void getProgressBarWidth(StripeProgressBarListener listener) {
        // Before layout the view's width is 0, so the listener gets 0.
        listener.getProgressBarWidth(getProgressBarWidth());
    }

    public interface StripeProgressBarListener {
        void getProgressBarWidth(int width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getProgressBarWidth(), getHeight(), paint);
    }
}
