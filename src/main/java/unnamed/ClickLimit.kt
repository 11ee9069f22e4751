/*
 * View extensions for click listeners, one of which is throttled.
 */
package unnamed

import android.view.View

/** A click listener that lets through one click per interval (ms). */
fun View.setOnClickLimitListener(interval: Long = 500L, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        // For example, with an interval of 500, clicks at 1000 and 1500 pass, while a click at
        // 1300 is dropped and does not move last.
        if (last == 0L || now - last >= interval) {
            last = now
            block(it)
        }
    }
}

fun View.setClickListener(block: (View) -> Unit) = setOnClickListener(block)
