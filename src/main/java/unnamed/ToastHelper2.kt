/*
 * Shows a short toast and first cancels the one shown by the previous call, so quick messages
 * replace each other instead of queueing.
 */
package unnamed

import android.content.Context
import android.widget.Toast

object ToastHelper2 {
    private var currentToast: Toast? = null

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        if (currentToast != null) {
            currentToast?.cancel()
        }
        currentToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        currentToast?.show()
    }
}
