/*
 * Hosts the home screen. The step list view sits in its own frame, while other pages are created
 * on first request and kept in a map, so switching pages only toggles visibility. Page switches
 * come from HomeViewPageEvent, from the bottom tabs built from the server's tab config, and from
 * the back button, which returns to the step list before it finishes the activity. The activity
 * also subscribes to EventBus events for gold rewards, step withdrawal, sign-in and refreshes;
 * these drive the step presenter and open the reward dialogs. It registers for events on create
 * and unregisters on destroy.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent
import com.garrilix.common.bean.walk.NetworkChangeEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.StepWithdrawEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.DialogCloseEvent
import com.garrilix.common.event.GoldRefreshEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.home.model.DpRewardCallbackModel
import com.garrilix.walk.home.model.RequestCallbackWrapper
import com.garrilix.walk.home.model.SignInModel
import com.garrilix.walk.home.model.StepRewardModel
import com.google.gson.Gson
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.DpRewardCallback
import unnamed.GoldRequestCallback
import unnamed.RewardDoublePresenter
import unnamed.UserManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.game.home.utils.SettingUtil
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.walk.AppUpdateEvent
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.StepWithdrawBean
import com.garrilix.common.bean.walk.StepWithdrawResult
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.TabConfigList
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.group.ui.fragment.FeedHomeFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.auth.TxSignInHelper
import com.garrilix.walk.auth.TxStepHelper
import com.garrilix.walk.auth.fragment.MessageAuthFragment
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewerSignInDialog
import com.garrilix.walk.dialog.StepNumberWithdrawDialog
import com.garrilix.walk.home.model.TabConfigModel
import com.garrilix.walk.plays.view.AnswerKingView
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.GuessIdiomMode
import unnamed.GuessIdiomPresenter
import unnamed.HomeMePresenter
import unnamed.HomeStepPresenter
import unnamed.HomeStepView
import unnamed.ItemClickListener2
import unnamed.KvStore
import unnamed.NumberParser
import unnamed.StepCallback
import unnamed.ValueCallback2
import unnamed.ZfbAuthPresenter

/**
 * The reward face's home: the host of the home pages. The step list (HomeStepView) is the first page;
 * the pages a [HomeViewPageEvent] or a bottom tab (from the server's tab config) names are shown over it.
 * [dialogState] is nonzero while a home dialog is open, so that the home's delayed popups wait.
 */
class HomeActivity : AppCompatActivity(), StepCallback, ItemClickListener2 {

    companion object {
        /**
         * Static, so every instance and any Java caller see the same value. This class only ever
         * writes 0 to it.
         */
        @JvmField
        var dialogState = 0
    }

    private val presenter = HomeStepPresenter()
    private lateinit var stepView: HomeStepView
    /**
     * Holds the pages created so far, keyed by HomeViewPageEvent page id. Each value is either a
     * Fragment added to the fragment manager or a View added to the page container, and showPage
     * uses that to choose how to show or hide it.
     */
    private val pages = mutableMapOf<Int, Any>()
    private var mePresenter: HomeMePresenter? = null
    private var signInDialog: NewerSignInDialog? = null
    private var signInHelper: TxSignInHelper? = null
    private var stepHelper: TxStepHelper? = null

    /** The page shown, a [HomeViewPageEvent] page. */
    var currentPage = HomeViewPageEvent.HOME_STEP_PAGE
        private set

