// Stand-in for the GuideView library (com.binioter:guideview), which no registry serves: only what this app calls.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide: the target view it highlights, the mask's alpha and the components beside it.
 */
public class GuideBuilder {
    private View target;
    private int alpha = 150;
    private final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View target) {
        this.target = target;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(target, alpha, components);
    }
}
