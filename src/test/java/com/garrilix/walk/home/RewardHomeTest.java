/*
 * Drives HomeActivity, whose RecyclerView holds a header at position 0 and task rows after it. It
 * runs against the test backend, a shadow step-counter sensor and a TodayStepService bound in
 * place of the real one. Tests seed the server user under the server's lock, open the home with
 * openHome, then act through row lookups, popups found in the decor view, EventBus posts and
 * started intents. Step readings are fed as counts since boot, and the home shows steps as the
 * difference from the first reading. @After destroys the home and turns the ad switches back off.
 */
package com.garrilix.walk.home;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppKT;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.group.ui.fragment.FeedHomeFragment;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.DialogNewerSignInBinding;
import com.garrilix.walk.databinding.DialogStepNumberWithdrawBinding;
import com.garrilix.walk.dialog.NewTwoWithdrawSuccessDialog;
import com.garrilix.walk.dialog.NewerSignInDialog;
import com.garrilix.walk.dialog.StepNumberWithdrawDialog;
import com.garrilix.walk.home.activity.AtmWithDrawActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GetTaskListEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.utils.KeyWordsUtils;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.dialog.SignRewardDialog;
import com.garrilix.walk.dialog.WithdrawExtraDialogFragment;
import com.garrilix.walk.plays.activity.DayAtmActivity;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import unnamed.GoldRequestCallback;
import unnamed.RewardDoublePresenter;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nis.quicklogin.QuickLogin;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;
import com.today.step.lib.TodayStepService;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import me.drakeet.multitype.MultiTypeAdapter;