    /**
     * Registered as a field initializer so it exists before the activity is started, as the result
     * API requires. Any result from a launched activity refreshes the step list.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onEventRefresh()
    }

    private val calendarLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Calendar reminders are synced only when no requested permission was denied.
        if (!it.containsValue(false)) signInDialog?.syncCalendarRemind()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // An empty fragment tagged update gives onAppUpdateEvent a fragment to pass to
        // SettingUtil. commitNow makes it findable by tag straight away.
        supportFragmentManager.beginTransaction().add(Fragment(), "update").commitNow()
        stepView = HomeStepView(this, presenter, this, launcher)
        presenter.attach(stepView)
        stepView.initView(savedInstanceState)
        findViewById<FrameLayout>(R.id.home_step_page).addView(stepView.rootView)
        // Registered only after stepView exists, because several subscribers use stepView.
        EventBus.getDefault().register(this)
        requestTabs()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back on any page other than the step list switches to the step list instead of
                // leaving.
                if (currentPage == HomeViewPageEvent.HOME_STEP_PAGE) finish() else showPage(HomeViewPageEvent.HOME_STEP_PAGE)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        mePresenter?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mePresenter?.onResume()
        // Every resume refreshes the step list's data, but onVisible fires only when the step list
        // is the page in front.
        stepView.onResumeRefresh()
        if (currentPage == HomeViewPageEvent.HOME_STEP_PAGE) stepView.onVisible()
    }

    override fun onDestroy() {
        // Unregistering first means no event reaches the step view or the presenters while they
        // are being torn down.
        EventBus.getDefault().unregister(this)
        stepView.onDestroyView()
        presenter.onDestroy()
        mePresenter?.onDestroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        showPage(event.page)
    }

    /** Shows page, when it is the step list or its page is in the app. */
    private fun showPage(page: Int) {
        // A page is created at most once. A null from createPage is not stored, so a later request
        // tries again. Fragments are added with commitNowAllowingStateLoss so they exist before
        // the show/hide pass below, even if state has already been saved.
        val shown = pages[page] ?: createPage(page)?.also {
            pages[page] = it
            if (it is Fragment) {
                supportFragmentManager.beginTransaction().add(R.id.home_page_container, it).commitNowAllowingStateLoss()
            } else {
                findViewById<FrameLayout>(R.id.home_page_container).addView(it as View)
            }
        }
        // An unknown page leaves everything as it was. The step list passes this check even with
        // no page object, because it lives in its own frame.
        if (page != HomeViewPageEvent.HOME_STEP_PAGE && shown == null) return
        currentPage = page
        val transaction = supportFragmentManager.beginTransaction()
        // Every stored page is visited, so only the requested one stays visible. Choosing the step
        // page matches none of them and hides them all.
        pages.forEach { (p, it) ->
            if (it is Fragment) {
                if (p == page) transaction.show(it) else transaction.hide(it)
                // The visibility hint is set as well, so fragments that check it know whether they
                // are in front.
                it.userVisibleHint = p == page
            } else {
                (it as View).visibility = if (p == page) View.VISIBLE else View.GONE
            }
        }
        transaction.commitNowAllowingStateLoss()
        val onStepPage = page == HomeViewPageEvent.HOME_STEP_PAGE
        // The container holding the other pages is gone while the step list is chosen. For
        // example, showPage(HOME_ME_PAGE) makes the container visible with only the me view in it
        // and calls stepView.onInvisible.
        findViewById<View>(R.id.home_page_container).visibility = if (onStepPage) View.GONE else View.VISIBLE
        if (onStepPage) stepView.onVisible() else stepView.onInvisible()
        markTab()
    }

