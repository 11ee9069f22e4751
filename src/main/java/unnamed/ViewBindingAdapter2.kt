/*
 * Toggles a view between VISIBLE and GONE from a boolean; the Lottie and TextView variants only
 * narrow the parameter type and forward to setVisible, so all three behave alike.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/** Shows a view when the flag is true, hides it (gone) otherwise. */
object ViewBindingAdapter2 {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setAnimVisible(view: LottieAnimationView, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setTextVisible(view: TextView, visible: Boolean) = setVisible(view, visible)
}
