/*
 * A process-wide list of open activities, reached through getInstance and kept by addActivity and
 * removeActivity; clearAll finishes them all, and restartApp uses it to start over from the launch
 * activity.
 */
package com.garrilix.common.app;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in the order they were created.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so one removeActivity drops an activity.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void clearAll() {
        // A copy is walked, so changes to the list during the loop do not disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Finishes every open activity and starts the app again from its launch activity. */
    public void restartApp(Activity activity) {
        // Read before clearAll; with a null intent the activities are still finished but nothing
        // starts.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        clearAll();
        if (intent != null) {
            // The new task starts with the old task's activities cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
