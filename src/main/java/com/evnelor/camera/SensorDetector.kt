/*
 * Turns accelerometer events into a coarse device orientation of 0, 90 or 270. While the listener
 * is registered, it works out a tilt angle on every event. It updates orientation only when that
 * angle falls within about 10° of 0, 90, 180 or 270. Any other angle, and any flat-device reading,
 * keeps the previous value.
 */
package com.evnelor.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import app.evnelor.text.util.log.Logger

import kotlin.math.atan2
import kotlin.math.roundToInt

class SensorDetector(context: Context) {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    var orientation = 0
        private set

    private val sensorListener: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {
            val values = event.values
            val x = -values[0]
            val y = -values[1]
            val z = -values[2]
            val magnitude = x * x + y * y
            // Don't trust the angle if the magnitude is small compared to the z value
            var orientationZ: Int
            // magnitude is the squared x/y length, so this passes when x²+y² is at least a quarter
            // of z², that is, when the in-plane tilt is at least half of |z|.
            if (magnitude * 4 >= z * z) {
                val oneEightyOverPi = 57.29577957855f
                val angle = atan2((-y).toDouble(), x.toDouble()).toFloat() * oneEightyOverPi
                // An upright portrait reading (0, 9.8, 0) gives angle 90 and orientationZ 0. A
                // reading of (9.8, 0, 0) gives angle 180, so orientationZ is −90, which normalizes
                // to 270.
                orientationZ = 90 - angle.roundToInt()
                // normalize to 0 - 359 range
                while (orientationZ >= 360) {
                    orientationZ -= 360
                }
                while (orientationZ < 0) {
                    orientationZ += 360
                }
            } else {
                // If the device is flat, we can't judge landscape/portrait from
                // the angle.
                orientationZ = -1
            }
            // && binds tighter than ||, so this reads as 0–10 or above 350, and the −1 from a flat
            // device matches no window.
            if (0 <= orientationZ && 10 >= orientationZ || orientationZ > 350) {
                orientation = 0
            }
            if (81 <= orientationZ && 99 >= orientationZ) {
                orientation = 90
            }
            if (261 <= orientationZ && 279 >= orientationZ) {
                orientation = 270
            }
            if (171 <= orientationZ && 189 >= orientationZ) { //revert orientation
                orientation = 0
            }
        }


        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    fun registerSensorManager(context: Context) {
        Logger.log("SensorDetector") { "registerSensorManager" }
        sensorManager.registerListener(
            sensorListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun unregisterSensorManager(context: Context) {
        Logger.log("SensorDetector") { "unregisterSensorManager" }
        sensorManager.unregisterListener(sensorListener)
    }

}
