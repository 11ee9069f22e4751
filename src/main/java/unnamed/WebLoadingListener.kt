/*
 * Declares the callbacks that report a web view's loading: start, progress, title, finish, and the
 * two error kinds, given with the request and either the error or the response. Every parameter is
 * nullable, so implementers must handle a null view, URL, title or error.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** A web page's loading, as JLWebView reports it. */
interface WebLoadingListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?, title: String?)

    fun onProgressChanged(view: WebView?, newProgress: Int)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)

    fun onReceivedTitle(view: WebView?, title: String?)
}
