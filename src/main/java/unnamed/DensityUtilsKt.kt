package unnamed

import me.hgj.jetpackmvvm.base.Ktx

// Dp转成px
fun dpToPx(dp: Float): Int {
    val density = Ktx.app.resources.displayMetrics.density
    // Adds 0.5 before truncating so the result rounds. For example, 10dp at density 2.75 gives
    // 27.5 + 0.5 = 28px.
    return (dp * density + 0.5f).toInt()
}
