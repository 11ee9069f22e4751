/*
 * Finishes the task's activities and then kills this process.
 */
package unnamed

import android.app.Activity
import android.os.Process

/**
 * Ends the running app after its caller has started the launcher activity anew: the task's
 * activities finish and the process is killed, so the new start begins in a fresh process.
 */
object AppRestarter {
    @JvmStatic
    fun kill(activity: Activity) {
        // The activities are finished first so that none of the task remains to be restored after
        // the process dies.
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
