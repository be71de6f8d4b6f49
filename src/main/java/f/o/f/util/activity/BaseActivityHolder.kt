/*
 * Keeps an activity behind a weak reference and sorts integer kinds into fixed ranges. resolveKind
 * maps them to normal, reverse or unknown codes, while subclasses provide control of sensors,
 * display and orientation.
 */
package f.o.f.util.activity

import android.app.Activity
import java.lang.ref.WeakReference

abstract class BaseActivityHolder(activity: Activity) {
    val activityRef: WeakReference<Activity>

    /**
     * The first range is tested first, so 260, which is also in the third range, gives 0. A value
     * of 90 gives 8, and 300 gives -100.
     */
    fun resolveKind(kind: Int): Int {
        if (isInFirstRange(kind)) {
            return KIND_NORMAL
        }
        return if (isInSecondRange(kind)) {
            KIND_REVERSE
        } else KIND_UNKNOWN
    }

    fun isInFirstRange(kind: Int): Boolean {
        return kind in 251..274
    }

    fun isInSecondRange(kind: Int): Boolean {
        return kind in 81..99
    }

    fun isInThirdRange(kind: Int): Boolean {
        return kind in 100..260
    }

    abstract fun enableSensor()

    abstract fun disableSensor()

    abstract fun setDisplayMode(mode: Int)

    abstract fun setOrientationMode(mode: Int, force: Boolean)

    /**
     * The kinds resolveKind gives: normal and reverse landscape, the fallback for angles in
     * neither range, and none before any reading.
     */
    object RotateKind {
        fun getKindNone(): Int = KIND_NONE

        fun getKindNormal(): Int = KIND_NORMAL

        fun getKindReverse(): Int = KIND_REVERSE

        fun getKindUnknown(): Int = KIND_UNKNOWN
    }

    companion object {
        private const val KIND_NONE = -1
        private const val KIND_NORMAL = 0
        private var KIND_REVERSE = 8
        private var KIND_UNKNOWN = -100
        private var KIND_ONE = 1
        private var KIND_TWO = 2

        val kindOne: Int
            get() = KIND_ONE

        val kindTwo: Int
            get() = KIND_TWO

        val kindBase: Int
            get() = KIND_NORMAL

        val kindFallback: Int
            get() = KIND_UNKNOWN
    }

    init {
        // The weak reference does not keep the activity alive, so activityRef.get() can return
        // null once it is collected.
        activityRef = WeakReference<Activity>(activity)
    }
}
