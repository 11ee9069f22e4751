/*
 * Keeps at most one permission hint dialog open at a time. showPermissionTipDialog closes any
 * dialog that is showing, builds a PermissionHintDialog through XPopup and stores it, so
 * dismissPermissionTipDialog can close it later. Confirming the dialog opens this app's system
 * details settings screen for a result with request code 512, through the fragment when one is
 * given and otherwise through the activity.
 */
package com.garrilix.permission.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.Fragment

import com.garrilix.permission.R
import com.garrilix.permission.dialog.PermissionHintDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object PermissionUtils {

    private var currentDialog:BasePopupView? = null

    /**
     * 关闭权限提示弹窗
     */
    fun dismissPermissionTipDialog(){
        if(currentDialog?.isShow == true){
            currentDialog?.dismiss()
        }
    }

    /**
     * [layoutId] 使用自己的布局，如果不传就使用库内默认弹窗
     */
    fun showPermissionTipDialog(
        mActivity: Activity,
        mFragment: Fragment? = null,
        layoutId: Int? = R.layout.dialog_default_permssion_hint,
        tip: String
    ) {
        // Passing null explicitly shows nothing, while leaving the argument out uses the library's
        // default layout.
        if (layoutId == null) {
            return
        }
        if(currentDialog?.isShow == true){
            currentDialog?.dismiss()
        }
        val dialog = XPopup.Builder(mActivity)
        val popupView = PermissionHintDialog(mActivity, tip, {
            // 跳转到应用详情设置页
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", mActivity.packageName, null)
            mFragment?.startActivityForResult(intent, 512)
                ?: mActivity.startActivityForResult(intent, 512)
        },layoutId)
        dialog.asCustom(popupView)
        popupView.show()
        currentDialog = popupView
    }
}
