/*
 * Animates a number with one Runnable posted to the view itself. setText shows the start value.
 * The Runnable then shows each next value and reposts itself until the last step, which shows the
 * end value exactly.
 */
package com.garrilix.common.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A number that counts up to its value: each step shows the next value through a format.
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var counting: Runnable? = null

    /**
     * Shows [from], then counts by [step] to [to] within [durationMs]; the last value shown is
     * [to]. Each value is shown through [format] (a String.format pattern such as "%.2f").
     */
    fun setText(from: Float, to: Float, durationMs: Int, step: Float, format: String) {
        // Removes a count that is still pending, so an earlier count stops writing the text.
        counting?.let { removeCallbacks(it) }
        // For example, 0 to 1 by 0.3 gives ceil(3.33) = 4 steps, so 1000 ms means 250 ms each,
        // showing 0.3, 0.6, 0.9 and then 1. A to at or below from still gets one step.
        val steps = ceil((to - from) / step).toInt().coerceAtLeast(1)
        val delay = durationMs.toLong() / steps
        val start = SystemClock.uptimeMillis()
        text = String.format(format, from)
        counting = object : Runnable {
            private var done = 0

            override fun run() {
                done++
                text = String.format(format, if (done >= steps) to else from + step * done)
                // Each post aims at start + delay × (done + 1), so late runs don't add up over the
                // count.
                if (done < steps) postDelayed(this, start + delay * (done + 1) - SystemClock.uptimeMillis())
            }
        }.also { postDelayed(it, delay) }
    }

    /** The background behind the number. */
    fun setCharDefaultBackground(@DrawableRes resId: Int) {
        setBackgroundResource(resId)
    }
}
