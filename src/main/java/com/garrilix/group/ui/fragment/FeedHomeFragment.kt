/*
 * Drives the home tab. It loads the main config through FeedHomeViewModel, fills the user header
 * and a one-column red-packet list, and opens the withdraw and customer-service pages. The
 * observer stores the loaded result, and the popup, ad and chat-group-return logic all read it.
 * Lifecycle callbacks, EventBus events and presenter callbacks share a set of flags (needRefresh,
 * needWechatLogin, pendingPopupCheck, pendingBackCheck, adShown) that defer work until data has
 * arrived or the user comes back. On the first visible resume, the code either starts a one-time
 * WeChat login or queues the first-enter red-packet popup.
 */
package com.garrilix.group.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.UpdateUserInfoEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DataState
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.group.R
import com.garrilix.group.databinding.FragmentFeedHomeBinding
import com.garrilix.group.helper.WithdrawEntryHelper
import com.garrilix.group.ui.adapter.RedPaperAdapter
import com.garrilix.group.viewmodel.FeedHomeViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.DateUtils
import unnamed.GlideLoader
import unnamed.KvStore
import unnamed.LogUtil
import unnamed.MainThreadPoster
import unnamed.RedPaperDialogHelper
import unnamed.StatusBarHelper2
import unnamed.TaskRunnable
import unnamed.UserManager
import unnamed.setViewHeight
import unnamed.WithdrawView
import unnamed.WxBindPresenter

/**
 * 首页
 */

