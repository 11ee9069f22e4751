// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/** Animates a popup's view; started is set while an animator prepared here runs. */
public abstract class PopupAnimator {
    public View view;
    public int duration;
    public boolean started;

    public PopupAnimator(View view, int duration) {
        this.view = view;
        this.duration = duration;
    }

    public abstract void applyColorImmediately();

    public abstract void startColorAnimation();

    public abstract void startPlainColorAnimation();

    protected void prepareAnimator(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                started = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                started = false;
            }
        });
    }
}