    /** The step list's and the me page's refresh ask for the tabs again (at most once in 10 s). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabConfigEvent(event: TabConfigEvent) {
        // A request the throttle refuses is dropped, not queued.
        if (ClickThrottle.canRequestTabConfig()) requestTabs()
    }

    private fun requestTabs() = TabConfigModel(object : ValueCallback2<TabConfigList> {
        // A null config or list becomes an empty list and null entries are filtered out, so
        // showTabs never receives null.
        override fun onSuccess(config: TabConfigList?, code: Int) = showTabs(config?.list.orEmpty().filterNotNull())

        // A failed request keeps whatever tabs are already shown.
        override fun onFailure(message: String?, code: Int) {}
    }).requestTabConfig("home")

    /** One bottom tab per entry, a tap showing its page; none leaves the step list alone. */
    private fun showTabs(tabs: List<TabBean>) {
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        // The bar is rebuilt from scratch each time, so a new config replaces the old tabs.
        bar.removeAllViews()
        for (tab in tabs) {
            // A width of 0 with weight 1 splits the bar evenly among the tabs.
            bar.addView(TextView(this).apply {
                text = tab.name
                // The page id is stored as the tag so markTab can match it against currentPage.
                tag = tab.page
                gravity = Gravity.CENTER
                setPadding(0, 30, 0, 30)
                setTextColor(ContextCompat.getColorStateList(this@HomeActivity, R.color.home_tab_text))
                setOnClickListener { showPage(tab.page) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        bar.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
        // Called here because the tabs may arrive after a page switch, when markTab had nothing to
        // mark.
        markTab()
    }

    /** Marks the tab of the page shown. */
    private fun markTab() {
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        // tag is Any?, so == calls equals, and a boxed page id matches currentPage by value.
        for (i in 0 until bar.childCount) bar.getChildAt(i).isSelected = bar.getChildAt(i).tag == currentPage
    }

    /**
     * The page of a [HomeViewPageEvent] (the idiom, answer and group pages), as a Fragment or a View;
     * null while it is not in the app.
     */
    private fun createPage(page: Int): Any? = when (page) {
        // Presenter-based pages are started immediately, and only their content view is stored in
        // pages.
        HomeViewPageEvent.HOME_CCY_PAGE -> GuessIdiomPresenter(this, GuessIdiomMode.HOME, true).also { it.onStart() }.contentView
        HomeViewPageEvent.HOME_DT_PAGE -> AnswerKingView(this).also { it.onStart() }.contentView
        HomeViewPageEvent.HOME_HBQ_PAGE -> FeedHomeFragment()
        // The me presenter is kept in mePresenter so lifecycle calls, settings clicks and update
        // checks can reach it. Until this page has been opened, those calls find null.
        HomeViewPageEvent.HOME_ME_PAGE -> HomeMePresenter(this, this, null).also { mePresenter = it; it.onCreate(null) }.view
        else -> null
    }

    override fun onSettingsClick() = mePresenter!!.openSettings()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppUpdateEvent(event: AppUpdateEvent) {
        // The update check needs both the me page to exist and the update fragment added in
        // onCreate.
        if (mePresenter != null) SettingUtil.checkNewVersion(supportFragmentManager.findFragmentByTag("update")!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent) {
        signInHelper?.onPhoneVerified()
        stepHelper?.clearPhoneVerify()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        // Only bind results for position 1078 hand their code to the step helper; all others are
        // ignored.
        if (event.position == "1078") stepHelper?.submitCode(event.code)
    }

    override fun addGold(gold: Int, fromSign: Boolean) {
        // Stored gold is a string, so it is parsed, increased and written back through setGold.
        // For example, a stored 120 plus 30 saves 150 and posts GoldUpdateEvent. fromSign does not
        // affect the result.
        setGold((NumberParser.parseInt(KvStore.getString("KEY_USER_GOLD", "0")) + gold).toString())
    }

    override fun setGold(gold: String) {
        KvStore.putString("KEY_USER_GOLD", gold)
        // The event is posted after the write, so any subscriber that reads the store sees the new
        // value.
        EventBus.getDefault().post(GoldUpdateEvent())
    }

    override fun onTaskClick(bean: MainHeaderTaskBean) {
        // The dialog's second callback refreshes the step list.
        XPopup.Builder(this).asCustom(HomeRtaWithdrawDialog(this, true, {}, { presenter.onEventRefresh() })).show()
    }

    override fun onFloatingClick() {
    }

    override fun onToolImage() {
    }

    override fun onPrimary() {
    }

    override fun openSignIn() {
        // The dialog is kept in a field so the calendar permission result can reach it. Sign data
        // is null while the user info has not loaded.
        signInDialog = NewerSignInDialog(this, stepView.userInfo?.data?.sign_data, calendarLauncher, ::claimSignIn, {})
        XPopup.Builder(this).asCustom(signInDialog).show()
    }

    private fun claimSignIn(day: SignInDataHomeBean.DailyGold) {
        // Each claim gets a new helper, which replaces the previous one; onUserVerityEvent reaches
        // the latest one through signInHelper.
        val helper = TxSignInHelper(this)
        signInHelper = helper
        // The result code picks the next step. Code 4 fetches an auth string and starts auth with
        // it, 2 starts phone verification, 3 opens the message auth page, and 1 shows the success
        // dialog, whose close refreshes the step list. Any other code does nothing.
        helper.callback = { code, data ->
            when (code) {
                4 -> RequestManager.getInstance(this).alipayAuthStr(ResultCallbacks({ ZfbAuthPresenter(this, helper).startAuth(it) }, {}))
                2 -> helper.startPhoneVerify()
                3 -> BaseReplaceFragmentActivity.replace(MessageAuthFragment(), this)
                // data is cast to StepWithdrawResult only for code 1; a value of another type
                // throws ClassCastException here.
                1 -> NewTwoWithdrawSuccessDialog.show(this, data as StepWithdrawResult) { presenter.onEventRefresh() }
            }
        }
        helper.applyDailyGold(day)
    }

    override fun onHidden() {
    }

    override fun withdrawStep(bean: StepWithdrawBean) {
        // Kept in stepHelper so the verify and bind events reach the helper of the latest
        // withdrawal.
        val helper = TxStepHelper(this)
        stepHelper = helper
        // TxStepHelper.ResultType.BIND resets verification, PERMISSION checks the phone, PHONE
        // opens the message auth page, and WITHDRAW shows the success dialog, whose close
        // refreshes the step list.
        helper.setCallback { type, data ->
            when (type) {
                TxStepHelper.ResultType.BIND -> helper.resetVerification()
                TxStepHelper.ResultType.PERMISSION -> helper.checkPhone()
                TxStepHelper.ResultType.PHONE -> BaseReplaceFragmentActivity.replace(MessageAuthFragment(), this)
                TxStepHelper.ResultType.WITHDRAW -> NewTwoWithdrawSuccessDialog.show(this, data as StepWithdrawResult) { presenter.onEventRefresh() }
                else -> {}
            }
        }
        // The helper receives the bean's tx_data only when the step withdrawal dialog reports back
        // through its callback.
        XPopup.Builder(this).asCustom(StepNumberWithdrawDialog(this, bean) { helper.dispatchData(bean.tx_data) }).show()
    }

    // The header's rewards and the home's events (HomeMainTopItemBinder, HomeStepView, the gold dialogs).
    private var signInAsked = false
    /**
     * signInAsked makes the home sign-in request happen once per activity. doubleAsked is set when
     * the user chooses the double and is consumed by the next onRefreshHomeEvent.
     */
    private var doubleAsked = false

    /** The step reward (after a reward video when withVideo) or a header task's red packet, shown in ShowYDGoldDialogFragment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent) {
        // The red-packet position takes the DP reward path and returns; every other position
        // exchanges steps for gold.
        if (event.position == YunDongEvent.POSITION_RED) {
            DpRewardCallbackModel(object : DpRewardCallback<DpRewardData> {
                // The reward's gold string is parsed into a GoldBean and shown with the event's
                // task id and an empty did, so a later double request names the task.
                override fun onReward(data: DpRewardData, msg: String?) = showGold(GoldBean().apply { gold = NumberParser.parseInt(data.gold) }, event.taskId, "")
                override fun onDone(msg: String?) = ToastUtils2.showShort("今日已领取")
            }).requestDpReward(UserManager.getInstance().uid, event.taskId, "")
            return
        }
        // exchange first reports the step sum, then requests the step gold, then shows it. The sum
        // is read when exchange runs, so after a video it is the value at the moment the ad
        // finishes.
        val exchange = { reportSteps(stepView.userInfo?.stepSum.toString()) { StepRewardModel(goldCallback { bean, did -> showGold(bean, "", did) }).exchangeSteps("step") } }
        // With a video, the exchange runs only from the ad's finish callback, so an ad that never
        // finishes gives no gold.
        if (!event.isWithVideo) exchange()
        else AdManager2.showAd(this, "步数金币", object : AdListener { override fun onAdFinished(info: ATAdInfo?) = exchange() })
    }

    /** The gold won; its double (remain above 0) asks the server once more through RewardDoublePresenter. */
    private fun showGold(bean: GoldBean, taskId: String, did: String) {
        val dialog = ShowYDGoldDialogFragment.newInstance()
        dialog.setGoldData(bean, RefreshHomeEvent.POSITION_HOME_MAIN, did)
        dialog.setListener(object : ShowYDGoldDialogFragment.ActionListener {
            override fun onActionSelected(actionFlag: Int) {
                // Action 2 marks the double; any other action clears the flag.
                doubleAsked = actionFlag == 2
                if (doubleAsked) RewardDoublePresenter(this@HomeActivity).apply {
                    setTaskInfo(taskId, did)
                    // The doubled gold opens a fresh gold dialog with the same task and did, and
                    // that dialog offers the same choice again.
                    setView(goldCallback { doubled, _ -> showGold(doubled, taskId, did) })
                    requestDoubleReward()
                }
            }
        })
        dialog.show(supportFragmentManager, "gold")
    }

    private fun goldCallback(onGold: (GoldBean, String) -> Unit) = object : GoldRequestCallback {
        override fun onGoldReceived(goldBean: GoldBean, message: String) = onGold(goldBean, message)
        // Errors only show a toast, and no dialog opens.
        override fun onError(error: String) = ToastUtils2.showShort(error)
    }

    /** Reports today's steps (Users/stepReport), whose answer also holds the step withdrawal. */
    private fun reportSteps(steps: String, then: (Any) -> Unit) = RequestCallbackWrapper(object : ValueCallback2<Any> {
        // The answer is passed on untyped; each caller converts it itself.
        override fun onSuccess(data: Any, code: Int) = then(data)
        override fun onFailure(message: String?, code: Int) = ToastUtils2.showShort(message)
    }).startRequest(steps)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepWithdrawEvent(event: StepWithdrawEvent) = reportSteps(event.stepNum) {
        // The answer arrives as an untyped object, so it is turned into JSON and parsed back as a
        // StepWithdrawBean.
        stepView.onStepWithdraw(Gson().run { fromJson(toJson(it), StepWithdrawBean::class.java) })
    }

    /** The home list loaded: its first load signs in (Users/signIn), so that the list offers its sign-in popups. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeUpdateFloatViewEvent(event: HomeUpdateFloatViewEvent) {
        // The flag is set before the request, so a failed sign-in is not retried by later list
        // loads.
        if (signInAsked) return
        signInAsked = true
        SignInModel(object : ValueCallback2<SignRewardBean> {
            override fun onSuccess(data: SignRewardBean?, code: Int) {
                presenter.onGoldRefresh(GoldRefreshEvent(true)) // the header syncs the gold the sign-in gave
                EventBus.getDefault().post(SignInEvent(true))
            }
            // Failure still posts SignInEvent, with false, so subscribers hear the outcome either
            // way.
            override fun onFailure(message: String?, code: Int) = EventBus.getDefault().post(SignInEvent(false))
        }).requestSignIn("home", "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) {
        // A gold dialog closed for its double leaves the refresh to the doubled dialog's close: a gold sync now would race the double.
        if (doubleAsked.also { doubleAsked = false } || !event.refresh) return
        presenter.onEventRefresh()
        presenter.onGoldRefresh(GoldRefreshEvent(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTaskListEvent(event: GetTaskListEvent) = presenter.onEventRefresh()

    /** The network came back: a load that failed is tried again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) = stepView.onResumeRefresh()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogCloseEvent(event: DialogCloseEvent) {
        // Reset to 0 on any close, whichever dialog sent the event.
        dialogState = 0
    }
}
