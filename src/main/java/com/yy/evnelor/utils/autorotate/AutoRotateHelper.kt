/*
 * Switches an activity between landscape and reverse landscape by following how the device is
 * tilted. When an accelerometer exists, enableSensor registers a listener. That listener thins the
 * samples and sorts them by gravity axis. On a change of side it passes the result through
 * applySensorOrientation and setDisplayMode into setOrientationMode, which requests the
 * orientation on the main thread. Without an accelerometer, an OrientationEventListener feeds
 * updateOrientationIfChanged instead. Both paths share displayOrientation, sensorOrientation and
 * the flags, and delivery starts with enableSensor and stops with disableSensor.
 */
package com.yy.evnelor.utils.autorotate

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Looper
import android.util.Log
import android.view.OrientationEventListener
import app.evnelor.text.util.log.Logger
import f.o.f.util.activity.BaseActivityHolder
import f.o.f.util.activity.BaseActivityHolder.RotateKind

class AutoRotateHelper (activity: Activity) : BaseActivityHolder(activity) {

    val TAG: String = "AutoRotateHelper"

    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private var orientationListener: OrientationEventListener? = null
    private var displayOrientation = RotateKind.getKindNone()   // 内部锁的方向, 水平锁定等
    private var sensorOrientation = RotateKind.getKindNone()    // 传感器最近方向
    private var preSensorOrientation = RotateKind.getKindNone()    // 传感器最近方向
    private var sensorEnabled = false
    private var pendingUpdate = false
    private var sensorRegistered = false
    private var sensorValues = FloatArray(3)
    private var currentRotation = -1
    private var sampleCounter = 0
    private var lastRotation = -1
    private var forceUpdate = false
    private var skipNext = false

    private var reversalEnabled = true

    private var accelerometer: Sensor? = null

    /**
     * Only one input source is prepared: the OrientationEventListener is built only when no
     * default accelerometer is found.
     */
    init {
        if (sensorManager == null) {
            initOrientationListener(activity)
        } else {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (accelerometer == null) {
                initOrientationListener(activity)
            }
        }
    }

    /**
     * 转为displayOrientation
     */
    private fun toDisplayOrientation(rotation: Int): Int {
        // Maps a RotateKind to an ActivityInfo constant; anything other than normal or reverse,
        // such as -1, falls back to plain landscape.
        return if (rotation == RotateKind.getKindNormal()) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (rotation == RotateKind.getKindReverse()) {
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * 根据设置，修改方向锁
     */

    private fun updateOrientationIfChanged(): Boolean {
        var updated = false

        // isRotationSuppressed returns false, so the comparison below always runs.
        if (!isRotationSuppressed()) {
            Log.i(TAG, "method->onOrientationChanged,curDisplayOrientation: " +
                    displayOrientation + " curSensorOrientation: " +
                    sensorOrientation)
            // Applies the latest reading only when it differs from the stored mode, and reports
            // true in that case.
            if (displayOrientation != sensorOrientation) {
                applySensorOrientation(sensorOrientation)
                updated = true
            }

        }

        return updated
    }

    private fun isRotationSuppressed() = false

    override fun disableSensor() {
        Logger.info(TAG) {"disableSensor"}
        // Both enableSensor and disableSensor are guarded by sensorEnabled, so repeated calls
        // change nothing.
        if (!sensorEnabled) return

        sensorEnabled = false
        unregisterSensor()
    }

    override fun enableSensor() {
        if (sensorEnabled) return

        Logger.info(TAG) {"enableSensor"}

        sensorEnabled = true


        if (sensorManager != null && accelerometer != null) {
            Logger.info(TAG) {"register sensor listener"}

            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            // Recorded so unregisterSensor only unregisters a listener that was actually
            // registered.
            sensorRegistered = true
        }

        orientationListener?.enable()
    }

    private fun unregisterSensor() {
        Logger.info(TAG) {"unregisterSensor"}

        orientationListener?.disable()

        if (sensorManager != null && sensorRegistered) {
            sensorManager.unregisterListener(sensorListener)
            sensorRegistered = false
        }
    }

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            handleSensorEvent(sensorEvent)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }
    }

