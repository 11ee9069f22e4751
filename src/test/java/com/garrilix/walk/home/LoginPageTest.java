/*
 * Tests the login activity against the test backend and a fake WeChat app. It covers the new-user
 * money label, the agreement box gating the WeChat login, the WeChat auth round trip, skip and
 * back, the agreement links, and the Alipay withdrawal for a target user. Before each test it
 * waits for the app's config answer, opens a fresh login page and clears the intents that opening
 * started, so each test sees only its own. Every page built is kept in pages and torn down after
 * the test.
 */
package com.garrilix.walk.home;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import com.garrilix.common.UrlConstants;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.network.NetworkParams;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.LoginActivity;
import com.pelletia.app.TestBackend;
import com.pelletia.app.WeChatApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldeza.home.wxapi.WXEntryActivity;
import com.zzxy.httplibrary.RetrofitManager;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService2;
import unnamed.AppConfigManager;
import unnamed.KvStore;
import unnamed.ResultListener;
import unnamed.UserManager;
import unnamed.UserRepository;
import unnamed.ZfbAuthPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login page: WeChat login, skip and back, the agreement box and links, the badge, the Alipay target withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    /**
     * The fake WeChat app's package, used to check that the login request is sent to it.
     */
    private static final String WECHAT = WeChatApp.PACKAGE;
    private static BackendServer server;
    private Application app;
    /**
     * Holds each controller opened during a test, including the second page in skipAndBackGoHome,
     * so closePages can destroy all of them.
     */
    private final List<ActivityController<LoginActivity>> pages = new ArrayList<>();
    private LoginActivity login;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
        // Publishes the backend's base URL as the wx.server system property before any page opens.
        System.setProperty("wx.server", server.baseUrl());
    }

    @Before
    public void openLoginPage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The login page depends on the app config the app fetches at start-up, so it is not
        // opened before that answer arrives.
        TestBackend.idleUntil(() -> ((AppKT) app).configAnswered);
        login = openPage();
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void closePages() {
        for (ActivityController<LoginActivity> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private LoginActivity openPage() {
        pages.add(Robolectric.buildActivity(LoginActivity.class).setup());
        return pages.get(pages.size() - 1).get();
    }

    @Test
    public void showsTheNewUserMoneyAndMarksTheLoginPageShown() {
        // The server records the "rta" task once the new-user reward has been taken. After that
        // the page shows "0.00" instead of "0.30".
        boolean taken = server.user(UserManager.getInstance().getUid()).tasksDone.contains("rta");
        assertEquals(taken ? "0.00" : "0.30", ((android.widget.TextView) login.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.cb_agree_protocol).getVisibility());
        // Opening the login page sets this flag.
        assertTrue(KvStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false));
    }

    @Test
    public void anUncheckedAgreementStopsTheWeChatLogin() {
        // WeChat is installed, so the only thing stopping the login is the unticked agreement box.
        WeChatApp.install(app);
        login.findViewById(R.id.dctv_wechat_login).performClick();
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatLoginGoesHome() throws Exception {
        WeChatApp.install(app);
        String token = UserManager.getInstance().getToken();
        login.findViewById(R.id.cb_agree_protocol).performClick();
        login.findViewById(R.id.dctv_wechat_login).performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(WECHAT, request.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras to read its state, which the answer must
        // echo back.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());

        // The fake WeChat answers the app package named in the request with code "code-login". The
        // answer arrives as an intent, which is then delivered to WXEntryActivity.
        WeChatApp.answer(app, request.getStringExtra("_mmessage_appPackage"), "code-login", req.state);
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The code exchange with the backend is asynchronous; the login page finishing marks its
        // end.
        TestBackend.idleUntil(login::isFinishing);

        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String openId = server.wxOpenId(UrlConstants.appId, "code-login");
        assertEquals(openId, server.user(UserManager.getInstance().getUid()).wxOpenId);
        // The nickname is "微信用户" plus characters 1 to 4 of the openId: an openId "oAbcdXYZ" gives
        // "微信用户Abcd".
        assertEquals("微信用户" + openId.substring(1, 5), UserManager.getInstance().getNickname());
        // Logging in through WeChat keeps the token the app already had.
        assertEquals(token, UserManager.getInstance().getToken());
        // Unbinds WeChat on the server so other tests see a user without it.
        server.user(UserManager.getInstance().getUid()).wxOpenId = "";
    }

    @Test
    public void skipAndBackGoHome() {
        login.findViewById(R.id.tv_btn_jump).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        LoginActivity again = openPage();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Spanned text = (Spanned) ((android.widget.TextView) login.findViewById(R.id.tv_protocol_name)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text carries exactly two clickable spans, user agreement first and privacy
        // policy second.
        assertEquals(2, links.length);
        links[0].onClick(login.findViewById(R.id.tv_protocol_name));
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(UrlConstants.USER_AGREEMENT_URL, agreement.getStringExtra("Url"));
        links[1].onClick(login.findViewById(R.id.tv_protocol_name));
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(UrlConstants.PRIVACY_URL, privacy.getStringExtra("Url"));
        assertEquals("隐私政策", privacy.getStringExtra("Title"));
    }

    @Test
    public void anAlipayLoginOfATargetUserWithdrawsAndGoesHome() throws Exception {
        // Cleared first so the assertion after the login shows that the flow itself set it.
        AppConfigManager.appConfig.setRta_is_tx(false);
        setTarget();
        // The presenter is given the login activity for both arguments and the auth string fetched
        // from the backend.
        new ZfbAuthPresenter(login, login).startAuth(fetchAuthStr());
        TestBackend.idleUntil(login::isFinishing);

        // The target user's login pays 0.30 to Alipay, marks rta_is_tx locally, records the "rta"
        // task on the server and goes home.
        assertEquals("支付宝成功打款0.30元", ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfigManager.appConfig.isRta_is_tx());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.user(UserManager.getInstance().getUid()).tasksDone.contains("rta"));
    }

    private void setTarget() throws Exception {
        // The server flags are on only while the app fetches its config. They are turned off again
        // once the local config shows the target, so the local copy keeps them while later fetches
        // in other tests see them off.
        server.setConfig("is_rta_target", true);
        server.setConfig("zfb_rta_switch", true);
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.isIs_rta_target());
        server.setConfig("is_rta_target", false);
        server.setConfig("zfb_rta_switch", false);
        assertFalse(AppConfigManager.appConfig.isRta_is_tx());
    }

    /**
     * Fetches the Alipay auth string through an anonymous UserRepository whose instance
     * initializer enqueues the request. A one-element array carries the result out of the
     * callback, and the method polls until it is set.
     */
    private ZfbAuthBean fetchAuthStr() throws InterruptedException {
        ZfbAuthBean[] bean = new ZfbAuthBean[1];
        new UserRepository() {
            {
                enqueueRequest(RetrofitManager.getInstance().create(ApiService2.class)
                                .getAliPayAuthStr(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()),
                        new ResultListener<ZfbAuthBean>() {
                            @Override
                            public void onSuccess(ZfbAuthBean result, int status, String msg) {
                                bean[0] = result;
                            }

                            @Override
                            public void onFailure(boolean result, int status, String msg) {
                                // A failed request throws from the callback instead of leaving the
                                // poll below to time out silently.
                                throw new AssertionError(status + " " + msg);
                            }
                        });
            }
        };
        TestBackend.idleUntil(() -> bean[0] != null);
        return bean[0];
    }


}
