/*
 * Account-deletion screen: it loads a web page, lets the user toggle agreement and confirm, then
 * wipes local data and restarts the app. Confirming in LogOutTipsDialog calls requestClearUser.
 * When userLiveData then emits, LogOutSuccessDialog is shown and its callback does the cleanup.
 * The page URL comes from the KvStore key that ToolMineFragment fills with the destroyAccount
 * link, and onPageFinished sets pageFinished on the view model.
 */
package com.common.setting.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.CleanUtils
import com.common.setting.R
import com.common.setting.databinding.ToolFragmentLogOutBinding
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.app.AppManager
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.AppConfigManager
import unnamed.KvStore
import unnamed.StatusBarHelper2
import unnamed.UserManager
import unnamed.WebLoadingListener

class ToolLogOutFragment : BaseDbFragment<LogOutViewModel, ToolFragmentLogOutBinding>(),
    WebLoadingListener {
    override fun layoutId(): Int  = R.layout.tool_fragment_log_out

    inner class ProxyClick {
        fun toggleAgreement() {
            // A null value counts as not agreed, so the first toggle sets true; after that the
            // value flips between true and false.
            mViewModel.getLogOutResult().value = mViewModel.getLogOutResult().value != true
        }

        fun showLogOutTips() {
            activity?.let {
                LogOutTipsDialog(it) {
                    mViewModel.requestClearUser()
                }.show()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ProxyClick()
        activity?.let {
            it.window.statusBarColor = Color.parseColor("#171720")
            StatusBarHelper2.setDarkStatusBar(it)
        }
        mDatabind.titleBar.titleBar.setTitle("注销提醒")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
            }

        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.userLiveData.observe(viewLifecycleOwner) {
            // Any emission, whatever its value, opens the success dialog; nothing is cleared until
            // that dialog's callback runs.
            activity?.let { activity ->
                LogOutSuccessDialog(activity) {
                    KvStore.putBoolean("KEY_SHOW_GUIDE",true)
                    AppConfigManager.appConfig.setNewConfig(false)
                    // 清空所有数据
                    KvStore.clear()
                    UserManager.getInstance().clearUid()
                    CleanUtils.cleanInternalFiles()
                    CleanUtils.cleanInternalDbs()
                    CleanUtils.cleanInternalCache()
                    // The restart comes last, so it happens only after the key-value store, the
                    // stored uid and the internal files, databases and cache above have been
                    // cleared.
                    AppManager.getInstance().restartApp(mActivity)
                }.show()
            }

        }
    }
    override fun initData() {
        super.initData()
        // Falls back to an empty URL if ToolMineFragment has not stored the link yet.
        mDatabind.webView.loadUrl( KvStore.getString("注销",""))
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun onPageFinished(view: WebView?, url: String?, title: String?) {

       // Only the page-finished event is acted on; the other WebLoadingListener callbacks are left
       // empty.
       mViewModel.pageFinished.value = true


    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

    }

    override fun onProgressChanged(view: WebView?, progress: Int) {

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {

    }
}
