/*
 * Shows a sports page, loaded from a bundled HTML asset in a WebView, and keeps it supplied with
 * today's step count from a bound step-counting service. onCreateView inflates the layout, loads
 * the page and normalizes the stored sports record. Three seconds later it starts and binds the
 * step service. Once the service connects, a repeating timer polls it and, whenever the count
 * changes, saves the count and pushes it into the page through a JavaScript call. The page calls
 * back through a JavaScript bridge and a web action listener to open other screens or web pages,
 * while EventBus events drive back navigation and page refreshes.
 */
package com.garrilix.jxjb.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.common.setting.ui.destroy.LogOutFragment;
import com.common.setting.ui.destroy.RecallAuthDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.UrlConstants;
import com.garrilix.common.app.AppConfig;
import com.garrilix.walk.base.BaseFragment;
import com.garrilix.common.bean.HToolSportsBean;
import com.garrilix.common.event.BackPressEvent;
import com.garrilix.common.event.ReloadEvent;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.JsBridge;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jxjb.R;
import com.garrilix.jxjb.sport.fragment.AnalyseFragment;
import com.garrilix.jxjb.sport.fragment.ToolSoundTypeFragment;
import com.garrilix.jxjb.sport.fragment.ToolSportFragmentNew;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.sleep.ui.fragment.SleepRecordFragment;
import com.garrilix.switch_manage.helper.SwitchManageHelper;
import com.today.step.lib.StepSdk;
import com.today.step.lib.IStepService;
import com.today.step.lib.TodayStepService;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.JsActionListener;
import unnamed.KvStore;
import unnamed.LogUtil;
import unnamed.MainThreadPoster;
import unnamed.SportsDataManager;
import unnamed.TaskRunnable;
import unnamed.WebActionListener;
import unnamed.WebLoadingListener;

