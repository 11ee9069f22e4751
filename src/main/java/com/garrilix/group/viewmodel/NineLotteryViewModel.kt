/*
 * Holds the state and logic behind a nine-cell lottery grid whose eight outer cells are lit one
 * after another until the spin stops on a chosen cell. requestNineLottery loads either the grid
 * contents or the draw result from the server into LiveData. startLottery then runs a background
 * Timer that walks ringOrder and stops through stopLottery. Rewarded-ad callbacks, an auto-jump
 * countdown and EventBus subscribers push further UI signals through the other LiveData fields.
 * The instance registers itself with EventBus when it is created, and release must be called to
 * cancel both timers and unregister it.
 */
package com.garrilix.group.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.anythink.core.api.ATAdInfo
import com.common.withdraw.tixian.WithdrawTwoBaseViewModel
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RedBean
import com.garrilix.common.bean.WithdrawData
import com.garrilix.common.bean.WithdrawRedBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.MessageEvent
import com.garrilix.common.event.VideoFinishEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.LookupKeys
import com.garrilix.group.ui.fragment.NineLotteryFragment
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.CallbackObserver
import unnamed.MainThreadPoster
import unnamed.TaskRunnable
import unnamed.UserRepository

/**
 * Every LiveData here is written either directly on the main thread or through viewModelScope with
 * Dispatchers.Main, because the spin Timer and the list rebuild run on other threads.
 */
class NineLotteryViewModel : WithdrawTwoBaseViewModel() {
    val lotteryStarted = MutableLiveData<Boolean>()
    val lotteryData = MutableLiveData<NineLotteryBean>()
    val lotteryResult = MutableLiveData<NineLotteryBean>()
    val stopLiveData = MutableLiveData<Boolean>()
    /**
     * Receives either the Float red-packet amount or false when that amount is zero or less, so
     * observers must check the runtime type.
     */
    val moneyLiveData = MutableLiveData<Any>()
    val continueLiveData = MutableLiveData<Any>()
    val countDownLiveData = MutableLiveData<Long>()
    val showTixianLiveData = MutableLiveData<Boolean>()

    /**
     * Is read only by showFetchGoldAd: 0 always pays out redMoney, while any other value lets
     * adStage decide between a payout and showing withdrawal.
     */
    var mode = 0
    val redLiveData: MutableLiveData<RedBean>
    private var autoJumpTime: Long = 4000

    //九宫格外圈按顺时针排列的格子下标
    val ringOrder =
        arrayOf(0, 1, 2, 5, 8, 7, 6, 3)
    private val random = Random()
    private var timer: Timer? = null

    //停止前至少要转的圈数
    private var maxCount = 3
    var countDownTimer: CountDownTimer? = null
        private set
    /**
     * Has two meanings: a position in cjData when the grid is rebuilt, and a position in ringOrder
     * while spinning; -1 means nothing is chosen yet.
     */
    var selectedIndex = -1
    /**
     * Is the ring position lit on the next tick. It always ends one step past the cell that was
     * actually lit.
     */
    var arrIndex = 0;
    var adStage = 0
    /**
     * Is the ring position where the current spin began; laps are counted relative to it and stop
     * distances are measured from it.
     */
    private var lotteryStartIndex = 0

    //抽到的红包为多少金额
    var redMoney: Float = 0f
        private set

    /**
     * curCount counts finished laps, and stepCount counts ticks since the last lap boundary; both
     * are reset by every lap and by stopLottery.
     */
    private var curCount = 0
    private var stepCount = 0

