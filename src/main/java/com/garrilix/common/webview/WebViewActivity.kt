/*
 * Shows a web page under a title bar. start builds the intent with the Url, Title and isShowClose
 * extras. onCreate puts Title in the title text and loads Url in the WebView.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R

/**
 * 网页页面：标题栏显示 extra "Title"，页面加载 extra "Url"
 */
class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing Title leaves the title empty.
        findViewById<TextView>(R.id.web_title).text = intent.getStringExtra("Title")
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // The plain WebViewClient keeps followed links in this WebView.
        webView.webViewClient = WebViewClient()
        // Without a Url, the WebView stays blank.
        intent.getStringExtra("Url")?.let { webView.loadUrl(it) }
    }

    companion object {
        /** Opens url under title; isShowClose goes along as the extra of that name. */
        @JvmStatic
        fun start(activity: Activity?, url: String?, title: String?, isShowClose: Boolean) {
            // A null activity starts nothing.
            activity ?: return
            activity.startActivity(Intent(activity, WebViewActivity::class.java)
                .putExtra("Url", url).putExtra("Title", title).putExtra("isShowClose", isShowClose))
        }
    }
}