public class HToolSportsFragment extends BaseFragment
        implements View.OnClickListener, WebActionListener, WebLoadingListener {
    private FrameLayout webContainer;
    private JLWebView webView;
    private SportsDataManager sportsDataManager;
    /**
     * Local asset page, loaded when the view is created and loaded again by reloadIndexPage.
     */
    private String indexUrl = "file:///android_asset/h5/index.html";

    /**
     * Captured in onCreateView and used for every navigation, service and runOnUiThread call, so
     * code that may run before that or after detach is guarded by isHostInvalid or
     * isActivityUnavailable.
     */
    private FragmentActivity hostActivity;
    /**
     * Non-null only while a poll is scheduled: startStepTimer creates it and cancelStepTimer
     * cancels and clears it.
     */
    private Timer stepTimer;
    /**
     * Set when the binding connects and cleared on unbind; the timer task skips its poll while
     * this is null.
     */
    private IStepService stepService;
    private ServiceConnection stepConnection;
    /**
     * Last step total seen, already including AppConfig.stepOffset; the poll compares new readings
     * against it so that only changes reach storage and the page.
     */
    private int stepSum;
    private boolean countdownStarted;
    private String logTag = "HToolSportsFragment";

    /**
     * Loads the stored sports record and corrects it before the page reads it; each correction is
     * saved at once, so both can apply in one call.
     */
    private void initData() {
        sportsDataManager = new SportsDataManager(hostActivity);

        HToolSportsBean sportsBean = sportsDataManager.getSportsBean();


        // A record with no target and no text gets a default target of 6000 steps.
        if (sportsBean.getTargetStep() == 0 && TextUtils.isEmpty(sportsBean.getSportsText())) {
            sportsBean.setTargetStep(6000);
            sportsDataManager.saveSportsData(sportsBean);
        }

        // For example, a record dated yesterday has its sign-in flag and sign-in count reset to
        // zero, while its other fields are kept.
        if (!DateUtils.INSTANCE.getCurrentDate().equals(sportsBean.getDate())) {
            sportsBean.setIsSignDay(0);
            sportsBean.setTodaySignInCount(0);
            sportsDataManager.saveSportsData(sportsBean);
        }

        LogUtil.logDebug("JsInteraction", "sportsData==" + new Gson().toJson(sportsDataManager.getSportsBean()));
        LogUtil.logDebug("JsInteraction", "sportsData==" + new Gson().toJson(sportsDataManager.getAllSportsData()));
    }

    /**
     * Opens the shared WebViewActivity with a URL, a title and fixed extras; the open* methods
     * differ only in URL and title, and each returns without navigating when the host is gone.
     */
    private void openThirdPartySdkPage() {
        if (isHostInvalid()) {
            return;
        }
        String url = TextUtils.isEmpty("") ? UrlConstants.THIRD_PARTY_SDK_URL : "";
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "第三方SDK");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Posted to the main thread because evaluateJavascript must run there and callers may not be
     * on it; the count is passed to the page's updateStepNum function as a quoted string argument.
     */
    private void pushStepNumToWeb(String stepNum) {
        MainThreadPoster.post(new TaskRunnable() {
            @Override
            public void run() {
                if (isHostInvalid()) {
                    return;
                }
                if (webView != null)
                    webView.evaluateJavascript("javascript:updateStepNum('" + stepNum + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtil.logDebug("JsInteraction", "updateStepNum value =" + value);
                        }
                    });
            }
        });
    }

    /**
     * Copies stepSum into the stored record's day step, then pushes it to the page; does nothing
     * until initData has created sportsDataManager.
     */
    private void refreshStepNum() {
        if (isActivityUnavailable()) {
            return;
        }
        if (sportsDataManager != null) {
            HToolSportsBean sportsBean = sportsDataManager.getSportsBean();
            sportsBean.setDayStep(stepSum);
            sportsDataManager.saveSportsData(sportsBean);
            pushStepNumToWeb(stepSum + "");
        }
    }

    /**
     * True when the activity is missing, finishing or destroyed, or when the fragment is no longer
     * added; callers skip navigation and JavaScript calls in that state.
     */
    private boolean isHostInvalid() {
        return hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed() || !isAdded();
    }

    /**
     * Starts the service so that it runs on its own, then binds to it to read counts; the
     * notification extra comes from a stored preference that defaults to true.
     */
    private void startStepService() {
        StepSdk.init(hostActivity.getApplication());
        Intent service = new Intent(hostActivity, TodayStepService.class);
        service.putExtra("enableNotification", KvStore.INSTANCE.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true));
        // A failed start is swallowed; the bind below still runs, and BIND_AUTO_CREATE can create
        // the service on its own.
        try {
            hostActivity.startService(service);
        } catch (Exception e) {
        }
        // Drops any earlier binding first, so repeated calls hold at most one connection.
        unbindStepService();
        stepConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Seeds stepSum, the stored day count and the week list from the service, pushes
                // the count once, then starts polling; on a RemoteException the seed is skipped,
                // but the timer still starts.
                stepService = IStepService.IStepServiceStub.asInterface(service);
                try {
                    stepSum = stepService.getTodayStep() + AppConfig.stepOffset;
                    String weekStepList = stepService.getWeekStepList();
                    KvStore.INSTANCE.putInt("KEY_DAY_STEP", stepSum);
                    KvStore.INSTANCE.putString("KEY_DAY_INFO_STEP_LIST", weekStepList);
                    Log.e("stepdebug", "mStepSum:" + stepSum);
                    Log.e("stepdebug", "weekStepList:" + KvStore.INSTANCE.getString("KEY_DAY_INFO_STEP_LIST", ""));
                    refreshStepNum();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                LogUtil.logDebug(logTag, "----initSetp----onServiceConnected 服务已启动");
                startStepTimer();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        hostActivity.bindService(service, stepConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The connection is nulled after unbinding so that a second call does nothing; stepService is
     * cleared as well, which makes the timer task stop polling.
     */
    private void unbindStepService() {
        if (stepConnection != null) {
            hostActivity.unbindService(stepConnection);
            stepConnection = null;
            stepService = null;
        }
    }

    private void openPermissionsPage() {
        if (isHostInvalid()) {
            return;
        }
        String url = TextUtils.isEmpty("") ? "https://app.example/quanxian/index.html" : "";

        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "应用权限说明");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks the page to refresh itself through its refreshSportsPage function, posted to the main
     * thread like pushStepNumToWeb; triggered by request codes 555 and 666 and by ReloadEvent.
     */
    private void reloadWebData() {
        MainThreadPoster.post(new TaskRunnable() {
            @Override
            public void run() {
                if (isHostInvalid()) {
                    return;
                }
                if (webView != null) {
                    webView.evaluateJavascript("javascript:refreshSportsPage()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtil.logDebug("JsInteraction", "reLoadWebData value =" + value);
                        }
                    });
                }
            }
        });
    }

    private void openPrivacyPage() {
        if (isHostInvalid()) {
            return;
        }
        String url = TextUtils.isEmpty("") ? UrlConstants.PRIVACY_URL : "";
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The WebView is created once and then reused; each call attaches a new bridge under the name
     * android, so the page's JavaScript reaches SportsJsBridge and the listeners set below.
     */
    private void loadWebPage(String url) {
        if (webView == null) {
            webView = new JLWebView(hostActivity, hostActivity);
        }
        LinearLayout.LayoutParams title = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(title);

        JsBridge bridge = new SportsJsBridge(hostActivity);
        bridge.setWebActionListener(this);
        // Actions are moved to the UI thread before fragments or dialogs are opened; action names
        // other than the three below are ignored.
        bridge.setJsActionListener(new JsActionListener() {
            @Override
            public void onJsAction(String action) {
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(action, "jumpToDestroyAccount")) {
                            BaseReplaceFragmentActivity.Companion.replace(new LogOutFragment(), hostActivity);
                        } else if (TextUtils.equals(action, "recallAuth")) {
                            RecallAuthDialog.Companion.show(hostActivity);
                        } else if (TextUtils.equals(action, "sleepRecord")) {
                            BaseReplaceFragmentActivity.Companion.replace(new SleepRecordFragment(), hostActivity);
                        }
                    }
                });
            }
        });
        webView.addJavascriptInterface(bridge, "android");
        // resumeTimers undoes any process-wide pause of WebView timers before the page loads.
        webView.resumeTimers();
        webView.loadUrl(url);
        webView.setWebLoadingListener(this);
        LogUtil.logError(logTag, "loadUrl = " + url);
        // Clearing the container first means a reused WebView is not added a second time while it
        // still has this parent.
        webContainer.removeAllViews();
        webContainer.addView(webView);
    }

    /**
     * Returns true when the page had history to step back through; otherwise the caller finishes
     * the activity.
     */
    private boolean handleWebBack() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a back press on the main thread by walking back through page history first, and
     * finishes the host only when no history remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEvent(BackPressEvent event) {
        if (!handleWebBack()) {
            hostActivity.finish();
        }
    }

    private void openCustomerService() {
        if (isHostInvalid()) {
            return;
        }
        String url = TextUtils.isEmpty("") ? "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN" : "";
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "意见反馈");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555) {
            reloadWebData();
        } else if (requestCode == 666) {
            reloadWebData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

    /**
     * The page load starts before initData normalizes the stored record; the step service starts
     * three seconds later, and only if the activity is still available then.
     */
    private void initViews(View view) {
        webContainer = view.findViewById(R.id.webLay);

        loadWebPage(indexUrl);

        initData();
        MainThreadPoster.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                if (isActivityUnavailable()) {
                    return;
                }
                startStepService();
            }
        }, 3000);
    }

    /**
     * Registration here is paired with unregistering in onDestroy; onCreateView registers again
     * only when not already registered, because EventBus rejects a second registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before initViews, because loadWebPage, initData and the helper binding all
        // use it.
        hostActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_sports, container, false);
        // The helper calls reloadIndexPage back, which loads the asset page again in the existing
        // WebView.
        SwitchManageHelper.getInstance().bindActivity(hostActivity, this::reloadIndexPage);
        initViews(view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    private Unit reloadIndexPage() {
        webView.loadUrl(indexUrl);
        return null;
    }

    /**
     * Destroys the WebView before detaching it from the container, then stops polling and unbinds
     * from the step service.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            if (webContainer != null) {
                webContainer.removeView(webView);
            }
            webView = null;
        }
        EventBus.getDefault().unregister(this);
        cancelStepTimer();
        unbindStepService();
        super.onDestroy();
    }

    /**
     * Only the WebView is paused; the step poll keeps running until onResume restarts it or
     * onDestroy cancels it.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Ignores the event once the host is gone; otherwise asks the page to refresh its data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoad(ReloadEvent event) {
        if (isHostInvalid()) {
            return;
        }
        if (event != null) {
            reloadWebData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }

        // Restarts the poll on every resume, so the page gets today's steps again after a return.
        cancelStepTimer();
        startStepTimer();
    }

    /**
     * Cancels the scheduled task and clears both the timer and the flag, so that startStepTimer
     * can schedule a new one.
     */
    public void cancelStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
        countdownStarted = false;
    }

    /**
     * Maps action names sent by the page to screens: the customer-service, agreement, privacy,
     * permissions and SDK names each post their opener to the main thread, where the host is
     * checked again before navigating.
     */
    @Override
    public void onWebAction(String url) {
        if (TextUtils.equals("healthInfo-1", url)) {
            MainThreadPoster.post(new TaskRunnable() {
                @Override
                public void run() {
                }
            });
        } else if (TextUtils.equals("target", url)) {
            MainThreadPoster.post(new TaskRunnable() {
                @Override
                public void run() {
                }
            });
        }


        if (TextUtils.equals("pagekefu", url)) {
            MainThreadPoster.post(new TaskRunnable() {
                @Override
                public void run() {
                    openCustomerService();
                }
            });
        } else if (TextUtils.equals("pageProtocol", url)) {
            MainThreadPoster.post(new TaskRunnable() {
                @Override
                public void run() {
                    openUserAgreement();
                }
            });
        } else if (TextUtils.equals("pagePrivacy", url)) {
            MainThreadPoster.post(new TaskRunnable() {
                @Override
                public void run() {
                    openPrivacyPage();
                }
            });
        } else if (TextUtils.equals("pagePermissions", url)) {
            MainThreadPoster.post(new TaskRunnable() {
                @Override
                public void run() {
                    openPermissionsPage();
                }
            });
        } else if (TextUtils.equals("pageSDKIntroduce", url)) {
            MainThreadPoster.post(new TaskRunnable() {
                @Override
                public void run() {
                    openThirdPartySdkPage();
                }
            });
        }

    }

    private void openUserAgreement() {
        if (isHostInvalid()) {
            return;
        }
        String url = TextUtils.isEmpty("") ? UrlConstants.USER_AGREEMENT_URL : "";

        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onWebStatus(String stepNum) {
        if (sportsDataManager != null && !TextUtils.isEmpty(stepNum)) {
            stepNum.contains("-");
        }
    }

    /**
     * An inner class, so its methods can reach hostActivity; JavascriptInterface methods are
     * invoked on a WebView background thread, so each one posts its fragment swap to the UI
     * thread.
     */
    public class SportsJsBridge extends JsBridge {
        public SportsJsBridge(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void go2MusicPage() {
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseReplaceFragmentActivity.replace(new ToolSoundTypeFragment(), hostActivity);
                }
            });
        }

        @JavascriptInterface
        public void go2AnalysePage() {
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseReplaceFragmentActivity.replace(new AnalyseFragment(), hostActivity);
                }
            });
        }

        @JavascriptInterface
        public void go2SportPage() {
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseReplaceFragmentActivity.replace(new ToolSportFragmentNew(), hostActivity);
                }
            });
        }
    }

    @Override
    public void onPageStarted(WebView v, String url, Bitmap icon) {

    }

    @Override
    public void onPageFinished(WebView v, String url, String title) {

    }

    @Override
    public void onProgressChanged(WebView v, int newProgress) {

    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {

    }

    // Polls the step service every 3 seconds and pushes changed counts to the page
    public void startStepTimer() {
        // The flag is cleared by cancelStepTimer, so one timer runs at a time.
        if (countdownStarted) {
            return;
        }
        LogUtil.logDebug(logTag, "countdown== startStepTime");
        countdownStarted = true;
        stepTimer = new Timer();
        // A delay of 0 runs the first poll at once; the task moves to the main thread, so
        // stepService and stepSum are read and written only there, as in onServiceConnected.
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if (stepService != null) {
                            int mStepSum = 0;
                            try {
                                mStepSum = stepService.getTodayStep() + AppConfig.stepOffset;
                                String weekList = stepService.getWeekStepList();
                                KvStore.INSTANCE.putString("KEY_DAY_INFO_STEP_LIST", weekList);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            LogUtil.logDebug(logTag, "----initSetp----onServiceConnected step = " + mStepSum);
                            // For example, with the service reporting 1200, an offset of 0 and
                            // stepSum at 1180, the value 1200 is stored and pushed; an unchanged
                            // 1200 on the next tick pushes nothing.
                            if (stepSum != mStepSum) {
                                KvStore.INSTANCE.putInt("KEY_DAY_STEP", mStepSum);
                                stepSum = mStepSum;
                                refreshStepNum();
                            }
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * Gives a transparent status bar with dark icons and white bar colors, so dark text stays
     * readable over the white page.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.statusBarColor("#ffffff");
        bar.navigationBarColor("#ffffff");
        bar.init();
    }
}
