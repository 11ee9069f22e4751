/*
 * Formats milliseconds as clock text in whole seconds; the fraction of a second is dropped, so 999
 * gives 00:00.
 */
package com.garrilix.walk.utils;

import java.util.Locale;

/**
 * Countdowns of the home rows.
 */
public class TimeFormatUtils {

    /** Milliseconds as MM:SS, or HH:MM:SS from an hour on, e.g. 65000 → 01:05 */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            // E.g. 3725000 gives 01:02:05; the hour field grows past two digits when needed.
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as HH:MM:SS, e.g. 65000 → 00:01:05 */
    public static String formatCountdown(long millis) {
        long seconds = millis / 1000;
        // Hours are always shown, so 65000 gives 00:01:05 where formatTime gives 01:05.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
