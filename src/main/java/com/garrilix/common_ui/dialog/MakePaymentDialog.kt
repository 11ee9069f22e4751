/*
 * Full-screen popup showing an amount in a NumberFlipView, tinted by payType, with an optional
 * express ad below it. onCreate plays a sound, recolors through setType, fills the texts and wires
 * the close and main buttons, which both report through callback and then dismiss. onShow reports
 * only while isCallback is still true, and loadAd runs only when showAd and the remote dialog ad
 * switch are both on.
 */
package com.garrilix.common_ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.garrilix.base.BaseFullPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.widget.NumberFlipView
import com.garrilix.common_ui.R
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.SoundPlayer2

/**
 * 打款弹窗（可传入打款状态）
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    @NonNull context: Context,
    private val amount: String,
    private val payType: Int = 0,//微信还是支付宝 0支付宝 1微信
    private val desc: String = "",//描述
    private val moduleType: String,//广告展示位置
    private val showAd: Boolean,//是否展示广告
    private val btnType: Int? = 1,//按钮状态：-1 立即联系；
    private val btnText: String? = "",//按钮文本
    private val hideClose: Boolean? = false,//是否隐藏关闭按钮
    private var callback: (Int) -> Unit//回调：0 关闭; 1 我知道了; 2 dialog 弹出；
    ) :
    BaseFullPopupView(context) {

    /**
     * Built once at construction; onCreate writes it into layTitleTv, and btnType -1 replaces that
     * text afterwards.
     */
    private var title: String = "你已获得" + LookupKeys.getLookupKey28()//你已获得
    private var iconRes: Int = R.mipmap.icon_make_payment_title

    /**
     * Cleared before a close or button report, so a later onShow does not send the shown code
     * again.
     */
    private var isCallback = true//是否回调

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_payment
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onShow() {
        super.onShow()
        if (isCallback)
            callback.invoke(2) //弹出状态
    }

    @SuppressLint("CutPasteId")
    override fun onCreate() {
        super.onCreate()
        SoundPlayer2.playSound(SoundPlayer2.getFirstType())
        setType(payType)

        val titleView = findViewById<ImageView>(R.id.titleView)
        val layTitleTv = findViewById<TextView>(R.id.layTitleTv)
        val openIv = findViewById<TextView>(R.id.openIv)
        val add_open_btn_tv = findViewById<TextView>(R.id.descTv)
        val closeIv = findViewById<View>(R.id.closeIv)
        val guide_anim = findViewById<LottieAnimationView>(R.id.guide_anim)

        layTitleTv.text = title
        titleView.setImageResource(iconRes)
        Log.e("zhangsan", "btnType:" + btnType)

        // 查找布局中的 NumberFlipView 控件
        val layAmountTv = findViewById<NumberFlipView>(R.id.layAmountTv)

        // A non-numeric amount such as "abc" gives 0, which still goes through the step and format
        // rules below.
        val max = amount.toFloatOrNull() ?: 0.0f // 将 amount 转换成 Float

        // 动态步长
        var step = 0.05f
        // Step grows by 1 until fewer than 30 steps fit. Amount 100 goes 0.05 (2000), 1.05 (95.2),
        // 2.05 (48.8), 3.05 (32.8), 4.05 (24.7), so step ends at 4.05; any amount under 1.5 keeps
        // 0.05.
        while (max / step >= 30) {
            step += 1.0f
        }
        // Two decimals unless the amount is whole and at least 100: 88 and 150.5 use "%.2f", while
        // 150 uses "%.0f".
        val decimalFormat = if ((max < 100 || (max - max.toInt()) != 0f)) "%.2f" else "%.0f"

        if (amount.split(".").size >= 2) {
            layAmountTv.setText(0f, max, 1000, step, decimalFormat)
        } else {
            layAmountTv.setText(0f, max, 1000, step, decimalFormat)
        }

        // Both codes clear isCallback before invoking the callback, and every path ends in
        // dismiss; any other type only dismisses.
        fun onBtnClickNew(type: Int) {
            if (type == 0) {
                isCallback = false
                callback.invoke(0)
            } else if (type == 1) {
                isCallback = false
                //我知道了
                callback.invoke(1) //我知道了按钮已点击
            }
            dismiss()
        }


        // btnType -1 hides the guide animation, puts btnText on the button and replaces the title
        // set earlier. A null or any other btnType leaves the defaults.
        when (btnType) {
            -1 -> {
                guide_anim.visibility = View.GONE
                openIv.text = btnText
                layTitleTv.text = "请联系客服审核"

            }

            else -> {}
        }


        // Only true hides the close button; null or false keeps it.
        closeIv.visibility = if (hideClose == true) View.GONE else View.VISIBLE
        closeIv.setOnClickListener {
            onBtnClickNew(0)
        }

        openIv.setOnClickListener {
            // Taps count only when ClickThrottle.canClickDialogOpen returns true, so a rejected
            // tap neither reports nor dismisses.
            if (ClickThrottle.canClickDialogOpen()) {
                onBtnClickNew(1)
            }
        }//我知道了


        if (TextUtils.isEmpty(desc)) {
            findViewById<TextView>(R.id.descTv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.descTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.descTv).text = desc
        }


        // add_open_btn_tv is the same descTv view. It is always visible when btnType is -1;
        // otherwise it is visible only when desc is not empty.
        add_open_btn_tv.visibility = when (btnType) {
            -1 -> View.VISIBLE
            else -> if (TextUtils.isEmpty(desc)) View.GONE else View.VISIBLE
        }

        //广告展示
        if (showAd) {
            // Needs both the constructor flag and the remote config switch.
            if (AppConfigManager.appConfig.isDialog_bottom_ad_switch) {
                loadAd(rootView)
            }
        }

    }


    private fun loadAd(view: View) {

        // Returns quietly when the layout has no ad container.
        val adLayout = view.findViewById<FrameLayout>(R.id.adContainerFly) ?: return

        //如果是VIP则不显示广告
        if (AppConfig.isVip()) {
            // INVISIBLE keeps the container's space in the layout, unlike GONE.
            adLayout.visibility = View.INVISIBLE
            return
        }

        // 初始化banner广告
        (context as? Activity)?.let {
            fun showAdLocal() {
                AdManager2.showExpressAd(it, adLayout, moduleType, null)
            }

            showAdLocal()
        }
    }

    /**
     * Only type 1 takes the green palette and icon_wx_big. 0 and every other value, such as 2, get
     * the blue palette and icon_zhifubao.
     */
    private fun setType(type: Int) {
        if (type == 1) {
            run {
                val builder = findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder
                builder.setSolidColor(Color.parseColor("#38C622"))
                builder.setStrokeColor(Color.parseColor("#128400"))
                builder.build()
            }
            run {
                val builder = findViewById<ShapeTextView>(R.id.openIv).shapeDrawableBuilder
                builder.setSolidColor(
                    Color.parseColor(
                        "#38C622"
                    )
                )
                builder.build()
            }
            findViewById<TextView>(R.id.layTitleTv).setTextColor(
                Color.parseColor(
                    "#38C622"
                )
            )
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_big)

            findViewById<NumberFlipView>(R.id.layAmountTv)
                .setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_6)


        } else {
            run {
                val builder = findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder
                builder.setSolidColor(Color.parseColor("#1576FB"))
                builder.setStrokeColor(Color.parseColor("#0055A5"))
                builder.build()
            }
            run {
                val builder = findViewById<ShapeTextView>(R.id.openIv).shapeDrawableBuilder
                builder.setSolidColor(
                    Color.parseColor(
                        "#1576FB"
                    )
                )
                builder.build()
            }


            findViewById<TextView>(R.id.layTitleTv).setTextColor(
                Color.parseColor(
                    "#1A8EFB"
                )
            )
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zhifubao)
            findViewById<NumberFlipView>(R.id.layAmountTv)
                .setCharDefaultBackground(R.drawable.bg_ff55adff_radius_6)

        }
    }

    /**
     * Replaces the callback for all later reports, including taps on listeners already set, since
     * they read the field when invoked; returns this for chaining.
     */
    fun setCallback(action: (Int) -> Unit): MakePaymentDialog {
        return this.apply { callback = action }
    }


}
