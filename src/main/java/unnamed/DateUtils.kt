/*
 * Calendar date checks in the device's default time zone.
 */
package unnamed

import java.util.Calendar

object DateUtils {
    /** Whether the time (ms) falls on today's calendar day. */
    @JvmStatic
    fun isToday(time: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        // Both the year and the day of year must match, so a time from exactly one year ago fails.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
}
