/*
 * Queues an update APK with the system DownloadManager. Set fileName, url and md5 on the instance
 * returned by with, then call start, which reads them at the moment it runs.
 */
package unnamed

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads an app update through the system DownloadManager into the app's download folder; the
 * finished download's notification opens the installer. The md5 is shown with it for checking.
 */
class ApkDownloader private constructor(private val context: Context) {
    var fileName: String = "update.apk"
    /**
     * Must hold an http or https address before start runs, because DownloadManager.Request throws
     * IllegalArgumentException for any other scheme.
     */
    var url: String = ""
    var icon: Int = 0
    var md5: String = ""

    /** Starts the download and returns its DownloadManager id. */
    fun start(): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setDescription(md5)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id identifies this download in later DownloadManager queries or removals.
        return manager.enqueue(request)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = ApkDownloader(activity)
    }
}
