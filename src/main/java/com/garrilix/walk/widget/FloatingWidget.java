/*
 * Makes an image bob vertically by re-posting one step every animation frame while running. start
 * shows the view and begins the loop only once. stop ends the loop and hides the view, while reset
 * ends it and returns the view to the centre without hiding it.
 */
package com.garrilix.walk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The home's floating red packet: an image that drifts up and down by speed pixels a frame while
 * started, and hides when stopped.
 */
public class FloatingWidget extends AppCompatImageView {
    private static final int RANGE = 60;
    private int speed = 1;
    private int direction = 1;
    private boolean running;
    private Activity activity;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Without bindActivity, or once the activity is finishing, the loop ends on its own.
            if (!running || activity == null || activity.isFinishing()) {
                return;
            }
            float y = getTranslationY() + direction * speed;
            // Reverses after the step that reaches ±RANGE: with speed 1 the view travels from 0 to
            // 60, then down to -60. Larger speeds can pass RANGE by less than one step.
            if (Math.abs(y) >= RANGE) {
                direction = -direction;
            }
            setTranslationY(y);
            postOnAnimation(this);
        }
    };

    public FloatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void start() {
        setVisibility(View.VISIBLE);
        if (!running) {
            running = true;
            postOnAnimation(step);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
        setVisibility(View.GONE);
    }

    public void reset() {
        running = false;
        removeCallbacks(step);
        setTranslationY(0);
        direction = 1;
    }
}
