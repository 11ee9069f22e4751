/*
 * Checks the main screen's first page: a WebView loading a bundled H5 page, today's step count
 * pushed into it through updateStepNum, and the JsBridge actions that open other pages. Before
 * each test a step-counter sensor and a bound TodayStepService are set up, so the activity's
 * binding reaches a real service instance. After each test the activity that openFirstPage opened
 * is torn down. Step readings are totals since boot, and the first reading a test sends is the
 * baseline the page counts from.
 */
package com.garrilix.jxjb;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.setting.ui.destroy.LogOutFragment;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.JsBridge;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jxjb.fragment.HToolSportsFragment;
import com.garrilix.jxjb.sport.fragment.AnalyseFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelletia.app.TestBackend;
import com.today.step.lib.TodayStepService;
import com.weldeza.home.health.activity.HwToolMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import unnamed.KvStore;
import unnamed.SportsDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's first page (健身): the local H5 page, today's steps on it, and its links. */
@RunWith(RobolectricTestRunner.class)
public class SportsPageTest {
    private static final String INDEX_URL = "file:///android_asset/h5/index.html";

    private Application app;
    private ShadowSensorManager sensors;
    private Sensor stepCounter;
    /**
     * Set by openFirstPage, and destroyed by closeMainScreen after each test.
     */
    private ActivityController<HwToolMainActivity> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void bindStepService() {
        app = RuntimeEnvironment.getApplication();
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(stepCounter);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Any bindService call for the TodayStepService component now receives this service's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), service.onBind(null));
    }

    @After
    public void closeMainScreen() {
        if (controller != null) {
            // Tearing the activity down through its lifecycle keeps it from receiving sensor
            // events in the next test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstPageShowsTheH5PageAndTodaysStepsAfterThreeSeconds() throws Exception {
        try (InputStream in = app.getAssets().open("h5/index.html")) {
            // The page has to define updateStepNum, the function the app calls with the count.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("function updateStepNum("));
        }
        // Sends 1000 then 1234. The first reading is the baseline, so today's count is 1234 - 1000
        // = 234.
        step(1000);
        step(1234);

        WebView web = openFirstPage();
        assertEquals(INDEX_URL, shadowOf(web).getLastLoadedUrl());
        // Nothing has been pushed to the page yet, right after it opens.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());

        // The steps are pushed after three seconds of looper time. The second idle runs whatever
        // that push posted.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(234, KvStore.getInt("KEY_DAY_STEP", -1));
        assertEquals(234, new SportsDataManager(controller.get()).getSportsBean().getDayStep());
        assertEquals(6000, new SportsDataManager(controller.get()).getSportsBean().getTargetStep());
        // The day's count is also kept in KvStore as JSON under KEY_DAY_INFO_STEP_LIST.
        assertTrue(KvStore.getString("KEY_DAY_INFO_STEP_LIST", "").contains("\"step\":234"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(),
                shadowOf(web).getLastEvaluatedJavascript().contains("updateStepNum('234')"));
    }

    @Test
    public void stepsStayLiveAfterTheTrackerTabAndBack() throws Exception {
        step(1000);
        // With a baseline of 1000, the reading 2000 gives 1000 steps.
        step(2000);
        WebView web = openFirstPage();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("updateStepNum('1000')"));

        BottomNavigationView navigation = controller.get().findViewById(com.weldeza.home.R.id.bottomNavigation);
        // Switching to the tracker tab and back must not stop step updates to the page.
        navigation.setSelectedItemId(com.weldeza.home.R.id.navigation_second);
        ShadowLooper.idleMainLooper();
        navigation.setSelectedItemId(com.weldeza.home.R.id.navigation_main);
        ShadowLooper.idleMainLooper();
        // The count still starts from the first reading of 1000, so 2400 must show as 1400.
        step(2400);
        TestBackend.idleUntil(() -> shadowOf(web).getLastEvaluatedJavascript().contains("updateStepNum('1400')"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("updateStepNum('1400')"));
    }

    @Test
    public void bridgeCallsOpenTheirPages() throws Exception {
        WebView web = openFirstPage();
        // The page's bridge object is registered under the name "android".
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("android");
        assertNotNull(bridge);

        bridge.webAction("pagePrivacy");
        ShadowLooper.idleMainLooper();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page opens in WebViewActivity, with a local h5 URL in the "Url" extra and
        // its title in "Title".
        assertTrue(privacy.getStringExtra("Url").endsWith("h5/privacy.html"));
        assertEquals("隐私政策", privacy.getStringExtra("Title"));

        bridge.webAction("pageSDKIntroduce");
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("Url").endsWith("h5/sdk.html"));

        // Account deletion and the analysis page are fragments hosted in
        // BaseReplaceFragmentActivity. They are checked by building that host from the intent.
        bridge.jsAction("jumpToDestroyAccount");
        ShadowLooper.idleMainLooper();
        assertTrue(hostedFragment(shadowOf(app).getNextStartedActivity()) instanceof LogOutFragment);

        ((HToolSportsFragment.SportsJsBridge) bridge).go2AnalysePage();
        ShadowLooper.idleMainLooper();
        assertTrue(hostedFragment(shadowOf(app).getNextStartedActivity()) instanceof AnalyseFragment);

        // The action "target" starts no activity.
        bridge.webAction("target");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private WebView openFirstPage() {
        controller = Robolectric.buildActivity(HwToolMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Clears the activities started while the screen opened. After this,
        // getNextStartedActivity sees only what the bridge calls start.
        shadowOf(app).clearNextStartedActivities();
        WebView web = findWebView(controller.get().getWindow().getDecorView());
        assertNotNull(web);
        assertTrue(web.isShown());
        return web;
    }

    private void step(float sinceBoot) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepCounter).setTimestamp(System.nanoTime()).setValues(new float[]{sinceBoot}).build());
    }

    private static Fragment hostedFragment(Intent intent) {
        assertNotNull(intent);
        assertEquals(BaseReplaceFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not create started activities, so the host is built from the intent.
        // Its first fragment is returned, and there must be at least one.
        FragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(page.getSupportFragmentManager().getFragments().isEmpty());
        return page.getSupportFragmentManager().getFragments().get(0);
    }

    private static WebView findWebView(View view) {
        // Returns the first JLWebView found depth-first, or null.
        if (view instanceof JLWebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
