package app.evnelor.text

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity

@SuppressLint("StaticFieldLeak")
object RuntimeContext {

    /**
     * Both are lateinit, and reading either before assignment throws. Check isActivityAvailable
     * before touching sActivityContext.
     */
    lateinit var sApplicationContext: Context
    lateinit var sActivityContext: FragmentActivity
    var packageId: String? = null
    var userId: String? = null
    var installSource: String? = null
    var channel: String? = null
    var isDebug = false
    var isLoggedIn = false

    /**
     * Stays -1 until assigned.
     */
    var launchTime: Long = -1

    var isReady: Boolean = false
    var isVip: Boolean = false

    // Intentionally does nothing.
    fun updateTime(time: Long) {
    }

    fun isInternalChannel(): Boolean {
        return "internal" == channel
    }

    fun isInternalOrDebug(): Boolean {
        return isInternalChannel() || isDebug
    }

    fun isActivityAvailable(): Boolean {
        return RuntimeContext::sActivityContext.isInitialized
    }
}