class FeedHomeFragment : BaseVmDbFragment<FeedHomeViewModel, FragmentFeedHomeBinding>(),
    WithdrawView, DataState {

    /**
     * 是否需要刷新
     */
    private var needRefresh: Boolean = false

    /**
     * 请求微信登录标识
     */
    private var needWechatLogin: Boolean = false
    /**
     * Created in initView with this fragment as its WithdrawView, so onBindSuccess and showError
     * below are the view callbacks it is given; null before initView, which makes onBindWXEvent
     * ignore events.
     */
    private var wechatLoginHelper: WxBindPresenter? = null

    /**
     * 从聊天群 超过多少次弹窗
     */
    private var curBackFromChatGroupNum: Int = 0

    /**
     * 首页配置
     */
    private var result: DDHLMainModel.Result? = null

    /**
     * 第一个红包 类型
     */
    private var firstType = 0

    /**
     * 第一个红包 名称
     */
    private var firstName: String? = ""

    /**
     * 红包提现任务 总数
     */
    private var totalNum: Int = 0

    /**
     * 红包提现任务 已领取数
     */
    private var lqNum: Int = 0

    /**
     * Adapter 懒加载
     */
    private val redPaperAdapterLazy by lazy {
        RedPaperAdapter()
    }

    /**
     * 客服中心
     */
    private var kefuUrl: String? = ""

    /**
     * 个人账户金额
     */
    private var userMoney: Double? = 0.0

    /**
     * 广告展示标识
     */
    private var adShown = false

    /**
     * 是否检查用户数据
     */
    private var hasCheckedUserData = false

    /**
     * 是否需要检查从聊天群回来
     */
    private var pendingBackCheck = false
    /**
     * Set when a popup is wanted before mViewModel.mainResult has data; the observer checks it
     * after a successful load fills the empty adapter.
     */
    private var pendingPopupCheck = false

    /**
     * Holds "onPause", "onStop" or "onResume" so onResume can tell a return from the background
     * apart from the first resume, where it is still empty.
     */
    private var lastLifecycle: String? = ""


    /**
     * Counts returns to the home tab in KvStore and shows an interstitial every num-th return.
     * With num 2 and a stored 0, the first return stores 1 and the second reaches 2, shows the ad
     * and stores 0.
     */
    private fun checkBackFromChatGroup() {
        // Falls back to 2 when no config has loaded; a frequency of 0 or less turns the feature
        // off and leaves the stored count untouched.
        val num = result?.getCpFrequencyFromGroup() ?: 2
        if (num > 0) {
            var back_from_from_chat_group_count =
                KvStore.getInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", 0)
            // curBackFromChatGroupNum starts at 0 in each fragment instance, so the first check
            // per instance, or any change of the configured frequency, restarts the stored count
            // at 0.
            if (curBackFromChatGroupNum != num) {
                curBackFromChatGroupNum = num
                back_from_from_chat_group_count = 0
            }

            // The increment sits inside the log string, so this call is what advances the count;
            // dropping the log line would stop the counter.
            LogUtil.logDebug(
                "FeedHomeFragment",
                "back_from_count=${++back_from_from_chat_group_count}  curBackFromFromChatGroupNum=$num"
            )


            if (back_from_from_chat_group_count >= num) {
                AdManager2.showInterstitial(requireActivity(), "从聊天群页返回首页")
                back_from_from_chat_group_count = 0
            }

            KvStore.putInt(
                "KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", back_from_from_chat_group_count
            )
        }
    }

    /**
     * Returns true only when the config enables WeChat sign-in and the first-login key is still
     * unset or true, so this automatic prompt happens at most once per stored key.
     */
    private fun handleWechatFirstLogin(): Boolean {
        LogUtil.logDebug(
            "FeedHomeFragment",
            "is_need_wechat_login:${AppConfigManager.appConfig.isIs_show_wechat_sign_in()} ${
                KvStore.getBoolean(
                    "KEY_IS_FIRST_LOGIN", true
                )
            }"
        )
        if (AppConfigManager.appConfig.isIs_show_wechat_sign_in() && KvStore.getBoolean(
                "KEY_IS_FIRST_LOGIN", true
            )
        ) {
            // Cleared before the auth request so a crash or a repeat call cannot start the prompt
            // again.
            KvStore.putBoolean("KEY_IS_FIRST_LOGIN", false)
            AppConfig.setAuthorizing(true)
            // 发起微信登录
            needWechatLogin = true
            // The position string is matched later in onBindWXEvent to pick out this login's
            // result.
            wechatLoginHelper?.requestAuth("${EventConstants.WX_LOGIN_POSITION}")
            return true
        }
        return false
    }

    /**
     * Shows the popup now if main data exists; otherwise it defers the popup to the observer with
     * call position 4 swapped for 1.
     */
    private fun requestPopupIfReady() {
        val mainResult = mViewModel.mainResult.value
        if (mainResult?.data == null) {
            pendingPopupCheck = true
            return
        }
        tryShowRedPaperDialog(4)
    }

    /**
     * banner广告
     */
    private fun showBannerAd() {
        // VIP users get no banner.
        if (AppConfig.isVip()) return
        val ctx = activity ?: return
        val flAd = mDatabind.flAd
        AdManager2.showExpressAd(ctx, flAd, "首页", null)
    }

    /**
     * 首页插屏广告
     */
    private fun showInterstitialAd() {
        if (isActivityGone()) return
        val ctx = activity ?: return
        // The popup check runs again whether the ad closes (position 2) or fails (position 3), so
        // the red-packet dialog still follows the interstitial.
        AdManager2.showInterstitial(ctx, "首页插屏", object : AdListener {
            override fun onAdClosed(entity: ATAdInfo?) {
                tryShowRedPaperDialog(2)
            }

            override fun onAdFailed(posId: String, error: String) {
                tryShowRedPaperDialog(3)
            }
        })
    }

    /**
     * 弹窗开启判断
     */
    private fun tryShowRedPaperDialog(callPosition: Int) {
        // Call positions in the log: 1 observer, 2 ad closed, 3 ad failed, 4 requestPopupIfReady,
        // 5 WeChat auth returned without a code.
        LogUtil.logDebug("FeedHomeFragment", "call_position=$callPosition")
        // The first call gives the daily interstitial a chance; if it shows, this call stops and
        // the ad callback calls back in. adShown is then true, so the second pass goes straight to
        // the dialog.
        if (!adShown && tryShowHomeCpAd()) return
        // The first-enter dialog appears only once, for the first red packet. Its flags make the
        // next onResume reload data and run the chat-group return check.
        val isFirstEnter = KvStore.getBoolean("KEY_IS_FIRST_ENTER", true)
        if (isFirstEnter) {
            needRefresh = true
            pendingBackCheck = true
            RedPaperDialogHelper.show(activity, firstType, firstName)
            KvStore.putBoolean("KEY_IS_FIRST_ENTER", false)
        }
    }

    /**
     * 每日是否展示插屏
     */
    private fun tryShowHomeCpAd(): Boolean {
        // Set before the checks so that any later call skips this method, even when no ad was
        // shown.
        adShown = true
        val showHomeCp = result?.getCpadSwitchMrscjrsy()
        LogUtil.logDebug(
            "FeedHomeFragment",
            "show_home_cp=$showHomeCp  ${DateUtils.isToday(KvStore.getLong("DDYL_LAST_MAIN_AD_TIME"))}"
        )

        // Daily gate: with switch 1 and a last show time from yesterday, the ad shows and the time
        // becomes now, so later calls today return false.
        if (showHomeCp == 1 && !DateUtils.isToday(KvStore.getLong("DDYL_LAST_MAIN_AD_TIME"))) {
            showInterstitialAd()
            // Stored right after requesting the ad, whatever the ad outcome.
            KvStore.putLong("DDYL_LAST_MAIN_AD_TIME", System.currentTimeMillis())
            return true
        }

        return false
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        mViewModel.requestMain()
    }

    /**
     * 红包adapter初始化
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        val rvFeed = mDatabind.rvRedPaper
        // A GridLayoutManager with span count 1 gives a single-column list.
        rvFeed.setupRecycler(GridLayoutManager(context, 1), redPaperAdapterLazy, false)

        //点击红包
        redPaperAdapterLazy.setOnItemClickListener { _, _, position ->
            val item = redPaperAdapterLazy.data[position]
            // Marks the tapped packet as clicked and redraws the whole list. The flags make the
            // return from the dialog reload data and count a chat-group return.
            item.setClick(true)
            redPaperAdapterLazy.notifyDataSetChanged()
            needRefresh = true
            pendingBackCheck = true
            RedPaperDialogHelper.show(activity, item.getType(), item.getName())
        }
    }


    /**
     * Single observer for main data. It updates the binding for every state but reads fields only
     * when data is present.
     */
    override fun createObserver() {
        mViewModel.mainResult.observe(viewLifecycleOwner) {
            mDatabind.setPageInfo(it)
            // setPageInfo runs first so loading and error states reach the layout even when this
            // early return is taken.
            if (isActivityGone() || it?.data == null) {
                return@observe
            }
            // Stored for any status with data, so the popup and ad checks can use it.
            result = it.data
            when (it.status) {
                Status.SUCCESS -> {
                    mDatabind.gpMain.visible()

                    //个人信息
                    mViewModel.errorText.value = result?.getUserName() ?: ""
                    mViewModel.subtitleText.value = "${result?.getUserMoney()}"
                    // loading is fed a Boolean that is true only when a customer-service URL is
                    // present, and null when the URL is missing.
                    mViewModel.loading.value = result?.getKefuUrl()?.isNotEmpty()
                    kefuUrl = result?.getKefuUrl()
                    userMoney = result?.getUserMoney()

                    //头像
                    UserManager.getInstance().nickname = result?.getUserName()
                    UserManager.getInstance().avatar = result?.getUserPic()
                    GlideLoader.loadCircleUrl(
                        activity, result?.getUserPic() ?: "", mDatabind.ivHead
                    )

                    // Task counts default to 0 when absent and are passed to the withdraw flow.
                    lqNum = result?.getHbTxTask()?.getLqNum() ?: 0
                    totalNum = result?.getHbTxTask()?.getTotalNum() ?: 0

                    //红包
                    val list = result?.getList() ?: emptyList()
                    // The first entry's type and name feed the first-enter dialog and the withdraw
                    // call.
                    if (list.isNotEmpty()) {
                        firstType = list[0].getType()
                        firstName = list[0].getName()
                    }
                    // The list is filled only once. Later refreshes update the header and balance
                    // but keep the existing items and click state, and skip the pending popup
                    // check below.
                    if (redPaperAdapterLazy.data.isNotEmpty()) return@observe
                    redPaperAdapterLazy.setList(list)
                    if (pendingPopupCheck) {
                        tryShowRedPaperDialog(1)
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Binds the lifecycle for data binding and requests the banner once.
     */
    override fun initData() {
        mDatabind.setLifecycleOwner(this)
        showBannerAd()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.setLoadingState(this)
        // Guarded because EventBus throws when a subscriber registers twice; onDestroyView
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        wechatLoginHelper = WxBindPresenter(activity, this)
        StatusBarHelper2.setTransparentStatusBar(activity)
        // Sizes the translucent spacer to the status bar height so content starts below it.
        setViewHeight(
            mDatabind.flTranslucent, StatusBarHelper2.getStatusBarHeight(activity)
        )
        initRecyclerView()

        mDatabind.ivBack.setOnClickListener { }
    }

    /**
     * Exposed to the layout through setProxyClick in initView.
     */
    inner class ProxyClick() {
        /**
         * 跳转人工客服
         */
        fun toCustomerService() {
            WebViewActivity.start(activity, kefuUrl, "人工客服", true)
        }

        /**
         * 去提现
         */
        fun toWithdraw() {
            // Withdrawal stays closed until the red-packet list has loaded.
            if (redPaperAdapterLazy.data.isEmpty()) {
                return
            }
            WithdrawEntryHelper.instance
                .goWithdraw(
                    activity,
                    this@FeedHomeFragment,
                    userMoney ?: 0.0,
                    totalNum,
                    lqNum,
                    firstType,
                    firstName
                ) {
                    // After the withdraw flow calls back, the next onResume reloads the main data.
                    needRefresh = true
                }
        }
    }


    override fun layoutId(): Int = R.layout.fragment_feed_home

    /**
     * WeChat auth results arrive here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isActivityGone() || wechatLoginHelper == null) return
        needWechatLogin = false
        // An empty event position falls back to the presenter's bind id.
        val chatId = if (TextUtils.isEmpty(event?.getPosition())) {
            wechatLoginHelper?.getBindId()
        } else {
            event?.getPosition()
        }
        LogUtil.logDebug("FeedHomeFragment", "wechat_position=$chatId")

        if (TextUtils.equals(chatId, "${EventConstants.WX_LOGIN_POSITION}")) {
            // A code means the user approved, so it is exchanged for a token. A nonzero result
            // code without a code means the auth ended otherwise, and the popup flow resumes with
            // position 5, or is deferred if data is missing.
            if (!TextUtils.isEmpty(event?.getCode())) {
                wechatLoginHelper?.fetchAccessToken(event?.getCode())
            } else if (event?.getResultCode() != 0) {
                val mainResult = mViewModel.mainResult.value
                if (mainResult?.data == null) {
                    pendingPopupCheck = true
                    return
                }
                tryShowRedPaperDialog(5)
            }
        }
    }


    /**
     * Clears the authorizing flag and stops events before the view goes away, so subscribers never
     * touch a destroyed binding.
     */
    override fun onDestroyView() {
        AppConfig.setAuthorizing(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        lastLifecycle = "onPause"
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("FeedHomeFragment", "onResume")
        // Reloads once per request from a dialog, withdraw or first-enter flow, then clears the
        // flag.
        if (needRefresh) {
            needRefresh = false
            refreshData()
        }

        // needWechatLogin is still true only if the app went to the background for WeChat and no
        // BindWXEvent came back. In that case the popup flow resumes here.
        if ((TextUtils.equals(lastLifecycle, "onPause") || TextUtils.equals(lastLifecycle, "onStop")) && needWechatLogin) {
            needWechatLogin = false
            requestPopupIfReady()
        }
        lastLifecycle = "onResume"

        // Runs the return counter only after a red-packet dialog was opened from this tab.
        if (pendingBackCheck) {
            pendingBackCheck = false
            checkBackFromChatGroup()
        }
    }

    override fun onStop() {
        super.onStop()
        lastLifecycle = "onStop"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfoEvent(event: UpdateUserInfoEvent) {
        refreshData()
    }


    /**
     * Refreshes whenever the tab becomes visible while resumed. The first such time, it also
     * starts WeChat login or, if that is skipped, queues the popup for when data arrives.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            refreshData()

            if (!hasCheckedUserData) {
                hasCheckedUserData = true
                // Only an explicit false cancels; a missing config or user data leaves the request
                // running.
                if (AppConfigManager.appConfig?.getUserData()
                        ?.isIs_xryd == false
                ) {
                    mViewModel.cancelRequest()
                }
                if (!handleWechatFirstLogin()) pendingPopupCheck = true
            }
        }
        LogUtil.logDebug("FeedHomeFragment", "setUserVisibleHint=${isVisibleToUser}")
    }

    /**
     * DataState hook for a retry from the page state view.
     */
    override fun onRefreshRequested() {
        refreshData()
    }

    /**
     * Reports WeChat login failure and still moves the popup flow on. requestPopupIfReady queues
     * the popup when main data is missing.
     */
    override fun showError(errorMsg: String) {
        if (isActivityGone()) return
        AppConfig.setAuthorizing(false)
        // The toast is posted to the main thread through MainThreadPoster.
        MainThreadPoster.post(object : TaskRunnable() {
            override fun run() {
                ToastHelper.showToast("微信登录失败")
            }
        })

        val mainResult = mViewModel.mainResult.value
        if (mainResult?.data == null) {
            pendingPopupCheck = true
        }
        requestPopupIfReady()
    }

    /**
     * Uses the WeChat nickname and avatar for the header, turns off further WeChat sign-in
     * prompts, then continues to the popup flow.
     */
    override fun onBindSuccess(bean: WechatBean?) {
        if (isActivityGone()) return
        //微信用户信息直接当做token和头像使用
        UserManager.getInstance().nickname = bean?.getNickname()
        UserManager.getInstance().avatar = bean?.getHeadimgurl()
        AppConfigManager.appConfig.setIs_show_wechat_sign_in(false)
        mViewModel.errorText.value = bean?.getNickname()
        GlideLoader.loadCircleUrl(
            activity, bean?.getHeadimgurl() ?: "", mDatabind.ivHead
        )
        AppConfig.setAuthorizing(false)
        ToastHelper.showToast("微信登录成功")
        requestPopupIfReady()
    }

}
