// Stand-in for the step-counter library com.today.step.lib, which no registry serves: only the members this app calls.
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * Counts today's steps from Sensor.TYPE_STEP_COUNTER, which gives the steps since boot. The first
 * reading of a day becomes the base; today's steps are the steps counted before the last reboot
 * (offset) plus the reading minus the base. A reading that would lower the count means a reboot:
 * the count so far becomes the offset and the reading the new base. Kept in SharedPreferences,
 * with one count per day for the week list.
 */
public class TodayStepService extends Service implements SensorEventListener {
    private static final String PREFS = "today_step";
    private static final String KEY_DATE = "date";
    private static final String KEY_BASE = "base";
    private static final String KEY_OFFSET = "offset";
    private static final String KEY_STEPS = "steps";
    private static final String KEY_DAY_PREFIX = "day_";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private final StepBinder binder = new StepBinder();
    private SharedPreferences prefs;
    private SensorManager sensorManager;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        int reading = (int) event.values[0];
        String today = DateUtils.formatDate(System.currentTimeMillis(), DATE_PATTERN);
        SharedPreferences.Editor editor = prefs.edit();
        int steps;
        if (!today.equals(prefs.getString(KEY_DATE, null))) {
            steps = 0;
            editor.putString(KEY_DATE, today).putInt(KEY_BASE, reading).putInt(KEY_OFFSET, 0);
        } else {
            int stored = prefs.getInt(KEY_STEPS, 0);
            steps = prefs.getInt(KEY_OFFSET, 0) + reading - prefs.getInt(KEY_BASE, reading);
            if (steps < stored) {
                steps = stored;
                editor.putInt(KEY_BASE, reading).putInt(KEY_OFFSET, stored);
            }
        }
        editor.putInt(KEY_STEPS, steps).putInt(KEY_DAY_PREFIX + today, steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int todaySteps() {
        String today = DateUtils.formatDate(System.currentTimeMillis(), DATE_PATTERN);
        return today.equals(prefs.getString(KEY_DATE, null)) ? prefs.getInt(KEY_STEPS, 0) : 0;
    }

    private String weekSteps() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -6);
        JSONArray days = new JSONArray();
        try {
            for (int i = 6; i >= 0; i--) {
                String date = DateUtils.formatDate(day.getTimeInMillis(), DATE_PATTERN);
                int steps = i == 0 ? todaySteps() : prefs.getInt(KEY_DAY_PREFIX + date, 0);
                days.put(new JSONObject().put("date", date).put("step", steps));
                day.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return days.toString();
    }

    private class StepBinder extends Binder implements IStepService, ISportStepInterface {
        @Override
        public int getTodayStep() {
            return todaySteps();
        }

        @Override
        public String getWeekStepList() {
            return weekSteps();
        }

        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }
    }
}
