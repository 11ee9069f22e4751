/*
 * Relays three page calls to two listeners: webAction and webStatus go to the WebActionListener,
 * and jsAction goes to the JsActionListener. A call that arrives while its listener is null is
 * dropped.
 */
package com.garrilix.common.webview

import android.content.Context
import android.webkit.JavascriptInterface
import unnamed.JsActionListener
import unnamed.WebActionListener

/**
 * The object a page reaches as window.android (added with addJavascriptInterface): hands the
 * page's calls to the listeners. The calls arrive on the WebView's JavaScript thread.
 */
open class JsBridge(protected val context: Context) {
    private var webActionListener: WebActionListener? = null
    private var jsActionListener: JsActionListener? = null

    fun setWebActionListener(listener: WebActionListener?) {
        webActionListener = listener
    }

    fun setJsActionListener(listener: JsActionListener?) {
        jsActionListener = listener
    }

    @JavascriptInterface
    fun webAction(action: String?) {
        // These calls arrive off the main thread, so a listener that touches views must post that
        // work to the main thread.
        webActionListener?.onWebAction(action)
    }

    @JavascriptInterface
    fun webStatus(status: String?) {
        webActionListener?.onWebStatus(status)
    }

    @JavascriptInterface
    fun jsAction(action: String?) {
        jsActionListener?.onJsAction(action)
    }
}
