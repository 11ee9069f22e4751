/*
 * Shows a rules page from a URL inside a centered popup and lets the user confirm only after the
 * page has finished loading and a three-second countdown has run. initWebView builds a JLWebView,
 * loads the URL, registers this popup as its loading listener and puts it into the rule container.
 * Each onPageFinished tries to start the countdown, but only the first one does; when it ends, the
 * OK button gets a listener that calls confirmCallback and then dismisses. onDestroy detaches and
 * destroys the web view.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LogUtil
import unnamed.WebLoadingListener

@SuppressLint("ViewConstructor")
class CashRedRuleDialog(
    @NonNull private val activity: Activity,
    private val url: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(activity), WebLoadingListener {

    private var ruleContainer : FrameLayout? = null
    private var webView : JLWebView? = null
    /**
     * Set to true when the countdown starts, not when it ends, so a later onPageFinished call (for
     * example after a redirect) returns at once instead of running a second countdown.
     */
    private var countdownFinished = false


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cash_red_rule
    }

    override fun onCreate() {
        super.onCreate()
        // Shows the starting count before the page loads; no click listener is set here, so
        // confirming is wired only when the countdown ends.
        findViewById<TextView>(R.id.okBtn).text = "我已经知晓(3)"
        initWebView()
    }

    override fun getPopupWidth(): Int = 0

    override fun getPopupHeight(): Int = 0

    private fun startCountdown(){
        // The coroutine runs on the popup's lifecycle scope, so it is cancelled if the popup is
        // destroyed mid-countdown.
        lifecycleScope.launch {
            if (countdownFinished){
                return@launch
            }
            countdownFinished = true
            val okBtn = findViewById<TextView>(R.id.okBtn)
            var count = 3
            // The do-while shows (3), waits a second, then (2) and (1); when count reaches 0 the
            // loop exits, about three seconds after loading finished.
            do {
                okBtn.text = "我已经知晓($count)"
                delay(1000)
                count --
            }while (count > 0)
            okBtn.text = "我已经知晓"
            okBtn.setOnClickListener {
                confirmCallback.invoke()
                dismiss()
            }
        }
    }

    private fun initWebView(){
        ruleContainer = findViewById(R.id.ruleWebView)
        webView = JLWebView(activity, activity)
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = param
        webView?.loadUrl(url)
        webView?.setWebLoadingListener(this)
        LogUtil.logError("CashRedRuleDialog", "loadUrl = $url")
        // Clearing the container first leaves this web view as its only child.
        ruleContainer?.removeAllViews()
        ruleContainer?.addView(webView)
    }

    override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, s: String?, s1: String?) {
        startCountdown()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        resourceRequest: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

    }

    override fun onProgressChanged(webView: WebView?, i: Int) {

    }

    override fun onReceivedTitle(view: WebView?, s: String?) {

    }


    override fun onDestroy() {
        super.onDestroy()
        // The web view is removed from its parent before destroy(), and the field is nulled so it
        // cannot be used afterwards.
        webView?.apply {
            parent?.let {
                it as ViewGroup
                it.removeView(this)
            }
            this.destroy()
        }
        webView = null
    }
}