    private fun setOrientationOnMainThread(activity: Activity, mode: Int) {
        // requestedOrientation is set on the UI thread; calls from any other thread are posted
        // through runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doSetOrientation(activity, mode)
        } else {
            activity.runOnUiThread { doSetOrientation(activity, mode) }
        }
    }

    private fun initOrientationListener(activity: Activity) {
        orientationListener = object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                Log.e(TAG,"ratition: $orientation")
                // Readings inside isInThirdRange are ignored, as are readings of zero or below,
                // including the platform's -1 for an unknown tilt.
                if (!isInThirdRange(orientation)) {
                    if (orientation > 0) {
                        sensorOrientation = resolveKind(orientation)

                        if (preSensorOrientation != sensorOrientation) {
                            // An unknown kind returns before preSensorOrientation is updated, so
                            // the next known kind is still compared with the last known one.
                            if (sensorOrientation == RotateKind.getKindUnknown()) {
                                return
                            }

                            Log.i(TAG, "method->onOrientationChanged,mLocked: " +
                                    "mPreSensorOrientation: " + preSensorOrientation +
                                    " mCurSensorOrientation: " + sensorOrientation)

                            preSensorOrientation = sensorOrientation

                            updateOrientationIfChanged()
                        }
                    }
                }
            }
        }

        // Created disabled; enableSensor turns it on.
        orientationListener?.disable()
    }

    override fun setDisplayMode(mode: Int) {
        Log.i(TAG,"setDisplayMode: $mode")
        setOrientationMode(mode, true)
    }

    private fun isLandscape(activity: Activity): Boolean {
        return Configuration.ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation
    }

    private fun handleSensorEvent(event: SensorEvent) {
        val sensor = event.sensor
        if (sensor.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }

        // Only every fifth accelerometer event is used. sampleCounter skips the events counted 0
        // to 3, and the event at count 4 resets it and is processed.
        if (sampleCounter < 4) {
            ++sampleCounter
            return
        }

        sampleCounter = 0
        sensorValues = event.values

        // values are x, y, z in m/s². Landscape needs strong gravity along x, little along y and z
        // at most 7. For example, (9.0, 0.5, 1.0) gives normal, (-9.0, 0.5, 1.0) gives reverse,
        // and a flat phone at (0, 0, 9.8) gives neither.
        if (event.values[0] > 4 && event.values[1] >= -3 && event.values[1] <= 3 && event.values[2] <= 7) {
            currentRotation = RotateKind.getKindNormal()
        } else if (event.values[0] < -4 && event.values[1] >= -3 && event.values[1] <= 3 && event.values[2] <= 7) {
            currentRotation = RotateKind.getKindReverse()
        } else {
            // lastRotation is kept, so lying flat and then returning to the same side does not
            // apply the orientation again.
            currentRotation = -1
            return
        }

        // Repeated readings of the same side clear skipNext and change nothing; only a switch of
        // side reaches applySensorOrientation.
        if (currentRotation == lastRotation) {
            skipNext = false
            return
        } else {
            lastRotation = currentRotation

            val displayOrientation = toDisplayOrientation(currentRotation)
            applySensorOrientation(displayOrientation)
        }
    }

    private fun applySensorOrientation(mode: Int) {
        sensorOrientation = mode
        // pendingUpdate is cleared whenever it or forceUpdate is set.
        if (pendingUpdate || forceUpdate) {
            pendingUpdate = false
        }

        if (isRotationSuppressed()) {
            return
        }

        // A set skipNext swallows exactly one request and is then cleared.
        if (skipNext) {
            skipNext = false
            return
        }

        setDisplayMode(mode)
    }

    override fun setOrientationMode(mode: Int, force: Boolean) {
        val activity = activityRef.get()
        if (activity == null) {
            Log.i(TAG, "Event_Axn.FullScreen  activity == null")
            return
        }

        // With reversal disabled, a request is dropped while the current configuration is not
        // landscape.
        if (!reversalEnabled) {
            if (!isLandscape(activity)) {//竖屏下不允许变横屏
                Log.i(TAG, "Event_Axn.FullScreen  mReversalEnabled =$reversalEnabled")
                return
            }
        }

        // Stored before the request so updateOrientationIfChanged compares against the mode last
        // asked for.
        this.displayOrientation = mode
        setOrientationOnMainThread(activity, mode)
    }

    private fun doSetOrientation(activity: Activity, mode: Int) {
        // Returns without setting anything when the current thread has no Looper.
        if (Looper.myLooper() == null) {
            return
        }

        activity.requestedOrientation = mode

        Log.i(TAG, "doSetOrientation, mode: $mode")
    }
}
