package com.garrilix.walk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The sport page's times. */
object TimeFormatUtils2 {

    /** Seconds per kilometre as a pace, e.g. 372 → 6'12" */
    fun formatPace(secondsPerKm: Int): String = String.format(Locale.US, "%d'%02d\"", secondsPerKm / 60, secondsPerKm % 60)

    /** Seconds as HH:MM:SS, e.g. 3725 → 01:02:05 */
    fun formatSecond(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /** A moment as its date and time, e.g. 2026.12.15 08:30 */
    fun formatTime(millis: Long): String = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date(millis))
}