import unnamed.AdManager2;
import unnamed.AppConfigManager;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward home: its header and task rows, a row's tap, pull to refresh, and a load error's retry. */
@RunWith(RobolectricTestRunner.class)
public class RewardHomeTest {
    private static BackendServer server;
    private Application app;
    private String uid;
    /**
     * Shadow of the system sensor manager, used to push step-counter events to whatever the app
     * registered.
     */
    private ShadowSensorManager sensors;
    private Sensor stepCounter;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * HomeViewPageEvents received on the bus during a test, in arrival order.
     */
    private final List<HomeViewPageEvent> pages = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The home reads the app config the app fetches at start-up, so tests wait for that answer
        // first.
        TestBackend.idleUntil(() -> ((AppKT) app).configAnswered);
        uid = UserManager.getInstance().getUid();
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(stepCounter);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Makes bindService for TodayStepService hand the app this service's binder, so steps
        // reach the home without a real service start.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), service.onBind(null));
        // Registered so onPage collects the page events that row taps post.
        EventBus.getDefault().register(this);
    }

    @After
    public void closeHome() {
        EventBus.getDefault().unregister(this);
        // Relies on the test having set controller, by openHome or by building the home itself.
        controller.pause().stop().destroy();
        server.setSwitch("adSwitch", 0);
        server.setSwitch("stepRewardAdSwitch", 0);
        server.setSwitch("adCqpSwitch", 0);
        server.setSwitch("sign_in_videos", 0);
        // Server user fields are changed under the server's monitor, as elsewhere in this class.
        synchronized (server) {
            server.user(uid).alipayId = "";
            server.user(uid).phone = "";
        }
    }

    @Subscribe
    public void onPage(HomeViewPageEvent event) {
        pages.add(event);
    }

    @Test
    public void showsTheHeaderAndTheTaskRowsWhichRouteOnTap() throws Exception {
        // 4321 is a seeded gold value that the header must show unchanged.
        synchronized (server) {
            server.user(uid).gold = 4321;
        }
        openHome();
        step(1000);
        step(1234);
        TextView steps = row(0).findViewById(R.id.stepCountTv);
        // Readings of 1000 then 1234 since boot show as 234 steps today; the text is checked with
        // contains because it carries more than the number.
        TestBackend.idleUntil(() -> steps.getText().toString().contains("234"));

        assertEquals("4321", text(row(0), R.id.userGoldTv));
        assertEquals("ID:" + uid, text(row(0), R.id.uid));
        assertTrue(steps.getText().toString(), steps.getText().toString().contains("234"));
        assertEquals("答题赚金币", text(rowTitled("答题赚金币"), R.id.title));

        rowTitled("答题赚金币").performClick();
        // The answer row posts a page switch instead of starting an activity, so it is checked
        // through the collected events.
        assertEquals(HomeViewPageEvent.HOME_DT_PAGE, pages.get(0).getPage());
        rowTitled("阅读资讯").performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The reading row opens the server's task page in WebViewActivity.
        assertEquals(server.baseUrl() + "task/read", web.getStringExtra("Url"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAppInstallRowOpensItsWholeLink() throws Exception {
        String link = "https://apps.example/get?id=7&from=home";
        String url = "walk://appInstall?pkg=example&url=" + URLEncoder.encode(link, "UTF-8");
        AtomicReference<BackendServer.Handler> data = new AtomicReference<>();
        // server.route returns the handler it replaces. The wrapper calls that handler and, for
        // "home" pages only, appends an app-install row to the "tasks" item's list.
        data.set(server.route("Users/postData", (params, header) -> {
            Object page = data.get().handle(params, header);
            // Non-home pages are passed through unchanged.
            if (!"home".equals(params.get("type"))) return page;
            for (Object item : (List<Object>) ((Map<String, Object>) page).get("list")) {
                Map<String, Object> row = (Map<String, Object>) item;
                if (!"tasks".equals(row.get("item"))) continue;
                ((List<Object>) ((Map<String, Object>) row.get("data")).get("list")).add(Map.of("task_id", "t11",
                        "title", "下载应用", "url", url, "btnContent", "去下载", "rewardGold", "10", "is_tx", true));
            }
            return page;
        }));
        try {
            openHome();
        } finally {
            // Restores the original handler once the home has loaded, so later loads in this and
            // other tests are unchanged.
            server.route("Users/postData", data.get());
        }
        shadowOf(app).clearNextStartedActivities();
        rowTitled("下载应用").performClick();
        // The tap must open the whole decoded link, its second query parameter included.
        assertEquals(link, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void pullToRefreshLoadsTheHomeAgain() throws Exception {
        openHome();
        int loads = homeLoads();
        PullRefreshLayout pull = home.findViewById(R.id.pull_refresh_layout);
        long down = SystemClock.uptimeMillis();
        // A drag from y=50 through eight moves at y=100…450 in steps of 50, then release at 450:
        // 400 pixels down, enough to trigger a refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 450; y += 50) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        // Each poll advances the main looper by 100 ms so the refresh animation and its reload can
        // run.
        TestBackend.idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return homeLoads() > loads;
        });
        // Exactly one more home load: the pull must not load twice.
        assertEquals(loads + 1, homeLoads());
    }

    @Test
    public void aLoadErrorShowsTheEmptyViewWhoseTapLoadsAgain() throws Exception {
        // A uid the server has no user for, so the home load fails and the list stays empty.
        UserManager.getInstance().setUid("999999");
        try {
            controller = Robolectric.buildActivity(HomeActivity.class).setup();
            home = controller.get();
            View empty = home.findViewById(R.id.empty_view);
            TestBackend.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(0, recycler().getAdapter().getItemCount());
        } finally {
            // Restored before the empty view is tapped, so the retry loads the real user.
            UserManager.getInstance().setUid(uid);
        }
        home.findViewById(R.id.empty_view).performClick();
        // The tap reloads the list, hides the empty view and shows the real user's id in the
        // header.
        TestBackend.idleUntil(() -> recycler().getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());
        assertEquals("ID:" + uid, text(row(0), R.id.uid));
    }

    @Test
    public void theSignInEntryOpensTheWeekWhoseClaimWithdrawsToAlipay() throws Exception {
        DialogNewerSignInBinding binding = openTheWeek();
        assertTrue(StartApp.visibleTextsOf(binding.rvSignList).containsAll(java.util.List.of("可领取", "第7天", "1.00")));

        binding.clSignTop.performClick();
        TestBackend.idleUntil(() -> popup(home.getWindow().getDecorView(), NewTwoWithdrawSuccessDialog.class) != null);
        // The newest withdrawal call made by the claim has an id beginning "sign".
        assertTrue(server.calls("Users/withdraw").get(server.calls("Users/withdraw").size() - 1).get("withdraw_id").startsWith("sign"));
    }

    @Test
    public void withTheVideoDayOnTodaysClaimPlaysAVideoThenClaimsOnce() throws Exception {
        // With the video day on, the claim plays a video first. The server must then see one
        // finished video report under "高级签到" and one withdrawal.
        server.setSwitch("sign_in_videos", 1);
        int withdrawals = server.calls("Users/withdraw").size();
        DialogNewerSignInBinding binding = openTheWeek();
        adsOn();
        binding.clSignTop.performClick();
        TestBackend.idleUntil(() -> popup(home.getWindow().getDecorView(), NewTwoWithdrawSuccessDialog.class) != null);
        assertEquals(1, finished("高级签到"));
        assertEquals(withdrawals + 1, server.calls("Users/withdraw").size());
    }

    /** The home of a user with the week to claim, the Alipay account and phone bound, and the week opened from its header. */
    private DialogNewerSignInBinding openTheWeek() throws Exception {
        synchronized (server) {
            BackendServer.User user = server.user(uid);
            // Binds an Alipay account and phone and resets the sign-in week and cash, so today's
            // claim can be withdrawn straight away.
            user.alipayId = "2088000000000003";
            user.phone = "13800000000";
            user.signInDays = 0;
            user.lastSignInDate = "";
            user.cashCents = 100;
            user.withdrawals.clear();
        }
        openHome();
        clickHeader(R.id.qd_img);
        ShadowLooper.idleMainLooper();
        // The week dialog's views are bound with data binding; its binding is read back from the
        // popup's content view.
        return DataBindingUtil.getBinding(popup(home.getWindow().getDecorView(), NewerSignInDialog.class).getPopupImplView());
    }

    @Test
    public void withThePhoneCheckFailingTheSmsPageVerifiesThePhoneAndTheSignInWithdrawalGoesOn() throws Exception {
        synchronized (server) {
            BackendServer.User user = server.user(uid);
            user.alipayId = "2088000000000004";
            user.phone = "";
            user.signInDays = 0;
            user.lastSignInDate = "";
            user.cashCents = 100;
            user.withdrawals.clear();
        }
        // With QuickLogin.failure set, the phone check fails, so the claim goes on through a
        // started page where the phone is verified by SMS code.
        QuickLogin.failure = "无法获取手机号";
        try {
            openHome();
            clickHeader(R.id.qd_img);
            ShadowLooper.idleMainLooper();
            DataBindingUtil.<DialogNewerSignInBinding>getBinding(popup(home.getWindow().getDecorView(), NewerSignInDialog.class).getPopupImplView()).clSignTop.performClick();
            TestBackend.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
            ActivityController<BaseReplaceFragmentActivity> page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            EditText phone = page.get().findViewById(R.id.et_phone);
            int codes = server.calls("Users/smsCode").size();
            // Ten digits are refused with a toast and no code request reaches the server.
            phone.setText("1380013800");
            page.get().findViewById(R.id.btn_get_code).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("请输入11位电话号码", ShadowToast.getTextOfLatestToast());
            assertEquals(codes, server.calls("Users/smsCode").size());

            phone.setText("13800138001");
            page.get().findViewById(R.id.btn_get_code).performClick();
            TestBackend.idleUntil(() -> server.smsCode("13800138001") != null);
            ((EditText) page.get().findViewById(R.id.et_code)).setText(server.smsCode("13800138001"));
            page.get().findViewById(R.id.btn_confirm).performClick();
            TestBackend.idleUntil(() -> popup(home.getWindow().getDecorView(), NewTwoWithdrawSuccessDialog.class) != null);
            // A confirmed code finishes the SMS page, and the sign-in withdrawal goes on to its
            // success popup.
            assertTrue(page.get().isFinishing());
            assertTrue(server.calls("Users/withdraw").get(server.calls("Users/withdraw").size() - 1).get("withdraw_id").startsWith("sign"));
        } finally {
            // Reset in finally so a failing assertion does not leave other tests with the phone
            // check failing.
            QuickLogin.failure = null;
        }
    }

    @Test
    public void theStepWithdrawalSlotOpensItsDialogWithTheStepsWhoseTapWithdrawsToWechat() throws Exception {
        synchronized (server) {
            BackendServer.User user = server.user(uid);
            user.wxOpenId = "o-home-steps";
            user.phone = "13800000000";
            user.cashCents = 100;
            user.withdrawals.clear();
        }
        openHome();
        step(1000);
        // Readings of 1000 then 6500 show 5500 steps, enough for the step-withdrawal slot to be
        // visible.
        step(6500);
        TestBackend.idleUntil(() -> text(row(0), R.id.stepCountTv).contains("5500"));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.task_lay_right_bottom).getVisibility());
        clickHeader(R.id.task_lay_right_bottom);
        TestBackend.idleUntil(() -> popup(home.getWindow().getDecorView(), StepNumberWithdrawDialog.class) != null);
        ShadowLooper.idleMainLooper();
        DialogStepNumberWithdrawBinding binding = DataBindingUtil.getBinding(popup(home.getWindow().getDecorView(), StepNumberWithdrawDialog.class).getPopupImplView());
        assertEquals("5500", binding.tvStepCount.getText().toString());
        binding.tvWithdraw.performClick();
        TestBackend.idleUntil(() -> popup(home.getWindow().getDecorView(), NewTwoWithdrawSuccessDialog.class) != null);
        // The step withdrawal goes to WeChat with the id "step".
        assertEquals("step", server.calls("Users/withdraw").get(server.calls("Users/withdraw").size() - 1).get("withdraw_id"));
        synchronized (server) {
            // Unbinds WeChat here; alipayId and phone are also cleared in closeHome.
            server.user(uid).wxOpenId = "";
            server.user(uid).phone = "";
        }
    }

    @Test
    public void theStepRewardShowsItsGoldWhoseDoubleTheServerGivesOnce() throws Exception {
        openHome();
        step(1000);
        step(1500);
        // Readings of 1000 then 1500 give 500 steps to exchange.
        TestBackend.idleUntil(() -> text(row(0), R.id.stepCountTv).contains("500"));
        clickHeader(R.id.clickGetGoldTv);
        TestBackend.idleUntil(() -> goldDialog() != null);
        View first = goldDialog();
        synchronized (server) {
            // The gold shown is the server's exchanged steps divided by 10, dropping the
            // remainder: 500 steps give 50.
            assertEquals("恭喜获得" + server.user(uid).stepsExchanged / 10 + LookupKeys.getGoldUnit(), text(first, R.id.goldTv));
        }
        first.findViewById(R.id.doubleBtnLay).performClick();
        // Doubling replaces the dialog under the same "gold" tag, so the test waits until the
        // tag's view is a different one.
        TestBackend.idleUntil(() -> goldDialog() != null && goldDialog() != first);
        assertEquals("开心收下", text(goldDialog(), R.id.doubleBtnIv));
        // Lets a second of animation and the balance refresh run before the shown gold is compared
        // with the server's.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String gold = String.valueOf(server.user(uid).gold);
        assertEquals(gold + LookupKeys.getBalanceUnit(), text(goldDialog(), R.id.userMoneyTv));
        assertEquals(gold, text(row(0), R.id.userGoldTv));
        String did;
        synchronized (server) {
            // Takes the last key of the server's rewardGold as this reward's id and checks that
            // its doubling is recorded.
            did = new ArrayList<>(server.user(uid).rewardGold.keySet()).get(server.user(uid).rewardGold.size() - 1);
            assertTrue(server.user(uid).tasksDone.contains("double:" + did));
        }
        int loads = homeLoads();
        goldDialog().findViewById(R.id.closeIv).performClick();
        // Closing the dialog reloads the home, and the header then shows the server's gold.
        TestBackend.idleUntil(() -> homeLoads() > loads && text(row(0), R.id.userGoldTv).equals(String.valueOf(server.user(uid).gold)));

        List<String> errors = new ArrayList<>();
        RewardDoublePresenter again = new RewardDoublePresenter(home);
        again.setTaskInfo("", did);
        again.setView(new GoldRequestCallback() {
            @Override
            public void onGoldReceived(GoldBean goldBean, String message) {
            }

            @Override
            public void onError(String error) {
                errors.add(error);
            }
        });
        // A second doubling of the same reward must end in onError: the server gives the double
        // only once.
        again.requestDoubleReward();
        TestBackend.idleUntil(() -> !errors.isEmpty());
    }

    @Test
    public void afterTheSignRewardsResultPageTheHeaderShowsTheServersGold() throws Exception {
        // With the sign-in result page on and today's sign-in cleared, opening the home with ads
        // on starts that page.
        server.setSwitch("adCqpSwitch", 1);
        synchronized (server) {
            server.user(uid).lastSignInDate = "";
        }
        openHome();
        adsOn();
        TestBackend.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseReplaceFragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String gold = String.valueOf(server.user(uid).gold);
        assertEquals("当前金币 " + gold, text(page.getWindow().getDecorView(), R.id.tv_reward_coins));
        page.findViewById(R.id.tv_reward_ok).performClick();
        // Confirming on the result page leaves the header showing the same server gold the page
        // showed.
        assertEquals(gold, text(row(0), R.id.userGoldTv));
    }

    @Test
    public void theFirstHomeOfTheDaySignsInAndShowsTheSignRewardPopupOnce() throws Exception {
        synchronized (server) {
            server.user(uid).lastSignInDate = "";
        }
        openHome();
        TestBackend.idleUntil(() -> popup(home.getWindow().getDecorView(), SignRewardDialog.class) != null);
        TestBackend.idleUntil(() -> text(row(0), R.id.userGoldTv).equals(String.valueOf(server.user(uid).gold)));
        assertEquals(String.valueOf(server.user(uid).gold), text(row(0), R.id.userGoldTv));
        // The first home is destroyed before a second one opens on the same day.
        controller.pause().stop().destroy();
        int signIns = server.calls("Users/signIn").size();
        openHome();
        // The second home still calls the sign-in endpoint, but after a second of idling no
        // sign-in popup appears.
        TestBackend.idleUntil(() -> server.calls("Users/signIn").size() > signIns);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, popup(home.getWindow().getDecorView(), SignRewardDialog.class));
    }

    @Test
    public void theHomeRowsOpenTheirPages() throws Exception {
        // A need of 1 with videos recorded under "首页新人" and "额外", so the rows below open their
        // pages instead of asking for videos.
        server.setSwitch("extra_video_need", 1);
        synchronized (server) {
            server.user(uid).finishedVideos.addAll(java.util.List.of("首页新人", "额外"));
        }
        openHome();
        rowWith(R.id.atmLay).performClick();
        assertEquals(DayAtmActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        rowWith(R.id.flowLotteryLay).findViewById(R.id.flowLotteryLay).performClick();
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra(InnerSplashActivityNew.EXTRA_TYPE, -1));
        // The splash types the three titled rows must start, in order: 0, 3 and 10. The lottery
        // image starts type 2.
        int[] types = {0, 3, 10};
        String[] titles = {"幸运翻牌", "幸运红包", "新人提现"};
        for (int i = 0; i < titles.length; i++) {
            rowTitled(titles[i]).performClick();
            assertEquals(types[i], shadowOf(app).getNextStartedActivity().getIntExtra(InnerSplashActivityNew.EXTRA_TYPE, -1));
        }
        rowTitled(LookupKeys.getRewardWord() + "雨").performClick();
        // The reward-rain row passes the server's "hby" page in the "url" extra.
        assertEquals(server.baseUrl() + "hby", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        home.findViewById(R.id.animationLay).performClick();
        assertEquals(CashRedEnvelopeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        rowTitled("看视频提现").performClick();
        ShadowLooper.idleMainLooper();
        // The watch-videos row opens the extra-withdrawal dialog fragment.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WithdrawExtraDialogFragment));
    }

    @Test
    public void withTheStepVideoOnTheWatchedVideoIsReportedAndThenTheGoldShows() throws Exception {
        openHome();
        adsOn();
        step(1000);
        step(1500);
        TestBackend.idleUntil(() -> text(row(0), R.id.stepCountTv).contains("500"));
        clickHeader(R.id.clickGetGoldTv);
        // With ads on, the claim first plays a video. The server must see exactly one finished
        // report under "步数金币" before the gold dialog counts as shown.
        TestBackend.idleUntil(() -> goldDialog() != null && finished("步数金币") == 1);
        assertEquals(1, finished("步数金币"));
        goldDialog().findViewById(R.id.closeIv).performClick();
        TestBackend.idleUntil(() -> text(row(0), R.id.userGoldTv).equals(String.valueOf(server.user(uid).gold)));
        assertTrue(server.user(uid).gold > 0);
        synchronized (server) {
            server.user(uid).stepsExchanged = 0; // the other step tests exchange the same steps
        }
    }

    @Test
    public void aNewUsersNewbieWithdrawalCountsItsVideosDownThenOpensTheWithdrawal() throws Exception {
        openHomeWithVideos(3);
        // With three videos needed and none finished, the toasts count down 2, then 1, then say
        // the task is done.
        String[] toasts = {"再看2个视频可" + KeyWordsUtils.withdrawWord(), "再看1个视频可" + KeyWordsUtils.withdrawWord(),
                KeyWordsUtils.taskWord() + "已完成，可以去" + KeyWordsUtils.withdrawWord() + "啦~"};
        for (String toast : toasts) {
            // The count comes from the list reloaded after each tap, so the next tap waits for
            // that reload.
            awaitTheReloadAfter(() -> rowTitled("新人提现").performClick());
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        // The third tap also queues the withdrawal splash of type 10. Building it starts
        // AtmWithDrawActivity, and a later tap goes straight to the splash.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(10, splash.getIntExtra(InnerSplashActivityNew.EXTRA_TYPE, -1));
        Robolectric.buildActivity(InnerSplashActivityNew.class, splash).setup();
        assertEquals(AtmWithDrawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        rowTitled("新人提现").performClick();
        assertEquals(10, shadowOf(app).getNextStartedActivity().getIntExtra(InnerSplashActivityNew.EXTRA_TYPE, -1));
    }

    @Test
    public void theExtraVideoRowAndItsDialogCountTheSameVideosAndTheDialogThenWithdraws() throws Exception {
        synchronized (server) {
            server.user(uid).alipayId = "2088000000000005";
            server.user(uid).cashCents = 100;
            server.user(uid).withdrawals.clear();
        }
        // Two videos are needed, and two are recorded for "首页新人提现任务".
        openHomeWithVideos(2, "首页新人提现任务", "首页新人提现任务");
        for (int i = 0; i < 2; i++) {
            // Each tap is spaced 800 ms in real time; the two taps before the reload open no
            // dialog.
            Thread.sleep(800);
            rowTitled("看视频提现").performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof WithdrawExtraDialogFragment));
        }
        // After a task-list reload the row opens the dialog, whose two steps both read "已完成".
        awaitTheReloadAfter(() -> EventBus.getDefault().post(new GetTaskListEvent()));
        Thread.sleep(800);
        rowTitled("看视频提现").performClick();
        ShadowLooper.idleMainLooper();
        WithdrawExtraDialogFragment dialog = (WithdrawExtraDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WithdrawExtraDialogFragment).findFirst().get();
        RecyclerView steps = dialog.requireView().findViewById(R.id.recycler);
        TestBackend.idleUntil(() -> steps.getChildCount() == 2);
        assertEquals("[看第1个视频, 已完成, 看第2个视频, 已完成]", StartApp.visibleTextsOf(steps).toString());
        dialog.requireView().findViewById(R.id.ensure_iv).performClick();
        TestBackend.idleUntil(() -> server.user(uid).withdrawals.size() == 1);
        // The dialog's confirm withdraws once, recorded on the server with type "extra".
        assertEquals("extra", server.user(uid).withdrawals.get(0).get("type"));
    }

    @Test
    public void todaysStepsCountedBeforeTheHomeOpenedStayShownAfterAReload() throws Exception {
        // The steps are counted before the home exists, so the home must pick them up from the
        // bound step service.
        step(1000);
        step(1234);
        openHome();
        TestBackend.idleUntil(() -> text(row(0), R.id.stepCountTv).contains("234"));
        int loads = homeLoads();
        EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
        TestBackend.idleUntil(() -> homeLoads() > loads);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a forced reload and a second of idling the count is still shown: the reload must
        // not reset it.
        assertTrue(text(row(0), R.id.stepCountTv).contains("234"));
    }

    @Test
    public void aToolImageLinkOpensItsPageThroughTheDispatcher() throws Exception {
        openHome();
        rowWith(R.id.one_lay_one_image_view).findViewById(R.id.one_lay_one_image_view).performClick();
        Intent dispatch = shadowOf(app).getNextStartedActivity();
        // The image's intent is resolved through the package manager, since it names
        // DispatchActivity only by its intent filter.
        assertEquals(DispatchActivity.class.getName(), app.getPackageManager().resolveActivity(dispatch, 0).activityInfo.name);
        Robolectric.buildActivity(DispatchActivity.class, dispatch).setup();
        ShadowLooper.idleMainLooper();
        // Running the dispatcher switches the already-open home to the answer page.
        assertEquals(HomeViewPageEvent.HOME_DT_PAGE, home.getCurrentPage());
    }

    @Test
    public void theAnswerIdiomGroupAndMePagesShowOnTheirEvents() throws Exception {
        openHome();
        View container = home.findViewById(R.id.home_page_container);
        for (int page : new int[]{HomeViewPageEvent.HOME_DT_PAGE, HomeViewPageEvent.HOME_CCY_PAGE, HomeViewPageEvent.HOME_ME_PAGE}) {
            home.onHomeViewPageEvent(new HomeViewPageEvent(page));
            ShadowLooper.idleMainLooper();
            assertEquals(page, home.getCurrentPage());
            assertEquals(View.VISIBLE, container.getVisibility());
        }
        // The me page's content arrives later, so the test polls for its "用户协议" text before moving
        // on.
        TestBackend.idleUntil(() -> StartApp.visibleTextsOf(container).contains("用户协议"));
        home.onHomeViewPageEvent(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
        ShadowLooper.idleMainLooper();
        FeedHomeFragment group = (FeedHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_page_container);
        assertTrue(group.isVisible());
        assertEquals(HomeViewPageEvent.HOME_HBQ_PAGE, home.getCurrentPage());
    }

    @Test
    public void aPageEventWhileTheHomeIsStoppedShowsThePageWhenItComesBack() throws Exception {
        openHome();
        // Stopped with its state saved, so the event arrives while the fragment manager cannot
        // change fragments.
        controller.pause().stop().saveInstanceState(new Bundle());
        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        // Once restarted and resumed, the home shows the page the event asked for.
        assertEquals(HomeViewPageEvent.HOME_HBQ_PAGE, home.getCurrentPage());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_page_container).isVisible());
    }

    /**
     * Depth-first search from root for the first view of the popup type; null when none is
     * showing.
     */
    private static <T extends BasePopupView> T popup(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = popup(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The header takes one tap a second (ClickThrottle.canShowDialogOnce2, on the real clock), so a test waits that out first. */
    private void clickHeader(int id) throws InterruptedException {
        Thread.sleep(1000);
        row(0).findViewById(id).performClick();
    }

    /** The ads on (the step reward with its video), as the config the app fetches says, and the reward video loaded. */
    private void adsOn() throws Exception {
        server.setSwitch("adSwitch", 1);
        server.setSwitch("stepRewardAdSwitch", 1);
        // The app only sees the switches after it fetches its config again; the wait ensures
        // initAutoAds runs with ads on.
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.getAdSwitch() == 1);
        AdManager2.initAutoAds(home);
        ShadowLooper.idleMainLooper();
    }

    /** The home of a user with these finished videos, the rows needing need, with the ads on. */
    private void openHomeWithVideos(int need, String... finishedVideos) throws Exception {
        server.setSwitch("extra_video_need", need);
        synchronized (server) {
            // Cleared first so only the given videos count as finished.
            server.user(uid).finishedVideos.clear();
            server.user(uid).finishedVideos.addAll(java.util.Arrays.asList(finishedVideos));
        }
        openHome();
        adsOn();
    }

    /** Runs the action, then waits for the list's reload that follows it: answered, bound (a new header) and laid out. */
    private void awaitTheReloadAfter(Runnable action) throws Exception {
        // The reload binds a new header object, so a changed identity at item 0 marks that the
        // reload has been answered and bound.
        Object header = ((MultiTypeAdapter) recycler().getAdapter()).getItems().get(0);
        action.run();
        TestBackend.idleUntil(() -> {
            // Each poll advances the looper 100 ms so the answer can be delivered and bound.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ((MultiTypeAdapter) recycler().getAdapter()).getItems().get(0) != header;
        });
        // One more slice of looper time so the reloaded rows are laid out before they are tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The finished reward videos of a module that the server was told of. */
    private int finished(String module) {
        // Counts the server's ad reports with event_type "3" whose module and uid match.
        return (int) server.adReports().stream().filter(r -> "3".equals(r.get("event_type")) && module.equals(r.get("module_type"))
                && uid.equals(r.get("uid"))).count();
    }

    private void openHome() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // More than one item means the header plus at least one task row.
        TestBackend.idleUntil(() -> recycler().getAdapter().getItemCount() > 1);
    }

    private View goldDialog() {
        // Both the first gold dialog and its doubled replacement use the tag "gold"; null when
        // neither is showing.
        androidx.fragment.app.Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("gold");
        return dialog == null ? null : dialog.getView();
    }

    private View rowWith(int id) {
        // Starts at 1 to skip the header and fails the test when no row holds the view.
        for (int i = 1; i < recycler().getAdapter().getItemCount(); i++) {
            if (row(i).findViewById(id) != null) return row(i);
        }
        throw new AssertionError("no row with " + id);
    }

    private RecyclerView recycler() {
        return home.findViewById(R.id.recycler_view);
    }

    private int homeLoads() {
        int n = 0;
        for (Map<String, String> call : server.calls("Users/postData")) {
            if ("home".equals(call.get("type"))) n++;
        }
        return n;
    }

    private View row(int position) {
        // Scrolling first makes the row's view holder exist; for an off-screen position the lookup
        // would give null.
        recycler().scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return recycler().findViewHolderForAdapterPosition(position).itemView;
    }

    private View rowTitled(String title) {
        // Matches the full title text; the header at position 0 is skipped.
        for (int i = 1; i < recycler().getAdapter().getItemCount(); i++) {
            TextView view = row(i).findViewById(R.id.title);
            if (view != null && title.equals(view.getText().toString())) return row(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The value is the counter's total since boot. In these tests the first reading sets the base,
     * so 1000 then 1234 shows 234.
     */
    private void step(float sinceBoot) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepCounter).setTimestamp(System.nanoTime()).setValues(new float[]{sinceBoot}).build());
    }
}
