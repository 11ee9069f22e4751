/*
 * Shows a full-screen dialog with a nine-cell lottery grid and, after a draw, plays a reward ad,
 * claims a red packet, or takes the user through a cash withdrawal. The configuration lives in
 * companion statics that newInstance sets and initView later reads, so newInstance must run first.
 * initView asks NineLotteryViewModel for the grid, and createObserver wires its LiveData streams
 * so each response moves the flow on: grid data, start click, draw result, spin, stop, then ad,
 * red packet or withdrawal. A withdrawal may first need account binding, captcha or phone
 * verification, and each of these retries the withdrawal once it completes. CloseListener receives
 * code 0 from the close button, 1 on the red-packet or withdrawal path, and 2 after the success
 * dialog.
 */
package com.garrilix.group.ui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.tixian.WithdrawTwoBaseViewModel
import com.common.withdraw.util.YiDunAuthUtil
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.MonotonicClock
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common_ui.dialog.MakePaymentDialog
import com.garrilix.group.R
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.group.databinding.FragmentNineLotteryBinding
import com.garrilix.group.ui.adapter.NineLotteryGridAdapter
import com.garrilix.group.ui.dialog.NineLotteryGoldDialogFragment
import com.garrilix.group.viewmodel.NineLotteryViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.CashoutTracker
import unnamed.KvStore
import unnamed.MainThreadPoster
import unnamed.SoundPlayer2
import unnamed.StatusBarHelper2
import unnamed.TaskRunnable
import unnamed.UmengReporter
import unnamed.setOnClickLimitListener

