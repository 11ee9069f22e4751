/*
 * Runs several reward screens against the test backend: the cash red envelope page, the idiom and
 * answer panels hosted in the home page, the video red packet page and the home's target check.
 * The panels are built by hand, added to the home's content view and started. Answers are chosen
 * by looking up the shown question in the server's own IDIOMS and QUIZ tables. Tests that flip a
 * server switch or config restore it in a finally block. Where the client caches the value, they
 * refetch and wait until the old value is back, so later tests see the default state.
 */
package com.garrilix.walk.plays;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.common.app.AppKT;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.TargetWithdrawDialog;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.plays.view.AnswerKingView;
import com.pelletia.app.TestBackend;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfigManager;
import unnamed.GuessIdiomMode;
import unnamed.GuessIdiomPresenter;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reward pages: the cash red envelope, the home's idiom and answer pages, the video red packets. */
@RunWith(RobolectricTestRunner.class)
public class RewardPagesTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    private static BackendServer.User user() throws Exception {
        // Waits only for the config reply, after which the uid is set, then returns the server's
        // record for that uid.
        TestBackend.idleUntil(() -> ((AppKT) RuntimeEnvironment.getApplication()).configAnswered);
        return server.user(UserManager.getInstance().getUid());
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ViewGroup group(Activity page, int id) {
        return page.findViewById(id);
    }

