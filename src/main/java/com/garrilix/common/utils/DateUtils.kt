/*
 * Formats dates through one SimpleDateFormat kept per thread. Each call switches that formatter to
 * the pattern it was asked for.
 */
package com.garrilix.common.utils

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** e.g. 2026-12-15 08:30:05:123 */
    const val dateFormatYMDHMSMS = "yyyy-MM-dd HH:mm:ss:SSS"

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    private val dateFormatCache = ThreadLocal<SimpleDateFormat>()

    init {
        val currentTimeStamp = System.currentTimeMillis()
        val timeStamp = System.currentTimeMillis() / 1000
        SystemClock.elapsedRealtime()
    }

    /**
     * Creates the thread's formatter on first use and reuses it after that.
     */
    private fun getDateFormat(format: String): SimpleDateFormat {
        var format1 = dateFormatCache.get()
        if (format1 == null) {
            format1 = SimpleDateFormat(format, Locale.getDefault())
            dateFormatCache.set(format1)
        } else {
            // A formatter returned earlier on this thread also changes to the new pattern, so
            // callers should use the result before asking for another format.
            format1.applyPattern(format)
        }
        return format1
    }

    fun getCurrentDate(): String {
        val dateFormatCache: SimpleDateFormat = getDateFormat("yyyy-MM-dd")
        val ss = dateFormatCache.format(Date())
        return ss
    }

    /**
     * millis is epoch milliseconds, formatted in the default time zone.
     */
    fun getStringByFormat(millis: Long, format: String): String = getDateFormat(format).format(Date(millis))
}
