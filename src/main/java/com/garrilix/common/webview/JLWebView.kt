/*
 * Configures the view once in init. setWebLoadingListener then swaps in clients that forward each
 * load event to the listener. The WebViewClient sends start, finish with the page title, and load
 * and HTTP errors. The WebChromeClient sends progress and title.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: JavaScript and DOM storage on, links open inside it, and its loading is told
 * to a [WebLoadingListener].
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    constructor(context: Context, activity: Activity) : this(context)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Any WebViewClient keeps followed links in this view; without one, the WebView hands them
        // to another app.
        webViewClient = WebViewClient()
    }

    /**
     * Both clients are replaced, so a second call drops the first listener and any client set
     * elsewhere. The new WebViewClient still keeps links inside this view.
     */
    fun setWebLoadingListener(listener: WebLoadingListener) {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
                listener.onPageStarted(view, url, favicon)

            // The title is read from the view when loading finishes, and it may be null.
            override fun onPageFinished(view: WebView?, url: String?) =
                listener.onPageFinished(view, url, view?.title)

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
                listener.onReceivedError(view, request, error)

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
                listener.onReceivedHttpError(view, request, errorResponse)
        }
        webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) =
                listener.onProgressChanged(view, newProgress)

            override fun onReceivedTitle(view: WebView?, title: String?) = listener.onReceivedTitle(view, title)
        }
    }
}
