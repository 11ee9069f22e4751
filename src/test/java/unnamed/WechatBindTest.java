/*
 * Drives the WeChat bind end to end under Robolectric, with a BindPage that stands in for the
 * withdraw page: it owns a WxBindPresenter on the main screen and listens on EventBus for the code
 * WeChat answers. requestAuth starts an activity in the WeChat package. The test reads the
 * SendAuth request from that intent and has WeChatApp answer it into WXEntryActivity. The page
 * then passes the answered code to fetchAccessToken, which talks to the test backend at the
 * "wx.server" system property. Each test builds a fresh page and unregisters it afterwards, so
 * only one page ever receives the events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.garrilix.common.UrlConstants;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.pelletia.app.TestBackend;
import com.pelletia.app.WeChatApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldeza.home.health.activity.HwToolMainActivity;
import com.weldeza.home.wxapi.WXEntryActivity;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat bind through WxBindPresenter in the main screen, as the withdraw pages drive it; WeChat
 * answers through the app's WXEntryActivity, as the WeChat app does on a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatBindTest {
    /**
     * The bind request must start an activity in this package, and bindWith checks this.
     */
    private static final String WECHAT = WeChatApp.PACKAGE;
    /**
     * The page acts only on events carrying this position, and the auth state is built from it as
     * "wechat_sdk_bind_1076".
     */
    private static final String POSITION = "1076";
    private static BackendServer server;
    private Application app;
    private String uid;
    private BindPage page;

    /** The page's part of the bind: it asks, and exchanges the code WeChat answers for its position. */
    public static class BindPage implements WithdrawView {
        final WxBindPresenter presenter;
        WechatBean bound;
        String error;
        /**
         * Set with |=, so one showError call off the main thread keeps this true for the rest of
         * the test.
         */
        boolean errorOffMain;

        BindPage(Activity activity) {
            presenter = new WxBindPresenter(activity, this);
            EventBus.getDefault().register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBindWXEvent(BindWXEvent event) {
            // An answer with an empty code, or one meant for another position such as "1075", is
            // ignored, so it never binds through this page.
            if (!TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), POSITION)) {
                presenter.fetchAccessToken(event.getCode());
            }
        }

        @Override
        public void showError(String msg) {
            error = msg;
            errorOffMain |= Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void onBindSuccess(WechatBean wechatBean) {
            bound = wechatBean;
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Shared by every test in the class, so the user data stored by one test stays visible to
        // later tests.
        server = TestBackend.start();
        // Set before any presenter runs. The offline test swaps it for an unreachable address and
        // puts it back.
        System.setProperty("wx.server", server.baseUrl());
    }

    @Before
    public void openMainScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Waits until app start has produced a user id, because the server.user(uid) checks need
        // it.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid()));
        uid = UserManager.getInstance().getUid();
        page = new BindPage(Robolectric.buildActivity(HwToolMainActivity.class).setup().get());
        // Drops the activities started during setup, so the next started activity that bindWith
        // reads is the WeChat request.
        shadowOf(app).clearNextStartedActivities();
        // With checking on, Robolectric refuses intents that no known activity resolves, so the
        // WeChat request goes through only after WeChatApp.install.
        shadowOf(app).checkActivities(true);
    }

    @After
    public void closePage() {
        // Without this, pages from earlier tests would still receive BindWXEvent and fetch tokens
        // again.
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void weChatAnswerBindsTheAccountAndASecondBindReplacesIt() throws Exception {
        WeChatApp.install(app);
        String firstOpenId = bindWith("code-first");
        assertEquals(firstOpenId, page.bound.getOpenid());
        // The nickname is "微信用户" followed by characters 1 to 4 of the openid; for an openid
        // "x1234yz" it would be "微信用户1234".
        assertEquals("微信用户" + firstOpenId.substring(1, 5), page.bound.getNickname());
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(firstOpenId, server.user(uid).wxOpenId);

        // Cleared so the wait in bindWith cannot return at once on the first bind's result.
        page.bound = null;
        String secondOpenId = bindWith("code-second");
        assertEquals(secondOpenId, page.bound.getOpenid());
        assertEquals(secondOpenId, server.user(uid).wxOpenId);
        assertNull(page.error);
    }

    @Test
    public void anAccountBoundToAnotherUserIsRefused() throws Exception {
        WeChatApp.install(app);
        // Another user already holds the openid that "code-taken" maps to, so this user's bind
        // must be refused.
        synchronized (server) {
            server.newUser().wxOpenId = server.wxOpenId(UrlConstants.appId, "code-taken");
        }
        bindWith("code-taken");
        assertEquals("绑定失败，请稍后再试！", page.error);
        assertNull(page.bound);
        // The refused bind leaves this user's openid empty on the server.
        assertEquals("", server.user(uid).wxOpenId);
    }

    @Test
    public void withoutWeChatTheRequestReachesNoOne() throws Exception {
        // WeChat is not installed here, so with activity checking on, the request starts nothing.
        page.presenter.requestAuth(POSITION);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(page.bound);
        assertNull(page.error);
        assertEquals("", server.user(uid).wxOpenId);
    }

    @Test
    public void aFailedTokenRequestReportsOnTheMainThread() throws Exception {
        // Points the presenter at an address where the token request cannot connect.
        System.setProperty("wx.server", "http://127.0.0.1:1/");
        try {
            page.presenter.fetchAccessToken("code-offline");
            TestBackend.idleUntil(() -> page.error != null);
        } finally {
            // Restored in finally, so later tests reach the backend even if the wait above fails.
            System.setProperty("wx.server", server.baseUrl());
        }
        assertEquals("获取微信授权access_token失败！", page.error);
        // showError must have been called only on the main thread.
        assertFalse(page.errorOffMain);
    }


    /** Asks WeChat to sign in, lets it answer with code, and returns the openid of that code. */
    private String bindWith(String code) throws Exception {
        page.presenter.requestAuth(POSITION);
        // The first activity started since setup must be the request to WeChat.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(WECHAT, request.getComponent().getPackageName());
        // Reads the request back from the intent's extras, as the WeChat app would.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("wechat_sdk_bind_" + POSITION, req.state);

        // The answer is addressed to the package named in the request's "_mmessage_appPackage"
        // extra, so it returns to the app that asked.
        WeChatApp.answer(app, request.getStringExtra("_mmessage_appPackage"), code, req.state);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, WXEntryActivity.class), answer.getComponent());
        // Launches the entry activity with the answer, as the system would deliver it.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals(true, entry.isFinishing());
        // Returns once the presenter has reported either outcome, so callers then check which one
        // it was.
        TestBackend.idleUntil(() -> page.bound != null || page.error != null);
        // Asks the backend which openid it gives for this app id and code; the refusal test uses
        // the same lookup to pre-claim an openid.
        return server.wxOpenId(UrlConstants.appId, code);
    }

}