class NineLotteryFragment(reportCallback: (Int) -> Unit = {}) :
    BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {


    // State shared by every instance; each newInstance call overwrites all of it, so only the most
    // recently created fragment's settings apply.
    companion object {
        /**
         * Holds the instance last built by newInstance; showFragment shows this one rather than
         * the receiver.
         */
        private var mFragment: NineLotteryFragment? = null
        private val dialogFragmentTag = "NineLotteryFragment"
        var isTamMode = false
            private set
        /**
         * Compared with 1 after a failed ad, a failed request or a closed bind popup, to decide
         * whether the dialog dismisses or lets the user draw again.
         */
        var mNineGridId: Int? = 0 //9宫格ID
            private set
        /**
         * Values 1 and 2 hide the start controls and make the draw begin as soon as grid data
         * arrives. It is also copied into the view model's adStage.
         */
        var mIsGoldType: Int? = 0
            private set

        /**
         * A null goldType passed here makes the `!!` reads in initView throw.
         */
        fun newInstance(
            nineGridId: Int? = 0,
            goldType: Int? = 0,
            tamMode: Boolean = false
        ): NineLotteryFragment {
            if (mNineGridId != nineGridId) {
                mNineGridId = nineGridId
            }
            mIsGoldType = goldType
            isTamMode = tamMode
            Log.e("liming", "新建的go_type：${mIsGoldType}")
            mFragment = NineLotteryFragment()
            return mFragment!!
        }
    }

    private var mAdapter: NineLotteryGridAdapter? = null

    private var shouldRefreshOnDismiss = false

    var closeListener: CloseListener? = null
        private set

    // Once true, onStart and onStop dismiss the dialog window. The fragment itself stays alive to
    // handle the follow-up popups and callbacks.
    private var showDimiss = false
    // Kept so that a repeat call to showPayBindDialog closes the previous bind popup before
    // opening a new one.
    private var mAlertPop: BasePopupView? = null

    // Holds the start time in seconds while Alipay binding runs, then is overwritten with the
    // elapsed seconds once binding succeeds.
    private var payBindStartTime: Long = 0L

    fun setCloseListener(listener: CloseListener): NineLotteryFragment {
        this.closeListener = listener
        Log.e("liming", "当前的listener:${closeListener}")
        return this
    }

    // 1 selects WeChat and 2 selects Alipay throughout the withdrawal code.
    var payType = 2 //默认提现到支付宝
    // Registers every observer; the order of LiveData emissions from the view model drives the
    // whole lottery and withdrawal sequence.
    override fun createObserver() {
        mViewModel.lotteryData.observe(this) {
            // A null or non-numeric jlspNum counts as 0, which shows the start image without the
            // ad badge.
            val num = (it.jlspNum?.toIntOrNull() ?: 0)
            Log.e("liming", "九宫格数据--jlspNum:${num}")
            mDatabind.ivStart.setImageResource(if (num > 0) R.mipmap.nine_lottery_start else R.mipmap.nine_lottery_start_no_ad)
            if (!it.cjData.isNullOrEmpty()) {
                // The adapter is rebuilt on each non-empty emission, so a new grid response
                // replaces the previous cells.
                mAdapter = NineLotteryGridAdapter(context, it.dataList!!)
                mDatabind.gridLottery.adapter = mAdapter
            }
            // In gold modes 1 and 2 the start button is hidden, so the draw request (step "2") is
            // sent as soon as the grid loads.
            if (mIsGoldType == 1 || mIsGoldType == 2) {
                mViewModel.requestNineLottery(
                    mNineGridId.toString(),
                    "2", mIsGoldType!!
                )
            }
        }
        mViewModel.lotteryResult.observe(this) {
            // Plays the draw sound, then startLottery runs the spin, which emits lotteryStarted
            // for each step and stopLiveData at the end.
            SoundPlayer2.playSound(SoundPlayer2.getLotteryType())
            mViewModel.startLottery()
        }
        mViewModel.redLiveData.observe(this) {
            dialog?.dismiss()
            // A missing amount string is shown as "0.0".
            onRedReceived(it?.hongbaoMoneyStr ?: "0.0")
        }
        mViewModel.lotteryStarted.observe(this) {
            // Each spin step redraws the grid so the moving highlight is visible.
            mAdapter?.notifyDataSetChanged()
        }
        mViewModel.stopLiveData.observe(this) {
            // Clears the highlight on the final cell before the result is acted on.
            mViewModel.lotteryData.value?.dataList?.get(mViewModel.selectedIndex)?.select = false
            mAdapter?.notifyDataSetChanged()
            MainThreadPoster.post(object : TaskRunnable() {
                override fun run() {
                    // The posted task may run after the activity is gone, so it returns early in
                    // that case.
                    if (isActivityInvalid()) return
                    val num = (mViewModel.lotteryData.value?.jlspNum?.toIntOrNull() ?: 0)
                    // Tam mode forces the count to 0 and skips the ad branch. For example, jlspNum
                    // "3" gives 3 (ad path) normally, but 0 (red packet or withdrawal path) in tam
                    // mode.
                    val num1 = if(isTamMode) 0 else num
                    Log.e("liming", "jlspNum:$num1")
                    if (num1 > 0) {

                        if(mNineGridId==1) {
                            shouldRefreshOnDismiss = true
                        }
                        mViewModel.mode = 0
                        showDimiss = true
                        // Ad type 2 is used when the winning cell index is 2, otherwise 1. The
                        // lambda runs when the ad fails: grid 1 or zero remaining draws dismisses
                        // the dialog, any other case re-enables the start button.
                        mViewModel.showFetchGoldAd(
                            requireActivity(),
                            if (mViewModel.selectedIndex == 2) 2 else 1
                        ) {
                            Log.e("liming", "fail--ad-:")
                            if (mNineGridId == 1 || mViewModel.lotteryResult.value?.remainNum == 0) {
                                dismissWithResult(Any())
                            } else {
                                mDatabind.ivStart.isEnabled = true
                            }
                        }
                        // Resets this stored counter to 0 each time the ad branch starts.
                        KvStore.putInt(
                            "KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT",
                            0
                        )
                    } else {
                        // With no red-packet money yet (0 or less) the packet is requested first;
                        // otherwise the withdrawal starts directly.
                        if (mViewModel.redMoney <= 0f) {
                            mViewModel.requestNineLotteryRed()
                        } else {
                            closeListener?.onClosed(1)
                            doWithdraw()
                        }
                    }
                }
            })
        }
        mViewModel.countDownLiveData.observe(this) {
            // The text counts down in seconds and is hidden once the value reaches 0 or below.
            mDatabind.tvCountDown.text = "${it} S后自动${LookupKeys.getAutoActionWord()}"
            mDatabind.tvCountDown.visibility = if (it <= 0) View.GONE else View.VISIBLE
        }
        mViewModel.moneyLiveData.observe(this) {
            // A Boolean emission means the red packet still has to be requested; any other value
            // means money is ready to withdraw.
            if (it is Boolean) {
                showDimiss = true
                mViewModel.requestNineLotteryRed()
            } else {
                closeListener?.onClosed(1)
                doWithdraw()
            }
        }
        mViewModel.continueLiveData.observe(this) {
            dialog?.dismiss()
            // callClose true makes the gold dialog's callback also finish this dialog.
            showGoldDialog(true)
        }
        mViewModel.getVerifyLiveData().observe(this) {
            // A WechatBean means WeChat binding succeeded. Setting bindWx locally stops later
            // checks from asking again, and requestWithdraw then pays out to WeChat.
            if (it is WechatBean) {
                mViewModel.lotteryResult.value?.tixian?.bindWx = true
                ToastHelper.showToast("微信绑定成功")
                requestWithdraw()
            } else {
                showPayBindDialog()
                ToastHelper.showToast("绑定失败，请稍后再试！")
            }
        }
        mViewModel.getMessageLiveData().observe(this) {
            // 200 means Alipay binding succeeded; any other value re-opens the bind popup.
            if (it == 200) {
                // Turns the stored start time into a duration. For example, a start of 1000 s and
                // a current time of 1012 s gives 12, and a result of 0 or less is reported as "1".
                payBindStartTime = MonotonicClock.currentTimeSeconds() - payBindStartTime
                CashoutTracker.track(
                    "Alipay-cashout",
                    "1",
                    if (payBindStartTime > 0) "$payBindStartTime" else "1"
                )
                mViewModel.lotteryResult.value?.tixian?.bindZfb = true
                ToastHelper.showToast("${LookupKeys.getAlipayPrefix()}宝绑定成功")
                doWithdraw()
            } else {
                CashoutTracker.track(
                    "Alipay-cashout",
                    "0"
                )
                showPayBindDialog()
                ToastHelper.showToast("${LookupKeys.getAlipayPrefix()}宝绑定失败")
            }

        }
        // Several outcomes share this stream. WithdrawResult means the payout succeeded,
        // YiDunVerifyBean means the captcha passed, and RequestFailModel carries a server error.
        mViewModel.getErrorLiveData().observe(this) {
            if (it is WithdrawResult) {
                showWithdrawSuccessDialog(mViewModel.redMoney.toDouble())
            } else if (it is YiDunVerifyBean) {
                // Clearing the flag stops handleVerification from starting the captcha again when
                // the withdrawal is retried on the same channel.
                mViewModel.lotteryResult.value?.tixian?.isVerifyCaptcha = false
                if (payType == 1) {
                    requestWithdraw()
                } else {
                    doWithdraw()
                }
            } else if (it is RequestFailModel) {
                ToastHelper.showToast(it.errMsg)
                if (mNineGridId == 1 || mViewModel.lotteryResult.value?.remainNum == 0) {
                    dismissWithResult(Any())
                } else {
                    mDatabind.ivStart.isEnabled = true
                }
            }
        }
        mViewModel.getPermissionsLiveData().observe(this) {
            // Two tokens from one-click login are submitted as WeChat auth; an empty list falls
            // back to the message-based auth screen.
            if (it.isNotEmpty()) {
                mViewModel.submitWechatAuth(it[0], it[1])
            } else {
                mViewModel.navigateMessageAuth(requireActivity())
            }
        }

        mViewModel.getWithdrawLiveData().observe(this) {
            // Phone verification has finished, so the flag is cleared and the withdrawal is
            // retried on the channel chosen before.
            mViewModel.lotteryResult.value?.tixian?.isVerifyPhone = false
            if (payType == 1) {
                requestWithdraw()
            } else {
                doWithdraw()
            }
        }
        mViewModel.setDismissListener(object : WithdrawTwoBaseViewModel.DismissListener {
            override fun onDismiss() {
                Log.e("liming", "消失了...")
                dismissWithResult(Any())
            }
        })
        mViewModel.showTixianLiveData.observe(this) {
            dismissWithResult(Any())
        }
    }

    // Shows the arrival popup first, then reports code 1 and finishes this dialog.
    private fun onRedReceived(hongbaoMoneyStr: String) {
        showRedArrivedDialog(hongbaoMoneyStr)
        closeListener?.onClosed(1)
        finishDialog()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery
    }

    // Relies on the companion statics set by newInstance for this instance.
    override fun initView(savedInstanceState: Bundle?) {

        mViewModel.adStage = mIsGoldType!!
        Log.e("liming", "initView-go-type:${mIsGoldType}")
        if (null != dialog) {
            StatusBarHelper2.setupStatusBar(dialog?.window)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val window: Window = dialog!!.window!!
            val windowParams: WindowManager.LayoutParams = window.attributes
            // Window dimming is turned off; the dark backdrop comes from clRoot's black_80
            // background instead.
            windowParams.dimAmount = 0f //去背景遮盖

            // The window is 200 px taller than the reported screen height, and clRoot below uses
            // the same height so the two match.
            windowParams.height = ScreenUtils.getScreenHeight(activity) + 200

            dialog?.window?.attributes = windowParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val params: ViewGroup.LayoutParams = mDatabind.clRoot.layoutParams
        params.width = ScreenUtils.getScreenWidth(activity)
        params.height = ScreenUtils.getScreenHeight(activity) + 200
        mDatabind.clRoot.layoutParams = params
        mDatabind.clRoot.setBackgroundColor(context?.resources?.getColor(R.color.black_80)!!)
        mViewModel.initPresenters(requireActivity())
        // The first request uses id "0" and step "1" to load the grid; draws use mNineGridId with
        // step "2".
        mViewModel.requestNineLottery(
            "0",
            "1",
            mIsGoldType!!
        )

        activity?.apply {
            StatusBarHelper2.setTransparentStatusBar(this)
            StatusBarHelper2.setLightStatusBar(activity)
        }
        // Gold types 1 and 2 both hide the start controls. For other types, auto_jump_time 5 gives
        // 5000 ms, which shows the countdown and starts it; a missing config gives 0 and hides it.
        if (mIsGoldType!! != 1) {
            if (mIsGoldType!! == 2) {
                mDatabind.tvCountDown.visibility = View.GONE
                mDatabind.ivStart.visibility = View.GONE
                mDatabind.lottieFinger.visibility = View.GONE
            } else {
                val count = (AppConfigManager.appConfig?.auto_jump_time ?: 0) * 1000L
                mDatabind.tvCountDown.visibility = if (count <= 0) View.GONE else View.VISIBLE
                if (count > 0) {
                    mViewModel.startCountDown()
                }
            }
        } else {
            mDatabind.tvCountDown.visibility = View.GONE
            mDatabind.ivStart.visibility = View.GONE
            mDatabind.lottieFinger.visibility = View.GONE
        }
        // Clicks are throttled to 700 ms, and disabling the button blocks further draws until a
        // failure path re-enables it.
        mDatabind.ivStart.setOnClickLimitListener(700L) {
            mDatabind.ivStart.isEnabled = false
            mDatabind.tvCountDown.gone()
            mViewModel.cancelCountDown()
            mViewModel.requestNineLottery(
                mNineGridId.toString(),
                "2",
                mIsGoldType!!
            )
            UmengReporter.getInstance()
                .reportEvent(AppConfig.context, "Cash-raffle-click")
        }
        // Closing reports code 0 and releases the view model before dismissing.
        mDatabind.ivClose.setOnClickLimitListener {
            closeListener?.onClosed(0)
            mViewModel.release()
            dismissWithResult(Any())
        }
        UmengReporter.getInstance()
            .reportEvent(AppConfig.context, "ctxtqtc_view")
    }


    override fun onDestroy() {
        super.onDestroy()
        mViewModel.cancelCountDown()
    }

    // Resets viewCreated, releases the view model and resets the cashout tracker before the base
    // class tears down the view.
    override fun onDestroyView() {
        Log.e("liming", "onDestroyView---")
        viewCreated = false
        mViewModel.release()
        CashoutTracker.reset()
        UmengReporter.getInstance()
            .reportEvent(AppConfig.context, "ctxtqtc_view")
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("liming", "onDetach---")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeListener?.onDismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After this permission request, one-click login returns two strings. Both must be
        // non-empty to form a two-item list; otherwise an empty list is posted, which the
        // permissions observer treats as the fallback path.
        if (requestCode == 1009) {
            Log.e("liming", "授权成功-1009")
            YiDunAuthUtil.getInstance().login { s, s2 ->
                val list = ArrayList<String>()
                if (s.isNotEmpty() && s2.isNotEmpty()) {
                    list.add(s)
                    list.add(s2)
                    mViewModel.getPermissionsLiveData().value = list
                } else {
                    mViewModel.getPermissionsLiveData().value = list
                }
            }
        }
    }

    // Callback for the host: onClosed carries a code for how the flow ended, and onDismiss fires
    // whenever the dialog is dismissed.
    interface CloseListener {
        /**
         * 关闭
         */
        fun onClosed(type: Int)

        fun onDismiss()
    }

    /**
     * 显示弹窗别忘记调用此方法
     */
    fun showFragment(fm: FragmentManager?) {
        Log.e("liming", "manager:${fm}")
        // A null manager does nothing; otherwise the latest instance is shown under a fixed tag.
        if (null == fm) return
        mFragment?.show(fm, dialogFragmentTag)
        dialog?.show()
        Log.e("liming", "show----")
    }

    // Hides the dialog window, then picks the payout path. Money 0.05 with bindZfb false opens
    // Alipay binding; 0.05 otherwise goes to verification and then an Alipay submit. Money 1.0
    // with both accounts unbound opens the channel picker; with either bound, WeChat is preferred
    // when bound.
    private fun doWithdraw() {
        showDimiss = true
        dialog?.dismiss()
        val money = mViewModel.lotteryResult.value?.tixian?.money?:0f
        // Only an explicit false counts as unbound; a null flag falls through to the submit.
        if(money.toDouble()<0.1 && mViewModel.lotteryResult.value?.tixian?.bindZfb == false){
            payType = 2
            showPayBindDialog()
            return
        }
        if (money.toDouble() < 0.1) {
            if (!handleVerification()) {
                payType = 2
                mViewModel.submitWithdraw(
                    mViewModel.lotteryResult.value?.tixian?.money.toString(),
                    mViewModel.lotteryResult.value?.tixian?.withdrawId.toString(),
                    mViewModel.lotteryResult.value?.tixian?.type.toString(),
                    "2",
                    payType.toString()
                )
            }
            return
        }
        if ((mViewModel.lotteryResult.value?.tixian?.bindZfb == false) && (mViewModel.lotteryResult.value?.tixian?.bindWx == false)) {
            showPayTypeDialog(mViewModel.redMoney.toDouble())
            return
        }
        payType = if (mViewModel.lotteryResult.value?.tixian?.bindWx == true) 1 else 2
        if (!handleVerification()) {
            mViewModel.submitWithdraw(
                mViewModel.lotteryResult.value?.tixian?.money.toString(),
                mViewModel.lotteryResult.value?.tixian?.withdrawId.toString(),
                mViewModel.lotteryResult.value?.tixian?.type.toString(),
                "2",
                payType.toString()
            )
        }
    }

    // Always withdraws to WeChat (payType 1) unless a verification has to run first.
    private fun requestWithdraw() {
        showDimiss = true
        if (!handleVerification()) {
            payType = 1
            mViewModel.submitWithdraw(
                mViewModel.lotteryResult.value?.tixian?.money.toString(),
                mViewModel.lotteryResult.value?.tixian?.withdrawId.toString(),
                mViewModel.lotteryResult.value?.tixian?.type.toString(),
                "2",
                payType.toString()
            )
        }
    }

    private fun showPayTypeDialog(amount: Double) {
        val context = activity ?: return
        val dialog = WithdrawSelectPayTypeDialog(
            context, amount
        ) { selectedPayType ->
            if (selectedPayType == 0) {
                viewCreated = false
                return@WithdrawSelectPayTypeDialog
            }
            payType = selectedPayType
            // Choosing a channel that is not bound opens the bind popup instead of withdrawing.
            if ((payType == 2 && mViewModel.lotteryResult.value?.tixian?.bindZfb == false) ||
                (payType == 1 && mViewModel.lotteryResult.value?.tixian?.bindWx == false)
            ) {
                showPayBindDialog()
                return@WithdrawSelectPayTypeDialog
            }
            requestWithdraw()
        }
        XPopup.Builder(context).asCustom(dialog).show()
    }

    // Type 2 from the popup starts Alipay auth and records the start time for the binding
    // duration; other types request the other binding through sendPayType. Closing the popup
    // dismisses the dialog only for grid 1 or when no draws remain.
    fun showPayBindDialog() {
        val context = activity ?: return
        if (null != mAlertPop && mAlertPop!!.isShow) mAlertPop!!.dismiss()
        val pop = XPopup.Builder(context).asCustom(
            PayBindDialog(
                context, payType,
                { type ->
                    UmengReporter.reportEventWithValue(
                        AppConfig.context,
                        "homepage-cash-raffle",
                        "homepage-cash-raffle-click",
                        "${LookupKeys.getFailDialogWord()}失败弹窗-立即绑定"
                    )

                    if (type == 2) {
                        payBindStartTime = MonotonicClock.currentTimeSeconds()
                        mViewModel.startPayAuth()
                    } else
                        mViewModel.sendPayType(1076)
                },
                {
                    viewCreated = false
                    if (mNineGridId == 1 || mViewModel.lotteryResult.value?.remainNum == 0) {
                        dismissWithResult(Any())
                        UmengReporter.reportEventWithValue(
                            AppConfig.context,
                            "homepage-cash-raffle",
                            "homepage-cash-raffle-click",
                            "${LookupKeys.getFailDialogWord()}失败弹窗-关闭"
                        )
                    }
                }
            )
        )
        mAlertPop = pop
        pop.show()
        UmengReporter.reportEventWithValue(
            AppConfig.context,
            "homepage-cash-raffle",
            "homepage-cash-raffle-show",
            "${LookupKeys.getFailDialogWord()}失败弹窗"
        )
    }

    // Returns true when a verification was started, so the caller skips its submit and the
    // verification observers retry later. The captcha check comes before the phone check, and a
    // null tixian returns false.
    private fun handleVerification(): Boolean {
        mViewModel.lotteryResult.value?.tixian?.let { tixian ->
            if (tixian.isVerifyCaptcha == true) {
                mViewModel.startCaptchaVerify(
                    requireActivity(),
                    tixian.captchaId,
                    tixian.verifyMode
                )
                return true
            } else if (tixian.isVerifyPhone == true) {
                mViewModel.requestPhonePermission(requireActivity())
                return true
            }
        }
        return false
    }

    // The success popup takes channel 0 for Alipay and 1 for WeChat.
    private fun showWithdrawSuccessDialog(amount: Double) {
        val context = activity ?: return
        val popup = XPopup.Builder(context)
        popup.shadowBgColor(Color.parseColor("#cc000000"))
        val dialog = MakePaymentDialog(
            context, amount.toString(),
            if (payType == 2) 0 else 1,
            "",
            "${LookupKeys.getWithdrawWord()}成功弹窗底部"
            , true
        ) {
            dismissWithResult(Any())
        }
        // Closing the success popup reports code 2, shows an interstitial ad when the config
        // switch equals 1, then finishes this dialog.
        dialog.setCallback {
            Log.e(
                "liming",
                "${LookupKeys.getWithdrawWord()}成功弹窗-回调：${closeListener}"
            )
            closeListener?.onClosed(2)
            if (AppConfigManager.appConfig.cpad_switch_gbdz == 1) {
                AdManager2.showInterstitial(
                    requireActivity(),
                    "关闭${LookupKeys.getWithdrawWord()}成功弹窗"
                )
            }
            finishDialog()
        }
        popup.asCustom(dialog)
        dialog.show()
        UmengReporter.reportEventWithValue(
            AppConfig.context,
            "homepage-cash-raffle",
            "homepage-cash-raffle-show",
            "${LookupKeys.getSuccessDialogWord()}弹窗"
        )
    }

    // While a withdrawal or ad flow is running, the window stays hidden whenever the host
    // restarts.
    override fun onStart() {
        super.onStart()
        if (showDimiss) {
            dialog?.dismiss()
        }
        Log.e("liming", "dialog-fragment-onStart-isShowing:$viewCreated")
    }

    override fun onStop() {
        super.onStop()
        if (showDimiss) {
            dialog?.dismiss()
        }
        Log.e("liming", "onStop")
    }

    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)
    }

    override val isDismissBlocked: Boolean
        get() = true

    // Skipped when ClickThrottle does not allow a new dialog. With callClose true, the gold
    // dialog's callback also finishes this dialog.
    private fun showGoldDialog(callClose: Boolean = false) {
        if (!ClickThrottle.canShowNewUserDialog()) return
        val fragment = NineLotteryGoldDialogFragment.newInstance()
        val myselfFragment = this
        fragment.setCallback {
            if (!callClose) return@setCallback
            myselfFragment.finishDialog()
        }
        fragment.setOnGoldDialogListener(object : NineLotteryGoldDialogFragment.OnGoldDialogListener {
            // Continue hides this window and plays a reward ad of the continue type.
            override fun onContinue() {
                dialog?.dismiss()
                mViewModel.showRewardAd(
                    requireActivity(),
                    EventConstants.CONTINUE_REWARD_TYPE,
                    "九宫格-运动${LookupKeys.getSportSuffix()}"
                )
            }

            override fun onClose() {
                dismissWithResult(Any())
            }
        })
        fragment.isContinue = callClose
        fragment.show(requireFragmentManager(), NineLotteryFragment::javaClass.toString())
    }

    private fun showRedArrivedDialog(hongbaoMoneyStr: String) {
        val activity = activity
        // The user's total comes from the red-packet bean currently held in redLiveData.
        val bean = mViewModel.redLiveData.value
        ChatGroupRedArrivedDialog.show(
            activity,
            bean?.userMoney.toString(),
            hongbaoMoneyStr,
            0,
            {
                finishDialog()
            }
        )
    }

}
