/*
 * A centered XPopup dialog for choosing host or test mode and entering an IP, both read from and
 * saved through SwitchConfig. onCreate binds the already inflated layout, sets a Controller on the
 * binding and fills the form. A radio change only updates the in-memory hostMode until reLaunchApp
 * saves it and restarts the app. submit validates and saves the IP, closes the dialog, then runs
 * the caller's confirm callback.
 */
package com.garrilix.switch_manage.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.switch_manage.R
import com.garrilix.switch_manage.databinding.SwitchManageDialogBinding
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppRestarter
import unnamed.IpValidator
import unnamed.LogUtil
import unnamed.SwitchConfig
import unnamed.ToastHelper2

/**
 * Description:接口切换提示框
 */
@SuppressLint("ViewConstructor")
class SwitchManageDialog(activity: Activity, confirm: (() -> Unit)?) : CenterPopupView(activity) {
    private var mActivity: Activity = activity
    private var binding: SwitchManageDialogBinding? = null
    private var hostMode = SwitchConfig.isHostMode(activity)/**测试模式为false，生产模式为true*/
    private var onConfirm: (() -> Unit)? = confirm

    private fun updateUi() {
        binding?.apply {
            ipAddress = SwitchConfig.getIp(mActivity)
            // hostMode starts as the saved mode, so the dialog opens with it checked.
            radioGroup.check(if (hostMode) R.id.rb_host else R.id.rb_test)
        }
    }

    override fun getImplLayoutId() = R.layout.switch_manage_dialog

    override fun onCreate() {
        super.onCreate()
        // When binding is null, the controller and form setup are skipped by the null-safe calls.
        binding = DataBindingUtil.bind<SwitchManageDialogBinding>(popupImplView)
        binding?.also {
            it.setController(Controller())
            updateUi()
        }
    }

    inner class Controller {
        fun onCheckedChanged(group: RadioGroup, @IdRes checkedId: Int) {
            // Only the local copy changes here; SwitchConfig keeps the old mode until reLaunchApp
            // runs.
            hostMode = checkedId == R.id.rb_host
            LogUtil.logDebug(TAG, "onCheckedChanged:checkedId=" + checkedId + " " + group.checkedRadioButtonId)
        }

        fun reLaunchApp() {
            // The mode is saved before the restart so the relaunched app reads the new value.
            SwitchConfig.setHostMode(mActivity, hostMode)
            lifecycleScope.launch {
                // Waits 200 ms in the popup's lifecycle scope before dismissing and relaunching.
                delay(200)
                dismiss()
                val newIntent =
                    mActivity.packageManager.getLaunchIntentForPackage(mActivity.packageName)
                /**清除目标Activity之上的Activity，并在新的任务栈中启动*/
                newIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                newIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mActivity.startActivity(newIntent)
                AppRestarter.kill(mActivity)
            }
        }

        fun submit() {
            // A null binding or ipAddress counts as empty input and gets the first toast.
            val ip = binding?.ipAddress ?: ""
            if (TextUtils.isEmpty(ip)) {
                ToastHelper2.showToast(mActivity, "请输入IP地址！")
            } else if (!IpValidator.isValid(ip)) {
                ToastHelper2.showToast(mActivity, "请输入正确的IP地址！")
            } else {
                SwitchConfig.setIp(mActivity, ip)
                // onConfirm runs only after the IP is saved and the dialog dismissed, so the
                // callback sees the new IP.
                dismiss()
                onConfirm?.invoke()
            }
        }
    }

    companion object {
        private val TAG = SwitchManageDialog::class.simpleName
    }

}
