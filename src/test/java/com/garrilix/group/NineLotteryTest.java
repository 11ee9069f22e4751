/*
 * Exercises the nine-grid lottery and the withdraw entry inside a bare FragmentActivity, against
 * the backend server shared by the class. Each lottery test first sets the user's cash, Alipay id
 * and daily withdraw limit through setUser. openAndSpin then shows the lottery as the chat group
 * does, waits for its nine cells and taps start. Each outcome is read from popups in the window,
 * the server's recorded calls and the user's balance. The withdraw-entry test calls
 * WithdrawEntryHelper directly, with amounts chosen for each of its branches.
 */
package com.garrilix.group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.withdraw.databinding.DialogWithdrawBindPayBinding;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding;
import com.common.withdraw.dialog.PayBindDialog;
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog;
import com.garrilix.common.UrlConstants;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.event.MessageEvent;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common_ui.dialog.MakePaymentDialog;
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog;
import com.garrilix.group.databinding.ChatGroupDialogRedArrivedBinding;
import com.garrilix.group.helper.WithdrawEntryHelper;
import com.garrilix.group.ui.dialog.ADPlanRedPaperDialog;
import com.garrilix.group.ui.dialog.NineLotteryGoldDialogFragment;
import com.garrilix.group.ui.dialog.ZeroRedPaperDialog;
import com.garrilix.group.ui.fragment.NineLotteryFragment;
import com.pelletia.app.TestBackend;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nine-grid lottery opened as the chat group's lottery tap opens it, and the withdraw entry. */
@RunWith(RobolectricTestRunner.class)
public class NineLotteryTest {
    /**
     * Started once for the class, so every test resets the fields it depends on through setUser.
     */
    private static BackendServer server;
    private String uid;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    /**
     * The types passed to onClosed, in order.
     */
    private final List<Integer> closes = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void startActivity() throws Exception {
        // Waits until app startup has filled both the uid and UrlConstants.yiDunOneClickBusinessId
        // before any test runs.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid())
                && !TextUtils.isEmpty(UrlConstants.yiDunOneClickBusinessId));
        uid = UserManager.getInstance().getUid();
        // A plain host activity; the lottery and its dialogs attach to its fragment manager and
        // window.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    /**
     * Changes are made under the server's lock. Clearing draws and withdrawals makes each test's
     * draw its first, and withdrawTimes sets the daily limit, where 0 leaves none.
     */
    private void setUser(int cents, String alipayId, int withdrawTimes) {
        synchronized (server) {
            BackendServer.User user = server.user(uid);
            user.cashCents = cents;
            user.alipayId = alipayId;
            user.wxOpenId = "";
            user.lotteryDraws = 0;
            user.withdrawals.clear();
            server.setConfig("withdraw_times_a_day", withdrawTimes);
        }
    }

    /** Opens the lottery as ChatGroupFragment's lottery tap does, waits for the grid, taps start. */
    private NineLotteryFragment openAndSpin() throws Exception {
        // newInstance(0, 0, false) takes the arguments the chat group's tap passes, and the
        // listener only records close types.
        NineLotteryFragment.Companion.newInstance(0, 0, false).setCloseListener(new NineLotteryFragment.CloseListener() {
            @Override
            public void onClosed(int type) {
                closes.add(type);
            }

            @Override
            public void onDismiss() {
            }
        }).showFragment(activity.getSupportFragmentManager());
        // lottery() is null until showFragment's transaction runs, so it is checked before the
        // grid.
        TestBackend.idleUntil(() -> lottery() != null && lottery().getMDatabind().gridLottery.getCount() == 9);
        NineLotteryFragment fragment = lottery();
        assertEquals(9, fragment.getMDatabind().gridLottery.getCount());
        assertEquals(View.VISIBLE, fragment.getMDatabind().ivStart.getVisibility());
        fragment.getMDatabind().ivStart.performClick();
        return fragment;
    }

