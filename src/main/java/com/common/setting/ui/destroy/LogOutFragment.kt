/*
 * Shows the account-deletion page: a WebView loads a link stored in KvStore, and a button path
 * runs the deletion. The path is ProxyClick.toClearUser, then LogOutTipsDialog, then
 * requestClearUser on the view model, then clearUserResult, then LogOutSuccessDialog, whose
 * confirm clears the local session and closes all activities. The fragment is also its WebView's
 * loading listener, and only onPageFinished acts, setting clearSucceeded.
 */
package com.common.setting.ui.destroy

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.common.setting.R
import com.common.setting.databinding.FragmentLogOutBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppManager
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.AppConfigManager
import unnamed.KvStore
import unnamed.StatusBarHelper2
import unnamed.UserManager
import unnamed.WebLoadingListener
import unnamed.setViewHeight

/**
 * 注销账号
 */
class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {


    override fun createObserver() {

        // Observed with viewLifecycleOwner, so delivery stops once the view is destroyed; the
        // emitted value is never read, and any emission opens the success dialog.
        mViewModel.clearUserResult.observe(viewLifecycleOwner){

            it.let {
                activity?.let {activity ->
                    LogOutSuccessDialog(activity){
                        // Local cleanup runs only after the user confirms the success dialog, in
                        // this order: uid, app config, the guide flag, the new-config flag, then
                        // every activity closed.
                        UserManager.getInstance().clearUid()
                        AppConfigManager.clearAppConfig()
                        // 注销后显示引导
                        KvStore.putBoolean("KEY_SHOW_GUIDE", true)
                        AppConfigManager.appConfig.let {config->
                            config.setNewConfig(false)
                        }
                        AppManager.getInstance().clearAll()
                    }.show()
                }

            }
        }


    }


    override fun initView(savedInstanceState: Bundle?) {
        // Both binding variables are set before the layout's click bindings can reach ProxyClick.
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ProxyClick()

        // 沉浸式
        StatusBarHelper2.setTransparentStatusBar(activity)
        StatusBarHelper2.setLightStatusBar(activity)

        // The status bar is made transparent above, so this placeholder is sized to the status bar
        // height to keep the title bar below it.
        setViewHeight(mDatabind.statusBarLayout, StatusBarHelper2.getStatusBarHeight(activity))
        mDatabind.titleBar.setTitle("注销提醒")
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
            }

        })

    }

    override fun layoutId(): Int {
        return R.layout.fragment_log_out
    }

    override fun initData() {
        super.initData()
        val webView = mDatabind.webView
        val url = KvStore.getString("KEY_DESTROY_ACCOUNT_LINK","")
        webView.loadUrl(url)
        webView.setWebLoadingListener(this)

    }

    inner class ProxyClick {

        fun toClearUser(){
            activity?.let { activity ->
                LogOutTipsDialog(activity){
                    mViewModel.requestClearUser()
                }.show()
            }
        }

        fun finishPage(){
            // isDestroyed == false is false both for a destroyed activity and for a null one, so
            // finish runs only for a live, attached activity.
            if(activity?.isDestroyed == false){
                activity?.finish()
            }
        }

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

    override fun onReceivedTitle(view: WebView?, title: String?) {

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        // Any finished page load sets clearSucceeded to true; the URL and title are not checked.
        mViewModel.clearSucceeded.value = true
    }

    override fun onResume() {
        super.onResume()
        // Status bar styling is applied again each time the page resumes.
        StatusBarHelper2.setStatusBar(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