    /** The child of a row of choices that shows this text. */
    private static View choice(ViewGroup row, String text) {
        // Casts every child to TextView and returns the first one whose text is equal; a row
        // without it fails the test with an AssertionError naming the text.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(text)) return row.getChildAt(i);
        }
        throw new AssertionError("no choice " + text);
    }

    @Test
    public void cashRedFirstPageMorePagesAndVideoSignIn() throws Exception {
        user();
        Activity page = Robolectric.buildActivity(CashRedEnvelopeActivity.class).setup().get();
        // The first page has two records. The more button fetches a third, and the button is then
        // gone.
        TestBackend.idleUntil(() -> group(page, R.id.ll_cash_red_records).getChildCount() == 2);
        assertEquals("88.00元", text(page, R.id.tv_cash_red_money));
        assertEquals("拆红包 +3.00元", ((TextView) group(page, R.id.ll_cash_red_records).getChildAt(0)).getText().toString());

        page.findViewById(R.id.btn_cash_red_more).performClick();
        TestBackend.idleUntil(() -> group(page, R.id.ll_cash_red_records).getChildCount() == 3);
        assertEquals("新人红包 +80.00元", ((TextView) group(page, R.id.ll_cash_red_records).getChildAt(2)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.btn_cash_red_more).getVisibility());

        page.findViewById(R.id.btn_cash_red_video_sign).performClick();
        // The video sign-in adds 1.00 to the 88.00 balance, so 89.00 shows that the answer has
        // been applied.
        TestBackend.idleUntil(() -> text(page, R.id.tv_cash_red_money).equals("89.00元"));
        assertEquals("签到成功，+1.00元", ShadowToast.getTextOfLatestToast());
        assertEquals("已视频签到1天", text(page, R.id.tv_cash_red_sign_days));
        assertEquals(1, user().cashRedSignDays);
    }

    @Test
    public void aCashRedLoadErrorShowsTheServersMessage() throws Exception {
        // Turning the cash red switch off makes the load fail; the finally block turns it back on
        // even when an assert fails.
        server.setSwitch("cash_red_switch", 0);
        try {
            Activity page = Robolectric.buildActivity(CashRedEnvelopeActivity.class).setup().get();
            TestBackend.idleUntil(() -> page.findViewById(R.id.tv_cash_red_error).getVisibility() == View.VISIBLE);
            assertEquals("现金红包活动已结束", text(page, R.id.tv_cash_red_error));
        } finally {
            server.setSwitch("cash_red_switch", 1);
        }
    }

    @Test
    public void theIdiomPageAnswersWrongThenRight() throws Exception {
        int gold = user().gold;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The panel is created for the home mode, added to the content view by hand and then
        // started, which issues its first question request.
        GuessIdiomPresenter idiom = new GuessIdiomPresenter(home, GuessIdiomMode.HOME, true);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(idiom.getContentView());
        idiom.onStart();

        TestBackend.idleUntil(() -> !text(home, R.id.tv_idiom_question).isEmpty());
        // asked holds the idiom and its asked character, found by matching the masked form against
        // the server's table.
        String[] asked = asked(text(home, R.id.tv_idiom_question));
        // Picks whichever of the two characters differs from the answer, so the first tap is never
        // the right one.
        String wrong = asked[1].equals("马") ? "足" : "马";
        choice(group(home, R.id.ll_idiom_options), wrong).performClick();
        TestBackend.idleUntil(() -> text(home, R.id.tv_idiom_stats).startsWith("已答1题"));
        assertEquals("回答错误，正确答案：" + asked[1], text(home, R.id.tv_idiom_result));
        // A wrong answer still counts as answered but adds no gold, so the stats show the starting
        // gold.
        assertEquals("已答1题 答对0题 金币" + gold, text(home, R.id.tv_idiom_stats));

        home.findViewById(R.id.btn_idiom_next).performClick();
        // The next question is recognised by the masked text changing from the first one.
        TestBackend.idleUntil(() -> !text(home, R.id.tv_idiom_question).equals(asked[0].replace(asked[1], "？")));
        String[] next = asked(text(home, R.id.tv_idiom_question));
        choice(group(home, R.id.ll_idiom_options), next[1]).performClick();
        TestBackend.idleUntil(() -> text(home, R.id.tv_idiom_stats).startsWith("已答2题"));
        assertEquals("回答正确，+20金币", text(home, R.id.tv_idiom_result));
        // The right answer pays 20 gold on the server as well as in the result text.
        assertEquals(gold + 20, user().gold);
    }

    /** The server's idiom shown with its character asked as ？. */
    private static String[] asked(String question) {
        // Rebuilds each table entry's masked form by replacing every occurrence of its character
        // with the full-width question mark, then compares it with the shown text; an unknown
        // question fails the test.
        for (String[] idiom : BackendServer.IDIOMS) {
            if (idiom[0].replace(idiom[1], "？").equals(question)) return idiom;
        }
        throw new AssertionError(question);
    }

    @Test
    public void theAnswerPageSubmitsAndGivesItsRedPacket() throws Exception {
        int cents = user().cashCents;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AnswerKingView answers = new AnswerKingView(home);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(answers.getContentView());
        answers.onStart();

        String[] shown = {""};
        // Three rounds, each waiting for a question different from the last one shown; the first
        // round compares against the empty start value.
        for (int right = 1; right <= 3; right++) {
            TestBackend.idleUntil(() -> !text(home, R.id.tv_answer_question).equals(shown[0]));
            String question = shown[0] = text(home, R.id.tv_answer_question);
            String answer = null;
            // A question missing from QUIZ leaves answer null, so choice fails with the message no
            // choice null.
            for (String[] quiz : BackendServer.QUIZ) {
                if (quiz[0].equals(question)) answer = quiz[1];
            }
            choice(group(home, R.id.ll_answer_options), answer).performClick();
            String progress = "已答对" + right + "题，答对3题领红包";
            // The progress text counts right answers, e.g. after round 2 it must read 2 before the
            // next question is taken.
            TestBackend.idleUntil(() -> text(home, R.id.tv_answer_progress).equals(progress));
            assertEquals("回答正确", text(home, R.id.tv_answer_result));
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_answer_red).getVisibility());
        home.findViewById(R.id.btn_answer_red).performClick();
        // The red packet pays 10 cents, shown as 0.10, and its button hides after the claim.
        TestBackend.idleUntil(() -> text(home, R.id.tv_answer_result).equals("恭喜获得0.10元红包"));
        TestBackend.idleUntil(() -> home.findViewById(R.id.btn_answer_red).getVisibility() == View.GONE);
        assertEquals(cents + 10, user().cashCents);
    }

    @Test
    public void aVideoRedPacketIsTakenAndALockedOneUnlocked() throws Exception {
        BackendServer.User user = user();
        // The url extra is sent as the id of the page ads request, as the first recorded
        // Users/pageAds call shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HbyActivity.class).putExtra("url", "hby-task");
        Activity page = Robolectric.buildActivity(HbyActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> group(page, R.id.ll_hby_packets).getChildCount() == 4
                && page.findViewById(R.id.tv_hby_banner).getVisibility() == View.VISIBLE);
        assertEquals("下载小游戏领金币", text(page, R.id.tv_hby_banner));
        assertEquals("hby-task", server.calls("Users/pageAds").get(0).get("id"));
        // Opening the page marks the user as active for today's date on the server.
        assertTrue(user.tasksDone.contains("active:" + java.time.LocalDate.now()));

        choice(group(page, R.id.ll_hby_packets), "领取30金币红包").performClick();
        TestBackend.idleUntil(() -> text(page, R.id.tv_hby_gold).startsWith("我的金币"));
        assertEquals("恭喜获得30金币", text(page, R.id.tv_hby_message));
        assertEquals("我的金币：" + user.gold, text(page, R.id.tv_hby_gold));
        // After this claim the server's counter for the first packet slot reads 2; once unlocked,
        // the third slot reads 1.
        assertEquals(2, user.hongBaos[0]);

        choice(group(page, R.id.ll_hby_packets), "看视频解锁红包").performClick();
        // Unlocking turns the third packet, at index 2, into a claimable 90 gold packet.
        TestBackend.idleUntil(() -> ((TextView) group(page, R.id.ll_hby_packets).getChildAt(2)).getText().toString().equals("领取90金币红包"));
        assertEquals(1, user.hongBaos[2]);
    }

    @Test
    public void theRewardHomeAsksTheServerWhetherTheUserIsAnRtaTarget() throws Exception {
        user();
        server.setConfig("zfb_rta_switch", true);
        // The client caches the config, so it is refetched and the test waits until the switch
        // reads on before opening the home.
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.isZfb_rta_switch());
        AppConfigManager.appConfig.setRta_is_tx(false);
        server.setConfig("is_rta_target", true);
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            // The dialog is found by searching the whole window tree under the decor view.
            TestBackend.idleUntil(() -> shows(home.get().getWindow().getDecorView(), TargetWithdrawDialog.class));
            assertTrue(AppConfigManager.appConfig.isIs_rta_target());
            assertFalse(server.calls("Users/rtaTarget").isEmpty());
            home.pause().stop().destroy();
        } finally {
            server.setConfig("is_rta_target", false);
            server.setConfig("zfb_rta_switch", false);
            // Refetching after the reset and waiting for the switch to read off keeps the cached
            // client config in step with the server for later tests.
            new AppConfigManager(null).fetchAppConfig();
            TestBackend.idleUntil(() -> !AppConfigManager.appConfig.isZfb_rta_switch());
        }
    }

    private static boolean shows(View view, Class<?> type) {
        // Depth-first: a match on the view itself ends the search; otherwise each child subtree is
        // searched in order.
        if (type.isInstance(view)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), type)) return true;
            }
        }
        return false;
    }
}
