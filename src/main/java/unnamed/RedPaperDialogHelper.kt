/*
 * Hands activity, type and name unchanged to GroupNavigator.startGroupPage, including a null
 * activity.
 */
package unnamed

import android.app.Activity

/** A red-packet group of the feed home: opens its chat group. */
object RedPaperDialogHelper {
    @JvmStatic
    fun show(activity: Activity?, type: Int, name: String?) {
        GroupNavigator.startGroupPage(activity, type, name)
    }
}
