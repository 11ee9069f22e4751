/*
 * Exercises the one-click phone check through both modules' YiDunAuthUtil singletons, the captcha
 * library and the SMS code page, all against the shared test backend. Each test first waits until
 * the app's config has set the YiDun business id, then builds a bare FragmentActivity to drive the
 * calls. QuickLogin.failure and Captcha.failure are static switches that force the failure paths.
 * They are reset after every test so that a forced failure cannot leak into the next one. The
 * tests idle the main looper after each step, so work posted to it runs before anything is
 * asserted.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.common.withdraw.util.YiDunAuthUtil;
import com.garrilix.common.UrlConstants;
import com.garrilix.walk.auth.fragment.MessageAuthFragment;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.nis.quicklogin.QuickLogin;
import com.pelletia.app.TestBackend;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The one-click phone check, the captcha and the SMS-code page, driven as the withdraw flows drive them. */
@RunWith(RobolectricTestRunner.class)
public class YiDunAuthTest {
    /**
     * Started once for the class and shared by all tests.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void clearFailures() {
        // These are static, so a failure set by one test would otherwise remain for the tests that
        // follow.
        QuickLogin.failure = null;
        Captcha.failure = null;
    }

    /** An activity of the started app, once its config (with the YiDun business id) is applied. */
    private static FragmentActivity startedActivity() throws InterruptedException {
        // The one-click calls use this business id, so none may start until the config has been
        // applied.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UrlConstants.yiDunOneClickBusinessId));
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void thePhoneCheckGivesATokenAndAnAccessCode() throws Exception {
        FragmentActivity activity = startedActivity();
        // Slot 0 receives the token and slot 1 the access code.
        String[] withdraw = new String[2];
        // Prefetches first, then asks login for the token and access code.
        YiDunAuthUtil.Companion.getInstance().prefetchMobileNumber(activity, () -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();
        YiDunAuthUtil.Companion.getInstance().login((token, accessCode) -> {
            withdraw[0] = token;
            withdraw[1] = accessCode;
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();

        String[] walk = new String[2];
        // Written out in full because both modules have a class called YiDunAuthUtil.
        com.garrilix.walk.auth.yidun.YiDunAuthUtil util = com.garrilix.walk.auth.yidun.YiDunAuthUtil.Companion.getInstance();
        util.initQuickLogin(activity);
        ShadowLooper.idleMainLooper();
        // Set before startLogin, since startLogin reports through this callback.
        util.setCallback((token, accessCode) -> {
            walk[0] = token;
            walk[1] = accessCode;
            return Unit.INSTANCE;
        });
        util.startLogin();
        ShadowLooper.idleMainLooper();

        assertEquals("yd-business-0001", UrlConstants.yiDunOneClickBusinessId);
        for (String[] answer : new String[][]{withdraw, walk}) {
            // Both answers end with the business id; for example, a token reads like
            // "YDabc-yd-business-0001".
            assertTrue(answer[0], answer[0].startsWith("YD") && answer[0].endsWith("-yd-business-0001"));
            assertTrue(answer[1], answer[1].startsWith("AC") && answer[1].endsWith("-yd-business-0001"));
        }
        // The two modules' calls must produce different tokens.
        assertFalse(withdraw[0].equals(walk[0]));
    }

    @Test
    public void aFailedPhoneCheckGivesEmptyStrings() throws Exception {
        FragmentActivity activity = startedActivity();
        // Makes the phone check fail with this message.
        QuickLogin.failure = "无法获取手机号";
        List<String> answers = new ArrayList<>();
        YiDunAuthUtil.Companion.getInstance().prefetchMobileNumber(activity, () -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();
        // Both modules write into one list, so the check below can tell that each reported exactly
        // once.
        YiDunAuthUtil.Companion.getInstance().login((token, accessCode) -> {
            answers.add("withdraw:" + token + "," + accessCode);
            return Unit.INSTANCE;
        });
        com.garrilix.walk.auth.yidun.YiDunAuthUtil util = com.garrilix.walk.auth.yidun.YiDunAuthUtil.Companion.getInstance();
        util.initQuickLogin(activity);
        ShadowLooper.idleMainLooper();
        util.setCallback((token, accessCode) -> {
            answers.add("walk:" + token + "," + accessCode);
            return Unit.INSTANCE;
        });
        util.startLogin();
        ShadowLooper.idleMainLooper();

        // A failure reports an empty token and access code, so each entry reads as its prefix
        // followed by a bare comma, as in "withdraw:,".
        assertTrue(answers.toString(), answers.contains("withdraw:,") && answers.contains("walk:,"));
        assertEquals(2, answers.size());
    }

    @Test
    public void theCaptchaGivesAValidateStringOrItsError() throws Exception {
        FragmentActivity activity = startedActivity();
        List<String> events = new ArrayList<>();
        // Records every callback in order, so the test can check both the sequence and the count.
        CaptchaListener listener = new CaptchaListener() {
            @Override
            public void onReady() {
                events.add("ready");
            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                events.add("validate " + validate);
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {
                events.add("close " + closeType);
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code + " " + msg);
            }
        };
        // The captcha id "cap-42" appears again as the prefix of the validate string.
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId("cap-42")
                .size("small")
                .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(listener)
                .timeout(10000)
                .debug(false)
                .build(activity);
        Captcha.getInstance().init(configuration).validate();
        ShadowLooper.idleMainLooper();

        assertEquals(3, events.size());
        assertEquals("ready", events.get(0));
        // The validate string starts with the captcha id and a colon.
        assertTrue(events.get(1), events.get(1).startsWith("validate cap-42:"));
        assertEquals("close VERIFY_SUCCESS_CLOSE", events.get(2));

        events.clear();
        // Forces the next validation down its error path.
        Captcha.failure = "网络异常";
        Captcha.getInstance().init(configuration).validate();
        ShadowLooper.idleMainLooper();

        // On failure the listener gets ready, then the error with ERROR_CODE and the message, then
        // a TIP_CLOSE close, and no validate.
        assertEquals("[ready, error " + Captcha.ERROR_CODE + " 网络异常, close TIP_CLOSE]", events.toString());
    }

    @Test
    public void anElevenDigitPhoneAndItsCodeAreVerifiedByTheServer() throws Exception {
        FragmentActivity activity = startedActivity();
        MessageAuthFragment fragment = new MessageAuthFragment();
        // The dialog is shown and the looper idled, so it is added before the presenter uses it.
        fragment.show(activity.getSupportFragmentManager(), "message_auth");
        ShadowLooper.idleMainLooper();
        MessageAuthPresenter presenter = new MessageAuthPresenter(activity, fragment);
        String phone = "13800138000";

        presenter.requestVerifyCode(phone);
        TestBackend.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the backend stored for this phone.
        String code = server.smsCode(phone);
        assertEquals(6, code.length());

        // Picks a code that is certain to differ from the real one: if the real code is "000000",
        // it sends "111111".
        String wrong = code.equals("000000") ? "111111" : "000000";
        presenter.login(phone, wrong);
        TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the dialog open.
        assertTrue(fragment.isAdded());

        presenter.login(phone, code);
        // A correct code closes the dialog.
        TestBackend.idleUntil(() -> !fragment.isAdded());

        assertFalse(fragment.isAdded());
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // The verified phone is saved on the current user, read while holding the server's
        // monitor.
        synchronized (server) {
            assertEquals(phone, server.user(UserManager.getInstance().getUid()).phone);
        }
    }

    @Test
    public void aTenDigitPhoneGetsTheMessageAndNoRequest() throws Exception {
        FragmentActivity activity = startedActivity();
        MessageAuthFragment fragment = new MessageAuthFragment();
        fragment.show(activity.getSupportFragmentManager(), "message_auth");
        ShadowLooper.idleMainLooper();
        // Counts the smsLogin calls so far, so the test can show that no new request is sent.
        int calls = server.calls("Users/smsLogin").size();

        // Ten digits, one short of what the page accepts.
        new MessageAuthPresenter(activity, fragment).login("1380013800", "123456");
        // Gives any background request time to reach the server before the count is checked.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertEquals("请输入11位电话号码", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so the short number was rejected before any request was sent.
        assertEquals(calls, server.calls("Users/smsLogin").size());
        assertTrue(fragment.isAdded());
    }
}
