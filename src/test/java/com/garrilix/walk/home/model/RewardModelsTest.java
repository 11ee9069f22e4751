/*
 * Drives the sign-in and reading-reward models against the in-process test backend. It checks both
 * what their callbacks receive and what the server's user record holds afterwards. Each test first
 * waits for the app's start-up config call to finish, because that call creates the user whose uid
 * the models send.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import backend.BackendServer;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.pelletia.app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DpRewardCallback;
import unnamed.KvStore;
import unnamed.UserManager;
import unnamed.ValueCallback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardModelsTest {
    /**
     * Shared by every test of this class; reads of its user records are made while holding a lock
     * on it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    /** The user the app's start made (its config call); the models send its uid. */
    private static String startedUser() throws InterruptedException {
        // A non-empty cached config means the start-up call has been answered, so the uid read on
        // the next line is already set.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(KvStore.getString("KEY_APP_CONFIG_INFO", "")));
        return UserManager.getInstance().getUid();
    }

    @Test
    public void signInRewardReachesTheCallbackAndTheUsersGoldGrows() throws Exception {
        String uid = startedUser();
        int goldBefore;
        int daysBefore;
        // Gold and sign-in days are snapshot before the request so the asserts below can compare
        // exact deltas.
        synchronized (server) {
            goldBefore = server.user(uid).gold;
            daysBefore = server.user(uid).signInDays;
        }
        // Slot 0 holds the bean and slot 1 the code on success; slot 2 holds the failure message,
        // so a filled slot 2 marks a failure.
        Object[] result = new Object[3];
        new SignInModel(new ValueCallback2<SignRewardBean>() {
            @Override
            public void onSuccess(SignRewardBean bean, int code) {
                result[0] = bean;
                result[1] = code;
            }

            @Override
            public void onFailure(String message, int code) {
                result[2] = message;
            }
        }).requestSignIn("1", "");
        // Waits for either callback, success or failure, so a failure reaches the assertNull below
        // with its message.
        TestBackend.idleUntil(() -> result[0] != null || result[2] != null);

        assertNull(result[2]);
        assertEquals(200, result[1]);
        int gold = ((SignRewardBean) result[0]).getGold();
        assertTrue(gold > 0);
        synchronized (server) {
            // The server must have added exactly the gold the bean reports, e.g. 100 before and 30
            // reported gives 130 after, and counted one more sign-in day.
            assertEquals(goldBefore + gold, server.user(uid).gold);
            assertEquals(daysBefore + 1, server.user(uid).signInDays);
        }
    }

    @Test
    public void aReadingRewardClaimedTwiceEndsAsDone() throws Exception {
        String uid = startedUser();
        List<String> seen = new ArrayList<>();
        DpRewardModel model = new DpRewardModel();
        model.setListener(new DpRewardCallback<DpRewardData>() {
            @Override
            public void onReward(DpRewardData data, String msg) {
                seen.add("reward " + data.getGold());
            }

            @Override
            public void onDone(String msg) {
                seen.add(msg);
            }
        });
        model.requestDpReward(uid, "a1", "1");
        TestBackend.idleUntil(() -> seen.size() == 1);
        // The repeat request for the same uid and id a1 is sent only after the first answer has
        // arrived, so the list order is the answer order.
        model.requestDpReward(uid, "a1", "1");
        TestBackend.idleUntil(() -> seen.size() == 2);

        // The first claim pays 10 gold through onReward; the repeat claim is answered through
        // onDone with the message done.
        assertEquals(Arrays.asList("reward 10", "done"), seen);
    }
}
