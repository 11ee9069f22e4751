/*
 * Adds a click extension that hands the clicked view back typed as the receiver's own type.
 */
package unnamed

import android.view.View

/** Runs block with the view on each click. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener { block(it as T) }
}
