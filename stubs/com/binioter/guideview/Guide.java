// Stand-in for the GuideView library (com.binioter:guideview), which no registry serves: only what this app calls.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A mask over the activity's window with a hole at the target and the components laid beside it;
 * a tap on it dismisses it.
 */
public class Guide {
    private final View target;
    private final int alpha;
    private final List<Component> components;
    private GuideView mask;

    Guide(View target, int alpha, List<Component> components) {
        this.target = target;
        this.alpha = alpha;
        this.components = components;
    }

    public void show(Activity activity) {
        mask = new GuideView(activity);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        mask.setContentRect(new Rect(location[0], location[1],
                location[0] + target.getWidth(), location[1] + target.getHeight()));
        mask.setOverlayColor(Color.BLACK);
        mask.setOverlayAlpha(alpha);
        for (Component component : components) {
            GuideView.GuideLayoutParams params = new GuideView.GuideLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.anchor = component.getAnchor();
            params.gravity = component.getFitPosition();
            params.offsetX = component.getXOffset();
            params.offsetY = component.getYOffset();
            mask.addView(component.getView(activity.getLayoutInflater()), params);
        }
        mask.setOnClickListener(v -> dismiss());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismiss() {
        if (mask != null && mask.getParent() != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
    }
}
