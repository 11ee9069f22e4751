/*
 * Fills a ViewFlipper with one child per adapter item and lets the flipper cycle through them
 * every three seconds.
 */
package com.garrilix.walk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.garrilix.walk.home.adapter.MarqueeViewAdapter;

/**
 * Flips through the lines of its adapter, one at a time.
 */
public class XMarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL_MS = 3000;

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
    }

    public void setAdapter(MarqueeViewAdapter adapter) {
        adapter.attach(this);
        // Clears the previous adapter's children so lines do not accumulate.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.createView(this, i));
        }
        // With one line or none, the view stays still.
        if (adapter.getItemCount() > 1) startFlipping();
    }
}
