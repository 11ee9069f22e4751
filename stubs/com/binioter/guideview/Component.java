// Stand-in for the GuideView library (com.binioter:guideview), which no registry serves: only what this app calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view laid beside the guide's highlighted target: anchor 1 left, 2 above, 3 right, 4 below,
 * 5 over it; fit position 16 start, 32 centre, 48 end; offsets in dp.
 */
public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
