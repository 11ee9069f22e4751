/*
 * Singleton step counter. start registers this object with the sensor manager, and onSensorChanged
 * turns readings into steps for the current listener. A lifecycle callback registered for the
 * starting activity unregisters everything when that activity is destroyed. All state is shared,
 * so a second start replaces the listener, resets the counts and moves cleanup to the new
 * activity.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

/**
 * Counts the steps of one sport from the step sensor: the counter's first reading is the base, and
 * the listener gets the steps since then with that base. A device without a step counter counts
 * the detector's single steps.
 */
object SportSensorHelper : SensorEventListener {
    private var listener: IntPairListener? = null
    /**
     * -1 means no counter reading has arrived yet; the first reading sets it.
     */
    private var base = -1
    private var detected = 0
    private var lifecycle: Application.ActivityLifecycleCallbacks? = null

    fun start(activity: Activity?, listener: IntPairListener) {
        val manager = activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        // Drops any earlier registration, so a repeated start does not deliver every event twice.
        manager.unregisterListener(this)
        this.listener = listener
        base = -1
        detected = 0
        // With neither sensor present, nothing is registered and the listener is never called.
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: manager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        sensor?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        releaseOnDestroy(activity, manager)
    }

    private fun releaseOnDestroy(owner: Activity, manager: SensorManager) {
        // Removes the previous owner's callback, so only the latest activity ends the session.
        lifecycle?.let { owner.application.unregisterActivityLifecycleCallbacks(it) }
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Callbacks arrive for every activity of the app; any other activity is ignored.
                if (activity !== owner) return
                manager.unregisterListener(this@SportSensorHelper)
                listener = null
                activity.application.unregisterActivityLifecycleCallbacks(this)
                lifecycle = null
            }
        }
        lifecycle = callbacks
        owner.application.registerActivityLifecycleCallbacks(callbacks)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
            detected++
            listener?.onValuesChanged(detected, 0)
            return
        }
        // The counter reports steps since reboot. A first reading of 5200 sets base to 5200 and
        // reports (0, 5200); a later 5230 reports (30, 5200).
        val total = event.values[0].toInt()
        if (base < 0) base = total
        listener?.onValuesChanged(total - base, base)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
