/*
 * Runs a home screen built as a RecyclerView list whose row 0 is a HomeMainUserInfo header,
 * followed by task, video and image rows drawn by a MultiTypeAdapter. The host calls initView
 * first. It inflates the layout, registers with EventBus, asks the presenter for data and binds
 * the step service. The presenter replies through onDataLoaded or onLoadError, which refill the
 * shared items list and start the countdown timers. Those timers (1100 ms) and the step poll (3000
 * ms) post to the main thread, change beans inside items, then notify the adapter. onDestroyView
 * must be called to unregister and cancel the timers.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.SignInDataHomeBean;
import com.garrilix.common.bean.reward.RedRewardResultBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.StepWithdrawBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.dialog.ADTransitionDialog;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.event.GoldRefreshEvent;
import com.garrilix.common.event.MessageEvent;
import com.garrilix.common.event.SignInEvent;
import com.garrilix.common.event.TaskProgressEvent;
import com.garrilix.common.event.TixianEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickThrottle;
import com.garrilix.common.utils.KeyWordsUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.SignRewardDialog;
import com.garrilix.walk.dialog.TargetWithdrawDialog;
import com.garrilix.walk.dialog.WithdrawExtraDialogFragment;
import com.garrilix.walk.dialog.WithdrawSuccessDialog;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.reward.fragment.RedRewardResultFragment;
import com.garrilix.walk.widget.FloatingWidget;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.walk.widget.XLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The item binders receive this object as their HomeCallback, so row clicks come back here and
 * most are passed on to the StepCallback. EventBus handlers run on the main thread, so they share
 * items and the timers without locking.
 */
public class HomeStepView implements SafeHandler.MessageListener, PullRefreshLayout.OnRefreshListener, GoldRequestCallback, HomeCallback {

