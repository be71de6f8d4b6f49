/*
 * Checks that LoginChecker's answers follow Robolectric's shadow ConnectivityManager. connect
 * replaces the active network info, and each assertion reads LoginChecker's answer for the
 * connection set just before it. A null context is passed every time.
 */
package app.evnelor.text.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class LoginCheckerTest {

    @Suppress("DEPRECATION")
    private fun connect(type: Int, state: NetworkInfo.DetailedState) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Arguments are state, type, subtype 0, available true, and connected only when the state
        // is CONNECTED.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED))
    }

    @Test
    fun networkTypeFollowsTheActiveConnection() {
        connect(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED)
        assertTrue(LoginChecker.isNetworkAvailable(null))
        assertEquals(LoginChecker.NETWORK_WIFI, LoginChecker.getNetworkType(null))

        connect(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED)
        assertEquals(LoginChecker.NETWORK_MOBILE, LoginChecker.getNetworkType(null))

        // A mobile connection that is available but DISCONNECTED counts as no network.
        connect(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.DISCONNECTED)
        assertFalse(LoginChecker.isNetworkAvailable(null))
    }
}
