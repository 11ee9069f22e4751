/*
 * Robolectric tests of Alipay binding. Before each test, the code waits for a user id, clears that
 * user's alipayId on the backend, and opens HwToolMainActivity as host. Each test fetches a signed
 * auth string through a UserRepository request and passes it to AlipayAuthPresenter or
 * ZfbAuthPresenter. The outcome is read from the listener's messages and bound flag, and from the
 * backend's AliPay/userAuth calls and stored user.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.network.NetworkParams;
import com.pelletia.app.TestBackend;
import com.weldeza.home.health.activity.HwToolMainActivity;
import com.zzxy.httplibrary.RetrofitManager;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Alipay bind of the withdraw flow and of the walk dialogs, through their presenters in the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AlipayAuthTest {
    private static BackendServer server;
    private String uid;
    private Activity activity;
    private final List<String> messages = new ArrayList<>();
    /**
     * A one-element array, so the anonymous listeners can set it; like messages it is an instance
     * field, reset with every new test instance.
     */
    private final boolean[] bound = new boolean[1];

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void openMainScreen() throws Exception {
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid()));
        uid = UserManager.getInstance().getUid();
        // Every read and write of the server's user in these tests is done under the server's
        // lock.
        synchronized (server) {
            // An empty alipayId marks the user as unbound; the cancel test checks that it stays
            // empty.
            server.user(uid).alipayId = "";
        }
        activity = Robolectric.buildActivity(HwToolMainActivity.class).setup().get();
    }

    /** AliPay/authStr, the signed auth string the server makes for the user. */
    private ZfbAuthBean fetchAuthStr() throws InterruptedException {
        ZfbAuthBean[] bean = new ZfbAuthBean[1];
        // The request is made from an instance initializer of an anonymous subclass, which gives
        // it access to UserRepository's enqueueRequest.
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
                            }
                        });
            }
        };
        // If no success arrives, idleUntil returns after 15 s with bean[0] still null.
        TestBackend.idleUntil(() -> bean[0] != null);
        // The auth string must carry a target_id made of the user id followed by an underscore.
        assertTrue(bean[0].getAuth_str().contains("&target_id=" + uid + "_"));
        return bean[0];
    }

    /** The withdraw view model's side: a message is shown as a toast, a finish means bound. */
    private AlipayAuthPresenter withdrawPresenter() {
        // The toast copies what the withdraw view model does, so the cancel test can read it
        // through ShadowToast.
        return new AlipayAuthPresenter(activity, new ResultListener() {
            @Override
            public void onMessage(String mag) {
                messages.add(mag);
                Toast.makeText(activity, mag, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish2() {
                bound[0] = true;
            }
        });
    }

    @Test
    public void authorizedAlipayAccountIsBoundToTheUser() throws Exception {
        withdrawPresenter().startAuth(fetchAuthStr());
        // Stops at the first outcome: the bound flag or any message.
        TestBackend.idleUntil(() -> bound[0] || !messages.isEmpty());

        // The messages are the assertion's text, so a failure shows what the presenter reported.
        assertTrue(messages.toString(), bound[0]);
        assertFalse(AppConfig.isAuthorizing());
        List<Map<String, String>> binds = server.calls("AliPay/userAuth");
        Map<String, String> bind = binds.get(binds.size() - 1);
        assertTrue(bind.get("user_id").startsWith("2088"));
        assertFalse(bind.get("auth_code").isEmpty());
        assertFalse(bind.get("alipay_open_id").isEmpty());
        synchronized (server) {
            // The stored alipayId must equal the user_id sent in the latest bind call.
            assertEquals(bind.get("user_id"), server.user(uid).alipayId);
        }
    }

    @Test
    public void cancelledAuthToastsTheFailureAndBindsNothing() throws Exception {
        ZfbAuthBean bean = fetchAuthStr();
        int bindsBefore = server.calls("AliPay/userAuth").size();
        // Set before startAuth, so the auth task it runs takes CANCELLED as its result status.
        AuthTask.nextResultStatus = AuthTask.CANCELLED;
        withdrawPresenter().startAuth(bean);
        TestBackend.idleUntil(() -> bound[0] || !messages.isEmpty());

        assertFalse(bound[0]);
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        // No new bind call may have been made, and the alipayId must still be empty.
        assertEquals(bindsBefore, server.calls("AliPay/userAuth").size());
        synchronized (server) {
            assertEquals("", server.user(uid).alipayId);
        }
    }

    @Test
    public void walkDialogsPresenterBindsTheAccountToo() throws Exception {
        // Here dismissLoading sets bound and showMessage records text, so the same wait as above
        // ends on either outcome.
        ZfbAuthPresenter presenter = new ZfbAuthPresenter(activity, new AlipayLoginCallback() {
            @Override
            public void showMessage(String msg) {
                messages.add(msg);
            }

            @Override
            public void dismissLoading() {
                bound[0] = true;
            }
        });
        presenter.startAuth(fetchAuthStr());
        TestBackend.idleUntil(() -> bound[0] || !messages.isEmpty());

        assertTrue(messages.toString(), bound[0]);
        synchronized (server) {
            assertTrue(server.user(uid).alipayId.startsWith("2088"));
        }
    }
}
