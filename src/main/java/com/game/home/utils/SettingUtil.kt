/*
 * Bundles the actions of a settings screen as one shared object. Three methods build a fragment
 * and hand it to BaseReplaceFragmentActivity.replace to show it. clearCache empties the cache and
 * refreshes an optional size label. showPrivacyDialog opens a withdraw-privacy popup that leads to
 * the system app details page. checkNewVersion asks a lazily created SettingViewModel for version
 * data. The view model is the only state the object holds.
 */
package com.game.home.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.setting.ui.destroy.LogOutFragment
import com.common.setting.ui.dialog.WithdrawPrivacyDialog
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolSettingFragment
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.common.utils.AppVersionUtil
import com.garrilix.common.utils.CacheUtil
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.SettingItems
import unnamed.UpdateDialogHelper

object SettingUtil {

    /**
     * Created on the first checkNewVersion call and then reused by every later call, because the
     * object is a singleton.
     */
    private val settingViewModel by lazy { SettingViewModel() }

    //显示关于我们的页面
    fun showAboutUs(activity: AppCompatActivity, list: List<SettingItems.SettingItem> = emptyList()) {
        // The list defaults to empty, so callers that pass nothing get an About page built from no
        // items.
        val aboutUsFragment = AboutUsFragment(list)
        BaseReplaceFragmentActivity.replace(aboutUsFragment, activity)
    }

    //清除缓存
    fun clearCache(activity: AppCompatActivity, textView: TextView?) {
        try {
            // Any exception from clearing or sizing is printed and swallowed, which also skips the
            // toast and the label update that follow it.
            CacheUtil.clearCache(activity)
            ToastUtils2.postLongFormat("清除成功")
            if(textView!=null){
                // The size is recomputed after clearing rather than set to zero, so the label
                // shows whatever CacheUtil still counts, with "MB" appended; a null label skips
                // this step.
                textView.text = CacheUtil.totalCacheSize(activity) + "MB"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    //弹出撤回隐私协议弹窗，回调后打开本应用的系统应用详情页
    fun showPrivacyDialog(activity: Activity) {
        // The throttle returns early so that rapid taps do not stack several popups.
        if (!ClickThrottle.canClickDialogOpen()) {
            return
        }
        XPopup.Builder(activity)
            .asCustom(
                WithdrawPrivacyDialog(activity) { _ ->
                    val intent: Intent = Intent()
                    // The callback's argument is ignored. Any callback opens this app's details
                    // page, with a data URI built as "package:" plus the package name, for example
                    // "package:com.example.app".
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.parse("package:" + activity.packageName))
                    activity.startActivity(intent)
                }
            ).show()
    }

    fun showToolSetting(activity: AppCompatActivity,list:List<SettingItems.SettingItem>) {
        val toolSettingFragment = ToolSettingFragment(list)
        BaseReplaceFragmentActivity.replace(toolSettingFragment, activity)
    }


    fun showLogOut(activity: AppCompatActivity) {
        val logOutFragment = LogOutFragment()
        BaseReplaceFragmentActivity.replace(logOutFragment, activity)
    }


    fun checkNewVersion(fragment:Fragment){
        // A null result means no version data came back, and a toast is shown; a non-null result
        // goes on to the version comparison below.
        settingViewModel.requestNewVersion {
            if(it==null){
                ToastUtils2.showLongFormat("当前已是最新版本")
            }
            it?.apply {
                // Only a version code above the installed one shows the update dialog.
                if(it.version > AppVersionUtil.getVersionCode()){
                    // For example, a server version of 12 against an installed 11 opens the update
                    // dialog, while 11 against 11 shows the same toast as the null case.
                    UpdateDialogHelper().checkUpdate(fragment,it)
                }else{
                    ToastUtils2.showLongFormat("当前已是最新版本")
                }
            }

        }
    }

}
