/*
 * Static helpers that read the given context's display metrics for screen size and dp conversion,
 * and get a device id from a helper given the app config instance.
 */
package com.garrilix.common.utils;

import android.content.Context;

import com.garrilix.common.app.AppConfig;

import unnamed.DeviceIdHelper2;

public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The device id, which the ad reports carry. */
    public static String getDeviceId() {
        return DeviceIdHelper2.getDeviceId(AppConfig.instance);
    }
}
