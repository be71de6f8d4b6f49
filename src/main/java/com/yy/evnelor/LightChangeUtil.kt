package com.yy.evnelor

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Watches the ambient light sensor and tells the listener whenever the scene turns bright enough
 * to shoot without flash, or too dark. Devices without a light sensor never report.
 */
class LightChangeUtil(context: Context) : SensorEventListener {

    interface OnLightChangedListener {
        fun lightChanged(isBrightEnough: Boolean)
    }

    private val sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var listener: OnLightChangedListener? = null
    private var lastBright: Boolean? = null

    fun setListener(listener: OnLightChangedListener?) {
        this.listener = listener
    }

    fun start(activity: Activity) {
        val manager = sensorManager ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT) ?: return
        lastBright = null
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        lastBright = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_LIGHT || event.values.isEmpty()) return
        val lux = event.values[0]
        // Hysteresis keeps the state from flickering around the threshold.
        val bright = when (lastBright) {
            true -> lux > DARK_LUX
            false -> lux >= BRIGHT_LUX
            null -> lux >= BRIGHT_LUX
        }
        if (bright != lastBright) {
            lastBright = bright
            listener?.lightChanged(bright)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        private const val BRIGHT_LUX = 30f
        private const val DARK_LUX = 15f
    }
}
