/*
 * Centered popup that asks the user to re-grant permissions and can send them to the system's
 * details screen for this app. The static show builds the popup. onCreate binds the inflated
 * layout and gives it a DialogClick, whose methods the layout calls to close the dialog or open
 * settings.
 */
package com.common.setting.ui.destroy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.common.setting.R
import com.common.setting.databinding.DialogRecallAuthBinding
import com.garrilix.common.utils.PopupHelper
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class RecallAuthDialog(mContext: Context) : CenterPopupView(mContext) {
    private val context: Context = mContext
    private var binding: DialogRecallAuthBinding? = null
    companion object {
        /**
         * The size limits are set on the builder before asCustom attaches the dialog, and show is
         * then called on that same view.
         */
        fun show(mContext: Context) {
            val builder = PopupHelper.createBuilder(mContext).apply {
                maxHeight(ScreenUtils.getScreenWidth(mContext))
                maxWidth(ScreenUtils.getScreenHeight(mContext))
            }

            val view: BasePopupView = RecallAuthDialog(mContext)
            builder.asCustom(view)
            view.show() // 显示弹窗
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recall_auth
    }
    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so binding stays null until
        // this line runs.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.listener = DialogClick()
        binding?.titleText?.text = context?.getString(R.string.recall_auth_tip, "星河运动")
    }
    inner class DialogClick {
        fun onCloseClick() {
            dismiss()
        }
        fun openAppSettings() {
            try {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.parse("package:${context.packageName}")
                }
                // dismiss runs only if startActivity did not throw; on failure the stack trace is
                // printed and the dialog stays open.
                context.startActivity(intent)
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
