/*
 * Shows a centered sign-in popup that lists daily gold entries, marks today's entry and lets the
 * user claim it, either at once or after a rewarded ad when today's jlsp_num is 1. onCreate binds
 * the layout, registers for EventBus and fills the list from signInData, keeping today's entry in
 * todayGold, which every claim path hands to todaySignInCallback after setting its bind_zfb from
 * signInData. A calendar reminder switch works through SignRemindCalendarUtil: taps set
 * needCalendarRemind and call syncCalendarRemind, whose callback either requests calendar
 * permission or refreshes the switch from the real reminder state. EventBus events can also close
 * the popup with a claim or update the switch.
 */
package com.garrilix.walk.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.SignCalendarRemindEvent
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.MessageEvent
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import com.garrilix.walk.home.adapter.NewerSignInAdapter
import com.garrilix.walk.utils.calendarutil.SignRemindCalendarUtil
import com.garrilix.walk.widget.GridSpacingItemDecoration
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.DensityUtils
import unnamed.createPopupBuilder
import unnamed.UmengReporter

//新手答题签到弹窗
@SuppressLint("ViewConstructor")
class NewerSignInDialog constructor(
    private val activity: Activity,
    private val signInData: SignInDataHomeBean?,
    private var signPermissionsLauncher: ActivityResultLauncher<Array<String>>,
    private val todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit
) : BaseCenterPopup(activity,cancelCallback){

    /**
     * The first daily_gold entry flagged is_today, set in onCreate; it stays null when no entry
     * has that flag, and onWithdrawClick then returns early.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null
    private var binding: DialogNewerSignInBinding? = null
    private val itemAdapter by lazy { NewerSignInAdapter() }
    /**
     * Passed to checkPermissionAndRemind: true when the switch starts adding a reminder, false
     * after the close-confirm dialog is accepted.
     */
    private var needCalendarRemind: Boolean = false
    /**
     * Created on the first syncCalendarRemind call and reused after that, while its callBack is
     * replaced on each call.
     */
    private var calendarUtil: SignRemindCalendarUtil? = null

    /**
     * The popup closes and today's entry is reported only inside onAdClosed, so the claim waits
     * until the ad is closed.
     */
    private fun showRewardAd(){
        AdManager2.showAd(activity,"高级签到",object : AdListener{
            override fun onAdClosed(entity: ATAdInfo?) {
                dismiss()
                todayGold?.bind_zfb = signInData?.bind_zfb ?: false
                todaySignInCallback(todayGold!!)
            }
        })
    }

    override fun getImplLayoutId() = R.layout.dialog_newer_sign_in

    override fun onCreate() {
        super.onCreate()
        // The binding must be set first, because every view setup below goes through binding?.
        binding = DataBindingUtil.bind(popupImplView)
        // The check keeps the popup from being registered twice if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this@NewerSignInDialog)) {
            EventBus.getDefault().register(this@NewerSignInDialog)
        }

        showBottomAd(binding?.flSignContainer, BottomADParam(true, "答题首页签到弹窗底部", ""))
        binding?.run {
            setDialog(ClickHandler())
            //激励签到天数
            val fortyText= SpannableString("登录7日领32")
            val gravitySpan=AbsoluteSizeSpan(43, true)
            fortyText.setSpan(gravitySpan, fortyText.length - 2, fortyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvSignD.text=fortyText

            //日历开关
            switchTrack.showText = false
            // The starting state is read from the calendar's actual reminder, not from a stored
            // flag.
            switchTrack.isChecked = SignRemindCalendarUtil.hasSignRemind(activity)
            tvSignA.text = if(switchTrack.isChecked) "开" else "关"
            // A tap puts the switch back to its prior state, so it only changes when the sync
            // callback or a SignCalendarRemindEvent reports a result; an existing reminder needs
            // confirmation before removal, while adding starts at once.
            switchTrack.setOnClickListener {
                if (SignRemindCalendarUtil.hasSignRemind(activity)){
                    switchTrack.isChecked = true
                    showCloseCalendarDialog()

                }else{
                    switchTrack.isChecked = false
                    needCalendarRemind = true
                    syncCalendarRemind()

                }

            }

            val demoAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            clSignTop.setAnimation(demoAnimation)



        }


        //签到列表
        val dips4 = DensityUtils.dpToPx(4)
        // Adds 4 dp spacing between grid items through GridSpacingItemDecoration, with 4 passed as
        // the first argument.
        binding?.rvSignList?.run {
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    dips4,
                    dips4,
                    false
                )
            )
            adapter = itemAdapter
        }

        // For example, if seven entries are present and only the third has is_today, todayGold
        // becomes that third entry and its jlsp_num goes to setSignDay; the list is shown whether
        // or not one matches.
        if (!signInData?.daily_gold.isNullOrEmpty()) {
            (signInData?.daily_gold?.filter {
                it.is_today
            } ?: listOf()).run {
                if (!isEmpty()) {
                    todayGold = this[0]
                    binding?.setSignDay(this[0].jlsp_num)
                }
            }

            itemAdapter.setList(signInData?.daily_gold)
        }


    }

    override fun onShow() {
        super.onShow()
        UmengReporter.getInstance().reportEvent(AppConfig.appContext, "signpopup-show")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: MessageEvent?) {
        // An ANSWER_HOME_SIGN_IN event completes the claim from outside: the popup closes and
        // todayGold is passed on, skipping the callback when it is null.
        if (event?.type == EventConstants.ANSWER_HOME_SIGN_IN) {
            dismiss()
            todayGold?.bind_zfb = signInData?.bind_zfb ?: false
            todayGold?.let(todaySignInCallback)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarRemindEvent?) {
        // Events that arrive after the activity is destroyed or the popup is dismissed are
        // dropped, so no view is touched.
        if (activity.isDestroyed) {
            return
        }
        if (isDismiss()) {
            return
        }
        if (event != null) {
            // A true result means the reminder was added, so the switch shows on; false shows it
            // off.
            if (event.result) {
                binding?.run {
                    switchTrack.isChecked = true
                    tvSignA.text=if (switchTrack.isChecked) "开" else "关"
                }
                ToastUtils2.showShort("已成功添加至日历")
            } else {
                binding?.run {
                    switchTrack.isChecked = false
                    tvSignA.text=if (switchTrack.isChecked) "开" else "关"
                }
                ToastUtils2.showShort("已从日历中删除")
            }
        }
    }

    private fun showCloseCalendarDialog() {
        val popupBuilder = createPopupBuilder(activity)
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        // The confirm dialog is capped at the screen width minus 80 dp, and accepting it switches
        // to removal by clearing needCalendarRemind before syncing.
        popupBuilder.maxWidth(
            screenWidth - DensityUtils.dpToPx(
                80
            )
        )
        val dialog: BasePopupView = CloseCalendarConfirmDialog(activity) {
            needCalendarRemind = false
            syncCalendarRemind()
        }
        popupBuilder.asCustom(dialog)
        dialog.show()
    }

    

    fun syncCalendarRemind() {
        if (calendarUtil == null) {
            calendarUtil = SignRemindCalendarUtil()
        }
        // State 0 launches the READ and WRITE calendar permission request through the launcher the
        // caller supplied; any other state rereads the calendar and makes the switch and its label
        // match, with the toast shown only when a reminder now exists.
        calendarUtil?.callBack = { state ->
            if (state == 0) {
                signPermissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    )
                )
            } else {
                val haveRegistration: Boolean = SignRemindCalendarUtil.hasSignRemind(activity)
                if (haveRegistration)
                {
                    ToastUtils2.showShort("已成功添加至日历")
                }

                binding?.run {
                    tvSignA.text=if (haveRegistration) "开" else "关"
                    switchTrack.isChecked=haveRegistration
                }
            }
        }
        calendarUtil?.checkPermissionAndRemind(activity, needCalendarRemind)
    }
   
    

    /**
     * Bound into the layout through setDialog in onCreate.
     */
    inner class ClickHandler {
        //关闭弹框
        fun onCloseClick() {
            UmengReporter.getInstance().reportEvent(AppConfig.appContext, "signpopup-close")
            dismiss()
            cancelCallback()
        }

        //提现领取
        fun onWithdrawClick() {
            // The throttle runs before the report, so taps it blocks are not counted.
            if (!ClickThrottle.canClickGlobal()) {
                return
            }
            UmengReporter.getInstance().reportEvent(AppConfig.appContext, "signpopup-withdraw")
            // A claim goes ahead only for today's entry that is not yet signed, where is_signed 1
            // means signed; jlsp_num 1 goes through the rewarded ad, and any other value calls the
            // callback at once.
            if (todayGold?.is_today != true) {
                return
            }
            if (todayGold?.is_signed ?: 0 == 1) {
                return
            }
            if (todayGold?.jlsp_num == 1){
                dismiss()
                showRewardAd()
                return
            }
            dismiss()
            todayGold?.bind_zfb = signInData?.bind_zfb ?: false
            todaySignInCallback(todayGold!!)

        }

    }
}