    private final Activity activity;
    /**
     * The handler's listener is this object. Its only other use is to clear queued messages in
     * onDestroyView.
     */
    private final SafeHandler messageHandler = new SafeHandler(this);
    /**
     * Shared by all instances. It only turns red-reward results into JSON for the result fragment.
     */
    private final static Gson gson = new Gson();
    private String TAG = "HomeStepView";
    private XLinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private TextView emptyView;
    private ProgressBar loadingBar;
    private PullRefreshLayout refreshLayout;
    /**
     * The adapter, the timers and updateStepSum all hold this one list. onDataLoaded refills it in
     * place rather than replacing it, so every reader keeps seeing current rows.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Together with the next two flags, this makes each start method schedule at most one Timer,
     * even though every data load may call it again.
     */
    private boolean taskTimerStarted;
    private boolean headerCountdownStarted;
    private boolean videoCountdownStarted;
    /**
     * Set by onLoadError and consumed by onResumeRefresh, so one reload is tried on the next
     * resume after a failed load.
     */
    private boolean needRefresh;
    private ImageView feedbackImage;
    private RelativeLayout rootView;
    /**
     * Holds the task from the last TixianEvent. After the reward ad, finish_num + 1 is measured
     * against need_num from this task.
     */
    private HomeTask.DataBean.ListBean currentTask = null;
    private HomeStepPresenter presenter;
    private StepCallback callback;
    private LinearLayout animationLayout;
    private Timer headerCountdownTimer;
    private Timer taskCountdownTimer;
    private Timer videoCountdownTimer;
    private FloatingWidget floatingWidget;
    /**
     * Stops the sign reward dialog in showSignDialogIfNeeded from appearing more than once per
     * instance.
     */
    private boolean signRewardShown = false;
    /**
     * This flag and the next are set before leaving for another screen. onVisible reads them to
     * post a SignInEvent when the user comes back.
     */
    private boolean resumeFromSplash = false;
    private boolean resumeFromRedReward = false;
    private HomeMainUserInfo userInfo;
    /**
     * Remote proxy, null until onServiceConnected. The poll skips its work while it is null.
     */
    private ISportStepInterface stepService;
    /**
     * Latest step count including AppConfig.stepOffset. It is kept here so a header row that
     * arrives later can be given the count.
     */
    private int stepSum;
    private Timer stepTimer;
    private boolean stepQueryStarted;
    private ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Only stores its collaborators. No view or subscription exists until initView runs. The
     * launcher is passed on to the header row binder.
     */
    public HomeStepView(Activity activity, HomeStepPresenter presenter, StepCallback callback, ActivityResultLauncher<Intent> launcher) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
        this.activityLauncher = launcher;
    }

    /**
     * True when the activity is null, finishing or destroyed. Event handlers use it to avoid
     * opening dialogs on a dead screen.
     */
    private boolean isActivityGone() {
        if (activity == null) return true;
        return (activity instanceof Activity) ? (activity.isFinishing() || activity.isDestroyed()) : false;
    }

    /**
     * Returns without acting on any message.
     */
    @Override
    public void handleMsg(Message message) {
        if (activity == null || messageHandler == null) return;
    }

    /**
     * Shows the ad for adPlace. Work happens only when the ad finishes. Code 1067 updates newbie
     * task progress and reloads tasks, and REFRESH_HOME asks the presenter to refresh. Any other
     * code, such as EXTRA_COIN_VIDEO, does nothing here. The failure, close and dismiss callbacks
     * are empty, so an ad that fails changes nothing on this screen.
     */
    private void showRewardAd(int eventCode, String adPlace) {
        AdManager2.INSTANCE.showAd(activity, adPlace, new AdListener() {
            @Override
            public void onAdFinished(@Nullable ATAdInfo ad) {
                if (eventCode == 1067) {
                    if(currentTask != null){
                        int needNum = currentTask.getNeed_num();
                        // count is finish_num + 1, capped at need_num. With need 3 and 2 done,
                        // count is 3 and the completion toast shows. With 0 done, count is 1 and
                        // the toast asks for 3 - 1 = 2 more videos.
                        int count = currentTask.getFinish_num() + 1 > needNum ? needNum : currentTask.getFinish_num() + 1;
                        // A task with need_num 0 or less gets no toast and no splash.
                        if(needNum > 0 && count > 0){
                            ToastHelper.showToast(count == needNum ? KeyWordsUtils.taskWord() + "已完成，可以去" + KeyWordsUtils.withdrawWord() + "啦~"
                                    : "再看" + (needNum - count) + "个视频可" + KeyWordsUtils.withdrawWord(), false, false);
                            // Reaching the target opens InnerSplashActivityNew with from-type 10,
                            // the same launch openSplashScreen uses.
                            if(needNum == count){
                                Intent intent = new Intent(activity, InnerSplashActivityNew.class);
                                intent.putExtra(InnerSplashActivityNew.EXTRA_FROM_TYPE, 10);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    // Runs whether or not a toast was shown, so the task rows always reload after
                    // the ad.
                    requestTaskData();
                } else if (eventCode == EventConstants.REFRESH_HOME) {
                    presenter.onEventRefresh();
                }
            }

            @Override
            public void onAdClick(@Nullable ATAdInfo adInfo) {
            }

            @Override
            public void onAdShow(@Nullable ATAdInfo adInfo) {
            }

            @Override
            public void onAdDismiss(@Nullable ATAdInfo adInfo) {
            }

            @Override
            public void onAdFailed(@Nullable String adUnitId, @Nullable String error) {
            }

            @Override
            public void onAdClosed(@Nullable ATAdInfo adInfo) {
            }
        });
    }

    /**
     * Has the same branches as the ad-finished callback in showRewardAd, but is driven by a
     * MessageEvent. It relies on currentTask, which the most recent TixianEvent set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(MessageEvent messageEvent) {
        if (messageEvent == null || isActivityGone()) return;
        if (messageEvent.getCode() == 1067) {
            if(currentTask != null){
                int needNum = currentTask.getNeed_num();
                int count = currentTask.getFinish_num() + 1 > needNum ? needNum : currentTask.getFinish_num() + 1;
                if(needNum > 0 && count > 0){
                    ToastHelper.showToast(needNum == count ? KeyWordsUtils.taskWord() + "已完成，可以去" + KeyWordsUtils.withdrawWord() + "啦~"
                            : "再看" + (needNum - count) + "个视频可" + KeyWordsUtils.withdrawWord(), false, false);
                    if(needNum == count){
                        Intent intent = new Intent(activity, InnerSplashActivityNew.class);
                        intent.putExtra(InnerSplashActivityNew.EXTRA_FROM_TYPE, 10);
                        activity.startActivity(intent);
                    }
                }
            }
            requestTaskData();
        } else if (messageEvent.getCode() == EventConstants.REFRESH_HOME) {
            presenter.onEventRefresh();
        }
    }

    /**
     * Ignores the event's contents and reads the gold from KvStore under KEY_USER_GOLD. A missing
     * value parses from "0", giving 0. Only row 0 is redrawn, and only if it is the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent goldUpdateEvent) {
        if (goldUpdateEvent == null || items == null || items.isEmpty()) return;
        Object object = items.get(0);
        if (object instanceof HomeMainUserInfo) {
            HomeMainUserInfo homeMainUserInfo = (HomeMainUserInfo) object;
            HomeMainUserDataBean userDataBean = homeMainUserInfo.getData();
            if (userDataBean != null) {
                userDataBean.setGold(NumberParser.parseInt(KvStore.getString("KEY_USER_GOLD", "0")));
                if (adapter != null) adapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Remembers the task so the later ad callback can count progress. Only a task whose URL
     * contains the marker string opens the transition dialog, which leads to the newbie reward ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeDailyTaskEvent(TixianEvent tixianEvent) {
        if (tixianEvent == null || isActivityGone()) return;
        currentTask = tixianEvent.getBean();
        if (currentTask == null) return;
        if (currentTask.getUrl().contains("xinrentixian")) {
            ADTransitionDialog.show(activity, "", this::showNewbieRewardAd);
        }
    }


    /**
     * Throttled against double taps. When progress has reached total, the extra withdraw dialog
     * opens unless the config value is 0. Otherwise the coin video path starts. Both paths cast
     * the activity to HomeActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeExtraVideoTaskClickEvent(TaskProgressEvent taskProgressEvent) {
        if (taskProgressEvent == null || isActivityGone()) return;
        if (!ClickThrottle.canClickDialogOpen()){
            return;
        }
        if(taskProgressEvent.progress >= taskProgressEvent.total){
            if (AppConfigManager.appConfig.getSytxcs() == 0) {
                return;
            }
            WithdrawExtraDialogFragment.createFragment().showDialog(((HomeActivity)activity).getSupportFragmentManager());
        } else {
            showTransitionDialog("coin");
        }
    }

    /**
     * The dialog's Kotlin Function0 callback returns null as its Unit. It plays the extra coin
     * video ad only when str is "coin"; any other value closes with no ad.
     */
    private void showTransitionDialog(String str) {
        HomeActivity homeActivity = (HomeActivity) this.activity;
        XPopup.Builder builder = new XPopup.Builder(homeActivity);
        BasePopupView popupView = new ADTransitionDialog(homeActivity, homeActivity.getString(R.string.sending_award_for_you, KeyWordsUtils.coinWord(), KeyWordsUtils.rewardWord()), new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                if ("coin".equals(str)) {
                    showRewardAd(EventConstants.EXTRA_COIN_VIDEO, "额外" + KeyWordsUtils.reward() + "视频");
                }
                return null;
            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Only successful sign-ins count. When showSignDialogIfNeeded shows nothing, the sign-in page
     * opens 200 ms later. When it shows something, that path takes over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent signInEvent) {
        if (signInEvent == null || !signInEvent.isSuccess()) return;
        if (!showSignDialogIfNeeded()) {
            rootView.postDelayed(this::onAutoSignDelay, 200);
        }
    }

    /**
     * Skipped while HomeActivity.dialogState is not 0, so the sign-in page does not stack on
     * another dialog.
     */
    private void onAutoSignDelay() {
        if (HomeActivity.dialogState != 0) return;
        onSignTaskClick(null);
    }

    /**
     * Pull-to-refresh posts TabConfigEvent and loads with mode 1. Other reloads in this file use
     * mode 2.
     */
    @Override
    public void onRefresh() {
        if (presenter == null) return;
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadData(1);
    }

    public HomeMainUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Every 1100 ms, starting at once, each header task's times and the header's yundongRedTime
     * are lowered while above 1. They stop at 1, for example 3 → 2 → 1. hasStep is declared
     * outside the row loop, and the header row is redrawn only when something changed.
     */
    public void startHeaderCountdown() {
        if (headerCountdownStarted) return;
        LogUtil.logDebug(TAG, "countdown== startStepTime");
        headerCountdownStarted = true;
        headerCountdownTimer = new Timer();
        headerCountdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;
                        boolean hasStep = false;
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object != null && object instanceof HomeMainUserInfo) {
                                HomeMainUserInfo homeMainUserInfo = (HomeMainUserInfo) object;
                                List<MainHeaderTaskBean> headerTaskBeans = homeMainUserInfo.getTaskBeanList();
                                if (headerTaskBeans != null) {
                                    for (int z = 0; z < headerTaskBeans.size(); z++) {
                                        MainHeaderTaskBean headerTaskBean = headerTaskBeans.get(z);
                                        if (headerTaskBean != null) {
                                            int times = headerTaskBean.getTimes();
                                            if (times > 1) {
                                                hasStep = true;
                                                times = times - 1;
                                                headerTaskBean.setTimes(times);
                                            }
                                        }
                                    }
                                }

                                if (homeMainUserInfo.getData() != null && homeMainUserInfo.getData().getYundongRedTime() > 1) {
                                    int yundongRedTime = homeMainUserInfo.getData().getYundongRedTime();
                                    if (yundongRedTime > 1) {
                                        hasStep = true;
                                        yundongRedTime = yundongRedTime - 1;
                                        homeMainUserInfo.getData().setYundongRedTime(yundongRedTime);
                                    }
                                }

                                if (hasStep)
                                    adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Passes true as the second argument of addGold. onFlowRewardReceived passes false for flow
     * rewards.
     */
    public void onSignRewardGold(SignRewardBean bean) {
        if (callback != null) callback.addGold(bean.getGold(), true);
    }

    /**
     * cancel stops future runs, purge drops the cancelled task, and nulling the field makes a
     * second call do nothing.
     */
    public void stopStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    /**
     * The order matters. Registering first lets events raised during loading arrive. The layout
     * must be inflated before setUpViews searches it. The adapter must exist before
     * requestTaskData's reply reaches onDataLoaded.
     */
    public void initView(Bundle savedInstanceState) {
        if (activity == null) return;
        EventBus.getDefault().register(this);
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);
        setUpViews();
        KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickThrottle.canRefreshHomeNet();
        requestTaskData();
        bindStepService();
    }

    /**
     * Starts the step service with the notification flag from KvStore (default true). A failing
     * startService is swallowed. bindService with BIND_AUTO_CREATE still creates the service, and
     * on connect the first count is shown before polling begins.
     */
    private void bindStepService() {
        com.today.step.lib.StepSdk.init(AppConfig.instance);
        Intent intent = new Intent(activity, TodayStepService.class);
        boolean canEnable = KvStore.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true);
        intent.putExtra("enableNotification", canEnable);
        try {
            activity.startService(intent);
        } catch (Exception e) {
        }
        activity.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                stepService = ISportStepInterface.Stub.asInterface(iBinder);
                try {
                    // The service's count plus AppConfig.stepOffset is the total shown. If the
                    // remote call throws, stepSum keeps its earlier value, but polling still
                    // starts.
                    stepSum = stepService.getCurrentTimeSportStep() + AppConfig.stepOffset;
                    updateStepSum();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                LogUtil.logDebug(TAG, "----initSetp----onServiceConnected 服务已启动");
                startStepPolling();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null until initView has inflated the layout.
     */
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onTaskClick(MainHeaderTaskBean bean) {
        if (callback != null) {
            callback.onTaskClick(bean);
        }
    }

    /**
     * Leaves needRefresh set so the next resume retries. It resets HomeActivity.dialogState to 0
     * so delayed sign-in checks can run. Existing rows stay on screen, and the empty view shows
     * only when the adapter holds none.
     */
    public void onLoadError(String errMsg) {
        LogUtil.logDebug(TAG, errMsg);
        needRefresh = true;
        hideLoading();
        HomeActivity.dialogState = 0;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty())
                showEmptyView();
            else
                hideEmptyView();
        }
    }

    /**
     * Returns true when it showed something, which stops onSignIn from opening sign-in. The first
     * time, if config show_sign_reward is 0, it shows the sign reward dialog. Otherwise, when
     * today is unsigned, popups are enabled and the counter reaches its interval, it shows an
     * interstitial that leads to sign-in. Any other case returns false.
     */
    private boolean showSignDialogIfNeeded() {
        if (userInfo == null) {
            return false;
        }
        if (!signRewardShown && AppConfigManager.appConfig.getShow_sign_reward() == 0) {
            signRewardShown = true;
            SignRewardDialog.show(activity, () -> onSignRewardDismiss(), this::openRedRewardResult);
            return true;
        }
        HomeMainUserDataBean userDataBean = userInfo.getData();
        int qqdtctccpnum = 0;
        SignInDataHomeBean signInData = null;
        if (userDataBean != null) {
            signInData = userDataBean.getSign_data();
            qqdtctccpnum = userDataBean.getQdtctc_cp_num();
        }
        boolean isBuqian = false;
        if (signInData != null) {
            // True when today's daily_gold entry already has is_signed 1. In that case no
            // automatic popup is counted.
            isBuqian = signInData.getDaily_gold().stream().anyMatch(it -> it.is_today() && it.is_signed() == 1);
        }
        // userDataBean cannot be null here, because signInData is only non-null when it was read
        // from userDataBean.
        if (signInData != null && !signInData.getSigned_finish() && !isBuqian && userDataBean.isSign_pop_switch()) {
            int qianDaoCiShuNum = KvStore.getInt("KEY_AUTO_SHOW_SIGN_IN_DIALOG_COUNT", 0);
            int beforeQQDTCTCCPNUM = KvStore.getInt("KEY_BEFORE_QQDTCTCCPNUM", 0);
            // A new interval from the server restarts the saved count, so the interval applies
            // from its own first call.
            if (beforeQQDTCTCCPNUM != qqdtctccpnum) {
                KvStore.putInt("KEY_BEFORE_QQDTCTCCPNUM", qqdtctccpnum);
                qianDaoCiShuNum = 0;
            }
            qianDaoCiShuNum++;
            // With an interval of 3, calls 1 and 2 save 1 and 2 and return false. Call 3 saves 0,
            // shows the interstitial and returns true. An interval of 0 never matches, so the
            // counter keeps growing.
            if (qqdtctccpnum > 0 && qianDaoCiShuNum == qqdtctccpnum) {
                KvStore.putInt("KEY_AUTO_SHOW_SIGN_IN_DIALOG_COUNT", 0);
                // Both the finished and the failed callbacks open sign-in 200 ms later, unless
                // another dialog is up. Dismiss, close and click do nothing, so sign-in follows
                // whether or not the ad played.
                AdManager2.INSTANCE.showInterstitial(activity, "自动弹签到弹窗前", new AdListener() {
                    @Override
                    public void onAdFinished(@Nullable ATAdInfo ad) {
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (HomeActivity.dialogState != 0) return;
                                onSignTaskClick(null);
                            }
                        }, 200);
                    }

                    @Override
                    public void onAdClick(@Nullable ATAdInfo adInfo) {
                    }

                    @Override
                    public void onAdShow(@Nullable ATAdInfo adInfo) {
                    }

                    @Override
                    public void onAdDismiss(@Nullable ATAdInfo adInfo) {
                    }

                    @Override
                    public void onAdFailed(@Nullable String adUnitId, @Nullable String error) {
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (HomeActivity.dialogState != 0) return;
                                onSignTaskClick(null);
                            }
                        }, 200);
                    }

                    @Override
                    public void onAdClosed(@Nullable ATAdInfo adInfo) {
                    }
                });

                return true;
            } else {
                KvStore.putInt("KEY_AUTO_SHOW_SIGN_IN_DIALOG_COUNT", qianDaoCiShuNum);
            }
        }
        return false;
    }

    /**
     * Ignores showWx and only asks for a gold refresh. It returns null as the Kotlin Unit the
     * dialog lambda expects.
     */
    private Unit onSignDialogClosed(Boolean showWx) {
        LogUtil.logDebug("升级版本6666", "");
        requestGoldRefresh();
        return null;
    }

    /**
     * Closing the reward dialog chains three steps: a close ad, then a confirm dialog, then
     * openSplashScreen if the user confirms.
     */
    private Unit onSignRewardDismiss() {
        AdPopupsKt.showCloseSignInAd(activity, () -> confirmCloseSign());
        return null;
    }

    private Unit confirmCloseSign() {
        DialogHelper.showConfirmDialog(activity, "关闭签到" + KeyWordsUtils.rewardWord() + "弹窗", () -> {
            openSplashScreen();
            return null;
        }, false);
        return null;
    }

    /**
     * resumeFromSplash makes onVisible post a SignInEvent on return. onSignIn then runs again,
     * with signRewardShown already true, so the reward dialog is skipped.
     */
    private Unit openSplashScreen() {
        resumeFromSplash = true;
        Intent intent = new Intent(activity, InnerSplashActivityNew.class);
        intent.putExtra(InnerSplashActivityNew.EXTRA_FROM_TYPE, 10);
        activity.startActivity(intent);
        return null;
    }

    /**
     * Marks resumeFromRedReward for the same re-post in onVisible. If Gson throws, the fragment
     * receives an empty JSON string. The fragment is opened with from-type 2 in a
     * BaseReplaceFragmentActivity.
     */
    private Unit openRedRewardResult(RedRewardResultBean rewardResultBean) {
        resumeFromRedReward = true;
        if (callback != null) callback.setGold(String.valueOf(rewardResultBean.getUser_gold())); // the header shows the page's gold
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(rewardResultBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        bundle.putString("reward_take_red_result", jsonStr);
        bundle.putInt("from_type_reward_result", 2);
        RedRewardResultFragment fragment = new RedRewardResultFragment();
        fragment.setArguments(bundle);
        BaseReplaceFragmentActivity.replace(fragment, activity);
        return null;
    }

    /**
     * Event code 1067 is what routes the finished ad into the newbie progress branch of
     * showRewardAd.
     */
    private Unit showNewbieRewardAd() {
        showRewardAd(1067, "首页新人" + KeyWordsUtils.withdrawWord() + KeyWordsUtils.taskWord());
        return null;
    }

    /**
     * Closing the success dialog goes through onSignDialogClosed, which refreshes gold.
     */
    private Unit showWithdrawSuccess(String requestId) {
        WithdrawSuccessDialog.show(activity, requestId, 4, 0, b -> onSignDialogClosed(b));
        return null;
    }

    /**
     * The adapter picks a binder by the item's class, so a class placed in items but not
     * registered here has no binder. The header binder gets this object and the launcher so header
     * clicks reach onTaskClick and related methods.
     */
    private void setUpViews() {
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMainUserInfo.class, new HomeMainTopItemBinder(this, activity, activityLauncher));
        adapter.register(HomeLotteryTask.class, new LotteryItemViewBinder());
        adapter.register(HomeSingleImageTask.class, new HomeSingleImageItemViewBinder());
        adapter.register(HomeImageTask.class, new HomeImageItemViewBinder());
        adapter.register(HomeToolImageTask.class, new MainImageViewBinder(this::onToolImageClick));
        adapter.register(HomeMeDivider.class, new HomeMeDividerViewBinder());
        adapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryTitleItemViewBinder());
        adapter.register(VideoTaskInfo.class, new VideoTaskItemViewBinder());
        adapter.register(ATMTaskInfo.class, new AtmTaskViewBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(EventConstants.HOME_TASK_MODULE, 0));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        animationLayout = rootView.findViewById(R.id.animationLay);
        feedbackImage = rootView.findViewById(R.id.feedback_iv);
        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Without an item animator, the per-tick notifyItemChanged calls from the timers redraw
        // rows without running a change animation each second.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // A tap on the empty view retries through reloadData, throttled by ClickThrottle.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.canClickDialogOpen()) reloadData();
            }
        });
        refreshLayout.setOnRefreshListener(this);
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        floatingWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onFloatingClick();
            }
        });
        // This banner's visibility is set in onDataLoaded from isBaiYuanFinish.
        animationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) return;
                Intent intent = new Intent(activity, CashRedEnvelopeActivity.class);
                activity.startActivity(intent);
            }
        });
        // Does nothing until a load has set userInfo with data. onDataLoaded hides the button when
        // kf_url is empty.
        feedbackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickThrottle.canClickDialogOpen() || userInfo == null || userInfo.getData() == null)
                    return;
                Intent intent = new Intent(activity, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", userInfo.getData().getKf_url());
                bundle.putString("Task", "H5");
                bundle.putString("Title", "意见反馈");
                bundle.putBoolean("isShowClose", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Assumes the header sits at adapter position 0. The header countdown starts as soon as any
     * task has times above 1, and scanning stops at that task.
     */
    public void onHeaderTasksLoaded(List<MainHeaderTaskBean> tasks) {
        if (tasks == null || userInfo == null) return;
        userInfo.setTaskBeanList(tasks);
        adapter.notifyItemChanged(0);
        for (int i = 0; i < tasks.size(); i++) {
            MainHeaderTaskBean taskBean = tasks.get(i);
            if (taskBean != null && taskBean.getTimes() > 1) {
                startHeaderCountdown();
                return;
            }
        }
    }

    /**
     * Uses the same config gate as the completed-progress branch of
     * onHomeExtraVideoTaskClickEvent. The host must be a HomeActivity.
     */
    public void showExtraVideoDialog() {
        if (AppConfigManager.appConfig.getSytxcs() == 0) {
            return;
        }
        WithdrawExtraDialogFragment.createFragment().showDialog(((HomeActivity)activity).getSupportFragmentManager());
    }

    public void onFlowRewardReceived(FlowRewardBean bean) {
        if (callback != null) callback.addGold(bean.getGold(), false);
    }

    public void onToolImageClick() {
        if (callback != null) callback.onToolImage();
    }

    @Override
    public void onHelpClick() {
        if (callback != null) callback.onPrimary();
    }

    /**
     * The argument is ignored. The automatic paths pass null.
     */
    @Override
    public void onSignTaskClick(HomeSignTask signTask) {
        if (callback != null) callback.openSignIn();
    }

    /**
     * The type argument is ignored. The gold is passed on as a string.
     */
    @Override
    public void onGoldReceived(GoldBean bean, String type) {
        if (callback != null && bean != null) {
            callback.setGold(bean.getGold() + "");
        }
    }

    @Override
    public void onError(String errMsg) {
        LogUtil.logError(TAG, "errMsg = " + errMsg);
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    /**
     * Reloads only after onLoadError has set needRefresh. A successful load clears the flag.
     */
    public void onResumeRefresh() {
        if (needRefresh) {
            needRefresh = false;
            requestTaskData();
        }
    }

    /**
     * Posts at most one SignInEvent per call, and the splash flag is checked first. If both flags
     * are set, this call clears only the splash flag, and the next onVisible posts again for the
     * red reward.
     */
    public void onVisible() {
        LogUtil.logDebug(TAG, "onVisible");
        if (resumeFromSplash) {
            resumeFromSplash = false;
            EventBus.getDefault().post(new SignInEvent(true));
        } else if (resumeFromRedReward) {
            resumeFromRedReward = false;
            EventBus.getDefault().post(new SignInEvent(true));
        }
    }

    public void onInvisible() {
        if (callback != null) callback.onHidden();
    }

    /**
     * Must pair with initView, because it undoes the EventBus registration. It drops queued
     * handler messages and cancels all four timers.
     */
    public void onDestroyView() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        stopVideoCountdown();
        stopHeaderCountdown();
        stopStepTimer();
        stopTaskCountdown();
    }

    /**
     * Mode 2 is the reload used after ads, failed loads and the initial view. Pull-to-refresh uses
     * 1.
     */
    private void requestTaskData() {
        if (presenter == null) return;
        presenter.loadData(2);
    }

    /**
     * Every 3000 ms, starting at once, it reads the service count plus the offset. The header is
     * updated only when the value changed, so 1200 followed by 1200 causes no redraw.
     */
    public void startStepPolling() {
        if (stepQueryStarted) return;
        LogUtil.logDebug(TAG, "countdown== startStepTime");
        stepQueryStarted = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if (stepService != null) {
                            int currentStep = 0;
                            try {
                                currentStep = stepService.getCurrentTimeSportStep() + AppConfig.stepOffset;
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            LogUtil.logDebug(TAG, "----initSetp----onServiceConnected step = " + currentStep);
                            if (stepSum != currentStep) {
                                stepSum = currentStep;
                                updateStepSum();
                            }
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * When items is still empty, for example when the service connects before the first load, the
     * value is held in stepSum. onDataLoaded then gives it to the new header. Otherwise it redraws
     * row 0 and saves the count under KEY_XXL_STEP.
     */
    private void updateStepSum() {
        LogUtil.logDebug(TAG, "----initSetp----onServiceConnected mStepSum = +" + stepSum);
        if (items == null || items.isEmpty()) {
            return;
        }
        Object itemObject = items.get(0);
        if (itemObject instanceof HomeMainUserInfo) {
            HomeMainUserInfo homeMainUserInfo = (HomeMainUserInfo) itemObject;
            if(homeMainUserInfo != null){
                homeMainUserInfo.setStepSum(stepSum);
                if (adapter != null) adapter.notifyItemChanged(0);
                KvStore.putInt("KEY_XXL_STEP", stepSum);
            }
        }
    }

    /**
     * An empty result keeps the current rows and returns before the target-user check. A first
     * item that is not a header shows the empty view. A header without data shows the empty view
     * and returns before the rows are replaced.
     */
    public void onDataLoaded(List<Object> newItems) {
        hideLoading();
        needRefresh = false;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (adapter != null) {
            if (newItems == null || newItems.isEmpty()) {
                if (adapter.getItems().isEmpty()) {
                    showEmptyView();
                }
                return;
            }
            if (newItems.get(0) != null && newItems.get(0) instanceof HomeMainUserInfo) {
                userInfo = (HomeMainUserInfo) newItems.get(0);
                // The list's header comes with 0 steps: today's count is joined to it.
                userInfo.setStepSum(stepSum);
                HomeMainUserDataBean userDataBean = userInfo.getData();
                if (userDataBean == null) {
                    showEmptyView();
                    return;
                }
                feedbackImage.setVisibility(TextUtils.isEmpty(userInfo.getData().getKf_url()) ? View.GONE : View.VISIBLE);
                // Copies the bind flag into the shared appConfig, where other code reads it.
                AppConfigManager.appConfig.setBind_zfb(userDataBean.isBind_zfb());
                if (floatingWidget != null && !isActivityGone()) {
                    String floatUrl = userDataBean.getPfhbIcon();
                    LogUtil.logError(TAG, "floatUrl = " + floatUrl);
                    if (TextUtils.isEmpty(floatUrl)) {
                        floatingWidget.stop();
                        LogUtil.logError(TAG, "floatingWidget stop ");
                    } else {
                        floatingWidget.reset();
                        // Loaded with the application context, so the request follows the app's
                        // lifecycle rather than this screen's. A failed load shows the bundled
                        // mipmap icon.
                        Glide.with(AppConfig.appContext).load(floatUrl).error(R.mipmap.home_icon_piao).into(floatingWidget);
                        floatingWidget.bindActivity(activity);
                        floatingWidget.setSpeed(8);
                        floatingWidget.start();
                        LogUtil.logError(TAG, "floatingWidget start ");
                    }
                }
                // Starts at 1 because index 0 is the header. Only the first VideoTaskInfo is
                // checked, because the loop breaks after it whether or not its countdown started.
                for (int i = 1; i < newItems.size(); i++) {
                    Object o = newItems.get(i);
                    if (o instanceof VideoTaskInfo) {
                        VideoTaskInfo taskInfo = (VideoTaskInfo) o;
                        if (taskInfo.getData() != null && taskInfo.getData().getRemain_time() > 1) {
                            startVideoCountdown();
                        }
                        break;
                    }
                }
                // Starts the task timer when any task row has a countdown above 1. The timer then
                // lowers every task row's countdown.
                for (int i = 1; i < newItems.size(); i++) {
                    Object o = newItems.get(i);
                    if (o instanceof HomeTask.DataBean.ListBean) {
                        HomeTask.DataBean.ListBean task = (HomeTask.DataBean.ListBean) o;
                        if (task.getCountdown() > 1) {
                            startTaskCountdown();
                            break;
                        }
                    }
                }

                if (animationLayout != null && userDataBean != null) {
                    if (userDataBean.isBaiYuanFinish()) {
                        animationLayout.setVisibility(View.GONE);
                    } else {
                        animationLayout.setVisibility(View.VISIBLE);
                    }
                }

                hideEmptyView();
                // Clearing and refilling keeps the same list object that the adapter and the
                // timers read, so they see the new beans.
                items.clear();
                items.addAll(newItems);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                // The header countdown can start from yundongRedTime alone, even when no header
                // task has times above 1.
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getYundongRedTime() > 1) {
                    startHeaderCountdown();
                }
            } else {
                showEmptyView();
            }
            EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
        }
        // Runs once per presenter. With the two config flags in the tested state, it sets
        // targetUserState to 1 and calls the presenter. Otherwise it refreshes gold at once.
        // checkPendingUpgrade and checkRtaTarget later consume state 1.
        if (!presenter.targetUserCalled) {
            presenter.targetUserCalled = true;
            LogUtil.logDebug("调用目标用户", "");
            if (!AppConfigManager.appConfig.isRta_is_tx() && AppConfigManager.appConfig.isZfb_rta_switch()) {
                presenter.targetUserState = 1;
                presenter.callTargetUser();
            } else {
                LogUtil.logDebug("升级版本555", "");
                requestGoldRefresh();
            }
        }
    }

    private void hideEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (loadingBar != null)
            loadingBar.setVisibility(View.GONE);
    }

    /**
     * The GoldRefreshEvent is posted only when the new-user ad popup calls back.
     */
    private void requestGoldRefresh() {
        AdPopupsKt.showNewUserAd(activity, () -> {
            EventBus.getDefault().post(new GoldRefreshEvent(true));
            return null;
        });
    }

    /**
     * Setting the state to -1 after consuming it ensures a result of 1 leads to only one gold
     * refresh.
     */
    public void checkPendingUpgrade() {
        if (presenter.targetUserState == 1) {
            LogUtil.logDebug("升级版本999", "");
            requestGoldRefresh();
            presenter.targetUserState = -1;
        }
    }

    /**
     * Target users see TargetWithdrawDialog. A successful withdraw there shows the success dialog,
     * and finishing it refreshes gold. Other users just get a gold refresh. Both paths consume
     * state 1 to -1.
     */
    public void checkRtaTarget() {
        if (AppConfigManager.appConfig.isIs_rta_target()) {
            if (presenter.targetUserState == 1) {
                TargetWithdrawDialog.show(activity, s -> showWithdrawSuccess(s), () -> onTargetWithdrawFinish());
                presenter.targetUserState = -1;
            }
        } else {
            if (presenter.targetUserState == 1) {
                LogUtil.logDebug("升级版本888", "");
                requestGoldRefresh();
                presenter.targetUserState = -1;
            }
        }
    }

    private Unit onTargetWithdrawFinish() {
        LogUtil.logDebug("升级版本7777", "");
        requestGoldRefresh();
        return null;
    }

    public void onStepWithdraw(StepWithdrawBean withdrawBean) {
        if (callback != null) callback.withdrawStep(withdrawBean);
    }

    /**
     * Every 1100 ms, each task row's countdown above 0 is lowered by one and that row is redrawn.
     * A row started at 2 shows 2, 1, 0 and then stays at 0.
     */
    public void startTaskCountdown() {
        if (taskTimerStarted) return;
        LogUtil.logDebug(TAG, "startTaskTime == startTime");
        taskTimerStarted = true;
        taskCountdownTimer = new Timer();
        taskCountdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object != null && object instanceof HomeTask.DataBean.ListBean) {
                                HomeTask.DataBean.ListBean taskBean = (HomeTask.DataBean.ListBean) object;
                                int time = taskBean.getCountdown();
                                if (time > 0) {
                                    time = time - 1;
                                    taskBean.setCountdown(time);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Works the same way for each VideoTaskInfo's remain_time, down to 0. It redraws only rows
     * whose value changed.
     */
    public void startVideoCountdown() {
        if (videoCountdownStarted) return;
        LogUtil.logDebug(TAG, "countdown== startTime");
        videoCountdownStarted = true;
        videoCountdownTimer = new Timer();
        videoCountdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object != null && object instanceof VideoTaskInfo) {
                                VideoTaskInfo taskBean = (VideoTaskInfo) object;
                                // A later load can bring a VideoTaskInfo with null data, and
                                // such a row is skipped.
                                if (taskBean.getData() == null) continue;
                                int time = taskBean.getData().getRemain_time();
                                if (time > 0) {
                                    time = time - 1;
                                    taskBean.getData().setRemain_time(time);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    public void stopVideoCountdown() {
        if (videoCountdownTimer != null) {
            videoCountdownTimer.cancel();
            videoCountdownTimer.purge();
            videoCountdownTimer = null;
        }
    }

    public void stopHeaderCountdown() {
        if (headerCountdownTimer != null) {
            headerCountdownTimer.cancel();
            headerCountdownTimer.purge();
            headerCountdownTimer = null;
        }
    }

    public void stopTaskCountdown() {
        if (taskCountdownTimer != null) {
            taskCountdownTimer.cancel();
            taskCountdownTimer.purge();
            taskCountdownTimer = null;
        }
    }

    /**
     * Clears both the loading bar and the empty view before loading. The reply in onDataLoaded or
     * onLoadError decides whether the empty view comes back.
     */
    public void reloadData() {
        hideLoading();
        hideEmptyView();
        if (presenter == null) return;
        presenter.loadData(2);
    }
}