    private NineLotteryFragment lottery() {
        return (NineLotteryFragment) activity.getSupportFragmentManager().findFragmentByTag("NineLotteryFragment");
    }

    private <T extends View> T popup(Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the params of the newest recorded call to path. With no call recorded, calls.size()
     * - 1 is -1 and get throws.
     */
    private Map<String, String> lastCall(String path) {
        List<Map<String, String>> calls = server.calls(path);
        return calls.get(calls.size() - 1);
    }

    /** A draw without the balance for a withdrawal wins a red envelope: the server pays it and the arrival dialog shows it. */
    @Test
    public void aSpinWinsARedEnvelopeThatTheServerPays() throws Exception {
        setUser(0, "", 3);
        openAndSpin();
        TestBackend.idleUntil(() -> popup(ChatGroupRedArrivedDialog.class) != null);

        // The draw request is sent with type "2" for a user whose balance is zero.
        assertEquals("2", lastCall("NineLottery/index").get("type"));
        ChatGroupDialogRedArrivedBinding arrived = DataBindingUtil.getBinding(popup(ChatGroupRedArrivedDialog.class).getPopupImplView());
        // The arrival text starts with the amount won, 0.10, which matches the 10 cents the server
        // now holds after starting from 0.
        assertTrue(arrived.messageText.getText().toString().startsWith("+0.10"));
        synchronized (server) {
            assertEquals(10, server.user(uid).cashCents);
        }
        // Winning the envelope closes the lottery with type 1.
        assertTrue(closes.contains(1));
    }

    /** A draw the balance covers is a withdrawal: flow B asks the pay type and the bind, then submits it and the payment dialog shows. */
    @Test
    public void aWithdrawalPrizeGoesThroughFlowB() throws Exception {
        // 100 cents and no Alipay id, so a pay type must be chosen and bound before the withdrawal
        // is submitted.
        setUser(100, "", 3);
        openAndSpin();
        TestBackend.idleUntil(() -> popup(WithdrawSelectPayTypeDialog.class) != null);
        DialogWithdrawSelectPayTypeBinding select = DataBindingUtil.getBinding(popup(WithdrawSelectPayTypeDialog.class).getPopupImplView());
        select.confirmTv.performClick();
        ShadowLooper.idleMainLooper();
        DialogWithdrawBindPayBinding bind = DataBindingUtil.getBinding(popup(PayBindDialog.class).getPopupImplView());
        bind.bindTv.performClick();
        TestBackend.idleUntil(() -> popup(MakePaymentDialog.class) != null);

        assertNotNull(popup(MakePaymentDialog.class));
        Map<String, String> submit = lastCall("Users/withdraw");
        assertEquals("nine", submit.get("withdraw_id"));
        assertEquals("2", submit.get("pay_type"));
        synchronized (server) {
            // 100 cents before and 70 after means the withdrawal took 30 cents.
            assertEquals(70, server.user(uid).cashCents);
        }
    }

    /** A withdrawal the server refuses (no withdrawals left today) shows the server's message. */
    @Test
    public void aRefusedWithdrawalShowsTheServersMessage() throws Exception {
        // An Alipay id is already set and the daily limit is 0, so the server refuses the submit.
        setUser(100, "2088000000000003", 0);
        openAndSpin();
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("提现次数"));
        synchronized (server) {
            assertEquals(100, server.user(uid).cashCents);
        }
        // The refused submit leaves the balance unchanged and shows no payment dialog.
        assertEquals(null, popup(MakePaymentDialog.class));
    }

