/*
 * Robolectric tests of which screen the launcher opens for each value of the backend's toolSwitch,
 * and of the splash shown again on return from the background. configWith sets the switch,
 * refetches the config and waits until both AppConfigManager and AppConfig reflect it.
 * StartApp.run launches the app's launch intent and returns the activities it started. Index 0 is
 * the launcher, which finishes, and index 1 is the screen it chose.
 */
package com.garrilix.walk.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.app.AppKT;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.LoginActivity;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;
import com.weldeza.home.health.activity.HomeSplashActivity;
import com.weldeza.home.health.activity.HwToolMainActivity;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfigManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's choice between the tool face and the reward face, and the return from the background. */
@RunWith(RobolectricTestRunner.class)
public class LauncherChoiceTest {
    /**
     * Started once in startBackend and shared by all tests in the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void toolSwitchOnOpensTheToolFace() throws Exception {
        configWith(1);
        List<Activity> screens = StartApp.run(launchIntent());
        assertEquals(HwToolMainActivity.class, screens.get(1).getClass());
    }

    @Test
    public void toolSwitchOffOpensTheLoginPageOnceThenTheRewardHome() throws Exception {
        // With the switch off, the first launch lands on the login page and a second launch goes
        // straight to the reward home.
        configWith(0);
        List<Activity> first = StartApp.run(launchIntent());
        assertEquals(2, first.size());
        assertTrue(first.get(0).isFinishing());
        assertEquals(LoginActivity.class, first.get(1).getClass());

        List<Activity> second = StartApp.run(launchIntent());
        assertEquals(HomeActivity.class, second.get(1).getClass());
    }

    @Test
    @Config(instrumentedPackages = "com.pelletia.app.App")
    public void aReturnFromTheBackgroundGoesBackToTheScreenLeft() throws Exception {
        configWith(1);
        ActivityController<HwToolMainActivity> main = Robolectric.buildActivity(HwToolMainActivity.class).setup();
        // Clearing the started activities ensures the next one read is the one started by the
        // return.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.pause().stop();
        // The test relies on an 11-second absence being long enough for the resume to start the
        // splash again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        main.restart().resume();
        Intent splashAgain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeSplashActivity.class.getName(), splashAgain.getComponent().getClassName());

        ActivityController<HomeSplashActivity> splash = Robolectric.buildActivity(HomeSplashActivity.class, splashAgain);
        // The splash is not the task root here. After a second it finishes and starts nothing
        // further, leaving the tool screen alive underneath.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!main.get().isFinishing());
    }

    /**
     * Resolved through the package manager, so it targets whatever the manifest declares as the
     * launcher activity.
     */
    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The backend's tool switch set, and the config fetched again with it. */
    private static void configWith(int toolSwitch) throws Exception {
        AppKT app = (AppKT) RuntimeEnvironment.getApplication();
        // Waits for startup's own config answer before the switch is changed and the config
        // fetched again.
        TestBackend.idleUntil(() -> app.configAnswered);
        server.setSwitch("toolSwitch", toolSwitch);
        new AppConfigManager(null).fetchAppConfig();
        // Both holders must agree: the raw switch equals the requested int, and AppConfig's flag
        // is true only when it is 1.
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.getToolSwitch() == toolSwitch
                && AppConfig.instance.getToolSwitch() == (toolSwitch == 1));
    }
}
