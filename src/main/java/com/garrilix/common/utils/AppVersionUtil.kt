/*
 * Reads this app's own version from the package manager.
 */
package com.garrilix.common.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.garrilix.common.app.AppConfig

/** The installed app's version, from its package info. */
object AppVersionUtil {

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getVersionCode(): Int {
        val context = AppConfig.instance
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // getLongVersionCode puts versionCodeMajor in the top 32 bits; toInt keeps the low 32
        // bits, which are the plain versionCode.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
