/*
 * Checks the reward home's sign-in, gold and withdrawal dialogs against a shared backend whose
 * per-user state is read and changed under the server's monitor. Before each test, the current
 * user is given 100 cents and both payout accounts, and HomeActivity is started. Sign-in tests
 * build a week of daily gold with week, show NewerSignInDialog through XPopup and collect what it
 * claims. Withdrawal tests feed a claim or a step bean into TxSignInHelper or TxStepHelper and
 * record the callback codes in order. The Calendar provider keeps the events in static lists, so
 * the reminder tests can count them.
 */
package com.garrilix.walk.dialog;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.garrilix.common.UrlConstants;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.SignInDataHomeBean;
import com.garrilix.common.bean.walk.StepTxData;
import com.garrilix.common.bean.walk.StepWithdrawBean;
import com.garrilix.common.bean.walk.StepWithdrawResult;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.R;
import com.garrilix.walk.auth.TxSignInHelper;
import com.garrilix.walk.auth.TxStepHelper;
import com.garrilix.walk.databinding.DialogCloseCalendarConfirmBinding;
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBinding;
import com.garrilix.walk.databinding.DialogNewerSignInBinding;
import com.garrilix.walk.databinding.DialogStepNumberWithdrawBinding;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.utils.calendarutil.SignRemindCalendarUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.AdManager2;
import unnamed.AppConfigManager;
import unnamed.GoldRequestCallback;
import unnamed.KvStore;
import unnamed.RewardDoublePresenter;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reward home's new-user sign-in, gold reward and withdrawal dialogs, each opened in the home the
 * way its caller opens it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndGoldTest {
    private static BackendServer server;
    private String uid;
    private HomeActivity activity;
    private org.robolectric.android.controller.ActivityController<HomeActivity> home;
    /**
     * How many gold syncs the server had seen just before this test's home started; the coin test
     * waits for the count to rise past it.
     */
    private long goldSyncs;

    private static long goldSyncs() {
        // Counts the Users/postData calls whose type is gold.
        return server.calls("Users/postData").stream().filter(call -> "gold".equals(call.get("type"))).count();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void startHome() throws Exception {
        // Waits until the app has a uid and the business id before anything reads them.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid())
                && !TextUtils.isEmpty(UrlConstants.yiDunOneClickBusinessId));
        uid = UserManager.getInstance().getUid();
        // 100 cents lets a 0.30 withdrawal leave exactly 70; the withdrawal list is cleared so
        // earlier tests' withdrawals do not carry over.
        synchronized (server) {
            BackendServer.User user = server.user(uid);
            user.cashCents = 100;
            user.alipayId = "2088000000000002";
            user.wxOpenId = "o-step-user";
            user.withdrawals.clear();
        }
        // Taken before the home starts, so a sync the home triggers counts as new.
        goldSyncs = goldSyncs();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = home.get();
        // The phone check in the withdrawal tests needs this permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void resetSwitches() {
        server.setSwitch("adSwitch", 0);
        // The coin test destroys the home itself, so it is destroyed here only if it is still
        // alive.
        if (!home.get().isDestroyed()) home.pause().stop().destroy();
        synchronized (server) {
            server.user(uid).wxOpenId = "";
            server.user(uid).alipayId = "";
        }
    }

    /** The week of the sign-in data the home passes: days 1-2 taken, today day 3 worth 0.3. */
    private static SignInDataHomeBean week(boolean withToday, int rewardAd) {
        // Builds seven daily_gold entries: days 1 and 2 are signed with status, only day 3 is
        // marked today when withToday is set, every day is worth money 0.3 and has withdraw_id
        // "s"+day, and each carries the server's captcha id.
        StringBuilder days = new StringBuilder();
        for (int day = 1; day <= 7; day++) {
            days.append(day > 1 ? "," : "").append("{\"day\":").append(day).append(",\"max_money\":\"").append(day * 0.1f)
                    .append("\",\"status\":\"").append(day < 3 ? "已" + LookupKeys.getLookupKey15() : "")
                    .append("\",\"is_signed\":").append(day < 3 ? 1 : 0).append(",\"is_today\":").append(withToday && day == 3)
                    .append(",\"jlsp_num\":").append(rewardAd).append(",\"money\":\"0.3\",\"withdraw_id\":\"s").append(day)
                    .append("\",\"type\":\"sign\",\"is_verify_captcha\":true,\"is_verify_phone\":true,\"captcha_id\":\"")
                    .append(server.captchaId()).append("\"}");
        }
        // bind_zfb is set only at the top level of the data.
        return new Gson().fromJson("{\"bind_zfb\":true,\"daily_gold\":[" + days + "]}", SignInDataHomeBean.class);
    }

    /** The home's calendar-permission launcher: once granted, the dialog writes the reminders. */
    private ActivityResultLauncher<String[]> calendarLauncher(NewerSignInDialog[] dialog) {
        // Registered under the key calendar on the home's registry; the dialog launches it when
        // the reminder switch is turned on.
        return activity.getActivityResultRegistry().register("calendar",
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    // The reminders are written only if no requested permission came back denied.
                    if (!granted.containsValue(false)) dialog[0].syncCalendarRemind();
                });
    }

    private NewerSignInDialog showSignIn(SignInDataHomeBean data, List<SignInDataHomeBean.DailyGold> claimed) {
        // A one-slot array lets the launcher's callback reach the dialog, which is created only
        // after the launcher it is given.
        NewerSignInDialog[] shown = new NewerSignInDialog[1];
        shown[0] = new NewerSignInDialog(activity, data, calendarLauncher(shown), gold -> {
            claimed.add(gold);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        // Shown through XPopup as the home does, then drained, so the binding is ready on return.
        new XPopup.Builder(activity).asCustom(shown[0]).show();
        ShadowLooper.idleMainLooper();
        return shown[0];
    }

    /**
     * Depth-first search for the first popup of the given type under root, or null.
     */
    private static <T extends BasePopupView> T popup(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = popup(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private <T extends BasePopupView> T popup(Class<T> type) {
        return popup(activity.getWindow().getDecorView(), type);
    }

    /** Job 1: the week, the calendar reminders on (after the permission) and off (confirmed), today's claim after the reward ad. */
    @Test
    public void signInShowsTheWeekTurnsRemindersOnAndOffAndClaimsTodayAfterTheRewardAd() throws Exception {
        // Registered at the calendar authority, so the dialog's reminder writes land in Calendar's
        // static lists.
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        server.setSwitch("adSwitch", 1);
        new AppConfigManager(null).fetchAppConfig();
        // The dialog is built only after the config reports the ad switch on, since jlsp_num 1
        // asks for a reward ad before the claim.
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.getAdSwitch() == 1);
        AdManager2.initAutoAds(activity);
        List<SignInDataHomeBean.DailyGold> claimed = new ArrayList<>();
        NewerSignInDialog dialog = showSignIn(week(true, 1), claimed);
        DialogNewerSignInBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
        List<String> texts = StartApp.visibleTextsOf(binding.rvSignList);
        assertTrue(texts.containsAll(List.of("第1天", "第2天", "可" + LookupKeys.getLookupKey15(), "第7天")));
        assertEquals("关", binding.tvSignA.getText().toString());

        binding.switchTrack.performClick();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission result is delivered by hand, with 0 for both, which is
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        TestBackend.idleUntil(() -> binding.switchTrack.isChecked());
        assertEquals("开", binding.tvSignA.getText().toString());
        // Turning the reminders on writes 14 events into the provider, one of them with the util's
        // event title.
        assertEquals(14, Calendar.titles.size());
        assertTrue(Calendar.titles.contains(SignRemindCalendarUtil.Companion.getEventTitle()));

        binding.switchTrack.performClick();
        ShadowLooper.idleMainLooper();
        // Turning the reminders off asks first; only the confirm in CloseCalendarConfirmDialog
        // deletes the events.
        DialogCloseCalendarConfirmBinding confirm = DataBindingUtil.getBinding(popup(CloseCalendarConfirmDialog.class).getPopupImplView());
        confirm.confirmImage.performClick();
        TestBackend.idleUntil(() -> !binding.switchTrack.isChecked());
        assertEquals("关", binding.tvSignA.getText().toString());
        assertEquals("已从日历中删除", ShadowToast.getTextOfLatestToast());
        assertTrue(Calendar.titles.isEmpty());

        binding.clSignTop.performClick();
        // The claim comes back only after the reward ad flow, so the test waits for it.
        TestBackend.idleUntil(() -> !claimed.isEmpty());
        assertEquals("s3", claimed.get(0).withdraw_id);
        // The claimed day is day 3 and carries bind_zfb true, which appears only at the top level
        // of the data.
        assertTrue(claimed.get(0).bind_zfb);
        assertTrue(dialog.isDismiss());
    }

    /** Job 1, no day marked today: the claim does nothing and the popup stays. */
    @Test
    public void signInWithNoDayMarkedTodayIgnoresTheClaim() throws Exception {
        List<SignInDataHomeBean.DailyGold> claimed = new ArrayList<>();
        NewerSignInDialog dialog = showSignIn(week(false, 0), claimed);
        DialogNewerSignInBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
        Thread.sleep(600); // past ClickThrottle.canClickGlobal's half second (real clock), so the rule, not the throttle, ignores the claim
        binding.clSignTop.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(claimed.isEmpty());
        assertFalse(dialog.isDismiss());
    }

    /** Job 7: the claimed day goes through the captcha, the phone check and the Alipay withdrawal. */
    @Test
    public void signInClaimWithdrawsThroughTheCaptchaAndThePhoneCheck() throws Exception {
        List<Integer> codes = new ArrayList<>();
        Object[] result = new Object[1];
        TxSignInHelper helper = new TxSignInHelper(activity);
        helper.setCallback((code, data) -> {
            codes.add(code);
            result[0] = data;
            // Code 2 asks for the phone check, which the caller must start itself.
            if (code == 2) helper.startPhoneVerify();
            return Unit.INSTANCE;
        });
        helper.applyDailyGold(claimToday());
        TestBackend.idleUntil(() -> codes.contains(1) || codes.contains(0));

        // The callback reports 2 and then 1; the payout goes to Alipay (pay_type 2) for day s3 and
        // takes 30 cents off 100, leaving 70.
        assertEquals(List.of(2, 1), codes);
        assertEquals(2, ((StepWithdrawResult) result[0]).getTxType());
        assertEquals("0.30", ((StepWithdrawResult) result[0]).getMoney());
        Map<String, String> submit = last(server.calls("Users/withdraw"));
        assertEquals("2", submit.get("pay_type"));
        assertEquals("s3", submit.get("withdraw_id"));
        synchronized (server) {
            assertEquals(70, server.user(uid).cashCents);
        }
    }

    /** Job 7, a refused withdrawal: the caller hears code 0 and the server's message shows. */
    @Test
    public void signInWithdrawalRefusedReachesTheCaller() throws Exception {
        synchronized (server) {
            // 10 cents is below the 0.30 the claim needs, so the server refuses the withdrawal.
            server.user(uid).cashCents = 10;
        }
        List<Integer> codes = new ArrayList<>();
        TxSignInHelper helper = new TxSignInHelper(activity);
        helper.setCallback((code, data) -> {
            codes.add(code);
            if (code == 2) helper.startPhoneVerify();
            return Unit.INSTANCE;
        });
        helper.applyDailyGold(claimToday());
        TestBackend.idleUntil(() -> codes.contains(0));

        // The refusal comes after the phone step as code 0, with the server's message as the
        // toast, and the balance stays at 10.
        assertEquals(List.of(2, 0), codes);
        assertEquals("余额不足，当前余额0.10元", ShadowToast.getTextOfLatestToast());
        synchronized (server) {
            assertEquals(10, server.user(uid).cashCents);
        }
    }

    /** Today's claim in the sign-in dialog, as its caller receives it. */
    private SignInDataHomeBean.DailyGold claimToday() {
        List<SignInDataHomeBean.DailyGold> claimed = new ArrayList<>();
        // jlsp_num 0 means no reward ad, so the claim is delivered during the click;
        // claimed.get(0) relies on that.
        DialogNewerSignInBinding binding = DataBindingUtil.getBinding(showSignIn(week(true, 0), claimed).getPopupImplView());
        binding.clSignTop.performClick();
        return claimed.get(0);
    }

    private static Map<String, String> last(List<Map<String, String>> calls) {
        // Assumes at least one call was recorded.
        return calls.get(calls.size() - 1);
    }

    /** Job 5: the coin reward with its balance, its double on the server, then the doubled gold in the gold dialog, kept in KvStore. */
    @Test
    public void coinRewardDoublesOnTheServerAndKeepsTheBalance() throws Exception {
        // Waits for the home's gold sync and for the stored gold to match the server's, so neither
        // changes under the checks below.
        TestBackend.idleUntil(() -> goldSyncs() > goldSyncs);
        TestBackend.idleUntil(() -> {
            synchronized (server) {
                return KvStore.getString("KEY_USER_GOLD", "").equals(String.valueOf(server.user(uid).gold));
            }
        });
        // a plain host: the reward home would take the server's gold into the stored balance
        home.pause().stop().destroy();
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The balance is set to 500 only after the home is gone, so the home cannot overwrite it.
        KvStore.putString("KEY_USER_GOLD", "500");
        int goldBefore;
        synchronized (server) {
            goldBefore = server.user(uid).gold;
        }
        WithdrawGoldDialogFragment coin = WithdrawGoldDialogFragment.newInstance();
        ShowYDGoldDialogFragment doubled = ShowYDGoldDialogFragment.newInstance();
        List<Integer> actions = new ArrayList<>();
        coin.setDoubleListener(() -> {
            RewardDoublePresenter presenter = new RewardDoublePresenter(activity);
            synchronized (server) {
                // The double uses the last key in the user's rewardGold iteration order as the
                // task's id.
                List<String> dids = new ArrayList<>(server.user(uid).rewardGold.keySet());
                presenter.setTaskInfo("earn_coin", dids.get(dids.size() - 1));
            }
            presenter.setView(new GoldRequestCallback() {
                @Override
                public void onGoldReceived(GoldBean goldBean, String message) {
                    doubled.setGoldData(goldBean, 0, message);
                    doubled.setListener(actions::add);
                    doubled.show(activity.getSupportFragmentManager(), "double");
                }

                @Override
                public void onError(String error) {
                    actions.add(-1);
                }
            });
            presenter.requestDoubleReward();
        });
        coin.show(activity.getSupportFragmentManager(), "coin");
        TestBackend.idleUntil(() -> coin.getView() != null
                && ((TextView) coin.getView().findViewById(R.id.goldTv)).getText().length() > 0);
        View coinView = coin.getView();
        assertEquals("恭喜获得100" + LookupKeys.getGoldUnit(), text(coinView, R.id.goldTv));
        assertEquals("翻倍领取", text(coinView, R.id.doubleBtnIv));

        coinView.findViewById(R.id.doubleBtnIv).performClick();
        TestBackend.idleUntil(() -> doubled.getView() != null);
        // The stored 500 becomes 600 after the double, and the server's total gold rises by 200
        // over goldBefore.
        assertEquals("600" + LookupKeys.getBalanceUnit(), text(doubled.getView(), R.id.userMoneyTv));
        assertEquals("600", KvStore.getString("KEY_USER_GOLD", ""));
        assertEquals("开心收下", text(doubled.getView(), R.id.doubleBtnIv));
        synchronized (server) {
            assertEquals(goldBefore + 200, server.user(uid).gold);
        }
        doubled.getView().findViewById(R.id.closeIv).performClick();
        ShadowLooper.idleMainLooper();
        // Closing reports action 0 to the listener and removes the dialog's view.
        assertEquals(List.of(0), actions);
        assertNull(doubled.getView());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static StepWithdrawBean steps(int step, String captchaId) {
        // The step data for the withdrawal chain, with money 0.3 and type step; captchaId decides
        // whether the server accepts the captcha.
        StepTxData tx = new StepTxData(captchaId, true, true, "", "0.3", true, false, "step", "w-step", 1, false, 1);
        // The second argument is 5000 and the fourth is 5000 minus step, so 4999 gives 1 and 5200
        // gives -200.
        return new StepWithdrawBean("0.3", 5000, step, 5000 - step, tx, "立即提现");
    }

    private List<Object> withdrawSteps(StepWithdrawBean bean) {
        List<Object> events = new ArrayList<>();
        TxStepHelper helper = new TxStepHelper(activity);
        // PERMISSION starts the phone check and WITHDRAW shows the success popup; every type is
        // recorded in order.
        helper.setCallback((type, data) -> {
            events.add(type);
            if (type == TxStepHelper.ResultType.PERMISSION) helper.checkPhone();
            if (type == TxStepHelper.ResultType.WITHDRAW) {
                NewTwoWithdrawSuccessDialog.show(activity, (StepWithdrawResult) data, withdraw -> Unit.INSTANCE);
            }
            return Unit.INSTANCE;
        });
        StepNumberWithdrawDialog dialog = new StepNumberWithdrawDialog(activity, bean, () -> {
            events.add("tap");
            // The dialog calls this only when it lets the withdrawal go ahead; the tap marker is
            // recorded before the chain starts.
            helper.dispatchData(bean.getTx_data());
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();
        DialogStepNumberWithdrawBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
        // The returned list fills in later, as the chain's callbacks arrive on the looper.
        binding.tvWithdraw.performClick();
        return events;
    }

    /** Job 6: too few steps do nothing; enough steps go through the captcha and the phone check to the WeChat withdrawal and its success popup. */
    @Test
    public void stepWithdrawalWorksOnlyWithEnoughStepsAndEndsInTheSuccessPopup() throws Exception {
        // With 4999 steps the dialog never calls back, so the list stays empty.
        assertEquals(List.of(), withdrawSteps(steps(4999, server.captchaId())));

        List<Object> events = withdrawSteps(steps(5200, server.captchaId()));
        TestBackend.idleUntil(() -> popup(NewTwoWithdrawSuccessDialog.class) != null);
        assertEquals(List.of("tap", TxStepHelper.ResultType.PERMISSION, TxStepHelper.ResultType.WITHDRAW), events);
        DialogNewTwoWithdrawSuccessBinding success = DataBindingUtil.getBinding(popup(NewTwoWithdrawSuccessDialog.class).getPopupImplView());
        assertTrue(success.tvMoney.getText().toString().startsWith("0.30"));
        assertEquals("0.30元已提交到微信", success.tvWithdrawTip.getText().toString());
        // The step payout goes to WeChat (pay_type 1), and 30 of 100 cents leave 70.
        assertEquals("1", last(server.calls("Users/withdraw")).get("pay_type"));
        synchronized (server) {
            assertEquals(70, server.user(uid).cashCents);
        }
    }

    /** Job 6, the captcha refused by the server: the chain fails there, the toast shows, nothing is withdrawn. */
    @Test
    public void stepWithdrawalStopsWhenTheServerRefusesTheCaptcha() throws Exception {
        int submits = server.calls("Users/withdraw").size();
        // A captcha id other than the server's is refused at verifyCaptcha.
        List<Object> events = withdrawSteps(steps(6000, "yd-captcha-other"));
        TestBackend.idleUntil(() -> events.contains(TxStepHelper.ResultType.FAIL));

        assertEquals(List.of("tap", TxStepHelper.ResultType.FAIL), events);
        assertEquals("验证失败，请重新验证!", ShadowToast.getTextOfLatestToast());
        // The captcha was still sent with a validate value, and no new withdraw call was made.
        assertFalse(last(server.calls("Users/verifyCaptcha")).get("validate").isEmpty());
        assertEquals(submits, server.calls("Users/withdraw").size());
    }

    /** The device's calendar provider: calendars, events and reminders kept in memory. */
    public static class Calendar extends ContentProvider {
        /**
         * titles, descriptions and ids are parallel lists: index i of each describes one event.
         */
        static final List<String> titles = new ArrayList<>();
        static final List<String> descriptions = new ArrayList<>();
        static final List<Long> ids = new ArrayList<>();
        /**
         * Shared by every insert, calendars and reminders included, so event ids need not be
         * consecutive.
         */
        static long nextId = 1;
        static boolean calendar;

        @Override
        public boolean onCreate() {
            // Clears all state each time a provider instance is created, so every test that
            // registers it starts with no calendar and no events.
            titles.clear();
            descriptions.clear();
            ids.clear();
            calendar = false;
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Calendar queries return one row with _id 1 once a calendar was inserted and none
            // before; every other query lists all events as not deleted.
            if (uri.getPath().startsWith("/calendars")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
                if (calendar) cursor.addRow(new Object[]{1});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "description", "deleted"});
            for (int i = 0; i < ids.size(); i++) {
                cursor.addRow(new Object[]{ids.get(i), titles.get(i), descriptions.get(i), 0});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A calendar insert only sets the flag, an events insert adds a row, and any other
            // insert just takes an id.
            if (uri.getPath().startsWith("/calendars")) {
                calendar = true;
            } else if (uri.getPath().startsWith("/events")) {
                ids.add(nextId);
                titles.add(values.getAsString("title"));
                descriptions.add(values.getAsString("description"));
            }
            // The returned URI carries the id used, and nextId then moves on.
            return ContentUris.withAppendedId(uri, nextId++);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes by the id at the end of the URI and returns 0 if no event has it.
            int index = ids.indexOf(ContentUris.parseId(uri));
            if (index < 0) return 0;
            ids.remove(index);
            titles.remove(index);
            descriptions.remove(index);
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
