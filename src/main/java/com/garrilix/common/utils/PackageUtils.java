/*
 * Asks the package manager whether a package is installed.
 */
package com.garrilix.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the apps installed on the device.
 */
public class PackageUtils {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException means not installed. On Android 11 and later, a package hidden
            // by package visibility rules throws it too, so it also reads as not installed.
            return false;
        }
    }
}
