// Stand-in for the GuideView library (com.binioter:guideview), which no registry serves: only what this app calls.
package com.binioter.guideview;

import android.content.Context;

class DensityUtils {
    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
