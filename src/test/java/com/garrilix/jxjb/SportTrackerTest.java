/*
 * Runs one tracked session on the main screen's second tab with a simulated step counter. It
 * checks the stats shown, the summary after ending, the run uploaded to the backend and the row
 * stored in the local sport table. The order matters: the permission and sensor exist before the
 * activity starts, and the countdown elapses before any reading is sent. The upload and the
 * database write finish asynchronously, so the test waits for both of them together.
 */
package com.garrilix.jxjb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;
import com.weldeza.home.health.activity.HwToolMainActivity;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 计步 tab's walk/run tracker: a run from the countdown to the stored and uploaded result. */
@RunWith(RobolectricTestRunner.class)
public class SportTrackerTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void runCountsStepsThenStoresAndUploadsTheResult() throws Exception {
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid()));
        String uid = UserManager.getInstance().getUid();
        // The count is taken first so that the new run is found at this index, whatever runs the
        // server already holds.
        int runsBefore = server.user(uid).runs.size();
        // Granting the permission and registering a step-counter sensor give the page a counter it
        // can listen to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        shadowSensors.addSensor(counter);

        HwToolMainActivity main = Robolectric.buildActivity(HwToolMainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(com.weldeza.home.R.id.bottomNavigation);
        navigation.setSelectedItemId(com.weldeza.home.R.id.navigation_second);
        ShadowLooper.idleMainLooper();

        click(main, R.id.resume_button);
        click(main, R.id.start_button);
        // Three seconds of looper time let the countdown finish before the stats card is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.stats_card).getVisibility());
        // Readings are totals since boot: 1000 then 1300 differ by 300. That difference is the
        // step count the page shows and the upload sends as bu_shu "300.0".
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1000}).build());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1300}).build());
        ShadowLooper.idleMainLooper();
        assertTrue(StartApp.visibleTexts(main).containsAll(List.of("300", "0.18", "11")));

        click(main, R.id.pause_icon);
        // Found by its text because the button has no id used here, and the summary layout must
        // show once it is clicked.
        clickText(main, "结束运动");
        assertEquals(View.VISIBLE, main.findViewById(R.id.stats_layout).getVisibility());
        assertTrue(StartApp.visibleTexts(main).contains("跑步"));
        // Waits for both the upload and exactly one stored row of type 1, since either can finish
        // first.
        TestBackend.idleUntil(() -> server.user(uid).runs.size() > runsBefore && storedSports() == 1);
        Map<String, String> run = server.user(uid).runs.get(runsBefore);
        // The uploaded type is "2", while the local row stores sportType 1.
        assertEquals("2", run.get("type"));
        assertEquals("300.0", run.get("bu_shu"));
        assertEquals(1, storedSports());
    }

    private static int storedSports() {
        try (Cursor cursor = DatabaseManager.INSTANCE.getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT sportType FROM sport")) {
            // Counts the rows only when the first row's sportType is 1. An empty table or another
            // first type gives 0.
            return cursor.moveToFirst() && cursor.getInt(0) == 1 ? cursor.getCount() : 0;
        }
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(600); // the page's tap throttle, in real time
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Searches children from last to first, so among matching siblings the one drawn last,
            // on top, is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
