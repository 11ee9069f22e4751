/*
 * Seeds the test backend with sport records for the app's user, opens the analysis page through
 * the main activity, and checks the labels and values the page shows.
 * BaseReplaceFragmentActivity.replace only starts an intent. Each test takes that intent back from
 * the application shadow and builds the page from it. run builds each record as the string map the
 * server user's runs list holds, dated today so both the 7-day and 30-day periods include it.
 */
package com.garrilix.jxjb;

import android.app.Activity;
import android.text.TextUtils;

import com.garrilix.jxjb.sport.fragment.AnalyseFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.UserManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sport analysis: the server's totals and bests of the user's records, per sport and period. */
@RunWith(RobolectricTestRunner.class)
public class AnalyseJobTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void analysisShowsTheWalkTotalsAndBestsOfTheRecords() throws Exception {
        // The records are added to the server's copy of this user, so the test first waits for the
        // app to have a uid.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid()));
        String uid = UserManager.getInstance().getUid();
        server.user(uid).runs.add(run("1", "1.50", "00:20:00", "95"));
        server.user(uid).runs.add(run("2", "3.00", "00:18:00", "190"));
        HwToolMainActivity main = Robolectric.buildActivity(HwToolMainActivity.class).setup().get();
        // replace does not show the fragment itself; it starts a BaseReplaceFragmentActivity whose
        // intent is built just below.
        BaseReplaceFragmentActivity.replace(new AnalyseFragment(), main);
        Activity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // The page asks the server for the analysis after it opens, so the test polls until the
        // first record's distance appears.
        TestBackend.idleUntil(() -> StartApp.visibleTexts(page).contains("1.50"));
        List<String> texts = StartApp.visibleTexts(page);
        // The values asserted are those of the type "1" record: 1.50 km, 20 minutes and 95. The
        // type "2" record's values are not among them.
        assertTrue(texts.toString(), texts.containsAll(List.of("步行", "跑步", "近7天", "近30天", "00:20:00", "95", "最远距离", "1.50公里")));
    }

    @Test
    public void theAnalysisComesBackWhenThePageIsRecreated() throws Exception {
        HwToolMainActivity main = Robolectric.buildActivity(HwToolMainActivity.class).setup().get();
        BaseReplaceFragmentActivity.replace(new AnalyseFragment(), main);
        ActivityController<BaseReplaceFragmentActivity> page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Recreating before the data arrives checks that the rebuilt page loads its labels again
        // on its own.
        page.recreate();
        TestBackend.idleUntil(() -> StartApp.visibleTexts(page.get()).contains("近30天"));
        assertTrue(StartApp.visibleTexts(page.get()).containsAll(List.of("步行", "跑步", "近7天", "最远距离")));
    }

    private static Map<String, String> run(String type, String km, String time, String kcal) {
        Map<String, String> run = new TreeMap<>();
        run.put("type", type);
        // Today's date with an 08:00 start time in the server's "HH:mm:ss:SSS" layout, so the
        // record falls inside both the 7-day and 30-day periods.
        run.put("st_time", LocalDate.now() + " 08:00:00:000");
        run.put("len", km);
        run.put("all_time", time);
        run.put("x_ka", kcal);
        return run;
    }
}
