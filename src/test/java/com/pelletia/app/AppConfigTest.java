/*
 * Checks that app start-up fetches the config from the test backend, caches it under
 * KEY_APP_CONFIG_INFO and applies its switches. The switches are set on the server in the class
 * hook, before the test waits for the start-up call, so the values asserted are the ones the
 * server sent.
 */
package com.pelletia.app;

import android.text.TextUtils;

import backend.BackendServer;

import com.garrilix.common.app.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfigManager;
import unnamed.KvStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
        server.setSwitch("adSwitch", 0);
        server.setSwitch("toolSwitch", 1);
        server.setSwitch("videoSwitch", 1);
    }

    @Test
    public void startFetchesCachesAndAppliesTheConfig() throws Exception {
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(KvStore.getString("KEY_APP_CONFIG_INFO", "")));

        String uid = UserManager.getInstance().getUid();
        assertFalse(TextUtils.isEmpty(uid));
        assertEquals(uid, server.user(uid).uid);
        // The cached config text contains the uid the server created for this user.
        assertTrue(KvStore.getString("KEY_APP_CONFIG_INFO", "").contains(uid));
        assertEquals(1, AppConfigManager.appConfig.getVideoSwitch());
        // The int switches show up as booleans on AppConfig: adSwitch 0 reads false and toolSwitch
        // 1 reads true.
        assertFalse(AppConfig.instance.getAdSwitch());
        assertTrue(AppConfig.instance.getToolSwitch());
        assertEquals(1, KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 0));
    }
}
