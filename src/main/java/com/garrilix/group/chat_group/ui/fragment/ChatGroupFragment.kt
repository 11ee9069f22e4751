/*
 * Runs a group-chat screen whose message list is filled from server data: a page load, replies to
 * the user's own text, timed random messages, periodic feed items and, in group type 3, the next
 * red envelope once a countdown ends. The LiveData observers set up in createObserver pass each
 * ChatGroupViewModel result to a handler. The handler turns server messages into list beans with
 * addMessage, appends them to the shared items list, gives that list to mAdapter and notifies it.
 * Tapping an envelope goes through groupRedEnvelopeListener and checkCanOpenRed to a take request;
 * its result opens ChatGroupResultFragment or the arrived dialog, and a page refresh follows.
 * Flags such as redPending, needRandomMessage, needNextRed and canAutoScroll decide when the
 * repeating requests are sent.
 */
package com.garrilix.group.chat_group.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.ChatGroupFinishEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DataState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ActivityUtils
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.DailyPromptChecker
import com.garrilix.common.utils.KeyWordsUtils
import com.garrilix.common.utils.PopupHelper
import com.garrilix.group.R
import com.garrilix.group.chat_group.bean.MessageLeftADBean
import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.group.chat_group.bean.MessageLeftTextBean
import com.garrilix.group.chat_group.bean.MessageRightTextBean
import com.garrilix.group.chat_group.ui.dialog.ChatGroupInputDialog
import com.garrilix.group.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.group.databinding.FragmentChatGroupBinding
import com.garrilix.group.helper.WithdrawEntryHelper
import com.garrilix.group.ui.fragment.NineLotteryFragment
import com.garrilix.group.viewmodel.ChatGroupViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigManager
import unnamed.DensityUtils
import unnamed.GroupRedEnvelopeListener
import unnamed.AdManager2
import unnamed.KvStore
import unnamed.LeftRedEnvelopeBinder
import unnamed.LeftTextMessageAdapter
import unnamed.LogUtil
import unnamed.MessageLeftAdBinder
import unnamed.MessageRightTextAdapter
import unnamed.NetworkChangingReceiver
import unnamed.StatusBarHelper2
import unnamed.UserManager
import unnamed.setViewHeight
import java.math.BigDecimal

/**
 * Log tag used by every LogUtil.logDebug call in this file.
 */
private const val TAG = "ChatGroupFragment"

/**
 * 群聊页面
 */
