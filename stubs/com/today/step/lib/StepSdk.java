// Stand-in for the step-counter library com.today.step.lib, which no registry serves: only the members this app calls.
package com.today.step.lib;

import android.app.Application;

public final class StepSdk {
    private static Application application;

    private StepSdk() {
    }

    public static void init(Application app) {
        application = app;
    }
}
