/*
 * Drives the app under Robolectric the way a launch would. start() takes the running Application's
 * launcher intent, and run() builds each activity and then follows the next app activity that was
 * started, up to ten, with waitWhileSplash giving a splash screen time to finish. An optional
 * -Dtap label is clicked on the last screen, and the screens that click starts are appended. After
 * another 4 s of looper time, each screen's visible texts and its web views' last address and
 * script are printed. run and the text walkers are public because other tests reuse them.
 */
package com.pelletia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.weldeza.home.health.activity.HomeSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app in Robolectric, from the manifest's Application
 * and its launcher activity, following each activity it starts, and prints what each screen shows.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The backend's tool switch, from -DtoolSwitch (0, the default, shows the reward face; 1 the tool face). */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Integer.getInteger falls back to 0 when -DtoolSwitch is absent or not a decimal integer.
        TestBackend.start().setSwitch("toolSwitch", Integer.getInteger("toolSwitch", 0));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The launcher intent names the manifest's MAIN/LAUNCHER activity, and run follows the
        // starts from there.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = run(intent);
        String tap = System.getProperty("tap");
        if (tap != null) {
            // Clicks the first TextView on the last screen whose own visibility is VISIBLE and
            // whose text is exactly the tap value; whatever that click starts is followed like the
            // launch.
            findText(screens.get(screens.size() - 1).getWindow().getDecorView(), tap).performClick();
            screens.addAll(run(nextStartedScreen()));
        }
        // Lets delayed posts of up to 4 s run before the screens are read, so texts and web
        // scripts set after loading are included.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        for (Activity activity : screens) {
            System.out.println("Screen " + activity.getClass().getName() + ": " + visibleTexts(activity));
            printWebPages(activity.getWindow().getDecorView());
        }
    }

    /** Each web page of view: its address and the last script the app ran in it (e.g. today's steps). */
    private static void printWebPages(View view) {
        // WebView is tested before ViewGroup because a WebView is itself a ViewGroup, so its
        // children are never searched.
        if (view instanceof WebView) {
            System.out.println("  Web page " + shadowOf((WebView) view).getLastLoadedUrl() + ": "
                    + shadowOf((WebView) view).getLastEvaluatedJavascript());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWebPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Starts intent's activity and each activity that the started ones start, in order. */
    public static List<Activity> run(Intent intent) throws Exception {
        List<Activity> screens = new ArrayList<>();
        // The cap of 10 stops a chain of activities that keep starting one another: run returns at
        // most 10 screens, and an empty list for a null intent.
        while (intent != null && screens.size() < 10) {
            // The class comes from the intent's component, so only explicit intents can be
            // followed; nextStartedScreen returns only those.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible; idling the
            // looper then runs its posted work, so any start it makes is queued before the next
            // one is looked for.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            waitWhileSplash(activity);
            screens.add(activity);
            // Each round pops one intent from the queue, so starts are followed in the order they
            // were made.
            intent = nextStartedScreen();
        }
        return screens;
    }

    /** Lets the splash's clock run (up to 5 s) while it waits for the config of this start. */
    private static void waitWhileSplash(Activity activity) throws InterruptedException {
        // 50 rounds of 20 ms real sleep plus 100 ms of looper time allow up to about 1 s of wall
        // time and 5 s of looper time. The real sleep lets answers from other threads arrive
        // before the looper runs them, and the loop ends early once the splash is finishing.
        for (int i = 0; i < 50 && activity instanceof HomeSplashActivity && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The next activity of the app's own that was started; system screens such as permission requests are passed over. */
    private static Intent nextStartedScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents without a component, such as implicit system or permission screens, are popped
        // and dropped.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** The shown TextView in view whose text is text (from -Dtap: the start command taps it and follows on). */
    private static View findText(View view, String text) {
        // Only the view's own visibility is checked, and hidden groups are still searched;
        // contentEquals compares the characters whatever CharSequence type getText returns.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTextsOf(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews in view, in layout order. */
    public static List<String> visibleTextsOf(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view ends the walk for its whole subtree, so texts under hidden
        // parents are left out, unlike in findText.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and styled text is flattened with toString().
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
