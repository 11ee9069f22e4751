/*
 * Full-screen result popup for the nine-grid lottery that dims the window, shows a bottom ad and
 * maps its two buttons to callback codes based on resultType. The close icon always reports 0. The
 * continue button reports 2 for resultType 1 and 1 for resultType 0 or 2. Both buttons dismiss
 * whether or not a callback was assigned. The same analytics event is sent when the content is
 * created and again when it is dismissed.
 */
package com.garrilix.group.ui.dialog

import android.annotation.SuppressLint
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.group.R
import com.garrilix.group.databinding.DialogNineLotteryResultBinding
import unnamed.UmengReporter

/**
 * 九宫格抽奖结果弹窗
 */
@SuppressLint("ViewConstructor")
class NineLotteryResultDialog : BaseCenterPopup() {
    /**
     * Selects both the continue button's icon and its callback code. Values other than 0, 1 and 2
     * leave the icon as laid out and invoke no callback.
     */
    private var resultType = 0

    /**
     * If this is not assigned, tapping either button only dismisses the dialog.
     */
    private lateinit var callback: (Int) -> Unit

    override fun getImplLayoutId(): Int = R.layout.dialog_nine_lottery_result

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConfig.appContext)

    override fun beforeShow() {
        super.beforeShow()

        val lp = popupContentView.layoutParams
        // Makes the content 100 px taller than the screen; for example, a height of 2340 becomes
        // 2440.
        lp.height = ScreenUtils.getScreenHeight(AppConfig.appContext) + 100
        popupContentView.layoutParams = lp
    }

    override fun onDismiss() {
        super.onDismiss()
        UmengReporter.getInstance().reportEvent(AppConfig.appContext, "ctxtq_lose_view")

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        //背景暗度
        dialog?.let {
            val lp = it.window?.attributes
            lp!!.dimAmount = 0.7f //设置对话框的透明度
            dialog?.window?.attributes = lp
            // dimAmount only takes effect with FLAG_DIM_BEHIND set, so both are applied to the
            // same window.
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        val binding = DataBindingUtil.bind<DialogNineLotteryResultBinding>(popupImplView)
        binding?.let {
            it.ensureBtn.text = "继续${LookupKeys.getLookupKey24()}"
            when (resultType) {
                0 -> {
                    it.ensureBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad, 0, 0, 0
                    )
                }
                1 -> {
                    it.ensureBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
                2 -> {
                    it.ensureBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad, 0, 0, 0
                    )
                }
            }
            // The ad label is built from the button text set above, so that assignment must come
            // first.
            showBottomAd(it.ttAdContainer, BottomADParam(true, "九宫格-" + it.ensureBtn.text, ""))
            it.closeIv.setOnClickListener {
                // isInitialized guards the lateinit callback, which this class never assigns
                // itself.
                if (::callback.isInitialized) callback.invoke(0)
                dismiss()
            }
            it.ensureBtn.setOnClickListener {
                if (::callback.isInitialized) when (resultType) {
                    0 -> {
                        callback.invoke(1)
                    }
                    1 -> {
                        callback.invoke(2)
                    }
                    2 -> {
                        callback.invoke(1)
                    }
                }
                dismiss()
            }
        }
        UmengReporter.getInstance().reportEvent(AppConfig.appContext, "ctxtq_lose_view")

    }

}
