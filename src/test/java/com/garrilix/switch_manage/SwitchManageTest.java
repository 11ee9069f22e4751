/*
 * Tests the debug server switch laid over the main screen. openDialog starts HwToolMainActivity,
 * finds the entry view as the last child of the content frame and taps it to open
 * SwitchManageDialog. The tests then check IP validation and saving, which only reloads the H5
 * page, and the restart path, which starts the launcher activity and kills the process under
 * ShadowProcess. The last test clears the app.server property so AppUrls.chooseBaseUrl uses the
 * saved switch and IP. After each test the switch goes back to host mode with no IP.
 */
package com.garrilix.switch_manage;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garrilix.common.AppUrls;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.switch_manage.databinding.SwitchManageLayoutEntryBinding;
import com.garrilix.switch_manage.ui.dialog.SwitchManageDialog;
import com.pelletia.app.TestBackend;
import com.weldeza.home.health.activity.HwToolMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import unnamed.SwitchConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The debug server switch on the main screen: its entry, the dialog with the current host, the
 * refused and the saved test IP, and the restart. The app keeps talking to the backend stand-in
 * (app.server), so the stored IP is never called.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchManageTest {
    /**
     * The page the web view must load again after a valid IP is saved.
     */
    private static final String INDEX_URL = "file:///android_asset/h5/index.html";

    private static BackendServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HwToolMainActivity> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void resetSwitch() {
        // Restores host mode and an empty IP, forgets the recorded kills, and destroys the
        // activity unless it has already been destroyed.
        SwitchConfig.setHostMode(app, true);
        SwitchConfig.setIp(app, "");
        ShadowProcess.clearKilledProcesses();
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void saveIpStoresAValidIpAndReloadsThePage() {
        // Stored before the dialog opens, so the field is filled with it.
        SwitchConfig.setIp(app, "10.0.0.2");
        SwitchManageDialog dialog = openDialog();
        EditText ip = dialog.findViewById(R.id.etIpAddress);
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_host)).isChecked());
        assertEquals("10.0.0.2", ip.getText().toString());
        TextView save = dialog.findViewById(R.id.btnConfirm);
        assertEquals("保存IP", save.getText().toString());

        // Idling after setText lets any text listeners run before the save tap reads the field.
        ip.setText("");
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals("请输入IP地址！", ShadowToast.getTextOfLatestToast());
        ip.setText("300.1.1.1:8080");
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals("请输入正确的IP地址！", ShadowToast.getTextOfLatestToast());
        assertEquals("10.0.0.2", SwitchConfig.getIp(app));
        assertTrue(dialog.isShow());

        WebView web = find(controller.get().getWindow().getDecorView(), JLWebView.class);
        // Loading a blank page first means the last loaded URL can only be INDEX_URL again if the
        // save reloads it.
        web.loadUrl("about:blank");
        ip.setText("127.0.0.1:8080");
        ShadowLooper.idleMainLooper();
        save.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("127.0.0.1:8080", SwitchConfig.getIp(app));
        assertEquals(INDEX_URL, shadowOf(web).getLastLoadedUrl());
        assertFalse(dialog.isShow());
        assertTrue(SwitchConfig.isHostMode(app));
        // Saving only reloads the page: no activity is started and the process is not killed.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void switchAndRestartGoesBackToTheHostWithoutAnIp() {
        // The test starts in test mode with no stored IP, so the field is empty.
        SwitchConfig.setHostMode(app, false);
        SwitchManageDialog dialog = openDialog();
        assertEquals("", ((EditText) dialog.findViewById(R.id.etIpAddress)).getText().toString());
        TextView restart = dialog.findViewById(R.id.btnCancel);
        assertEquals("切换环境并重启", restart.getText().toString());

        dialog.findViewById(R.id.rb_host).performClick();
        restart.performClick();
        // Choosing the host radio and restarting runs delayed work, hence the 200 ms advance of
        // the looper.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertTrue(SwitchConfig.isHostMode(app));
        assertFalse(dialog.isShow());
        Intent started = shadowOf(app).getNextStartedActivity();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(launcher.getComponent(), started.getComponent());
        // The restart starts the launcher activity with NEW_TASK and CLEAR_TOP set and marks the
        // process as killed.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The process is not really killed here, so the base URL still points at the test backend.
        assertTrue(AppUrls.baseUrl.startsWith(server.baseUrl()));
    }

    @Test
    public void aNewInstallOpensOnTheHostAndTestModeNeedsAnIp() {
        SwitchManageDialog dialog = openDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_host)).isChecked());
        dialog.findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(SwitchConfig.isHostMode(app));

        String stub = System.clearProperty("app.server"); // a restarted app reads the saved switch
        try {
            assertEquals("https://api.pelletia.example/", AppUrls.chooseBaseUrl());
            SwitchConfig.setHostMode(app, false);
            assertEquals("https://api.pelletia.example/", AppUrls.chooseBaseUrl());
            SwitchConfig.setIp(app, "10.0.0.2:8080");
            assertEquals("http://10.0.0.2:8080/", AppUrls.chooseBaseUrl());
        } finally {
            // Put back in finally, so later tests keep talking to the test backend even if an
            // assertion above fails.
            System.setProperty("app.server", stub);
        }
    }

    /** Starts the main screen (its first page binds the switch) and taps the entry laid over it. */
    private SwitchManageDialog openDialog() {
        controller = Robolectric.buildActivity(HwToolMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Cleared so that checks on started activities see only what the dialog does.
        shadowOf(app).clearNextStartedActivities();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The entry is the last child of the content frame, so it is drawn above the page; its
        // binding type confirms it is the switch entry.
        View entry = content.getChildAt(content.getChildCount() - 1);
        assertTrue(DataBindingUtil.getBinding(entry) instanceof SwitchManageLayoutEntryBinding);
        assertTrue(entry.isShown());

        entry.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is attached inside the content frame, so it is found there and not in a
        // separate window.
        SwitchManageDialog dialog = find(content, SwitchManageDialog.class);
        assertNotNull(dialog);
        assertTrue(dialog.isShow());
        return dialog;
    }

    /**
     * Depth-first search that returns the first view of the given type under view, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
