/*
 * Exercises two withdraw paths in a bare FragmentActivity under Robolectric. Flow A goes through
 * WithdrawBaseViewModel, hosted by a dialog fragment or a page fragment. Flow B goes through
 * WithdrawTwoBaseViewModel, taken from the activity. Before each test the user gets 100 cents, an
 * Alipay id and an empty WeChat id, so a 0.30 withdrawal leaves 70 cents. Flow A's steps are the
 * codes its callback receives, in order, while flow B's replies arrive on its error LiveData.
 * Popups are found by walking the activity's view tree for their class.
 */
package com.common.withdraw;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.common.withdraw.databinding.DialogWithdrawBindPayBinding;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding;
import com.common.withdraw.databinding.DialogWithdrawTipBinding;
import com.common.withdraw.dialog.PayBindDialog;
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog;
import com.common.withdraw.dialog.WithdrawSuccessNewDialog;
import com.common.withdraw.dialog.WithdrawTipDialog;
import com.common.withdraw.tixian.BaseWithdrawDialogFragment;
import com.common.withdraw.tixian.WithdrawBaseFragment;
import com.common.withdraw.tixian.WithdrawBaseViewModel;
import com.common.withdraw.tixian.WithdrawInfoBean;
import com.common.withdraw.tixian.WithdrawTwoBaseViewModel;
import com.garrilix.common.UrlConstants;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common_ui.dialog.MakePaymentDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nis.captcha.Captcha;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // Also waits for the one-click business id, since the phone check's token is expected to
        // end with it.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid())
                && !TextUtils.isEmpty(UrlConstants.yiDunOneClickBusinessId));
        uid = UserManager.getInstance().getUid();
        // User records are read and written only inside synchronized (server), the same lock every
        // assertion here takes.
        synchronized (server) {
            BackendServer.User user = server.user(uid);
            // 100 cents is the balance each test measures against: 100 − 30 = 70 after a 0.30
            // withdrawal.
            user.cashCents = 100;
            user.alipayId = "2088000000000001";
            user.wxOpenId = "";
        }
        // setup() takes the activity through create, start and resume, so fragments and popups can
        // attach at once.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /** A walk dialog's part of flow A: the withdraw dialog, and its success dialog once the withdrawal is in. */
    public static class WithdrawDialogScreen extends BaseWithdrawDialogFragment<WithdrawBaseViewModel, DialogWithdrawTipBinding> {
        @Override
        public int layoutId() {
            return R.layout.dialog_withdraw_tip;
        }

        @Override
        public void createObserver() {
            // Keeps the base fragment's observers and adds one: each TxInfo update opens a
            // WithdrawSuccessNewDialog with its money, pay type and tips.
            super.createObserver();
            getMViewModel().getTxInfoLiveData().observe(this, info -> new XPopup.Builder(requireActivity())
                    .asCustom(new WithdrawSuccessNewDialog(requireActivity(), info.getMoney(), info.getPayType(),
                            info.getTips(), info.getAnswerTips(), code -> Unit.INSTANCE))
                    .show());
        }
    }

    /** A page of flow A on WithdrawBaseFragment. */
    public static class WithdrawPage extends WithdrawBaseFragment<WithdrawBaseViewModel, DialogWithdrawTipBinding> {
        @Override
        public int layoutId() {
            return R.layout.dialog_withdraw_tip;
        }
    }

    /** What a walk dialog hands flow A: 0.30 of withdraw option w1 to Alipay, with the checks asked. */
    private static WithdrawInfoBean withdrawal(boolean bound, boolean checks) {
        // Type 7 and pay type 2 are the same for every flow A test; bound sets bindZfb, and checks
        // sets both verifyCaptcha and verifyPhone. The captcha id comes from the backend, whose
        // recorded validate strings start with that id and a colon.
        WithdrawInfoBean info = new WithdrawInfoBean();
        info.setWithdrawId("w1");
        info.setType("7");
        info.setMoney(0.3f);
        info.setPayType(2);
        info.setBindZfb(bound);
        info.setCaptchaId(server.captchaId());
        info.setVerifyCaptcha(checks);
        info.setVerifyPhone(checks);
        return info;
    }

    private WithdrawBaseViewModel showScreen(List<Integer> steps) {
        WithdrawDialogScreen screen = new WithdrawDialogScreen();
        // Idling after show lets the fragment create its view model and observers before they are
        // read.
        screen.show(activity.getSupportFragmentManager(), "withdraw");
        ShadowLooper.idleMainLooper();
        WithdrawBaseViewModel viewModel = screen.getMViewModel();
        viewModel.setLiveDataMode(true);
        // Every callback code is appended to steps, so tests compare the whole sequence.
        viewModel.setCallback((code, data) -> {
            steps.add(code);
            return Unit.INSTANCE;
        });
        return viewModel;
    }

    /** The popup of this class laid over the activity's content, or null. */
    private <T extends BasePopupView> T popup(Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first and first child first, this returns the first view of the class, or null, so
        // a popup counts only once it is attached to the decor view.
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

    /** Flow A: the withdrawal is checked, the captcha and the phone pass, the balance goes down, the success dialog shows. */
    @Test
    public void flowAPassesTheCaptchaAndThePhoneCheckAndWithdraws() throws Exception {
        // Granted before the flow, since this is the only flow A test here that runs the phone
        // check.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        List<Integer> steps = new ArrayList<>();
        WithdrawBaseViewModel viewModel = showScreen(steps);

        viewModel.verifyAndWithdraw(withdrawal(true, true), 0);
        // Waits for either the success popup or code 0, so a refused flow ends the wait as well.
        TestBackend.idleUntil(() -> popup(WithdrawSuccessNewDialog.class) != null || steps.contains(0));

        // With the account bound and both checks on, the callback gets exactly 7, 8, 9.
        assertEquals(Arrays.asList(7, 8, 9), steps);
        List<Map<String, String>> captchas = server.calls("Users/verifyCaptcha");
        assertTrue(captchas.get(captchas.size() - 1).get("validate").startsWith(server.captchaId() + ":"));
        List<Map<String, String>> phones = server.calls("Users/verifyPhone");
        assertTrue(phones.get(phones.size() - 1).get("token").endsWith("-" + UrlConstants.yiDunOneClickBusinessId));
        List<Map<String, String>> submits = server.calls("Users/withdraw");
        // Two withdraw submits reach the server: the second to last with prepay 1, the last with
        // prepay 2.
        assertEquals("1", submits.get(submits.size() - 2).get("prepay"));
        assertEquals("2", submits.get(submits.size() - 1).get("prepay"));
        synchronized (server) {
            assertEquals(70, server.user(uid).cashCents);
        }
        // The popup's binding is taken from its inflated view: money 0.3f shows as +0.3, while the
        // description writes the amount with two decimals, as 0.30.
        DialogWithdrawSuccessNewBinding success = DataBindingUtil.getBinding(popup(WithdrawSuccessNewDialog.class).getPopupImplView());
        assertEquals("+0.3", success.moneyTv.getText().toString());
        assertEquals("0.30元已提交到支付宝", success.descTv.getText().toString());
    }

    /** Flow A with no Alipay account: the pay type is chosen, the bind dialog shows, its bind binds the account and the withdrawal goes on. */
    @Test
    public void flowAAsksToBindAnUnboundAccountAndGoesOnOnceBound() throws Exception {
        // An empty Alipay id on the server gives the bind step something to do.
        synchronized (server) {
            server.user(uid).alipayId = "";
        }
        List<Integer> steps = new ArrayList<>();
        WithdrawBaseViewModel viewModel = showScreen(steps);
        // Set before the call; the test then expects the pay-type popup and confirms it.
        viewModel.setPayTypeSelectPending(true);

        viewModel.verifyAndWithdrawBySelectType(withdrawal(false, false), 0);
        ShadowLooper.idleMainLooper();
        DialogWithdrawSelectPayTypeBinding select = DataBindingUtil.getBinding(popup(WithdrawSelectPayTypeDialog.class).getPopupImplView());
        select.confirmTv.performClick();
        ShadowLooper.idleMainLooper();

        PayBindDialog bindDialog = popup(PayBindDialog.class);
        assertNotNull(bindDialog);
        // Before the bind, either no submit has reached the server or no step has been reported.
        assertTrue(server.calls("Users/withdraw").isEmpty() || steps.isEmpty());
        DialogWithdrawBindPayBinding bind = DataBindingUtil.getBinding(bindDialog.getPopupImplView());
        bind.bindTv.performClick();
        TestBackend.idleUntil(() -> steps.contains(9) || steps.contains(0));

        // The bind reports 5, then the withdrawal goes on and reports 9; there is no 7 or 8, since
        // both checks were off.
        assertEquals(Arrays.asList(5, 9), steps);
        synchronized (server) {
            assertFalse(server.user(uid).alipayId.isEmpty());
            // The bind leaves a non-empty Alipay id on the server, and the withdrawal still takes
            // 30 cents.
            assertEquals(70, server.user(uid).cashCents);
        }
    }

    /** Flow A refused by the server (the balance is short): its message, and the page's tip. */
    @Test
    public void flowARefusedByTheServerShowsTheTip() throws Exception {
        synchronized (server) {
            // 10 cents is below the 30 that a 0.30 withdrawal needs, so the server refuses it.
            server.user(uid).cashCents = 10;
        }
        WithdrawPage page = new WithdrawPage();
        // commitNow attaches the page at once, so its view model exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        List<Integer> steps = new ArrayList<>();
        page.getMViewModel().setCallback((code, data) -> {
            steps.add(code);
            return Unit.INSTANCE;
        });

        page.getMViewModel().verifyAndWithdraw(withdrawal(true, false), 0);
        TestBackend.idleUntil(() -> !steps.isEmpty());

        // A refusal reports only code 0, and the toast carries the server's message with 10 cents
        // shown as 0.10.
        assertEquals(Arrays.asList(0), steps);
        assertEquals("余额不足，当前余额0.10元", ShadowToast.getTextOfLatestToast());
        // The page also opens WithdrawTipDialog, and the balance stays at 10 cents.
        assertNotNull(popup(WithdrawTipDialog.class));
        synchronized (server) {
            assertEquals(10, server.user(uid).cashCents);
        }
    }

    @After
    public void finish() {
        // Captcha.failure is static and outlives a test, so it is cleared before the next one
        // runs.
        Captcha.failure = null;
        controller.pause().stop().destroy();
    }

    /** Flow B as the lottery drives it: the captcha, its check by the server, then the submit. */
    @Test
    public void flowBVerifiesTheCaptchaAndSubmitsTheWithdrawal() throws Exception {
        // The view model is scoped to the activity, and initPresenters(activity) is called before
        // the first captcha or submit, in both flow B tests.
        WithdrawTwoBaseViewModel viewModel = new ViewModelProvider(activity).get(WithdrawTwoBaseViewModel.class);
        viewModel.initPresenters(activity);
        List<Object> results = new ArrayList<>();
        // The captcha check's YiDunVerifyBean and the submit's WithdrawResult both arrive on this
        // LiveData, in that order.
        viewModel.getErrorLiveData().observe(activity, results::add);

        viewModel.startCaptchaVerify(activity, server.captchaId(), "");
        TestBackend.idleUntil(() -> !results.isEmpty());
        assertTrue(results.toString(), results.get(0) instanceof YiDunVerifyBean);
        List<Map<String, String>> checks = server.calls("Users/verifyCaptcha");
        assertTrue(checks.get(checks.size() - 1).get("validate").startsWith(server.captchaId() + ":"));

        // The money is sent as 0.3 and comes back as 0.30 with status 200, and 30 cents leave the
        // balance.
        viewModel.submitWithdraw("0.3", "w1", "7", "2", "2");
        TestBackend.idleUntil(() -> results.size() > 1);
        WithdrawResult result = (WithdrawResult) results.get(1);
        assertEquals("0.30", result.getMoney());
        assertEquals(200, result.getStatus());
        synchronized (server) {
            assertEquals(70, server.user(uid).cashCents);
        }

        new XPopup.Builder(activity).asCustom(new MakePaymentDialog(activity, result.getMoney(), 0, "", "withdraw_success",
                true, 1, "", false, code -> Unit.INSTANCE)).show();
        ShadowLooper.idleMainLooper();
        // The second idle advances the main looper by 1500 ms, so delayed work in the payment
        // dialog runs before its amount is read.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        MakePaymentDialog payment = popup(MakePaymentDialog.class);
        assertEquals("0.30", ((TextView) payment.findViewById(com.garrilix.common_ui.R.id.layAmountTv)).getText().toString());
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

        // A failure message on Captcha makes the captcha fail before any server check.
        Captcha.failure = "网络异常";
        viewModel.startCaptchaVerify(activity, server.captchaId(), "");
        ShadowLooper.idleMainLooper();

        // The failure closes the flow through the dismiss listener, posts nothing to the LiveData,
        // and leaves the verifyCaptcha call count where it was.
        assertTrue(dismissed[0]);
        assertTrue(results.toString(), results.isEmpty());
        assertEquals(checks, server.calls("Users/verifyCaptcha").size());
    }
}
