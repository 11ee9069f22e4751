/*
 * Drives the extra-video withdrawal screen. It loads the extra-video info and publishes the first
 * entry and its remaining count. Withdrawing installs a callback that updates flags on
 * withdrawInfo by response code before handing off to the base verification methods. Showing an ad
 * for a withdrawal action refreshes progress on close, which reloads the video info. Two countdown
 * timers publish ticks and a time-up flag, and clear cancels both.
 */
package com.garrilix.walk.home.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.anythink.core.api.ATAdInfo
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.bean.WithdrawExtraVideoInfo
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.MessageEvent
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.LookupKeys
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AppConfigManager

class WithdrawExtraViewModel : WithdrawBaseViewModel() {
    var withdrawInfo: WithdrawInfoBean? = null

    val ewjlData = MutableLiveData<EwjlBean>() // 额外视频数据
    val remainNumData = MutableLiveData<Int>() // 剩余次数
    val timeUpData = MutableLiveData<Boolean>()
    val countdownData = MutableLiveData<Int>() //倒计时数据
    /**
     * Drives only timeUpData; its ticks are ignored.
     */
    private var flagTimer: CountDownTimer? = null
    /**
     * Readable from outside but only replaced by startCountdown.
     */
    var countdownTimer: CountDownTimer? = null
        private set

    init {
        MutableLiveData<Any>()
    }


    // 获取要展示的广告和信息
    fun loadExtraVideoInfo(type: String) {
        RequestManager.getInstance(this)
            .requestExtraVideoInfo(type, object :
                NetworkClient.Callback<WithdrawExtraVideoInfo> {
                override fun onSuccess(data: WithdrawExtraVideoInfo?, code: Int, msg: String?) {
                    // Only the first list entry is used; a null or empty list leaves both LiveData
                    // untouched and is silently ignored, as are failures.
                    if (data != null) {
                        if (data?.data != null && data?.data!!.isNotEmpty()){
                            var ewjlBean = data.data?.get(0)
                            // A missing remain_num is published as 0. This is set before ewjlData,
                            // so count observers run first.
                            remainNumData.setValue(ewjlBean?.remain_num ?: 0)
                            ewjlData.setValue(ewjlBean!!)
                        }
                    }
                }

                override fun onFail(netError: Boolean, code: Int, msg: String?) {
                }
            })
    }

    /**
     * An iType of 0 takes the plain verify path, and any other value takes the select-type path.
     * The callback is installed first so responses from either path reach it.
     */
    fun requestWithdraw(it: Activity, txInfoBean: WithdrawInfoBean, iType: Int) {
        Log.e("xiaoming", "txInfoBean.user_money:" + txInfoBean.userMoney)
        Log.e("xiaoming", "txInfoBean.money:" + txInfoBean.money)
        // 设置响应回掉
        setCallback { code, _ ->
            when (code) {
                5 -> {
                    // 设置绑定成功
                    if (iType == 1) {
                        withdrawInfo?.bindZfb = true
                    }
                }
                6 -> {
                    // 设置验证密码成功
                    if (iType == 1) {
                        withdrawInfo?.bindWx = true
                    }
                }
                7 -> {
                    // 设置验证码
                    withdrawInfo?.verifyCaptcha = false
                }
                8 -> {
                    withdrawInfo?.verifyPhone = false
                }
            }
        }
        if (iType == 0) {
            verifyAndWithdraw(txInfoBean)
        } else {
            verifyAndWithdrawBySelectType(txInfoBean)
        }
    }


    fun showWithdrawAd(activity: Activity, actionType: Int, moduleType: String) {
        AdManager2.showAd(activity, moduleType, object : AdListener {

            override fun onAdClick(entity: ATAdInfo?) {
                super.onAdClick(entity)

            }

            override fun onAdShow(entity: ATAdInfo?) {
                val appConfig: AppConfigBean? = AppConfigManager.appConfig
                // The tip is suppressed only when a config exists and the flag is 0; a missing
                // config still shows it.
                if (appConfig != null && appConfig.ad_lxrhbjlorqdjlorksptxc0sjl == 0) {
                    return
                }
                AdManager2.showTip(activity, "额外" + LookupKeys.getLookupKey23() + "视频0s跳")
            }

            override fun onAdClosed(entity: ATAdInfo?) {
                super.onAdClosed(entity)
                // Only a withdrawal video refreshes progress on close, and a successful refresh
                // reloads the video info.
                if (actionType == EventConstants.AD_TYPE_WITHDRAW) {
                    requestRefresh()
                }
            }

            override fun onAdVideoStart(entity: ATAdInfo?) {
                super.onAdVideoStart(entity)
            }

            override fun onAdLoadFail(code: String?, msg: String?) {
                super.onAdLoadFail(code, msg)
            }

            override fun onAdVideoEnd(entity: ATAdInfo?) {
                super.onAdVideoEnd(entity)
            }
        })
    }

    /**
     * Cancelling both timers stops later ticks or finishes from writing to LiveData after
     * teardown.
     */
    override fun clear() {
        super.clear()
        flagTimer?.cancel()
        countdownTimer?.cancel()
    }

    // 定义EventBus监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
    }

    // 定义EventBus监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: MessageEvent?) {
    }

    /**
     * On success it reloads the info with type "1" no matter which type was loaded before; a
     * failure leaves the screen unchanged.
     */
    private fun requestRefresh() {
        Log.e("xiaoming", "请求刷新进度")
        RequestManager.getInstance(this)
            .refreshProgress(object : NetworkClient.Callback<Any> {
                override fun onSuccess(data: Any?, code: Int, msg: String?) {
                    // 请求刷新后 重新请求视频
                    loadExtraVideoInfo("1")
                }

                override fun onFail(netError: Boolean, code: Int, msg: String?) {
                }
            })
    }

    fun startCountdown(seconds: Int) {
        // With 3 seconds, the first tick sees about 3000 ms left. Integer division truncates, so a
        // reading like 2999 ms yields 2. onFinish then posts -1 as the end marker.
        countdownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownData.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                countdownData.value = -1
            }
        }
        countdownTimer?.start()
    }

    /**
     * Only completion matters: after the given seconds timeUpData becomes true; it is never reset
     * to false here.
     */
    fun startTimeUpTimer(seconds: Int) {
        flagTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                timeUpData.value = (true)
            }
        }
        flagTimer?.start()
    }
}
