/*
 * Sets a view's height, reassigning its layout params so the change takes effect.
 */
package unnamed

import android.view.View

fun setViewHeight(view: View, height: Int) {
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}
