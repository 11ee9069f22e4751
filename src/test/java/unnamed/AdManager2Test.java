/*
 * Robolectric tests of AdManager2 and related ad paths after the app's real start. start() waits
 * for the first config, sets the backend's ad switches, refetches the config until it holds them,
 * and runs the launch, whose last screen hosts the ads. recorder appends one word per callback to
 * events, which is cleared before each test, so tests compare the exact callback order. The
 * backend's adReports and calls show what reached the server.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import backend.BackendServer;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.splash.CommonSplashActivity;
import com.garrilix.walk.splash.SplashLauncher;
import com.garrilix.walk.widget.TuiAAdView;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {
    /**
     * Static and set once per class, so switches set by one test stay for the next unless set
     * again; start() sets the ad ones each time.
     */
    private static BackendServer server;
    private Activity main;
    private final List<String> events = new ArrayList<>();
    /**
     * One word per callback, so the list keeps both the order and the count of callbacks.
     */
    private final AdListener recorder = new AdListener() {
        @Override
        public void onAdShow(ATAdInfo info) {
            events.add("show");
        }

        @Override
        public void onAdClosed(ATAdInfo info) {
            events.add("closed");
        }

        @Override
        public void onAdReward(ATAdInfo info) {
            events.add("reward");
        }

        @Override
        public void onAdFinished(ATAdInfo info) {
            events.add("finished");
        }

        @Override
        public void onAdFailed(String code, String msg) {
            events.add("failed");
        }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    /** The program's own start up to its main screen, with the config refetched with these switches. */
    private void start(int adSwitch) throws Exception {
        // Waits for the app's own first config request to be answered and stored, so the refetch
        // below is the last config answer to arrive.
        TestBackend.idleUntil(() -> ((com.garrilix.common.app.AppKT) RuntimeEnvironment.getApplication()).configAnswered);
        TestBackend.idleUntil(() -> !KvStore.getString("KEY_APP_CONFIG_INFO", "").isEmpty());
        server.setSwitch("adSwitch", adSwitch);
        server.setSwitch("adCqpSwitch", 1);
        server.setSwitch("adXxlSwitch", 1);
        server.setSwitch("toolSwitch", 0);
        // xxlKpSwitch is set through setConfig as a boolean rather than through setSwitch.
        server.setConfig("xxlKpSwitch", true);
        // The AppConfigManager built with null is used only to fetch. The wait below checks both
        // adSwitch and xxlKpSwitch, so an earlier config cannot end it.
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.getAdSwitch() == adSwitch
                && AppConfigManager.appConfig.isXxlKpSwitch());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> screens = StartApp.run(launch);
        // The last started screen hosts every ad shown in the tests.
        main = screens.get(screens.size() - 1);
    }

    @Before
    public void clearEvents() {
        events.clear();
    }

    @Test
    public void startInitsTheSdkAndTheAutoLoadedRewardVideo() throws Exception {
        start(1);
        assertTrue(ATSDK.isInited(RuntimeEnvironment.getApplication()));
        // The reward video is expected to be loaded during start, before any show call.
        assertTrue(ATRewardVideoAutoAd.isAdReady(AdManager2.REWARD_ID));
    }

    @Test
    public void rewardVideoRewardsTheCallerAndIsReportedToTheServer() throws Exception {
        start(1);
        int reportsBefore = server.adReports().size();
        AdManager2.showAd(main, "签到翻倍", recorder);
        ShadowLooper.idleMainLooper();

        // All four callbacks are expected after a single idle, in this order.
        assertEquals(List.of("show", "closed", "reward", "finished"), events);
        // Reports arrive asynchronously; the two after reportsBefore belong to this show.
        TestBackend.idleUntil(() -> server.adReports().size() >= reportsBefore + 2);
        List<String> types = new ArrayList<>();
        for (Map<String, String> report : server.adReports().subList(reportsBefore, reportsBefore + 2)) {
            types.add(report.get("event_type"));
            assertEquals("签到翻倍", report.get("module_type"));
            assertEquals(AdManager2.REWARD_ID, report.get("aid"));
            assertEquals("穿山甲", report.get("big_type"));
        }
        // Sorted because the two reports may arrive in either order; the test expects event types
        // 1 and 3.
        types.sort(null);
        assertEquals(List.of("1", "3"), types);
    }

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        start(1);
        AdManager2.showInterstitial(main, "首页插屏", recorder);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("show", "closed"), events);
    }

    @Test
    public void nativeAdRendersIntoTheContainer() throws Exception {
        start(1);
        FrameLayout container = new FrameLayout(main);
        AdManager2.showExpressAd(main, container, "睡眠记录结果页", recorder);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("show"), events);
        // The rendered ad shows a text naming NATIVE_ID, and release() must empty the container
        // again.
        assertTrue(StartApp.visibleTextsOf(container).contains("Ad " + AdManager2.NATIVE_ID));
        AdManager.getInstance().release();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashShowsItsAdAndCloses() throws Exception {
        start(1);
        SplashLauncher.start(main, "开屏", true);
        // SplashLauncher.start only queues an intent; the splash activity is then built from it by
        // hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(CommonSplashActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Ad " + AdManager2.SPLASH_ID), StartApp.visibleTexts(splash));
        // The splash is expected to finish itself once its ad is shown.
        assertTrue(splash.isFinishing());
        TestBackend.idleUntil(() -> server.adReports().stream().anyMatch(r -> "开屏".equals(r.get("module_type"))));
        assertTrue(server.adReports().stream().anyMatch(r -> "开屏".equals(r.get("module_type"))));
    }

    @Test
    public void tuiaAdShowsReportsItsExposureAndOpensItsPageOnClick() throws Exception {
        server.setSwitch("taSdkSwitch", 0);
        start(1);
        // switched on after the start, so that the home's own TuiA ad doesn't take the 800 ms throttle
        server.setSwitch("taSdkSwitch", 1);
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.getTaSdkSwitch() == 1);
        TuiAAdView view = new TuiAAdView(main, null);
        // a load inside another TuiA ad's 800 ms throttle window is dropped: try again after it
        Map<String, String> exposure = null;
        // Up to 5 tries. Each one sleeps 900 ms of real time to leave the 800 ms window, loads,
        // then polls for up to 3 s for an exposure call with this slot id.
        for (int tries = 0; tries < 5 && exposure == null; tries++) {
            Thread.sleep(900);
            view.loadAd("slot7", 3);
            // The for loop's update step sleeps 10 ms, so each round idles the looper and then
            // reads the server's recorded calls.
            for (long end = System.currentTimeMillis() + 3000; exposure == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                ShadowLooper.idleMainLooper();
                exposure = server.calls("TuiA/exposure").stream().filter(c -> "slot7".equals(c.get("adslotId"))).findFirst().orElse(null);
            }
        }

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("slot7", exposure.get("adslotId"));
        // no IMEI and no vendor OAID service here: the device id's fallback
        assertEquals("ffffffffffffffffffffffff", exposure.get("device_id"));
        // Clicking the ad image is expected to open WebViewActivity with the slot id in its Url
        // extra and to send one click call.
        view.findViewById(com.garrilix.walk.R.id.tui_a_iv).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("Url").contains("adslotId=slot7"));
        TestBackend.idleUntil(() -> !server.calls("TuiA/click").isEmpty());
        assertEquals(1, server.calls("TuiA/click").size());
        // reportEvent calls may come from anywhere in the run, so only whether both event ids are
        // present is checked.
        TestBackend.idleUntil(() -> server.calls("Users/reportEvent").size() >= 2);
        List<String> reported = new ArrayList<>();
        server.calls("Users/reportEvent").forEach(call -> reported.add(call.get("event_id")));
        assertTrue(reported.containsAll(List.of("ali_xyfp_icon_show", "ali_xyfp_icon_click")));
        // the APK has no channel block: a debug build's channel
        assertTrue(server.calls("Users/reportEvent").get(0).get("HEADER").contains("\"channel\":\"debug\""));
    }

    @Test
    public void switchedOffAdsAndMissingAdsReachTheFailurePath() throws Exception {
        // With adSwitch 0 the failure callback is expected at once, without idling.
        start(0);
        AdManager2.showAd(main, "睡眠记录功能解锁", recorder);
        assertEquals(List.of("failed"), events);

        // start runs again in the same test to turn adSwitch back on before the unknown placement
        // is tried.
        start(1);
        events.clear();
        AdRouter.INSTANCE.loadInterstitialAd(main, "插屏", "no_such_placement", recorder);
        // 3 s of looper time for the failed load of the unknown placement to be reported.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("failed"), events);
        assertFalse(events.contains("show"));
    }
}
