/*
 * Measures and empties the internal and external cache folders together.
 */
package com.garrilix.common.utils

import android.content.Context
import java.io.File
import java.util.Locale

/** The app's cache folders: their size in MB and their clearing. */
object CacheUtil {

    /**
     * externalCacheDir is null when shared storage is unavailable, and listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** The size of all cached files in MB, with two decimals, e.g. "1.25". */
    fun totalCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } }
        // For example, 1,310,720 bytes / 1024 / 1024 gives "1.25". Locale.US keeps the decimal
        // point a dot.
        return String.format(Locale.US, "%.2f", bytes / 1024.0 / 1024.0)
    }

    /** Deletes everything inside the cache folders, keeping the folders. */
    fun clearCache(context: Context) {
        // listFiles gives null for a folder that can't be read, so that folder is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
