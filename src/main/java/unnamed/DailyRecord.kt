/*
 * Stores a per-key timestamp in KvStore so callers can act at most once per calendar day:
 * recordToday saves the current time and wasRecordedToday compares it with now.
 */
package unnamed

import java.util.Calendar

object DailyRecord{
    /**
     * Year plus day-of-year in the default time zone, so 23:59 and 00:01 on the next day differ.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean{
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun wasRecordedToday(key: String): Boolean{
        val lastTimestamp = KvStore.getLong(key, 0L)
        // A stored 0 counts as never recorded.
        if(lastTimestamp == 0L) return false

        val today = Calendar.getInstance()
        val lastTime = Calendar.getInstance()
        lastTime.timeInMillis = lastTimestamp
        return isSameDay(today, lastTime)
    }

    fun recordToday(key: String) {
        KvStore.putLong(key, System.currentTimeMillis())
    }
}
