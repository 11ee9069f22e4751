/*
 * Opens the reward home's play pages as Robolectric activities against the test backend, taps
 * their buttons and checks both the texts shown and the user record on the server. A before-hook
 * waits for the app's config answer and a uid, then keeps the server's user object. Tests reset or
 * read that object while holding a lock on the server. Every page is opened through one helper
 * that records its controller. An after-hook tears all of them down and turns the open-screen
 * switch back off, since one test turns it on.
 */
package com.garrilix.walk.plays;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.common.app.AppKT;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.AtmWithDrawActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.CircleLotteryActivity;
import com.garrilix.walk.plays.activity.DayAtmActivity;
import com.garrilix.walk.plays.activity.LuckyFlopActivity;
import com.garrilix.walk.plays.activity.LuckyRedActivity;
import com.pelletia.app.TestBackend;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfigManager;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The play pages the reward home opens: the router, the wheel, lucky red and flop, the daily ATM and its withdraw. */
@RunWith(RobolectricTestRunner.class)
public class PlayPagesTest {
    private static BackendServer server;
    private Application app;
    /**
     * Taken once the uid exists; tests change its fields directly to set up the server state a
     * page will load.
     */
    private BackendServer.User user;
    /**
     * Every controller opened through open, destroyed again in closePages.
     */
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void waitForTheUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both conditions are needed: configAnswered marks the config reply, and the uid must be
        // present before server.user can find the record.
        TestBackend.idleUntil(() -> ((AppKT) app).configAnswered && !TextUtils.isEmpty(UserManager.getInstance().getUid()));
        user = server.user(UserManager.getInstance().getUid());
    }

    @After
    public void closePages() {
        // Reset first, so a test that enabled the open-screen switch cannot leave later routers on
        // the delayed path.
        AppConfigManager.appConfig.setApp_open_screen_switch(false);
        for (ActivityController<? extends Activity> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the page through create, start and resume, so its views exist when this
        // returns.
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    private String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCallersExtraReachesItsPageAndTheRouterFinishes() throws Exception {
        // Each row holds an extra key, its int value and the page the router must start; the last
        // row uses a plain POSITION key instead of a constant.
        Object[][] taps = {
                {InnerSplashActivityNew.EXTRA_POSITION, 0, LuckyFlopActivity.class},
                {InnerSplashActivityNew.EXTRA_POSITION, 6, LuckyRedActivity.class},
                {InnerSplashActivityNew.EXTRA_TYPE, 2, CircleLotteryActivity.class},
                {InnerSplashActivityNew.EXTRA_TYPE, 3, LuckyRedActivity.class},
                {InnerSplashActivityNew.EXTRA_TYPE, 4, AtmWithDrawActivity.class},
                {InnerSplashActivityNew.EXTRA_FROM_TYPE, 10, AtmWithDrawActivity.class},
                {"POSITION", 10, AtmWithDrawActivity.class}};
        for (Object[] tap : taps) {
            Intent intent = new Intent(app, InnerSplashActivityNew.class).putExtra((String) tap[0], (int) tap[1]);
            InnerSplashActivityNew router = open(InnerSplashActivityNew.class, intent);
            // With the open-screen switch off, the router has already finished inside setup,
            // before any idling.
            assertTrue(router.isFinishing());
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start made by that pass's router.
            assertEquals(((Class<?>) tap[2]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // With the switch on, finishing is no longer immediate. The test waits for it before
        // checking that type 2 still lands on the wheel page.
        AppConfigManager.appConfig.setApp_open_screen_switch(true);
        InnerSplashActivityNew router = open(InnerSplashActivityNew.class,
                new Intent(app, InnerSplashActivityNew.class).putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2));
        TestBackend.idleUntil(router::isFinishing);
        assertEquals(CircleLotteryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSpinShowsThePrizeAndTheUsedUpAnswerReloadsThePage() throws Exception {
        int gold;
        synchronized (server) {
            // A cleared wheel date lets the page start with three spins for the day, as asserted
            // below.
            user.wheelDate = "";
            gold = user.gold;
        }
        CircleLotteryActivity page = open(CircleLotteryActivity.class, null);
        ViewGroup sectors = page.findViewById(R.id.lottery_sectors_lay);
        // The six sectors are built from the page's load answer, so waiting for them also waits
        // for that load.
        TestBackend.idleUntil(() -> sectors.getChildCount() == 6);
        assertEquals("今日剩余3次", text(page, R.id.lottery_num_tv));

        page.findViewById(R.id.lottery_start_btn).performClick();
        TestBackend.idleUntil(() -> !text(page, R.id.lottery_result_tv).isEmpty());
        int[] wheel = {10, 20, 50, 100, 200, 500};
        // The expected sector follows from the gold held before the spin, e.g. 100 gold gives (5 +
        // 100) % 6 = 3 and a prize of 100.
        int prize = wheel[(5 + gold) % 6];
        assertEquals("恭喜获得" + prize + "金币", text(page, R.id.lottery_result_tv));
        assertEquals("今日剩余2次", text(page, R.id.lottery_num_tv));
        synchronized (server) {
            assertEquals(gold + prize, user.gold);
            // Setting three used spins on the server makes the next spin a refusal, although the
            // page still shows two left.
            user.wheelSpins = 3;
        }

        // Counted before the second tap so the assert can prove that the refusal caused exactly
        // one reload of the page.
        int loads = server.calls("Plays/circleLotteryPage").size();
        page.findViewById(R.id.lottery_start_btn).performClick();
        TestBackend.idleUntil(() -> text(page, R.id.lottery_num_tv).equals("今日剩余0次"));
        assertEquals("今日抽奖次数已用完", text(page, R.id.lottery_result_tv));
        assertEquals(loads + 1, server.calls("Plays/circleLotteryPage").size());
    }

    @Test
    public void theLuckyRedPacketIsTakenOnce() throws Exception {
        int gold;
        synchronized (server) {
            // Dropping this user's luckyRed entries makes the packet claimable again, however
            // earlier tests left it.
            user.tasksDone.removeIf(task -> task.startsWith("luckyRed:"));
            gold = user.gold;
        }
        LuckyRedActivity page = open(LuckyRedActivity.class, null);
        TestBackend.idleUntil(() -> !text(page, R.id.lucky_red_tv).isEmpty());
        assertEquals("50金币", text(page, R.id.lucky_red_tv));

        page.findViewById(R.id.lucky_red_open_btn).performClick();
        TestBackend.idleUntil(() -> !text(page, R.id.lucky_result_tv).isEmpty());
        assertEquals("恭喜获得50金币", text(page, R.id.lucky_result_tv));
        // The open button is disabled after one claim, so this page allows the packet to be taken
        // only once.
        assertTrue(!page.findViewById(R.id.lucky_red_open_btn).isEnabled());
        synchronized (server) {
            assertEquals(gold + 50, user.gold);
        }
    }

    @Test
    public void aFlopShowsItsGoldAndASecondFlopTheServersRefusal() throws Exception {
        int gold;
        synchronized (server) {
            user.tasksDone.removeIf(task -> task.startsWith("flop:"));
            gold = user.gold;
        }
        LuckyFlopActivity page = open(LuckyFlopActivity.class, null);
        // The second card of the row; the same card is tapped twice below.
        TextView card = (TextView) ((ViewGroup) page.findViewById(R.id.flop_cards_lay)).getChildAt(1);
        card.performClick();
        TestBackend.idleUntil(() -> !text(page, R.id.lucky_result_tv).isEmpty());
        // The prize follows from the gold held before, e.g. 7 gold gives 7 % 5 = 2 and a prize of
        // 20 * 3 = 60, which the card then shows.
        int prize = 20 * (1 + gold % 5);
        assertEquals(prize + "金币", card.getText().toString());
        synchronized (server) {
            assertEquals(gold + prize, user.gold);
        }

        card.performClick();
        // The wait ends when the success text has been replaced by the server's refusal message.
        TestBackend.idleUntil(() -> !text(page, R.id.lucky_result_tv).startsWith("恭喜"));
        assertEquals("今天已翻过牌，明天再来", text(page, R.id.lucky_result_tv));
    }

    @Test
    public void theDaysAtmCashIsTakenAndWithdrawnThroughFlowA() throws Exception {
        // Resets the daily ATM state, the cash balance, the payout account id and past
        // withdrawals, so the amounts below start from zero.
        synchronized (server) {
            user.atmDays = 0;
            user.atmDate = "";
            user.cashCents = 0;
            user.alipayId = "2088000000000001";
            user.withdrawals.clear();
        }
        DayAtmActivity atm = open(DayAtmActivity.class, null);
        // Waits first for the reward button to show the day's 0.30 amount, then for the guide
        // overlay, whose first sibling holds the guide text.
        TestBackend.idleUntil(() -> atm.findViewById(R.id.atm_reward_btn) != null && text(atm, R.id.atm_reward_btn).equals("领取0.30元"));
        TestBackend.idleUntil(() -> atm.findViewById(R.id.knowTv) != null);
        assertEquals("每天来ATM领取现金", ((TextView) ((ViewGroup) atm.findViewById(R.id.knowTv).getParent()).getChildAt(0)).getText().toString());
        int loads = server.calls("Plays/dayAtm").size();
        atm.findViewById(R.id.atm_reward_btn).performClick();
        TestBackend.idleUntil(() -> {
            // Each poll advances the main looper by 50 ms, so delayed posts from the claim can run
            // before the button text is checked.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return text(atm, R.id.atm_reward_btn).equals("今日已领取");
        });
        assertEquals("余额0.30元", text(atm, R.id.atm_money_tv));
        assertEquals("已领取1天", text(atm, R.id.atm_day_tv));
        // The guide overlay is removed once the day's cash has been claimed.
        assertEquals(null, atm.findViewById(R.id.knowTv));
        // Exactly one reload of the ATM data follows the claim.
        assertEquals(loads + 1, server.calls("Plays/dayAtm").size());

        atm.findViewById(R.id.atm_withdraw_btn).performClick();
        // The withdraw page is opened with the very intent the ATM page started, so any extras it
        // carried reach that page.
        AtmWithDrawActivity withdraw = open(AtmWithDrawActivity.class, shadowOf(app).getNextStartedActivity());
        ViewGroup options = withdraw.findViewById(R.id.atm_options_lay);
        TestBackend.idleUntil(() -> options.getChildCount() == 2);
        assertEquals("提现0.30元", ((TextView) options.getChildAt(0)).getText().toString());
        // The guide is closed by tapping the container two levels above its text view; after that
        // it is gone from the view tree.
        TestBackend.idleUntil(() -> withdraw.findViewById(R.id.tx_guide_tv) != null);
        ((View) withdraw.findViewById(R.id.tx_guide_tv).getParent().getParent()).performClick();
        assertEquals(null, withdraw.findViewById(R.id.tx_guide_tv));
        options.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> !text(withdraw, R.id.atm_result_tv).isEmpty());
        assertEquals("0.30元已提交到支付宝", text(withdraw, R.id.atm_result_tv));
        List<Map<String, String>> submits = server.calls("Users/withdraw");
        // The last recorded withdraw call carries the atm30 id of the first option, and the
        // server's cash balance has been emptied by it.
        assertEquals("atm30", submits.get(submits.size() - 1).get("withdraw_id"));
        synchronized (server) {
            assertEquals(0, user.cashCents);
            // Cleared after the checks; the page is then expected to refresh its shown balance to
            // zero.
            user.withdrawals.clear();
        }
        TestBackend.idleUntil(() -> text(withdraw, R.id.atm_money_tv).equals("余额0.00元"));
    }
}
