/*
 * Turns raw device-orientation angles into portrait/landscape switch callbacks. The
 * OrientationEventListener is built in init but reports nothing until enable is called, and
 * disable stops it. Each angle is compared against the stored isPortrait and lastSide state, and
 * the listener from setOnScreenSwitchedListener hears about it only on an actual switch.
 */
package com.yy.evnelor

import android.app.Activity
import android.hardware.SensorManager
import android.view.OrientationEventListener
import app.evnelor.text.util.log.Logger

class ScreenSwitchUtil(context: Activity) {

    private var isPortrait: Boolean = true
    private var mOrientationListener: OrientationEventListener? = null
    private var mListener: OnScreenSwitchedListener? = null

    init {
        mOrientationListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            // Holds 0 in portrait, -1 after entering landscape near 90 degrees, and 1 after
            // entering it near 270 degrees.
            var lastSide: Int = 0
            override fun onOrientationChanged(orientation: Int) {
                Logger.log("orientation") { "方向 $orientation" }
                // The portrait bands lie within 10 degrees of 0 or 180. Angles between bands, such
                // as 45, or the unknown value -1, change nothing.
                if ((orientation >= 0 && orientation <= 10 || orientation > 350 || orientation in 171..189) && !isPortrait) {
                    lastSide = 0
                    isPortrait = true
                    mListener?.screenSwitched(isPortrait, orientation)
                }

                // Starting from portrait, 90 sets lastSide to -1 and reports landscape. A later
                // 270 passes because lastSide is below 0, so lastSide flips to 1 and a second
                // report is sent. Another 90 while lastSide is -1 is ignored.
                if ((orientation in 81..99 || orientation in 261..279) && (isPortrait || (orientation in 81..99 && lastSide > 0) || (orientation in 261..279 && lastSide < 0))) {
                    if (orientation in 81..99) {
                        lastSide = -1
                    }
                    if (orientation in 261..279) {
                        lastSide = 1
                    }
                    isPortrait = false
                    mListener?.screenSwitched(isPortrait, orientation)
                }
            }
        }
    }

    interface OnScreenSwitchedListener {
        fun screenSwitched(isPortrait: Boolean, orientation: Int)
        fun orientationChanged(orientation: Int)
    }

    fun enable(activity: Activity) {
        mOrientationListener?.enable()
    }

    fun disable() {
        mOrientationListener?.disable()
    }

    fun setOnScreenSwitchedListener(listener: OnScreenSwitchedListener) {
        mListener = listener
    }
}
