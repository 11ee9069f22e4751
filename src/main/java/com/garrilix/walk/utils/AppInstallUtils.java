/*
 * Checks whether another package is present, and sends a view link straight to that package's app.
 */
package com.garrilix.walk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Other apps on the device.
 */
public class AppInstallUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // The call is only an existence test: a missing package throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens url in the app of packageName. */
    public static void openApp(Context context, String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Restricts resolution to that one package. If it has no activity for the url,
        // startActivity throws ActivityNotFoundException to the caller.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
