/*
 * Robolectric tests of the app's tool face, with the backend's toolSwitch set to 1 before the app
 * is created. They cover the launch path from the splash to the main screen and its bottom tabs,
 * the splash shown again after a long stay in the background, and the reward-video tips following
 * the config's videoTextTipsSwitch. StartApp.run supplies the launch path and
 * StartApp.visibleTexts the screen texts.
 */
package com.pelletia.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrilix.common.app.AppManager;
import com.garrilix.common.bean.AppConfigBean;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.weldeza.home.R;
import com.weldeza.home.health.activity.HomeSplashActivity;
import com.weldeza.home.health.activity.HwToolMainActivity;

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
import java.util.Arrays;
import java.util.List;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import unnamed.AppConfigManager;
import unnamed.KvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Set before the app exists, so its first config request already sees toolSwitch 1, which
        // the first test expects to lead to HwToolMainActivity.
        TestBackend.start().setSwitch("toolSwitch", 1);
    }

    @Test
    public void launcherReachesMainScreenWithItsTabs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> screens = StartApp.run(launch);

        // Exactly two screens: the splash must start nothing but the main screen.
        assertEquals(2, screens.size());
        assertTrue(screens.get(0) instanceof HomeSplashActivity);
        Activity main = screens.get(1);
        assertTrue(main instanceof HwToolMainActivity);
        List<String> texts = StartApp.visibleTexts(main);
        // Only the last three texts are compared because visibleTexts lists them in layout order,
        // with the bottom navigation's labels after the page content.
        assertEquals(Arrays.asList("健身", "计步", "我的"), texts.subList(texts.size() - 3, texts.size()));
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigation);
        assertEquals(3, navigation.getMenu().size());
        // The crash handler is expected to restart the app from the splash.
        assertEquals(HomeSplashActivity.class, CustomActivityOnCrash.getConfig().getRestartActivityClass());
        // clearAll is expected to finish every activity it tracks, the main screen included.
        AppManager.getInstance().clearAll();
        assertTrue(main.isFinishing());
    }

    /**
     * Instrumenting App lets it read Robolectric's clock, which the advanceBy calls below move.
     */
    @Test
    @Config(instrumentedPackages = "com.pelletia.app.App")
    public void splashShowsAgainOnlyAfterMoreThanTenSecondsInBackground() {
        ActivityController<HwToolMainActivity> controller =
                Robolectric.buildActivity(HwToolMainActivity.class).setup();
        // Empties the queue, so the later getNextStartedActivity checks see only the starts made
        // on return.
        drainStartedActivities();

        controller.pause().stop();
        // 5 s in the background is within the limit in the test's name, so the return must start
        // nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        controller.restart().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        controller.pause().stop();
        // 11 s is past the limit, so the return must start the splash.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        controller.restart().resume();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adVideoGetsTipsOnlyWhileTheConfigSwitchesAreOn() throws Exception {
        // Waits until the first config answer is stored, so a late answer cannot replace the
        // config set by hand below.
        TestBackend.idleUntil(() -> !KvStore.getString("KEY_APP_CONFIG_INFO", "").isEmpty());
        // A config with only videoTextTipsSwitch set to 1, parsed the same way a server answer
        // would be.
        AppConfigManager.appConfig = new Gson().fromJson("{\"videoTextTipsSwitch\":1}", AppConfigBean.class);
        Activity withTips = Robolectric.buildActivity(KsRewardVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView tips = withTips.findViewById(R.id.titleTv);
        assertTrue(tips.getText().toString().startsWith("不要提前关闭"));

        AppConfigManager.appConfig = new AppConfigBean();
        Activity withoutTips = Robolectric.buildActivity(KsRewardVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameLayout content = withoutTips.findViewById(android.R.id.content);
        // Without tips nothing is added to the content frame, yet the frame stays visible.
        assertEquals(0, content.getChildCount());
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    private static void drainStartedActivities() {
        // Each call pops one intent, so looping until null empties the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the starts before this point are not under test
        }
    }
}
