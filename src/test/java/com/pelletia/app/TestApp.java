/*
 * The two hooks act at different times. onCreate runs once for each test's app, after App's own
 * setup. afterTest runs when each test ends: it first gives pending work time to finish and then
 * unregisters subscribers. beforeTest and prepareTest do nothing.
 */
package com.pelletia.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import unnamed.ActionReportModel;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric runs it in tests (its "Test" + Application name convention): bindService
 * reaches the manifest's services with their own binders, as on a device, where Robolectric would
 * otherwise answer with a null binder. After each test, the backend's answers still on their way are
 * delivered to that test's app, not to the next test's, and that test's screens and presenters leave
 * the default EventBus (nothing destroys them; only the app-wide analytics subscriber stays).
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // GET_SERVICES fills in the manifest's services; the array is null when there are
            // none, hence the empty array.
            ServiceInfo[] services = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                // Each service is created through Robolectric and its onBind answer is registered
                // for its component, so a later bindService to that component gets this binder.
                // The Intent passed to onBind carries nothing.
                Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
                shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, info.name), service.onBind(new Intent()));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // An unknown own package, or a listed service class that cannot be loaded, stops the
            // app's creation.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // Real time for answers still on other threads to post to the main looper before it is
            // drained.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set rather than dropping it.
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
        try {
            // EventBus has no public list of its subscribers, so its private typesBySubscriber map
            // is read.
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            // The keys are copied first, because unregister changes the map while the loop runs.
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                if (!(subscriber instanceof ActionReportModel)) EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
