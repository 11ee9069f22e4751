/*
 * Shows a full-height dimmed dialog that tracks progress through a run of extra reward videos and
 * then lets the user submit a withdrawal. The view model supplies task data, a remaining count, a
 * close-button timer, a button countdown and the withdrawal result through LiveData, and
 * createObserver sends each to its own handler. refreshProgress rebuilds the list of video steps
 * and the button state from needNum and finishNum. The main button either plays a video, after a
 * countdown or a transition popup, or, once every video is done, builds a WithdrawInfoBean and
 * requests the withdrawal, whose result opens a success dialog and closes this one.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.EventConstants
import com.garrilix.common.utils.LookupKeys
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import com.garrilix.walk.utils.WalkUtils
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.UmengReporter

class WithdrawExtraDialogFragment : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {

    companion object {
        /**
         * Holds the fragment made by the latest createFragment call; showDialog shows this stored
         * object rather than its receiver, so createFragment must run first.
         */
        private var instance: WithdrawExtraDialogFragment? = null
        private var fragmentTag = "WithdrawFragment"

        @JvmStatic
        fun createFragment(): WithdrawExtraDialogFragment {
            // Each call replaces the stored instance, so only the newest fragment can be shown
            // through showDialog.
            instance = WithdrawExtraDialogFragment()
            return instance!!
        }
    }

    private var adapter: WithdrawExtraItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Reused list that refreshProgress clears and refills on every update, so steps never pile up
     * across refreshes.
     */
    private val progressList = mutableListOf<WithdrawExtraProgressBean>()
    /**
     * needNum and finishNum keep the values from the last refreshProgress, so the submit click and
     * the scroll use the same counts the list shows.
     */
    private var needNum = 0
    private var finishNum = 0

    override fun isDismissBlocked(): Boolean = true
    override fun layoutId(): Int = R.layout.dialog_withdraw_extra

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The view model is set up before the timers, ad calls and loads below use it.
        mViewModel.init(requireActivity())

        // A dim of 0.7 with FLAG_DIM_BEHIND darkens the activity behind; the edited attributes are
        // assigned back so the window applies them.
        dialog?.let {
            val params = it.window?.attributes!!
            params.dimAmount = 0.7f
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.window?.attributes = params
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        setupRecycler()

        // A value of zero or less shows the close button at once; otherwise the view-model timer
        // runs and a later true from timeUpData reveals it.
        if(AppConfigManager.appConfig.ksptxtc_gban_djs <= 0) {
            mDatabind.ivClose.visibility = View.VISIBLE
        } else {
            mViewModel.startTimeUpTimer(AppConfigManager.appConfig.ksptxtc_gban_djs)
        }

        // loadBottomAd may hide the container instead of loading an ad.
        loadBottomAd(mDatabind.flAdContainer, BottomADParam(true,"${LookupKeys.getLookupKey30()}页-观看视频进度弹窗",""))

        mDatabind.ivClose.setOnClickListener { onCloseClick(it) }
        mDatabind.ivEnsure.setOnClickListener { onSubmitClick(it) }

        UmengReporter.getInstance().reportEvent(AppConfig.instance,"ksptx10yuan_view")
    }


    override fun initData() {
        super.initData()

        // The task info comes back through ewjlData, whose observer calls refreshProgress.
        mViewModel.loadExtraVideoInfo("1")
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.ewjlData.observe(this) {
            onBeanChanged(it)
        }
        mViewModel.remainNumData.observe(this) {
            setRemainNum(it)
        }
        mViewModel.timeUpData.observe(this) {
            onAdVisibilityChanged(it)
        }
        mViewModel.countdownData.observe(this) {
            onCountdownChanged(it)
        }
        mViewModel.getTxInfoLiveData().observe(this) {
            onWithdrawResult(it)
        }
    }

    /** 提现成功处理 */
    private fun onWithdrawResult(withdrawInfo: WithdrawInfoBean) {
        // Only when the last known remaining count is exactly 1 is the shared sytxcs reset to 0; a
        // null or any other value leaves what setRemainNum wrote.
        val remain = mViewModel.remainNumData.value
        if(remain != null && remain == 1 ) {
            AppConfigManager.appConfig.sytxcs = 0
        }
        showWithdrawSuccessDialog(withdrawInfo)
        onDismiss()
    }

    /** 为 true 时显示关闭按钮 */
    private fun onAdVisibilityChanged(it: Boolean) {
        // A false value is ignored, so once shown the close button stays visible.
        if(it) {
            mDatabind.ivClose.visibility = View.VISIBLE
        }
    }

    /** 任务完成数据变化 */
    private fun onBeanChanged(it: EwjlBean?) {
        refreshProgress()
    }

    /** 按钮倒计时变化，为 -1 时展示视频 */
    private fun onCountdownChanged(it: Int?) {
        // -1 marks the end of the countdown and plays the video by itself; any other value is
        // shown in the button label as seconds left.
        if(it == -1) {
            mViewModel.showWithdrawAd(requireActivity(), EventConstants.AD_TYPE_WITHDRAW, "额外${LookupKeys.getLookupKey23()}视频")
        } else {
            mDatabind.tvBtn.setText("去完成（${it}s）")
        }
    }

    /** 剩余次数变化 */
    private fun setRemainNum(num: Int) {
        // Mirrors the count into the shared app config so other readers of sytxcs see the latest
        // value.
        AppConfigManager.appConfig.sytxcs = num
    }

    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(this.context)
        // The RecyclerView is found through requireView, so this must run only after the view
        // exists, as it does from initView.
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    private fun refreshProgress() {
        val bean = mViewModel.ewjlData.value
        // A missing bean counts as 0 needed and 0 finished, which falls into the final branch
        // below and leaves the list empty.
        needNum = bean?.needNum ?: 0
        finishNum = bean?.finishNum ?: 0

        // Three button states: unfinished with a positive countdown setting gets the ad icon and a
        // countdown whose label comes from onCountdownChanged, unfinished without one gets a plain
        // label, and finished drops the icon and shows the withdraw label.
        if(finishNum < needNum && AppConfigManager.appConfig.ksptxtc_qwcan_djs > 0) {
            mDatabind.tvBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.small_ad, 0, 0, 0)
            mViewModel.startCountdown(AppConfigManager.appConfig.ksptxtc_qwcan_djs)
        } else if(finishNum < needNum){
            mDatabind.tvBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.small_ad, 0, 0, 0)
            mDatabind.tvBtn.setText("去完成")
        } else {
            mDatabind.tvBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mDatabind.tvBtn.setText("去${LookupKeys.getLookupKey30()}")
        }

        progressList.clear()
        for (i in 0 until needNum) {
            progressList.add(WithdrawExtraProgressBean().apply {
                text = "看第${i+1}个视频"
            })
        }
        // Steps before finishNum get status 2, the step at finishNum gets 1 and later ones 0; with
        // needNum 5 and finishNum 2 the statuses are 2,2,1,0,0, and once finishNum reaches needNum
        // no step gets 1.
        for (index in progressList.indices) {
            val bean = progressList[index]
            when {
                index == finishNum -> {
                    bean.status = 1
                }
                index < finishNum -> {
                    bean.status = 2
                }
                else -> {
                    bean.status = 0
                }
            }
        }
        adapter?.setList(progressList)

        // Posted so the scroll runs after the RecyclerView has handled the new list.
        requireView().findViewById<RecyclerView>(R.id.recycler).post {
            scrollProgressToCurrent()
        }
    }


    private fun scrollProgressToCurrent() {
        // finishNum below 4 keeps the list at the top; for finishNum 6, position 5, the last
        // finished step, is scrolled to the top with the current step after it.
        if(finishNum - 2 < 2) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishNum - 1, 0)
        }
    }

    /** 关闭按钮点击 */
    private fun onCloseClick(view: View) {
        // The close ad plays only when WalkUtils.isAdEnabled allows it for this key and config
        // flag; the dialog closes either way.
        if(WalkUtils.isAdEnabled("extra_dialog_close", AppConfigManager.appConfig.ad_drqxcgbksptxtcccp)) {
            AdManager2.showCloseAd(requireActivity(), "关闭最高10${LookupKeys.getLookupKey11()}弹窗", null)
        }
        onDismiss()
    }

    /** 确认按钮点击 */
    private fun onSubmitClick(view: View) {

        val ewjl = mViewModel.ewjlData.value
        // needNum > 0 blocks a withdrawal before task data arrives, where 0 >= 0 would otherwise
        // pass.
        if(needNum > 0 && finishNum >= needNum) {
            // 额外奖励任务完成，提现
            dialog?.dismiss()
            submitWithdraw()
        } else {
            // Cancelling the countdown stops it from reaching -1 and starting a second video while
            // the transition popup is open.
            mViewModel.countdownTimer?.cancel()
            showAdTransitionDialog("coin")
        }
    }


    /** 展示视频前的过渡弹窗 */
    private fun showAdTransitionDialog(adSource: String) {
        // The callback runs after the transition popup, and only the "coin" source plays the
        // withdraw video.
        XPopup.Builder(activity).asCustom(
            ADTransitionDialog(
                requireActivity(),
                activity?.getString(R.string.sending_award_for_you, LookupKeys.getLookupKey19(), LookupKeys.getLookupKey23()),
            ) {
                if (adSource == "coin") {
                    mViewModel.showWithdrawAd(requireActivity(), EventConstants.AD_TYPE_WITHDRAW,"额外${LookupKeys.getLookupKey23()}视频")
                }
            }
        ).show()
    }

    /** 提交提现 */
    private fun submitWithdraw() {
        val ewjlBean = mViewModel.ewjlData.value
        // payType is fixed at 2, which showWithdrawSuccessDialog uses to pick the zfb icon and
        // text.
        val withdrawInfo = WithdrawInfoBean().apply {
            withdrawId = ewjlBean?.withdrawId ?: ""
            captchaId = ewjlBean?.captchaId ?: ""
            verifyCaptcha = ewjlBean?.isVerifyCaptcha!!
            verifyPhone = ewjlBean.isVerifyPhone!!
            money = ewjlBean?.money ?: 0f
            type = ewjlBean?.type ?: ""
            verifyMode = ewjlBean?.verifyMode ?: ""
            bindWx = ewjlBean?.bind_wx ?: false
            bindZfb = ewjlBean?.bind_zfb ?: false
            payType = 2
        }
        // The bean is stored on the view model before the request; the getTxInfoLiveData observer
        // in createObserver handles the result.
        mViewModel.setLiveDataMode(true)
        mViewModel.withdrawInfo = withdrawInfo
        mViewModel.requestWithdraw(requireActivity(), withdrawInfo, 1)
    }

    @SuppressLint("SetTextI18n")
    private fun showWithdrawSuccessDialog(withdrawInfo: WithdrawInfoBean) {
        val dialog = VerifyDialog(activity, true)
        dialog.setCanceledOnTouchOutside(true)
        val withdrawCashView = View.inflate(activity, R.layout.dialog_withdraw_cash, null)
        val titleTv = withdrawCashView.findViewById<TextView>(R.id.titleTv)
        val moneyTv = withdrawCashView.findViewById<TextView>(R.id.moneyTv)
        val closeBtn = withdrawCashView.findViewById<ImageView>(R.id.close_btn)
        val submitBtnTv = withdrawCashView.findViewById<TextView>(R.id.submitBtnTv)
        val targetTv = withdrawCashView.findViewById<TextView>(R.id.targetTv)
        val tipsTv = withdrawCashView.findViewById<TextView>(R.id.tipsTv)
        val topIv = withdrawCashView.findViewById<ImageView>(R.id.topIv)
        val desTv = withdrawCashView.findViewById<TextView>(R.id.desTv)

        submitBtnTv.text ="继续${LookupKeys.getLookupKey16()}"
        // payType 2 selects the zfb icon and record text; any other value uses the WeChat ones.
        if(withdrawInfo.payType == 2) {
            topIv.setImageResource(R.mipmap.tx_icon_zfb_blue)
            desTv.text = "${LookupKeys.getLookupKey30()}记录可到“${LookupKeys.getLookupKey18()}宝${LookupKeys.getLookupKey29()}”中查看"
        } else {
            topIv.setImageResource(R.mipmap.dialog_icon_wechat_top)
            desTv.text = "${LookupKeys.getLookupKey30()}记录可到“微信${LookupKeys.getLookupKey35()}-${LookupKeys.getLookupKey35()}记录”中查看"
        }
        titleTv.text = "${com.garrilix.auto.AppConfig.displayName}${LookupKeys.getLookupKey30()}已${LookupKeys.getLookupKey8()}"
        moneyTv.text = "+${withdrawInfo.money}"

        // Non-empty answerTips fill the target line with the new tips; otherwise the dialog
        // reports everything as done.
        if(!TextUtils.isEmpty(withdrawInfo.answerTips)) {
            tipsTv.text = "收到一个新的${LookupKeys.getLookupKey30()}${LookupKeys.getLookupKey1()}"
            targetTv.text = withdrawInfo.answerTips
        } else {
            tipsTv.text = "${LookupKeys.getLookupKey30()}${LookupKeys.getLookupKey1()}"
            targetTv.text = "已全部完成"
        }

        closeBtn.setOnClickListener { v -> dismissDialogOnClick(dialog, v) }
        submitBtnTv.setOnClickListener { v -> dismissDialog(dialog, v) }
        dialog?.setDialogView(withdrawCashView)

        // show runs only if the dialog is not already visible, so it is not shown twice.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    private fun dismissDialog(dialog: VerifyDialog?, v: View?) {
        dialog?.dismiss()
    }

    private fun dismissDialogOnClick(dialog: VerifyDialog?, v: View?) {
        dialog?.dismiss()
    }

    /**
     * On detach the home screen is told to refresh, the view model is cleared and an analytics
     * event is reported.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        mViewModel.clear()
        UmengReporter.getInstance().reportEvent(AppConfig.instance,"ksptx10yuan_view")
    }

    /**
     * A null manager is ignored; the stored instance is shown under the fixed tag, whatever object
     * this method is called on.
     */
    fun showDialog(manager: FragmentManager?) {
        if (manager == null) return
        instance?.show(manager, fragmentTag)
    }

    fun loadBottomAd(flAdContainer: FrameLayout?, adParam: BottomADParam) {
        // VIP users, or a disabled bottom-ad switch, get a hidden container and no ad load.
        if (AppConfig.isVip() || !AppConfigManager.appConfig.isDialog_bottom_ad_switch()) {
            flAdContainer?.gone()
            return
        }
        flAdContainer?.visibility = View.VISIBLE
        AdManager2.showAd(requireActivity(), flAdContainer!!, adParam.module_type,null)
    }
}
