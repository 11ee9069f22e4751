/*
 * Used by layout bindings: each call converts the given dp numbers to pixels with dpToPx and
 * writes only the positive ones, so negative values act like 0.
 */
package unnamed

import android.view.View
import unnamed.DensityUtils.dpToPx

/**
 * Sizes and paddings in dp for the bindings. A value of 0 leaves that size or side as the layout
 * has it.
 */
object LayoutSizer {
    /** [size], when above 0, sets both width and height. */
    @JvmStatic
    fun setSize(view: View, width: Int, height: Int, size: Int) {
        // A view whose layout params were never set, such as one not yet added to a parent, is
        // left untouched.
        val params = view.layoutParams ?: return
        val w = if (size > 0) size else width
        val h = if (size > 0) size else height
        if (w > 0) params.width = dpToPx(w)
        if (h > 0) params.height = dpToPx(h)
        // Setting the params back makes the view request a new layout. For example, width 40,
        // height 20 and size 24 give 24 by 24 dp, while size 0 gives 40 by 20 dp.
        view.layoutParams = params
    }

    @JvmStatic
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(
            if (left > 0) dpToPx(left) else view.paddingLeft,
            if (top > 0) dpToPx(top) else view.paddingTop,
            if (right > 0) dpToPx(right) else view.paddingRight,
            if (bottom > 0) dpToPx(bottom) else view.paddingBottom
        )
    }
}
