/*
 * Robolectric tests that open each reward-home dialog inside a live HomeActivity, then check both
 * the screen and the per-user record the BackendServer keeps. One server is started for the whole
 * class. Each test waits for startup to finish, then builds the home; tests that need ads call
 * refetchConfig first, which turns the ads on and resets the user's cash, withdrawals and videos.
 * Every read or write of a user field is done under the server's monitor. closeHome puts the
 * switches back to 0 for both ads and 3 for both counters, so each test starts from the same
 * defaults.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.UrlConstants;
import com.garrilix.common.bean.reward.RedRewardResultBean;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.lxj.xpopup.XPopup;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import kotlin.Unit;
import unnamed.AdManager2;
import unnamed.AppConfigManager;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward home's dialogs, each opened in the home as HomeStepView opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalkDialogsTest {
    /**
     * Static so that every test in the class talks to the one server started in startBackend.
     */
    private static BackendServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * The server's record for the app's current uid; tests both change it and assert on it.
     */
    private BackendServer.User user;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void openHome() throws Exception {
        // The server record is looked up by uid, so these waits must end first; they block until
        // startup has a config answer, a uid and the one-click business id.
        TestBackend.idleUntil(() -> ((com.garrilix.common.app.AppKT) org.robolectric.RuntimeEnvironment.getApplication()).configAnswered);
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid())
                && !TextUtils.isEmpty(UrlConstants.yiDunOneClickBusinessId));
        user = server.user(UserManager.getInstance().getUid());
        // setup() drives the home through create, start and resume, so its views exist before any
        // dialog looks them up.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    @After
    public void closeHome() {
        // aRefusedRtaWithdrawal adds "rta" to make its withdrawal refused; removing it here keeps
        // a later rta test from taking that refused path.
        synchronized (server) {
            user.tasksDone.remove("rta");
            user.alipayId = "";
        }
        controller.pause().stop().destroy();
        // Restores the switch values that tests which never set them rely on: ads off, and 3 for
        // both counters.
        server.setSwitch("adSwitch", 0);
        server.setSwitch("adCqpSwitch", 0);
        server.setSwitch("nuser_red_time", 3);
        server.setSwitch("extra_video_need", 3);
    }

    /** The config as the app fetches it, with the ads on and the user's state as it is now. */
    private void refetchConfig(boolean alipayBound) throws Exception {
        synchronized (server) {
            // An empty id means unbound, and the wait below matches it against isBind_zfb. Cash
            // starts at 100 cents so the extra-video test can expect 100 - 30 = 70 after a 0.30
            // withdrawal.
            user.alipayId = alipayBound ? "2088000000000001" : "";
            user.cashCents = 100;
            user.tasksDone.remove("rta");
            user.withdrawals.clear();
            user.finishedVideos.clear();
        }
        server.setSwitch("adSwitch", 1);
        server.setSwitch("adCqpSwitch", 1);
        // The fetch is asynchronous. Waiting on both the ad switch and the bind flag keeps a
        // config left over from an earlier test from satisfying the wait.
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.getAdSwitch() == 1
                && AppConfigManager.appConfig.isBind_zfb() == alipayBound);
        // Auto ads are set up only after the ad switch reads 1. Idling the looper then runs
        // whatever that setup posted.
        AdManager2.initAutoAds(home);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view must be present and must be a TextView; a missing id gives null and this throws, so
     * absence checks call findViewById directly.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void signRewardCountsDownPlaysTheInterstitialAndTakesTheReward() throws Exception {
        // A 1-second countdown, which is why the tip is expected to end with the 1S suffix.
        server.setSwitch("nuser_red_time", 1);
        refetchConfig(false);
        int gold = user.gold;
        int shows = user.signRewardShows;
        // A one-element array lets the lambda record the bean, since captured locals must be
        // effectively final.
        RedRewardResultBean[] taken = new RedRewardResultBean[1];
        SignRewardDialog.show(home, () -> Unit.INSTANCE, bean -> {
            taken[0] = bean;
            return Unit.INSTANCE;
        });
        assertTrue(text(R.id.stv_ad_tip).endsWith("(1S后自动打开)"));

        // Once the callback fires, the dialog is gone, 200 gold has been credited and the show
        // count has risen by one.
        TestBackend.idleUntil(() -> taken[0] != null);
        assertEquals(200, taken[0].getGold());
        assertNull(home.findViewById(R.id.stv_ad_tip));
        synchronized (server) {
            assertEquals(gold + 200, user.gold);
            assertEquals(shows + 1, user.signRewardShows);
        }
    }

    @Test
    public void rtaWithdrawPlaysTheRewardVideoThenPaysToAlipay() throws Exception {
        refetchConfig(true);
        String[] paid = new String[1];
        HomeRtaWithdrawDialog dialog = new HomeRtaWithdrawDialog(home, true, () -> Unit.INSTANCE, money -> {
            paid[0] = money;
            return Unit.INSTANCE;
        });
        new XPopup.Builder(home).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();
        // the home may show its own target-withdraw popup for an RTA target: this dialog's views
        assertEquals("开心收下", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Advancing the clock 2 seconds lets the delayed steps after the click run before the test
        // waits on the payment callback.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.idleUntil(() -> paid[0] != null);
        assertEquals("0.30", paid[0]);
        // A null parent means the popup has been dismissed.
        assertNull(dialog.getParent());
        synchronized (server) {
            assertTrue(user.tasksDone.contains("rta"));
        }
    }

    @Test
    public void aRefusedRtaWithdrawalLeavesTheDialogOpenWithNoSuccess() throws Exception {
        refetchConfig(true);
        synchronized (server) {
            user.tasksDone.add("rta");
        }
        // The call count is taken first, so the wait below sees this click's request whatever
        // earlier tests sent.
        int calls = server.calls("Users/rtaWithdraw").size();
        String[] paid = new String[1];
        HomeRtaWithdrawDialog dialog = new HomeRtaWithdrawDialog(home, false, () -> Unit.INSTANCE, money -> {
            paid[0] = money;
            return Unit.INSTANCE;
        });
        new XPopup.Builder(home).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();
        // Clearing the log means only events logged after the click are searched.
        ShadowLog.clear();

        dialog.findViewById(R.id.tv_confirm).performClick();
        TestBackend.idleUntil(() -> server.calls("Users/rtaWithdraw").size() > calls);
        // The real sleep gives the response time to arrive after the server records the call;
        // idling the looper then runs anything it posted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(paid[0]);
        assertTrue(dialog.getParent() != null);
        // No success event is logged, and the dialog stays attached.
        assertFalse(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(log -> log.msg.startsWith("cashpopup-withdraw-success")));
    }

    @Test
    public void targetWithdrawOfAnUnboundUserBindsAlipayFirst() throws Exception {
        refetchConfig(false);
        String[] paid = new String[1];
        TargetWithdrawDialog.show(home, money -> {
            paid[0] = money;
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();
        assertTrue(text(R.id.tv_money).startsWith("0.30"));

        // The user starts unbound. Passing this click binds an id on the server, marks "rta" done
        // and pays 0.30.
        home.findViewById(R.id.tv_action).performClick();
        TestBackend.idleUntil(() -> paid[0] != null);
        assertEquals("0.30", paid[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("0.30元"));
        assertTrue(AppConfigManager.appConfig.isRta_is_tx());
        synchronized (server) {
            assertFalse(user.alipayId.isEmpty());
            assertTrue(user.tasksDone.contains("rta"));
        }
    }

    @Test
    public void extraVideoWithdrawalCountsTheVideosThenWithdrawsThroughFlowA() throws Exception {
        // Two needed videos produce two step rows, and the loop below watches each one.
        server.setSwitch("extra_video_need", 2);
        refetchConfig(true);
        WithdrawExtraDialogFragment fragment = WithdrawExtraDialogFragment.createFragment();
        fragment.showDialog(home.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        RecyclerView steps = fragment.requireView().findViewById(R.id.recycler);
        TestBackend.idleUntil(() -> steps.getChildCount() == 2);
        assertEquals("[看第1个视频, 待完成, 看第2个视频, 待完成]", StartApp.visibleTextsOf(steps).toString());

        for (int watched = 1; watched <= 2; watched++) {
            fragment.requireView().findViewById(R.id.ensure_iv).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Copied into an effectively final local for the lambda.
            int videos = watched;
            // Splitting on the done label with limit -1 gives one more piece than there are
            // matches. For example, after the first video one label yields 2 pieces.
            TestBackend.idleUntil(() -> StartApp.visibleTextsOf(steps).toString().split("已完成", -1).length == videos + 1);
            synchronized (server) {
                assertEquals(videos, user.finishedVideos.size());
            }
        }
        TextView button = fragment.requireView().findViewById(R.id.btn_tv);
        // With both videos watched, the button no longer shows its to-do label.
        assertFalse(button.getText().toString().startsWith("去完成"));

        // A third click withdraws. The resulting cash dialog is recognised by its moneyTv view.
        fragment.requireView().findViewById(R.id.ensure_iv).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.moneyTv) != null);
        Dialog cash = ShadowDialog.getLatestDialog();
        assertEquals("+0.3", ((TextView) cash.findViewById(R.id.moneyTv)).getText().toString());
        synchronized (server) {
            Map<String, String> last = user.withdrawals.get(user.withdrawals.size() - 1);
            assertEquals("extra", last.get("type"));
            // 100 - 30 = 70 cents left after the 0.30 extra withdrawal.
            assertEquals(70, user.cashCents);
        }
    }

    @Test
    public void cashRedRulesCountDownAfterThePageThenConfirm() throws Exception {
        boolean[] confirmed = new boolean[1];
        // The rule page URL is served by the test server.
        String url = server.baseUrl() + "h5/cash_red_rule.html";
        new XPopup.Builder(home).asCustom(new CashRedRuleDialog(home, url, () -> {
            confirmed[0] = true;
            return Unit.INSTANCE;
        })).show();
        // The WebView is created at runtime as the first child of the ruleWebView container.
        WebView page = (WebView) ((FrameLayout) home.findViewById(R.id.ruleWebView)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Before the page finishes, the countdown still reads 3.
        assertEquals("我已经知晓(3)", text(R.id.okBtn));

        // Robolectric's WebView loads nothing, so the test fires onPageFinished itself; the
        // countdown only starts after it. After 1 second the button shows 2, and after 2 more it
        // shows the bare label.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("我已经知晓(2)", text(R.id.okBtn));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("我已经知晓", text(R.id.okBtn));
        home.findViewById(R.id.okBtn).performClick();
        // Clicking runs the confirm callback and dismisses the popup.
        assertTrue(confirmed[0]);
        assertNull(home.findViewById(R.id.okBtn));
    }
}