    /** The reward video's "continue" (a MessageEvent of type 1077) opens the gold dialog with the gold the server gives. */
    @Test
    public void theContinueVideoShowsTheGoldPrize() throws Exception {
        setUser(0, "", 3);
        openAndSpin();
        TestBackend.idleUntil(() -> popup(ChatGroupRedArrivedDialog.class) != null);
        int gold;
        // The gold before the bonus, so the check below measures only this prize.
        synchronized (server) {
            gold = server.user(uid).gold;
        }

        // The open lottery is still subscribed on the default bus, so this post reaches it as a
        // finished continue video would.
        EventBus.getDefault().post(new MessageEvent(0, EventConstants.CONTINUE_REWARD_TYPE));
        // The dialog's fragment exists before its view is shown, so the wait checks both.
        TestBackend.idleUntil(() -> goldDialog() != null && goldDialog().getView() != null
                && goldDialog().getView().getVisibility() == View.VISIBLE);

        Map<String, String> coin = lastCall("Users/randomCoin");
        // The coin request names the lottery in "changjing" and sends page 2.
        assertEquals("nine_lottery", coin.get("changjing"));
        assertEquals("2", coin.get("page"));
        TextView goldText = goldDialog().getView().findViewById(R.id.goldTv);
        // The server's 60 gold appears in the text and is also added to the user's total.
        assertEquals("恭喜获得60" + LookupKeys.getRewardLabel(), goldText.getText().toString());
        synchronized (server) {
            assertEquals(gold + 60, server.user(uid).gold);
        }
    }

    private NineLotteryGoldDialogFragment goldDialog() {
        // Scans every fragment because the gold dialog is found by type rather than by tag;
        // returns null if it is absent.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NineLotteryGoldDialogFragment) {
                return (NineLotteryGoldDialogFragment) fragment;
            }
        }
        return null;
    }

    /** The withdraw entry: no money, too few envelopes taken, enough. */
    @Test
    public void theWithdrawEntryTakesItsThreeBranches() throws Exception {
        // A fragment without a container, registered under "page" and passed to goWithdraw as its
        // host fragment.
        Fragment page = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        List<Integer> entered = new ArrayList<>();

        // Amount 0.0 shows the zero-balance dialog. Because entered ends up holding only the third
        // call's code, this branch never invokes the callback.
        WithdrawEntryHelper.Companion.getInstance().goWithdraw(activity, page, 0.0, 5, 3, -1, "", code -> {
            entered.add(code);
            // A Kotlin function type returns Unit, so the Java lambda must return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        ZeroRedPaperDialog zero = popup(ZeroRedPaperDialog.class);
        assertTrue(((TextView) zero.findViewById(R.id.textView6)).getText().toString().contains("为0"));
        zero.findViewById(R.id.ivConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, popup(ZeroRedPaperDialog.class));

        // Lets real time pass before the next call, which must open its own dialog.
        Thread.sleep(900);
        // 1.5 with 3 of 5 envelopes taken: the plan dialog asks for 5 - 3 = 2 more groups, and its
        // progress is 3 / 5 = 60 percent.
        WithdrawEntryHelper.Companion.getInstance().goWithdraw(activity, page, 1.5, 5, 3, -1, "", null);
        ShadowLooper.idleMainLooper();
        ADPlanRedPaperDialog plan = popup(ADPlanRedPaperDialog.class);
        assertTrue(((TextView) plan.findViewById(R.id.tvContent)).getText().toString().startsWith("再领2个群"));
        assertEquals(60, ((ProgressBar) plan.findViewById(R.id.progressBar)).getProgress());
        plan.findViewById(R.id.ivClose).performClick();

        Thread.sleep(900);
        // With 5 of 5 taken, the helper starts InnerSplashActivityNew with POSITION 10 and calls
        // back with code 2, the only code entered receives.
        WithdrawEntryHelper.Companion.getInstance().goWithdraw(activity, page, 1.5, 5, 5, -1, "", code -> {
            entered.add(code);
            return kotlin.Unit.INSTANCE;
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garrilix.walk.home.activity.InnerSplashActivityNew", started.getComponent().getClassName());
        assertEquals(10, started.getIntExtra("POSITION", 0));
        assertEquals(List.of(2), entered);
    }
}