class ChatGroupFragment : BaseVmDbFragment<ChatGroupViewModel, FragmentChatGroupBinding>(),
    DataState {

    /**
     * Built on first use; setupRecyclerView registers one binder for each of the four bean classes
     * that addMessage can produce.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * Makes onResume send the initial page request (action 1) only once; later resumes only
     * restart the random message delay.
     */
    private var firstResume = true
    /**
     * Assigned in initView through registerForActivityResult; goResultPage returns without opening
     * anything while it is null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Shared by every insertion path: addMessage appends to it and returns it, and each caller
     * then assigns it to mAdapter.items before notifying.
     */
    private var items: MutableList<Any>? = ArrayList()
    /**
     * Used for log output and for the JSON round trip in addMessage that turns a server message
     * into a list bean.
     */
    private val gson: Gson by lazy { Gson() }
    private var groupName: String? = ""
    /**
     * Read in parseArguments, from saved state first; -1 means no type was given. Types 1 and 3
     * have their own branches throughout, and type 2 shares the redPending handling with type 1.
     */
    private var groupType: Int? = -1
    /**
     * When the server threshold differs from this value, checkBackFromResult restarts the stored
     * counter at 0.
     */
    private var lastBackFromResultCount = 0 //上次使用的返回次数阈值
    /**
     * Latest page response, stored whatever its status; its timing and ad settings
     * (static_oper_time, ad_msg_rate, appear_ad_msg_num) are read elsewhere with fallbacks for
     * null.
     */
    private var pageBean: ChatGroupPageBean? = null

    /**
     * Cleared on touch down and set again by listUpScrollRunnable; while it is false, random, feed
     * and next-envelope rows are appended without scrolling to them.
     */
    @Volatile
    private var canAutoScroll = true//是否可以自动滚动
    /**
     * Money and withdraw-task state for the header. It starts as an empty bean so renderPage can
     * copy page fields into it, and each pageRefreshLiveData value replaces it entirely.
     */
    private var refreshBean: ChatGroupPageRefreshBean? =
        ChatGroupPageRefreshBean()
    private var inputDialog: BasePopupView? = null
    /**
     * Set by sendMessage(1); it makes the next showInputDialog call build a fresh dialog instead
     * of toggling the existing one.
     */
    private var inputDialogRequested: Boolean = false
    /**
     * Envelope the user last tapped; set in openRedEnvelope and read by the take request, the
     * result handlers and checkCanOpenRed.
     */
    internal var currentRedEnvelope: MessageLeftRedEnvelopeBean? = null
    /**
     * Window y position of the money layout; measured on demand in showRedArrivedDialog and also
     * written to KvStore.
     */
    private var moneyRegionTop = 0
    /**
     * Registered on the host activity in initView and unregistered there in onDestroyView.
     */
    private var networkReceiver: NetworkChangingReceiver? = null

    /**
     * In group types 1 and 2 it is true from opening an envelope until its result, expiry or
     * newer-envelope expiry arrives. It stops requestRedExpire from being sent twice and switches
     * the random message request argument to "2".
     */
    @Volatile
    private var redPending = false
    /**
     * requestNextRed sends only while this is true and clears it on sending, so a request skipped
     * in the background is retried later by onNetworkChange.
     */
    private var needNextRed = false//是否需要请求下一个红包
    /**
     * Set before the result page opens in group type 3 or for a newer envelope; on an OK return,
     * the arrived dialog is told to request the follow-up message, and the flag is cleared.
     */
    private var needSendNewMsg = false
    /**
     * Counts inserted non-ad rows and drops back to 0 each time it reaches the feed threshold.
     */
    private var currentInsertMsgCount = 0//当前插入消息数目
    /**
     * Gate checked by startDelayOneRandomMessage. initView sets it for every group type except 1;
     * type 1 gets it from renderPage, the arrived dialog, an expired newer envelope or
     * randomMessageRunnable. Nothing here clears it.
     */
    private var needRandomMessage = false//是否需要显示一条随机消息
    private var pendingRedCount = 0

    /**
     * Countdown for the active envelope in group type 3; a second countdown cannot start while
     * this one is incomplete.
     */
    private var countDownJob: Job? = null
    /**
     * At most one delayed random message request is pending; starting a new one cancels the
     * previous one.
     */
    private var randomMessageJob: Job? = null
    /**
     * Set and consumed within renderPage so that randomMessageRunnable is posted once.
     */
    private var shouldPostScroll = false

    /**
     * The arguments are parsed first because the group type they hold drives needRandomMessage
     * here and every request built later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        parseArguments(savedInstanceState)
        LogUtil.logDebug(TAG, "groupType:${groupType}  groupName:${groupName}")
        if (groupType != 1) {
            needRandomMessage = true
        }
        // Pull to refresh stays disabled until renderPage turns it on after the first successful
        // page.
        mDatabind.refreshLayout.setEnabledRefresh(false)
        // Registers only when not already registered, since EventBus throws when the same
        // subscriber is registered twice.
        EventBus.getDefault()
            .apply { if (!this.isRegistered(this@ChatGroupFragment)) this.register(this@ChatGroupFragment) }
        setupStatusBar()
        registerResultLauncher()
        registerNetworkReceiver()
        bindListeners()
        setupRecyclerView()
        setupTouchListener()
    }

    override fun initData() {
        // The title shows the bare group name until renderPage appends the member count.
        mDatabind.setEventHandler(this)
        mDatabind.controller = Controller()
        mDatabind.setViewModel(mViewModel)
        mDatabind.actionTv.text = groupName
    }

    override fun onRefreshRequested() {
        // Uses action 1, the same as the first load, so renderPage clears and rebuilds the list.
        requestMessages(1)
    }

    /**
     * 解析参数
     */
    private fun parseArguments(savedInstanceState: Bundle?) {
        // Saved state takes priority over arguments, so a recreated fragment keeps the type
        // written in onSaveInstanceState.
        groupType = if (savedInstanceState != null) {
            savedInstanceState.getInt("chat_group_type", -1)
        } else {
            arguments?.getInt("chat_group_type", -1)
        }
        groupName = savedInstanceState?.getString("chat_group_name", "")
            ?: arguments?.getString("chat_group_name", "")
        // Only a Boolean false throws. A fresh launch whose arguments omit the flag or set it to
        // false throws. Restored state yields a String, and missing arguments yield null, so
        // neither throws.
        val legal: Any? = savedInstanceState?.getString("chat_group_is_legal_jump", "")
            ?: arguments?.getBoolean("chat_group_is_legal_jump", false)
        if (false == legal) {
            throw IllegalAccessError("Please use 'ChatGroupJumpHelper' to jump!")
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_chat_group
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null groupType is saved as -1, the same default parseArguments uses.
        outState.putInt("chat_group_type", groupType ?: -1)
        outState.putString("chat_group_name", groupName)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {

        mViewModel.pageLiveData.observe(this) { state ->
            mDatabind.setDataState(state)
            if (isPageInvalid()) return@observe
            if (state == null) return@observe
            // pageBean takes the data of every status, but only SUCCESS rebuilds the list.
            pageBean = state.data
            if (state.status == Status.SUCCESS) {
                renderPage()
            }
        }

        mViewModel.pageRefreshLiveData.observe(this) {
            if (isPageInvalid()) return@observe
            if (it == null) return@observe
            refreshBean = it
            updateMoneyProgress()
        }

        // Every handler below returns early when isPageInvalid() is true, so results that arrive
        // during teardown are dropped.
        mViewModel.redResultLiveData.observe(this) {
            onRedEnvelopeResult(it)
        }

        mViewModel.redExpiredLiveData.observe(this) {
            onExpireEvent(it)
        }

        mViewModel.messageBackLiveData.observe(this) {
            onMessageBack(it)
        }

        mViewModel.newerRedExpireLiveData.observe(this) {
            onNewerRedExpire(it)
        }

        mViewModel.newerRedResultLiveData.observe(this) {
            onNewerRedResult(it)
        }

        mViewModel.feedMessageLiveData.observe(this) {
            onFeedMessage(it)
        }

        mViewModel.randomMessageLiveData.observe(this) {
            onRandomMessage(it)
        }

        mViewModel.nextRedLiveData.observe(this) {
            onGetNextRed(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the method itself bails out while page data is missing or the page
        // is hidden.
        startDelayOneRandomMessage(2)
        if (firstResume) {
            firstResume = false
            requestMessages(1)
        }
        // A take result that arrived while the fragment was not resumed is handled now, from the
        // LiveData's current value.
        if (pendingResultRefresh) {
            pendingResultRefresh = false
            handleResult(mViewModel.redResultLiveData.value)
        }
        StatusBarHelper2.setLightStatusBar(activity)
    }

    override fun onDestroyView() {
        PopupHelper.dismiss()
        // Both jobs run in the fragment's lifecycleScope, which outlives the view, so they are
        // cancelled here before they can touch the binding.
        if (countDownJob?.isCancelled == false) {
            countDownJob?.cancel()
        }
        if (randomMessageJob?.isCancelled == false) {
            randomMessageJob?.cancel()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Mirrors the registration made in initView on the same host activity.
        hostActivity()?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }

    /**
     * 设置状态栏
     */
    private fun setupStatusBar() {
        StatusBarHelper2.setTransparentStatusBar(activity)
        // The content container is given the status bar height, so it takes up the space under the
        // transparent bar.
        setViewHeight(mDatabind.contentContainer, StatusBarHelper2.getStatusBarHeight(activity))
    }

    /**
     * 注册结果页面回调
     */
    private fun registerResultLauncher() {
        // Must be registered during initialisation; the result is routed to onActivityResult
        // below.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onActivityResult(it) }
    }

    /**
     * 结果页面返回
     */
    private fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK shows the dialog. A missing amount becomes "0.00", and BigDecimal
        // normalises the text, e.g. "1E+2" becomes "100". A non-numeric extra throws
        // NumberFormatException.
        if (result.resultCode == Activity.RESULT_OK) {
            val getMoney =
                BigDecimal(result.data?.getStringExtra("chat_group_get_money") ?: "0.00").toPlainString()
            // needSendNewMsg was set before the result page opened; passing true makes the
            // dialog's finish listener request the follow-up message.
            if (needSendNewMsg) {
                needSendNewMsg = false
                showRedArrivedDialog(getMoney, true, true)
            } else {
                showRedArrivedDialog(getMoney, backFromResultPage = true)
            }
        }
    }

    /**
     * 绑定下拉刷新和输入框点击
     */
    private fun bindListeners() {
        // Uses action 2, which renderPage merges into the existing list instead of clearing it.
        mDatabind.refreshLayout.setOnRefreshListener {
            if (!isPageInvalid()) {
                requestMessages(2)
            }
        }
        // The input dialog is offered only once page data has loaded.
        mDatabind.inputLayout.root.setOnClickListener {
            if (mViewModel.pageLiveData.value?.data == null) {
                ToastHelper.showToast("请耐心等待页面数据加载完成！")
                return@setOnClickListener
            }
            showInputDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatGroupFinishEvent(event: ChatGroupFinishEvent?) {
        if (isPageInvalid()) return
        if (event == null) return
        // Events carry the hash code of the fragment that started them, so only that instance
        // reacts, and at most once per 800 ms.
        if (event.id != this.hashCode()) return
        if (!ClickThrottle.canClick("ChatGroupFinishEvent", 800)) return
        LogUtil.logDebug(TAG, "finish_video_event:${gson.toJson(event)}")
        // Checks currentRedEnvelope against itself, so the status toasts refer to the envelope
        // that was tapped.
        if (!checkCanOpenRed(currentRedEnvelope)) return
        // For type 23001, code 1071 continues the newer-envelope check when the key is
        // "take_newer_red" and otherwise takes the envelope; codes 1072 to 1074 take it too.
        if (event.type == 23001) {
            if (null == currentRedEnvelope) return
            when (event.code) {
                1071 -> {
                    if (TextUtils.equals(event.key, "take_newer_red")) {
                        checkNewerRedExpire(2)
                    } else {
                        getOneRandomMessage(3)
                    }
                }

                1072, 1073, 1074 -> getOneRandomMessage(4)
            }
        }
    }

    /**
     * Click handlers reached from the layout through mDatabind.controller; inner, so they can read
     * the fragment's state.
     */
    inner class Controller {
        /**
         * 点击提现
         */
        fun withdraw() {
            LogUtil.logDebug(TAG, "click_withdraw")
            // Needs the envelope withdraw task from the last page or refresh; the completion
            // callback refreshes the page so the new balance shows.
            if (refreshBean?.hb_tx_task == null) return
            LogUtil.logDebug(
                TAG,
                "withdraw_info_json:${gson.toJson(refreshBean?.hb_tx_task)}"
            )
            WithdrawEntryHelper.instance.goWithdraw(
                hostActivity(),
                this@ChatGroupFragment,
                refreshBean?.user_money?.toDouble() ?: 0.0,
                refreshBean?.hb_tx_task?.total_num ?: 0,
                refreshBean?.hb_tx_task?.lq_num ?: 0
            ) {
                refreshPage()
            }
        }

        /**
         * 点击返回
         */
        fun onBackClick() {
            LogUtil.logDebug(TAG, "click_back")
            activity?.finish()
        }

        /**
         * 点击九宫格抽奖
         */
        fun onNineLotteryClick() {
            // Shares the "send_msg" throttle key with sendMessage, so a tap on either within 800
            // ms of the other is ignored.
            if (!ClickThrottle.canClick("send_msg", 800)) return
            val videoNum = refreshBean?.ew_tx_task?.video_num ?: 0
            val userVideoNum = refreshBean?.ew_tx_task?.user_video_num ?: 0
            val syDkNum = refreshBean?.ew_tx_task?.sy_dk_num ?: 0
            // Checks run in order: remaining daily chances, then whether a task exists, then
            // progress. E.g. video_num 5, user_video_num 3 and sy_dk_num 1 show the tip dialog
            // with 2 videos left; user_video_num 5 opens NineLotteryFragment, whose close
            // refreshes the page.
            if (syDkNum <= 0) {
                ToastHelper.showToast("今日${KeyWordsUtils.withdraw()}机会已用完，请明日再来！")
                return
            }
            //没有提现任务
            if (videoNum <= 0) {
                mDatabind.moneyWithdrawLayout.root.gone()
                ToastHelper.showToast("暂无${KeyWordsUtils.extra()}${KeyWordsUtils.withdraw()}${KeyWordsUtils.task()}！")
                return
            }
            if (userVideoNum >= videoNum) {
                val fragment = NineLotteryFragment.newInstance()
                fragment.setCloseListener(object : NineLotteryFragment.CloseListener {
                    override fun onClosed(type: Int) = refreshPage()
                    override fun onDismiss() {}
                })
                fragment.showFragment(parentFragmentManager)
            } else {
                ChatGroupMoneyWithdrawTipDialog.show(
                    hostActivity(), videoNum - userVideoNum, syDkNum
                )
            }
        }

        /**
         * 点击发送消息
         */
        fun sendMessage(actionType: Int) {
            if (!ClickThrottle.canClick("send_msg", 800)) return
            LogUtil.logDebug(TAG, "click_send")
            // The input dialog keeps textLiveData trimmed; a null or empty value only shows a
            // toast.
            val sendText = mViewModel.textLiveData.value?.trim()
            if (TextUtils.isEmpty(sendText)) {
                ToastHelper.showToast(getString(R.string.chat_group_what_you_say))
                return
            }
            if (items == null) return
            if (isPageInvalid()) return
            // Built locally with type 3, the same type addMessage maps to MessageRightTextBean; a
            // blank nickname falls back to a fixed label.
            val bean = MessageRightTextBean().apply {
                msg = sendText
                val username = UserManager.getInstance().nickname
                name = if (TextUtils.isEmpty(username)) "我" else username
                touxiang = UserManager.getInstance().avatar
                type = 3
            }
            // Action 1 forces a new dialog on the next input click; action 2 comes from the
            // dialog's own send button.
            when (actionType) {
                1 -> {
                    inputDialogRequested = true
                }
            }
            // Clearing the text also deactivates the send button, matching what the dialog's text
            // listener would set.
            mViewModel.textLiveData.value = ""
            mDatabind.inputLayout.inputButton.isActivated = false
            items?.add(bean)
            val itemCount = items?.size ?: 0
            // If the list had been empty, the method stops here: the new row is not notified and
            // no reply is requested.
            if (itemCount <= 1) return
            mAdapter.notifyItemInserted(itemCount - 1)
            mAdapter.notifyItemRangeChanged(itemCount - 2, itemCount - 1)
            mDatabind.recyclerView.scrollToPosition(itemCount - 1)
            // Replies arrive in onMessageBack.
            mViewModel.requestMessageBack(groupType.toString())
        }
    }


    /**
     * 注册网络监听
     */
    private fun registerNetworkReceiver() {
        // Listens for connectivity broadcasts so that onNetworkChange can retry the random message
        // and, in group type 3, a pending next-envelope request.
        networkReceiver = NetworkChangingReceiver()
        networkReceiver?.setListener {
            this@ChatGroupFragment.onNetworkChange()
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        hostActivity()?.registerReceiver(networkReceiver, filter)
    }

    /**
     * 校验是否可以打开红包
     */
    internal fun checkCanOpenRed(bean: MessageLeftRedEnvelopeBean?): Boolean {
        // The status toast applies only when the bean has the same id as currentRedEnvelope, e.g.
        // tapping it again after it became status 5 shows the all-taken toast and returns false.
        // Statuses 0 and 1 give no toast.
        if (bean?.hongbao_id == currentRedEnvelope?.hongbao_id) {
            val tip = when (currentRedEnvelope?.hb_status) {
                2 -> "该${KeyWordsUtils.redPacket()}已${KeyWordsUtils.receive()}！"
                3 -> "该${KeyWordsUtils.redPacket()}已过期！"
                4 -> "该${KeyWordsUtils.redPacket()}已失效！"
                5 -> "该${KeyWordsUtils.redPacket()}已领完！"
                else -> ""
            }
            if (!TextUtils.isEmpty(tip)) {
                ToastHelper.showToast(tip)
                return false
            }
        }
        // Reads currentRedEnvelope, which is the previously tapped envelope, because
        // openRedEnvelope assigns the new one only after this check passes.
        if (currentRedEnvelope?.hb_type == 3 || currentRedEnvelope?.hb_type == 4) {
            if (mViewModel.isNewerRedOutDateRequesting()) {
                ToastHelper.showToast("该${KeyWordsUtils.redPacket()}检测中，请勿重复操作！")
                return false
            }
        }
        // Any take request still in flight, for a normal or a newer envelope, blocks a second one.
        if (mViewModel.isRedEnvelopeRequesting() || mViewModel.isNewerRedResultRequesting()) {
            ToastHelper.showToast("该${KeyWordsUtils.redPacket()}${KeyWordsUtils.receive()}中，请勿重复${KeyWordsUtils.receive()}！")
            return false
        }
        return true
    }

    /**
     * 解析页面数据
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun renderPage() {
        // Turns on pull to refresh now that a page exists and ends any running refresh animation.
        mDatabind.refreshLayout.setEnabledRefresh(true)
        mDatabind.refreshLayout.setRefreshing(false)
        //设置顶部标题
        mDatabind.actionTv.text = "${groupName}(${pageBean?.people_num})"
        // Copies the page's money and task fields into refreshBean so the header is drawn before
        // the first refresh response.
        refreshBean?.user_money = pageBean?.user_money
        refreshBean?.ew_tx_task?.sy_dk_num = pageBean?.sy_dk_num
        refreshBean?.ew_tx_task?.user_video_num = pageBean?.user_video_num
        refreshBean?.ew_tx_task?.video_num = pageBean?.video_num
        refreshBean?.ew_tx_task?.has_de_tx = pageBean?.has_de_tx
        refreshBean?.hb_tx_task = pageBean?.hb_tx_task
        updateMoneyProgress()
        var scrollPosition = 0
        if (pageBean?.pageActionType == 1) {//第一次拉取
            items?.clear()
            val list = pageBean?.list
            if (!list.isNullOrEmpty()) {
                list.forEach { item ->
                    items = addMessage(item, items!!)
                }
            }
        } else if (pageBean?.pageActionType == 2) {//上拉加载
            // When the new batch holds an envelope, or its list is null, the envelope still in
            // progress is closed first.
            val redIndex = pageBean?.list?.indexOfFirst {
                it.type == 1
            }
            if (redIndex == null || redIndex != -1) {
                finishTookLastRed()
            }
            // New rows go into their own list so they can be inserted as one block, at index 0
            // when pullMoreAddPosition is 1 and otherwise at the end. scrollPosition becomes the
            // last new row, e.g. 4 rows added at the top leave the view at index 3, just above the
            // old content.
            var newItems: MutableList<Any>? = ArrayList()
            val list = pageBean?.list
            if (!list.isNullOrEmpty()) {
                list.forEach { item ->
                    newItems = addMessage(item, newItems!!)
                }
                val newCount = newItems?.size ?: 0
                if (newCount > 0) {
                    scrollPosition = newCount - 1
                    val addPosition = if (pageBean?.pullMoreAddPosition == 1) 0 else mAdapter.items.size
                    items?.addAll(addPosition, newItems!!)
                }
            }
        }
        mAdapter.items = items!!
        // A full redraw; RecyclerView does not report it through onItemRangeInserted, so these
        // rows do not count toward the feed threshold.
        mAdapter.notifyDataSetChanged()
        when (pageBean?.pageActionType) {
            1 -> {
                if (pageBean?.finish == true) {
                    ToastHelper.showToast(
                        getString(
                            R.string.chat_group_tip_red_run_out,
                            KeyWordsUtils.redPacket()
                        )
                    )
                }
                // A full load scrolls to the newest row.
                if (!items.isNullOrEmpty()) mDatabind.recyclerView.smoothScrollToPosition((items?.size ?: 0) - 1)
                if (groupType == 1) {
                    // In group type 1, a type 3 or 4 envelope in the list postpones random
                    // messages: randomMessageRunnable starts them after 10 seconds. Without one
                    // they start now.
                    if (hasRedWithType(3, 4)) {
                        shouldPostScroll = true
                    } else {
                        needRandomMessage = true
                        startDelayOneRandomMessage(5)
                    }
                    if (shouldPostScroll) {
                        shouldPostScroll = false
                        mDatabind.recyclerView.postDelayed(
                            randomMessageRunnable,
                            10_000L
                        )
                    }
                } else {
                    startDelayOneRandomMessage(6)
                }
            }

            2 -> {
                mDatabind.recyclerView.scrollToPosition(scrollPosition)
            }
        }
        val redIndex = pageBean?.list?.indexOfFirst {
            it.type == 1
        }
        // Group type 3 starts the countdown only when this page held an envelope or had a null
        // list.
        if (groupType == 3 && (redIndex == null || redIndex != -1)) {//飞速拼手气群
            goCountDownForSpellSpeedGroup()
        }
        // The interstitial shows when the page switch is 1 and either DailyPromptChecker reports
        // action 52 as not due or no entry date has been stored yet; today's date is then saved.
        if (pageBean?.cpad_switch_mrscjrhbqym == 1)
            if (!DailyPromptChecker.isActionDue(52) || TextUtils.isEmpty(
                    KvStore.getString("KEY_ENTER_CHAT_GROUP", "")
                )
            ) {
                AdManager2.showInterstitial(
                    requireActivity(),
                    "每日首次进入任一${KeyWordsUtils.redPacket()}群页面"
                )
                KvStore.putString(
                    "KEY_ENTER_CHAT_GROUP", DailyPromptChecker.getTodayDate()
                )
            }
    }

    /**
     * 飞速拼手气群红包倒计时，结束后请求下一个红包
     */
    private fun goCountDownForSpellSpeedGroup() {
        // Counts down the first in-progress (status 1) envelope on the main thread and then marks
        // it status 3. invokeOnCompletion gets a CancellationException when openRedEnvelope or
        // onDestroyView cancels the job, so only a countdown that runs to the end requests the
        // next envelope.
        LogUtil.logDebug(TAG, "spell_speed_group_count_down_job:${countDownJob?.isCompleted}  ${countDownJob?.isCancelled} ${countDownJob?.isActive}")
        // A job that exists and is not complete blocks a second countdown; a null, completed or
        // cancelled-and-finished job allows a new one.
        if (countDownJob?.isCompleted == false) {
            return
        }
        // Searches a copy of the adapter list.
        val lastRed = mAdapter.items.toList()
            .filterIsInstance<MessageLeftRedEnvelopeBean>()
            .find { it.hb_status == 1 }
        // expire is counted in seconds: each loop step waits 1 s, so 30 marks the envelope after
        // about 30 s. With no active envelope or expire 0 or less, nothing starts and no next
        // envelope is requested from here.
        var down = lastRed?.expire ?: 0
        LogUtil.logDebug(TAG, "spell_speed_group_count_down:${down}")
        if (lastRed != null && down > 0) {
            countDownJob = lifecycleScope.launch(Dispatchers.Main) {
                while (down > 0) {
                    delay(1_000L)
                    down--
                }
                updateRedEnvelopeStatus(lastRed, 3)
            }.apply {
                invokeOnCompletion { e ->
                    LogUtil.logDebug(TAG, "start_next_red:${e?.localizedMessage}  ${e?.message}")
                    if (e == null) {//没有出现异常
                        needNextRed = true
                        requestNextRed()
                    }
                }
            }
        }
    }

    /**
     * 校验是否包含某个类型的红包
     */
    @Synchronized
    private fun hasRedWithType(vararg type: Int): Boolean {
        // True if any envelope row has one of the given hb_type values, e.g. (3, 4) matches a list
        // holding a type 4 envelope.
        var has = false
        mAdapter.items.forEach { item ->
            if (item is MessageLeftRedEnvelopeBean) {
                type.forEach { t ->
                    if (item.hb_type == t) has = true
                }
            }
        }
        return has
    }

    /**
     * 将消息转换为列表条目并加入列表，消息为空时返回null
     */
    private fun addMessage(
        msg: ChatGroupMessageBean?,
        items: MutableList<Any>,
    ): MutableList<Any>? {
        // A null message returns null rather than the list, and every caller assigns the result
        // straight back to its list.
        if (msg == null) return null
        if (msg.type == 1) {
            // Envelopes always enter as status 1 (in progress), whatever status the server sent.
            msg.hb_status = 1
        }
        msg.group_type = groupType
        // The message is serialised and parsed back as the bean class for its type, so every field
        // whose JSON name matches is carried over. Unknown types are skipped, and a parse failure
        // is swallowed by runCatching, leaving the list unchanged.
        val json = gson.toJson(msg)
        val clazz = when (msg.type) {
            1 -> MessageLeftRedEnvelopeBean::class.java

            2 -> MessageLeftTextBean::class.java

            3 -> MessageRightTextBean::class.java

            4 -> MessageLeftADBean::class.java
            else -> return items
        }
        runCatching {
            val itemBean = gson.fromJson(json, clazz)
            items.add(itemBean)
        }
        return items
    }

    /**
     * 动态消息插入位置
     */
    private var insertPosition = -1

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        mAdapter.apply {
            register(MessageLeftTextBean::class.java, LeftTextMessageAdapter())
            register(MessageRightTextBean::class.java, MessageRightTextAdapter())
            register(MessageLeftRedEnvelopeBean::class.java, LeftRedEnvelopeBinder(groupRedEnvelopeListener))
            register(MessageLeftADBean::class.java, MessageLeftAdBinder())
        }
        // Only one-at-a-time insert notifications count, and a batch is skipped when its first row
        // is an ad. E.g. with the default threshold 3, the third counted row requests a feed
        // message and the counter starts again.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                LogUtil.logDebug(TAG, "has_data_insert:itemCount=$positionStart  itemCount=$itemCount currentInsertMsgCount=${currentInsertMsgCount} appear_ad_msg_num=${pageBean?.appear_ad_msg_num}")
                val item = mAdapter.items[positionStart]
                if (item is MessageLeftADBean) return
                currentInsertMsgCount += itemCount
                LogUtil.logDebug(TAG, "final_currentInsertMsgCount=${currentInsertMsgCount}")
                // 插入消息达到指定数量后请求一条动态消息
                if (currentInsertMsgCount >= (pageBean?.appear_ad_msg_num ?: 3)) {
                    LogUtil.logDebug(TAG, "final_current_insert_position=${currentInsertMsgCount}")
                    insertPosition = positionStart + 1
                    requestFeedMessage()
                    currentInsertMsgCount = 0
                }
            }
        })
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Animations are off, so the frequent insert and change notifications redraw at once.
            itemAnimator = null
            adapter = mAdapter
        }
    }

    /**
     * Set when a take result arrives while the fragment is not resumed; onResume then handles the
     * stored result.
     */
    private var pendingResultRefresh = false

    /**
     * 处理红包领取结果
     */
    private fun handleResult(result: ChatGroupResultBean?) {
        // Type 2 envelopes show the arrived dialog directly, asking for a follow-up only in group
        // type 3. Other types open the result page, and in group type 3 they set needSendNewMsg so
        // the OK return requests the next envelope.
        result ?: return
        if (currentRedEnvelope?.hb_type == 2) {
            // A missing amount is treated as "0.00"; a non-numeric string throws in toBigDecimal.
            val money = (result.hongbao_money ?: "0.00").toBigDecimal().toPlainString()
            showRedArrivedDialog(money, groupType == 3)
        } else {
            if (groupType == 3) {
                needSendNewMsg = true
            }
            goResultPage(result)
        }
    }

    /**
     * 打开领取结果页面
     */
    private fun goResultPage(result: ChatGroupResultBean) {
        val launcher = resultLauncher ?: return
        // The group type is stamped on the result before it is serialised into the fragment's
        // arguments.
        result.group_type = groupType
        val fragment = ChatGroupResultFragment()
        fragment.arguments = bundleOf(
            Pair(
                "chat_group_take_red_result",
                gson.toJson(result)
            )
        )
        BaseReplaceFragmentActivity.replace(fragment, hostActivity() ?: return, launcher)
    }

    /**
     * Plays the arrival dialog from the money area. When it finishes, it refreshes the page and
     * runs the follow-ups the flags select: the small-envelope ad check for type 2 envelopes, the
     * return-from-result ad counter, and the next message (random in group type 1, next envelope
     * in group type 3).
     */
    private fun showRedArrivedDialog(
        money: String,
        mNeedSendNewMsg: Boolean? = false,
        backFromResultPage: Boolean? = false
    ) {
        // Measured lazily: a result of 0, e.g. before layout, leaves the field at 0, so the next
        // call measures again.
        val moneyPoint = if (moneyRegionTop <= 0) {
            val location = IntArray(2)
            mDatabind.moneyLayout.root.getLocationInWindow(location)
            moneyRegionTop = location[1]
            KvStore.putInt("KEY_CHAT_GROUP_MONEY_REGION_TOP", moneyRegionTop)
            LogUtil.logDebug(TAG, "money_region_x:${DensityUtils.pxToDp(location[0])},y:${DensityUtils.pxToDp(location[1])}")
            moneyRegionTop
        } else {
            moneyRegionTop
        }
        ChatGroupRedArrivedDialog.show(
            hostActivity(),
            refreshBean?.user_money ?: "0.00",
            money,
            moneyPoint,
            finishListener = {
                refreshPage()
                if (currentRedEnvelope?.hb_type == 2) {
                    checkSmallRedPacketReward()
                }
                if (backFromResultPage == true)
                    checkBackFromResult()
                if (mNeedSendNewMsg == true) {
                    if (groupType == 1) {
                        needRandomMessage = true
                        startDelayOneRandomMessage(7)
                    } else if (groupType == 3) {
                        needNextRed = true
                        requestNextRed()
                    }
                }
            }, withdrawListener = {
                mDatabind.controller?.withdraw()
            }
        )
    }

    /**
     * 更新进度条
     */
    @SuppressLint("SetTextI18n")
    private fun updateMoneyProgress() {
        // The money text goes through the view model before the progress logic, so it updates even
        // when the progress layout is hidden.
        mViewModel.placeholderLiveData.value = "${refreshBean?.user_money}"
        // has_de_tx 1 hides the progress. Otherwise it shows user_video_num out of video_num, e.g.
        // "3/5", and hides when video_num is 0 or missing.
        if (refreshBean?.ew_tx_task?.has_de_tx == 1) {
            mDatabind.moneyWithdrawLayout.root.gone()
            return
        }
        val total = refreshBean?.ew_tx_task?.video_num ?: 0
        val current = refreshBean?.ew_tx_task?.user_video_num ?: 0
        if (total > 0) {
            mDatabind.moneyWithdrawLayout.apply {
                if (root.visibility != View.VISIBLE) {
                    root.visible()
                }
                progressBar.max = total
                progressBar.progress = current
                progressRadioText.text = "${progressBar.progress}/${progressBar.max}"
            }
        } else {
            mDatabind.moneyWithdrawLayout.root.gone()
        }
    }

    /**
     * 校验领取小荷包后的插屏广告
     */
    private fun checkSmallRedPacketReward() {
        // Shows an interstitial each time the server's running small-envelope count xehb_num has
        // grown by at least the configured rate since the last ad. E.g. rate 3 and stored 2: a
        // count of 5 shows the ad and stores 5, while 4 does nothing. A non-numeric rate or count
        // skips the check.
        val result = mViewModel.redResultLiveData.value ?: return
        val prefPoint = KvStore.getInt(
            "KEY_GET_SMALL_RED_PACKET_CPAD",
            0
        )
        val cpAdRate = AppConfigManager.appConfig.xehb_ad_cp_rate.toIntOrNull()
        val record = result.xehb_num?.toIntOrNull()
        if (cpAdRate != null && record != null) {
            if (record == prefPoint) return
            if ((record - prefPoint) >= cpAdRate) {
                KvStore.putInt(
                    "KEY_GET_SMALL_RED_PACKET_CPAD",
                    record
                )
                AdManager2.showInterstitial(
                    requireActivity(),
                    "每${KeyWordsUtils.receive()}X个${KeyWordsUtils.small()}${KeyWordsUtils.redPacket()}"
                )
            }
        }
    }

    /**
     * 从结果页面返回群聊页面后校验广告
     */
    private fun checkBackFromResult() {
        // Counts returns from the result page in KvStore and shows an ad every N returns, where N
        // is cpad_switch_reward_run_view; 0 or less disables it. E.g. with N 3 the stored count
        // goes 1, 2, then the third return shows the ad and stores 0.
        val curBackFromResultNum = pageBean?.cpad_switch_reward_run_view ?: 0
        if (curBackFromResultNum <= 0) return
        var backFromCount = KvStore.getInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", 0)
        // lastBackFromResultCount starts at 0 in each new fragment, so the first call after
        // creation also restarts the stored count.
        if (lastBackFromResultCount != curBackFromResultNum) {
            lastBackFromResultCount = curBackFromResultNum
            backFromCount = 0
        }
        backFromCount++
        LogUtil.logDebug(TAG, "back_from_count=$backFromCount  curBackFromResultNum=${curBackFromResultNum}")
        if (backFromCount >= curBackFromResultNum) {
            AdManager2.showInterstitial(requireActivity(), "从${KeyWordsUtils.takeRedPacket()}结果页返回群聊页面")
            backFromCount = 0
        }
        KvStore.putInt(
            "KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT",
            backFromCount
        )
    }

    /**
     * 校验新人红包是否过期
     */
    private fun checkNewerRedExpire(callPosition: Int) {
        // The popup stays up while the server checks expiry; the answer goes to onNewerRedExpire.
        // callPosition appears only in the log.
        LogUtil.logDebug(TAG, "check_newer_red_expire:call_position=${callPosition}")
        hostActivity()?.let {
            PopupHelper.show(it, "检测中")
        }
        mViewModel.requestNewerRedOutDate()
    }

    /**
     * 请求数据
     */
    private fun requestMessages(action: Int, notFirstLogin: Int? = 1) {
        // action is 1 for a full load or 2 for pull to refresh; notFirstLogin is sent as
        // pullMoreAddPosition, and no caller here changes the default 1.
        mViewModel.requestPageData(
            type = action.toString(),
            group_type = groupType.toString(),
            pullMoreAddPosition = notFirstLogin,
        )
    }

    /**
     * 处理群聊回复消息
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onMessageBack(msg: ChatGroupMessageBackBean?) {
        // Appends every reply and closes the in-progress envelope when the replies hold one. It
        // then redraws the whole list and jumps to the end whether or not canAutoScroll is set.
        if (isPageInvalid()) return
        if (msg == null) return
        val backList = msg.list
        val redIndex = msg.list?.indexOfFirst {
            it.type == 1
        }
        if (redIndex == null || redIndex != -1) {
            finishTookLastRed()
        }
        if (!backList.isNullOrEmpty()) {
            backList.forEach { item ->
                items = addMessage(item, items!!)
            }
        }
        mAdapter.items = items!!
        mAdapter.notifyDataSetChanged()
        mDatabind.recyclerView.scrollToPosition((items?.size ?: 0) - 1)
        if (groupType == 3 && (redIndex == null || redIndex != -1)) {//飞速拼手气群
            goCountDownForSpellSpeedGroup()
        }
    }

    /**
     * 处理新人红包领取结果
     */
    private fun onNewerRedResult(result: ChatGroupResultBean?) {
        if (isPageInvalid()) return
        if (result == null) return
        // The newer envelope is marked received, and the result page always opens with
        // needSendNewMsg set, so an OK return shows the arrived dialog that asks for the next
        // message.
        redPending = false
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, 2)
        needSendNewMsg = true
        // Flags the result as a newer-envelope result before it is serialised for the result page.
        result.is_newer_red = true
        goResultPage(result)
    }

    /**
     * 处理红包领取结果
     */
    private fun onRedEnvelopeResult(result: ChatGroupResultBean?) {
        if (isPageInvalid()) return
        if (result == null) return
        // The row is marked received at once, but the dialog or result page waits for onResume
        // when the fragment is not resumed.
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, 2)
        if (isResumed) {
            handleResult(result)
        } else {
            pendingResultRefresh = true
        }
        // Only group types 1 and 2 track redPending, so only they clear it here.
        if (groupType == 1 || groupType == 2) {
            redPending = false
        }
    }

    internal fun updateRedEnvelopeStatus(bean: MessageLeftRedEnvelopeBean?, status: Int) {
        // Finds the row by equality with the given bean, so a null bean or one no longer in the
        // adapter is ignored. Statuses used here: 2 received, 3 expired, 5 all taken.
        val itemIndex = mAdapter.items.indexOf(bean)
        if (itemIndex != -1) {
            val itemBean = mAdapter.items[itemIndex]
            if (itemBean is MessageLeftRedEnvelopeBean) {
                itemBean.hb_status = status
                mAdapter.notifyItemChanged(itemIndex)
            }
        }
    }

    /**
     * 设置RecyclerView的触摸监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Touching pauses auto scroll. Lifting or cancelling schedules listUpScrollRunnable after
        // static_oper_time seconds, or at once when that is unknown. A new touch removes the
        // pending runnable, so only the last lift counts. Returning false lets the list still
        // scroll.
        mDatabind.recyclerView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtil.logDebug(TAG, "list_down_can_not_scroll")
                    mDatabind.root.removeCallbacks(listUpScrollRunnable)
                    canAutoScroll = false
                }

                MotionEvent.ACTION_UP -> {
                    LogUtil.logDebug(TAG, "list_up_can_not_scroll")
                    mDatabind.root.postDelayed(
                        listUpScrollRunnable,
                        (pageBean?.static_oper_time ?: 0) * 1_000L
                    )
                }

                MotionEvent.ACTION_CANCEL -> {
                    LogUtil.logDebug(TAG, "list_up_can_not_scroll")
                    mDatabind.root.postDelayed(
                        listUpScrollRunnable,
                        (pageBean?.static_oper_time ?: 0) * 1_000L
                    )
                }
            }
            false
        }
    }

    /**
     * 重新允许消息列表可以自动滚动
     */
    private val listUpScrollRunnable = Runnable {
        LogUtil.logDebug(TAG, "list_up_count_down_can_scroll")
        // Re-enables auto scroll and catches up with rows that arrived while it was off.
        canAutoScroll = true
        val count = mAdapter.items.size
        if (count > 0) {
            mDatabind.recyclerView.smoothScrollToPosition(count - 1)
        }
    }

    /**
     * 将进行中的红包标记为已领完
     */
    private fun finishTookLastRed() {
        // Only group types 1 and 2 close the running envelope: the first status 1 envelope from
        // the top becomes status 5, and the scan stops.
        if (groupType == 1 || groupType == 2) {
            LogUtil.logDebug(
                TAG,
                "finish_took_last_red start"
            )
            for (i in 0 until mAdapter.items.size) {
                if (mAdapter.items[i] is MessageLeftRedEnvelopeBean) {
                    // 找到第一个进行中的红包并修改其状态
                    val bean = mAdapter.items[i] as MessageLeftRedEnvelopeBean
                    if (bean.hb_status == 1) {
                        LogUtil.logDebug(
                            TAG,
                            "finish_took_last_red position=$i"
                        )
                        updateRedEnvelopeStatus(mAdapter.items[i] as MessageLeftRedEnvelopeBean, 5)
                        return
                    }
                }
            }
        }
    }

    /**
     * 显示输入发言弹窗
     */
    private fun showInputDialog() {
        // The click toggles the dialog. A missing, hidden or force-rebuilt dialog is created and
        // shown, and one that is showing is dismissed. The new dialog writes its trimmed text into
        // textLiveData and activates the send button while the text is non-empty.
        inputDialog?.requestFocus()
        if (inputDialog == null || inputDialogRequested || inputDialog?.isShow != true) {
            inputDialogRequested = false
            inputDialog = ChatGroupInputDialog.show(
                activity,
                afterTextChangedListener = { text ->
                    mDatabind.inputLayout.inputButton.isActivated = TextUtils.isEmpty(text).not()
                    mViewModel.textLiveData.value = text.trim()
                },
                sendListener = {
                    mDatabind.controller?.sendMessage(2)
                    LogUtil.logDebug(TAG, "send_content:$it")
                }
            )
        } else {
            if (inputDialog?.isShow == true) {
                inputDialog?.dismiss()
            }
        }
    }

    private fun refreshPage() {
        // The answer arrives in pageRefreshLiveData and redraws the header progress.
        mViewModel.requestRefreshPage()
    }

    /**
     * 点击红包后的回调
     */
    private val groupRedEnvelopeListener = object : GroupRedEnvelopeListener {
        // Runs only after checkCanOpenRed passes, and records the tapped envelope before anything
        // else reads currentRedEnvelope.
        override fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean) {
            if (isPageInvalid()) return
            if (!checkCanOpenRed(redEnvelopeBean)) return
            currentRedEnvelope = redEnvelopeBean
            // Group types 1 and 2 ask for the envelope's expiry state once per pending envelope;
            // onExpireEvent receives the answer.
            if (groupType == 1 || groupType == 2) {
                if (!redPending) {
                    mViewModel.requestRedExpire()
                }
                redPending = true
            }
            val isNewer = redEnvelopeBean.hb_type == 3 || redEnvelopeBean.hb_type == 4
            LogUtil.logDebug(
                TAG,
                "is_newer:${isNewer}  red_type:${redEnvelopeBean.hb_type}"
            )
            // Group type 1 cancels the delayed random start for newer envelopes, and type 4 goes
            // straight to the expiry check. Group type 3 cancels the countdown, so it neither
            // expires the tapped envelope nor fetches the next one.
            when (groupType) {
                1 -> {
                    if (isNewer) {
                        mDatabind.recyclerView.removeCallbacks(randomMessageRunnable)
                        if (redEnvelopeBean.hb_type == 4) {
                            checkNewerRedExpire(1)
                            return
                        }
                    }
                }

                3 -> {//飞速拼手气群
                    if (countDownJob?.isCancelled == false || countDownJob?.isCompleted == false || countDownJob?.isActive == true) {
                        countDownJob?.cancel()
                    }
                }
            }
            // Types 1 and 3 show the ad transition dialog first, type 2 only when ad_status is 1,
            // and any other type is taken at once. The action numbers only appear in logs.
            if (redEnvelopeBean.hb_type == 1 || redEnvelopeBean.hb_type == 3) {
                ADTransitionDialog.show(requireActivity()) {
                    if (isNewer) {
                        checkNewerRedExpire(2)
                    } else {
                        getOneRandomMessage(3)
                    }
                }
                return
            }
            if (redEnvelopeBean.hb_type == 2) {
                if (redEnvelopeBean.ad_status == 1) {
                    ADTransitionDialog.show(
                        requireActivity(),
                        "观看5s广告即可" + KeyWordsUtils.claimReward()
                    ) {
                        getOneRandomMessage(4)
                    }
                    return
                }
            }
            getOneRandomMessage(2)
        }
    }

    /**
     * 延迟请求一条随机消息
     */
    @Synchronized
    private fun startDelayOneRandomMessage(action: Int) {
        // Bails out without a host, while a request is running, before page data exists, while
        // hidden or in the background, or until needRandomMessage is set. onRandomMessage calls
        // this again after every answer, which keeps the messages coming in a loop.
        if (hostActivity() == null) return
        LogUtil.logDebug(TAG, "start_one_random_message_call_position:${action}")
        val data = mViewModel.pageLiveData.value?.data
        LogUtil.logDebug(
            TAG, "start_one_random_message:${mViewModel.isRandomMessageRequesting} ${data != null}   isVisible=${isVisible}  isResumed=${isResumed} isHidden=${isHidden}${ActivityUtils.isForeground(hostActivity()!!)}  ${needRandomMessage}"
        )
        if (isPageInvalid()) return
        if (mViewModel.isRandomMessageRequesting) return
        if (mViewModel.pageLiveData.value?.data == null) return
        if (!isVisible) return
        if (!ActivityUtils.isForeground(hostActivity()!!)) return
        if (!needRandomMessage) return
        // Cancels any pending delay so that only the newest schedule runs.
        if (randomMessageJob?.isCancelled == false || randomMessageJob?.isCompleted == false || randomMessageJob?.isActive == true) {
            randomMessageJob?.cancel()
        }
        randomMessageJob = lifecycleScope.launch {
            // The delay is in seconds, e.g. ad_msg_rate 8 waits 8 s. Visibility is checked again
            // afterwards because the page may have been hidden in the meantime.
            delay((pageBean?.ad_msg_rate ?: 5) * 1_000L)
            if (isVisible && !isPageInvalid()) {
                // The second argument is "2" while an envelope is pending or always in group type
                // 3, otherwise "0".
                mViewModel.requestOneRandomMessage(
                    groupType.toString(), if (!redPending) {
                        if (groupType == 3) {
                            "2"
                        } else {
                            "0"
                        }
                    } else {
                        "2"
                    }
                )
            }
        }
    }

    /**
     * 随机消息
     */
    private fun onRandomMessage(msg: ChatGroupRandomMessageBean?) {
        if (isPageInvalid()) return
        // Only the first message is appended. A non-empty answer also closes the in-progress
        // envelope when the batch holds one and starts the group type 3 countdown; both branches
        // schedule the next random message.
        if (msg != null && (msg.list?.size ?: 0) > 0) {
            val redIndex = msg.list?.indexOfFirst {
                it.type == 1
            }
            if (redIndex == null || redIndex != -1) {
                finishTookLastRed()
            }
            items = addMessage(
                msg.list?.get(0),
                items!!
            )
            mAdapter.items = items!!
            val itemCount = items?.size ?: 0
            if (itemCount > 1) {
                mAdapter.notifyItemInserted(itemCount - 1)
                mAdapter.notifyItemRangeChanged(itemCount - 2, itemCount - 1)
                // Follows new rows only while the user is not touching the list.
                if (canAutoScroll) mDatabind.recyclerView.smoothScrollToPosition(itemCount - 1)
            }
            if (groupType == 3 && (redIndex == null || redIndex != -1)) {//飞速拼手气群
                goCountDownForSpellSpeedGroup()
            }
            startDelayOneRandomMessage(4)
        } else {
            startDelayOneRandomMessage(3)
        }
    }

    // 动态消息收取
    private fun onFeedMessage(msg: ChatGroupFeedMessageBean?) {
        if (isPageInvalid()) return
        if (msg == null) return
        if ((msg.list?.size ?: 0) <= 0) return
        // The feed row is appended at the end of items. The insertion is announced at
        // insertPosition when that index is inside the list, or at the last index while
        // insertPosition is -1.
        items = addMessage(
            msg.list?.get(0),
            items!!
        )
        mAdapter.items = items!!
        val itemCount = items?.size ?: 0
        if (itemCount > 1) {
            var position = insertPosition
            if (position == -1) {
                position = itemCount - 1
            }
            if (position < mAdapter.items.size) {
                mAdapter.notifyItemInserted(position)
                mAdapter.notifyItemRangeChanged(position - 1, itemCount - 1)
            }
            if (canAutoScroll) {
                mDatabind.recyclerView.smoothScrollToPosition(itemCount - 1)
            }
        }
    }

    /**
     * 下一个红包结果收取
     */
    private fun onGetNextRed(msg: ChatGroupGetNextRedBean?) {
        if (isPageInvalid()) return
        // finish true ends the sequence with the run-out toast and sends nothing more.
        val isFinish = msg?.finish == true
        if (isFinish) {
            //结束了
            ToastHelper.showToast(
                getString(
                    R.string.chat_group_tip_red_run_out,
                    KeyWordsUtils.redPacket()
                )
            )
            return
        }
        // The first message is appended, and in group type 3 a new countdown starts when it holds
        // an envelope. An empty answer sets needNextRed again so a later network change retries.
        if (msg != null && (msg.list?.size ?: 0) > 0) {
            items = addMessage(
                msg.list?.get(0),
                items!!
            )
            mAdapter.items = items!!
            val itemCount = items?.size ?: 0
            if (itemCount > 1) {
                mAdapter.notifyItemInserted(itemCount - 1)
                mAdapter.notifyItemRangeChanged(itemCount - 2, itemCount - 1)
                if (canAutoScroll) mDatabind.recyclerView.smoothScrollToPosition(itemCount - 1)
            }
            val redIndex = msg.list?.indexOfFirst {
                it.type == 1
            }
            if (groupType == 3 && (redIndex == null || redIndex != -1)) {//飞速拼手气群
                goCountDownForSpellSpeedGroup()
            }
        } else {
            needNextRed = true
        }
    }

    /**
     * 红包过期
     */
    private fun onExpireEvent(expire: Boolean?) {
        if (isPageInvalid()) return
        // Only true is acted on, and only in group types 1 and 2. Clearing redPending lets the
        // next open send requestRedExpire again and returns the random message argument to "0".
        if (expire == true) {
            LogUtil.logDebug(
                TAG,
                "get_one_random_msg333:expire"
            )
            if (groupType == 1 || groupType == 2) {
                finishTookLastRed()
                redPending = false
            }
        }
    }

    /**
     * 新人红包过期校验结果
     */
    private fun onNewerRedExpire(msg: ChatGroupNewerRedExpireBean?) {
        if (isPageInvalid()) return
        if (msg == null) return
        // Only an explicit false goes on to the take request. true or null marks the current
        // envelope expired (status 3) and resumes random messages.
        if (msg.is_expire == false) {
            //没有过期
            activity?.also {
                PopupHelper.show(it, "正在${KeyWordsUtils.receive()}中")
            }
            mViewModel.requestNewerRedResult()
        } else {
            redPending = false
            updateRedEnvelopeStatus(currentRedEnvelope, 3)
            needRandomMessage = true
            startDelayOneRandomMessage(9)
        }
    }

    /**
     * 请求下一个红包
     */
    @Synchronized
    private fun requestNextRed() {
        // The flag is cleared only when the request is actually sent, so a call while hidden or in
        // the background leaves it set for a later retry.
        if (needNextRed && !isPageInvalid() && isVisible) {
            if (ActivityUtils.isForeground(hostActivity()!!)) {
                needNextRed = false
                mViewModel.requestNextRed(groupType.toString())
            }
        }
    }

    /**
     * 网络发生变化
     */
    private fun onNetworkChange() {
        // Connectivity broadcasts are throttled to one per 800 ms. Each restarts the random
        // message delay and, in group type 3, retries a pending next-envelope request.
        if (!ClickThrottle.canClick("networkChange", 800)) return
        startDelayOneRandomMessage(8)
        if (groupType == 3) {
            requestNextRed()
        }
    }

    /**
     * 请求一条动态消息
     */
    private fun requestFeedMessage() {
        // A feed request is dropped, not queued, when another one is running or the page is
        // hidden. The adapter observer has already reset its counter, so the next request needs a
        // full new batch of inserts.
        if (hostActivity() == null) return
        LogUtil.logDebug(
            TAG,
            "request_one_feed_message:${mViewModel.isFeedMessageRequesting} ${mViewModel.pageLiveData.value?.data != null}   ${isVisible}  ${ActivityUtils.isForeground(hostActivity()!!)}"
        )
        if (isPageInvalid()) return
        if (mViewModel.isFeedMessageRequesting) return
        if (mViewModel.pageLiveData.value?.data == null) return
        if (!isVisible) return
        if (!ActivityUtils.isForeground(hostActivity()!!)) return
        if (!isVisible || isPageInvalid()) return
        mViewModel.requestOneFeedMessage()
    }

    /**
     * 领取当前红包
     */
    internal fun getOneRandomMessage(action: Int) {
        // Shows the receiving popup and sends the take request for currentRedEnvelope, with an
        // empty id when there is none; the result reaches onRedEnvelopeResult. action only appears
        // in the log.
        LogUtil.logDebug(
            TAG,
            "get_one_random_msg222:$action  ${currentRedEnvelope?.hongbao_id}"
        )
        hostActivity()?.also {
            PopupHelper.show(it, "正在${KeyWordsUtils.receive()}中")
        }
        mViewModel.requestTakeRedEnvelope(
            currentRedEnvelope?.hongbao_id ?: "", groupType.toString()
        )
    }

    /**
     * renderPage posts this 10 s after loading in group type 1 when a newer-style envelope is
     * listed; opening such an envelope removes it. When it runs, it enables random messages and
     * schedules one.
     */
    private val randomMessageRunnable = Runnable {
        needRandomMessage = true
        startDelayOneRandomMessage(1)
    }

}
