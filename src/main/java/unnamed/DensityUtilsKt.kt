/*
 * Converts dp to whole pixels using the app's display density.
 */
package unnamed

import com.garrilix.common.app.AppConfig

// Dp转成px
fun dpToPx(dp: Float): Int {
    val density = AppConfig.instance.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which
    // becomes 28.
    return (dp * density + 0.5f).toInt()
}
