package unnamed;

import android.content.Context;

public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // The width is in pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
