package com.common.withdraw;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.common.withdraw.tixian.WithdrawTwoBaseViewModel;
import com.garrilix.common.UrlConstants;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.netease.nis.captcha.Captcha;
import com.pelletia.app.TestBackend;
import com.quateto.mvvm.model.RequestFailModel;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The two withdraw flows, each driven through its view model in a started activity as the screens that
 * open them (walk dialogs, nine-grid lottery) drive them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFlowsTest {
    private static BackendServer server;
    private String uid;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void startActivity() throws Exception {
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid())
                && !TextUtils.isEmpty(UrlConstants.yiDunOneClickBusinessId));
        uid = UserManager.getInstance().getUid();
        synchronized (server) {
            BackendServer.User user = server.user(uid);
            user.cashCents = 100;
            user.alipayId = "2088000000000001";
            user.wxOpenId = "";
        }
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void finish() {
        Captcha.failure = null;
        controller.pause().stop().destroy();
    }

    /** Flow B as the lottery drives it: the captcha, its check by the server, then the submit. */
    @Test
    public void flowBVerifiesTheCaptchaAndSubmitsTheWithdrawal() throws Exception {
        WithdrawTwoBaseViewModel viewModel = new ViewModelProvider(activity).get(WithdrawTwoBaseViewModel.class);
        viewModel.initPresenters(activity);
        List<Object> results = new ArrayList<>();
        viewModel.getErrorLiveData().observe(activity, results::add);

        viewModel.startCaptchaVerify(activity, server.captchaId(), "");
        TestBackend.idleUntil(() -> !results.isEmpty());
        assertTrue(results.toString(), results.get(0) instanceof YiDunVerifyBean);
        List<Map<String, String>> checks = server.calls("Users/verifyCaptcha");
        assertTrue(checks.get(checks.size() - 1).get("validate").startsWith(server.captchaId() + ":"));

        viewModel.submitWithdraw("0.3", "w1", "7", "2", "2");
        TestBackend.idleUntil(() -> results.size() > 1);
        WithdrawResult result = (WithdrawResult) results.get(1);
        assertEquals("0.30", result.getMoney());
        assertEquals(200, result.getStatus());
        synchronized (server) {
            assertEquals(70, server.user(uid).cashCents);
        }
    }

    /** A failed captcha sends nothing to the server and closes the lottery through its dismiss listener. */
    @Test
    public void flowBClosesOnAFailedCaptcha() throws Exception {
        WithdrawTwoBaseViewModel viewModel = new ViewModelProvider(activity).get(WithdrawTwoBaseViewModel.class);
        viewModel.initPresenters(activity);
        List<Object> results = new ArrayList<>();
        viewModel.getErrorLiveData().observe(activity, results::add);
        boolean[] dismissed = new boolean[1];
        viewModel.setDismissListener(() -> dismissed[0] = true);
        int checks = server.calls("Users/verifyCaptcha").size();

        Captcha.failure = "网络异常";
        viewModel.startCaptchaVerify(activity, server.captchaId(), "");
        ShadowLooper.idleMainLooper();

        assertTrue(dismissed[0]);
        assertTrue(results.toString(), results.isEmpty());
        assertEquals(checks, server.calls("Users/verifyCaptcha").size());
    }
}