    /**
     * Runs on the Timer thread from inside the task, so the final UI signal is posted to the main
     * thread instead of being set directly.
     */
    private fun stopLottery() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // Wraps arrIndex here because the wrap at the end of the tick is skipped when the task
        // returns early; the next spin then starts one cell after the landing cell.
        if (arrIndex >= ringOrder.size) {
            arrIndex = 0
        }
        lotteryStartIndex = arrIndex
        curCount = 0
        stepCount = 0
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                stopLiveData.value = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        Log.e("gaohua", "收到视频跳过:")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBindWxEvent(bindWxEvent: BindWXEvent?) {
        if (getPayPresenter() != null) {
            if (!TextUtils.isEmpty(bindWxEvent?.code) && TextUtils.equals(
                    bindWxEvent?.position, "1076"
                )
            ) {
                getPayPresenter()?.fetchAccessToken(bindWxEvent?.code)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuthEvent(closeMessageAuthEvent: CloseMessageAuthEvent?) {
        if (closeMessageAuthEvent != null) {
            if (closeMessageAuthEvent.isClose) {
                getDismissListener()?.onDismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: MessageEvent) {
        if (event.type == EventConstants.CONTINUE_REWARD_TYPE) {
            continueLiveData.value = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: VideoFinishEvent) {
        if (ClickThrottle.canClickDialogOpen()) {
            StringBuilder().append("收到视频结束:")
            event.type
            //此处总是抛出 NullPointerException
            throw NullPointerException()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(bean: UserVerityEvent?) {
        // Clears the withdraw LiveData 300 ms after user verification, on the main thread.
        MainThreadPoster.postDelayed(object : TaskRunnable() {
            override fun run() {
                getWithdrawLiveData().value = ""
            }

        }, 300)
    }

    /**
     * type "1" loads the grid contents into lotteryData; any other type is treated as a draw
     * result and goes to lotteryResult. The fetched type is also stored in the bean's go_type.
     */
    fun requestNineLottery(is_cg: String, type: String, goType: Int) {
        Log.e("gaohua", "请求的-go_type:${goType}")
        UserRepository().fetchNineLottery(
            is_cg,
            type,
            goType,
            CallbackObserver<NineLotteryBean> { bean ->
                bean?.go_type = type
                Log.e("gaohua", "go_type:${type}")
                Log.e("gaohua", "data:${JsonUtils.toJson(bean)}")
                // The item list is rebuilt on the IO dispatcher, and the bean is published only
                // after switching back to Main.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val dataList = ArrayList<LotteryData>()
                        val cjData = bean?.cjData
                        if (cjData != null && cjData.isNotEmpty()) {
                            for (i in cjData.indices) {
                                val data = LotteryData()
                                data.url = cjData[i].url
                                data.type = cjData[i].type
                                // Marks the item at selectedIndex only if an earlier result has
                                // already set it; on the first load it is -1, so no item is
                                // marked.
                                if (selectedIndex != -1 && i == selectedIndex) {
                                    data.select = true
                                }
                                dataList.add(data)
                            }
                        }
                        // Replaces the contents of the bean's existing list instead of assigning a
                        // new one; if that list is null, the rebuilt items are dropped.
                        bean?.dataList?.clear()
                        bean?.dataList?.addAll(dataList)
                        withContext(Dispatchers.Main) {
                            if (type == "1") {
                                Log.e("gaohua", "九宫格数据:${JsonUtils.toJson(bean)}")
                                lotteryData.value = bean
                            } else {
                                Log.e("gaohua", "九宫格lottery结果:${JsonUtils.toJson(bean)}")
                                //控制index
                                if (bean?.index!! > 0) {
                                    // Converts the 1-based cell number from the server into a ring
                                    // position, for example index 6 → cell 5 → ringOrder position
                                    // 3. A value of 0 or less maps to position 0.
                                    selectedIndex = ringOrder.indexOf(bean?.index!! - 1)
                                } else {
                                    selectedIndex = 0
                                }
                                lotteryResult.value = bean
                            }
                        }
                    }
                }

            })
    }

    fun startCountDown() {
        val appConfig = AppConfigManager.appConfig
        // auto_jump_time is in seconds; a missing config gives a zero-length countdown that
        // finishes right away.
        autoJumpTime = (appConfig?.auto_jump_time ?: 0) * 1000L
        countDownTimer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Publishes the remaining whole seconds, rounded down.
                countDownLiveData.value = millisUntilFinished / 1000
            }

            // When the countdown ends it requests the draw result (type "2") on its own, using the
            // grid id and gold type stored on NineLotteryFragment.
            override fun onFinish() {
                countDownTimer?.cancel()
                requestNineLottery(
                    NineLotteryFragment.mNineGridId.toString(),
                    "2",
                    NineLotteryFragment.mIsGoldType!!
                )
            }
        }
        countDownTimer?.start()
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    /**
     * Only a reward whose type equals CONTINUE_REWARD_TYPE sets continueLiveData; every other
     * callback just forwards to the default AdListener behaviour.
     */
    fun showRewardAd(activity: Activity, type: Int, moduleType: String) {
        AdManager2.showAd(activity, moduleType, object : AdListener {
            override fun onAdClick(adInfo: ATAdInfo) {
                super.onAdClick(adInfo)
            }

            override fun onAdShow(adInfo: ATAdInfo) {
                super.onAdShow(adInfo)
            }

            override fun onAdReward(adInfo: ATAdInfo) {
                super.onAdReward(adInfo)
                if (type == EventConstants.CONTINUE_REWARD_TYPE) {
                    continueLiveData.value = true
                }
            }

            override fun onAdClosed(adInfo: ATAdInfo) {
                super.onAdClosed(adInfo)
            }

            override fun onAdFailed(loadError: String, ignoredParam: String?) {
                super.onAdFailed(loadError, ignoredParam)
            }

            override fun onAdFinished(adInfo: ATAdInfo) {
                super.onAdFinished(adInfo)
            }
        })
    }



    fun requestNineLotteryRed() {
        // Publishes the red-packet data only when both the response and its data are non-null; the
        // failure callback does nothing.
        RequestManager.getInstance(this).request(ResultCallbacks<WithdrawRedBean>({
            if (it != null) {
                val data = it.data
                if (data != null) {
                    redLiveData.value = data
                }
            }
        }, {
        }))
    }


    /***
     * 开始抽奖
     */
    fun startLottery() {
        // Does nothing until grid data has loaded with at least one cjData entry.
        if (lotteryData.value == null || lotteryData.value?.cjData.isNullOrEmpty()) {
            return
        }
        val dataList: List<LotteryData>? = lotteryData.value?.dataList

        val tixian: WithdrawData? = lotteryResult.value?.tixian
        val money: Float = tixian?.money ?: 0f
        val flag = money > 0
        // The landing cell depends only on whether the result carries a positive withdraw amount:
        // ring position 5 (cell 7) if it does, otherwise ring position 2 (cell 2).
        selectedIndex = if (flag) 5 else 2

        redMoney = tixian?.money ?: 0f
        if (timer == null) {
            timer = Timer()
        }
        // Ticks every 30 ms after a 50 ms delay on the Timer thread; each tick lights exactly one
        // cell by flagging the dataList entry whose index equals ringOrder[arrIndex].
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Log.e("gaohua", "arrIndex66666:${arrIndex}")
                val newIndex = ringOrder[arrIndex]
                for (i in dataList!!.indices) {
                    dataList!![i].select = i == newIndex
                }
                viewModelScope.launch {
                    withContext(Dispatchers.Main)
                    {
                        lotteryStarted.value = true
                    }
                }
                arrIndex++
                stepCount++
                if (((curCount == 0 && stepCount > 0 && stepCount % 9 == 0
                            || (curCount > 0 && stepCount > 0 && stepCount % 8 == 0)))
                ) {
                    // The first lap ends after 9 ticks because it lights the start cell at both
                    // ends; later laps end after 8. For example, from start 0, tick 9 lights
                    // position 0 again and the next lap resumes at position 1.
                    curCount++
                    stepCount = 0
                    // Each lap resumes one past the start position. With a start of 7 this gives
                    // 8, which the wrap below turns into 0.
                    arrIndex = lotteryStartIndex+1
                    Log.e("gaohua", "新增一圈-curCount:${curCount}")
                }
                //判断是否结束抽奖
                if (curCount >= maxCount) {
                    // After maxCount laps, the spin stops right at the lap boundary if the start
                    // already equals the target, because the last lit cell was the start.
                    if (lotteryStartIndex == selectedIndex) {
                        stopLottery()
                        return
                    } else {
                        var stopIndex: Int
                        // stopIndex is the number of ticks from the start to the target going
                        // clockwise. For example, start 0 and target 5 give 5, lighting positions
                        // 1 to 5.
                        if (selectedIndex > lotteryStartIndex) {
                            stopIndex = selectedIndex - lotteryStartIndex
                        } else {
                            // Wraps past the end of the ring: start 6 and target 2 give 8 - 6 + 2
                            // = 4 ticks, lighting 7, 0, 1 and 2.
                            stopIndex = 8 - lotteryStartIndex + selectedIndex
                        }
                        if (stepCount == stopIndex) {
                            stopLottery()
                            return
                        }
                    }
                }
                // Keeps arrIndex inside the 8 ring positions for the next tick.
                if (arrIndex >= ringOrder.size){
                    arrIndex = 0
                }
            }
        }, 50, 30)
    }

    fun showFetchGoldAd(
        activity: Activity,
        fetchGoldFailed: Int,
        fetchGoldFail: (() -> Unit)
    ) {
        var adId: Int
        // Grid id 1 selects ad id 23002 and the quiz module name; any other id, or none, selects
        // 23003 and the home-grid module name.
        adId =
            if (NineLotteryFragment.mNineGridId == null || NineLotteryFragment.mNineGridId != 1) 23003 else 23002
        var moduleType =
            if (NineLotteryFragment.mNineGridId == null || NineLotteryFragment.mNineGridId != 1) LookupKeys.getLookupKey33() + LookupKeys.getLookupKey7() + "首页九宫格" + LookupKeys.getLookupKey24() else "答题九宫格" + LookupKeys.getLookupKey24()
        AdManager2.showAd(activity, moduleType, object : AdListener {
            override fun onAdClick(adInfo: ATAdInfo) {
                super.onAdClick(adInfo)
            }

            override fun onAdShow(adInfo: ATAdInfo) {
                super.onAdShow(adInfo)
            }

            override fun onAdReward(adInfo: ATAdInfo) {
                super.onAdReward(adInfo)
                if (adId == 23002 || adId == 23003) {
                    // Both ad ids pass the check above, so the payout logic runs on every reward.
                    if (mode == 0) {

                        if (redMoney <= 0) {
                            moneyLiveData.value = false
                        } else {
                            moneyLiveData.value = redMoney
                        }
                    } else {

                        if (adStage == 0) {
                            if (redMoney <= 0) {
                                moneyLiveData.value = false
                            } else {
                                moneyLiveData.value = redMoney
                            }
                        } else {
                            // With a non-zero mode and adStage, the reward opens the withdrawal
                            // screen instead of reporting an amount.
                            showTixianLiveData.value = true
                        }
                    }
                }
            }

            override fun onAdClosed(adInfo: ATAdInfo) {
                super.onAdClosed(adInfo)
            }

            override fun onAdFailed(loadError: String, ignoredParam: String?) {
                super.onAdFailed(loadError, ignoredParam)
                // A failed ad load is reported to the caller through fetchGoldFail.
                fetchGoldFail.invoke()
            }

            override fun onAdFinished(adInfo: ATAdInfo) {
                super.onAdFinished(adInfo)
            }
        })
    }

    /**
     * Must be called when the screen goes away, since both timers and the EventBus registration
     * otherwise keep running and keep this instance referenced.
     */
    fun release() {
        Log.e("gaohua", "结束timer:${timer}")
        cancelCountDown()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        // Unregisters unconditionally. The init block pairs with this by registering only when the
        // instance is not already registered.
        EventBus.getDefault().unregister(this)
    }

    override fun getRequestCode(): Int {
        return 1009
    }

    init {
        // EventBus would throw on a second registration of the same subscriber, so the
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        redLiveData = MutableLiveData()
    }
}
