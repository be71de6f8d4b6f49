/*
 * Checks that AppsFlyer starts with the app and stays on the local machine. The test wraps the
 * JVM's default ProxySelector so every URI a connection looks up is recorded, then launches the
 * app. It waits until AppsFlyer's user id equals the statistics SDK's device id, then checks that
 * no recorded host was anything but 127.0.0.1. The original selector is restored in finally.
 */
package app.startup

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.yy.evnelor.AppRule
import com.yy.hiidostatis.api.WellatoSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/** AppsFlyer, started with the app by AnalyticsInitializer. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsInitializerTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun appsFlyerStartsWithTheAppKnowsTheUserByTheDeviceIdAndReachesNoNetwork() {
        // Every connection the JVM opens asks the proxy selector first.
        val asked = CopyOnWriteArrayList<URI>()
        // Kept both to pass each call through and to restore it afterwards.
        val system = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Returns the system's answer unchanged, so connections behave as before and are only
            // recorded.
            override fun select(uri: URI): List<Proxy> = system.select(uri).also { asked.add(uri) }
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = system.connectFailed(uri, address, e)
        })
        try {
            app.launch()
            val context = RuntimeEnvironment.getApplication()
            app.waitUntil { AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID) == WellatoSDK.g().a(context) }
            assertNotNull(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
            // Three more seconds give later requests time to be made and recorded.
            app.settle(3000)
            // Comparing with an empty list prints the unexpected URIs on failure.
            assertEquals(emptyList<URI>(), asked.filter { it.host != "127.0.0.1" })
        } finally {
            // Restored even on failure, so later tests in this process do not record into this
            // list.
            ProxySelector.setDefault(system)
        }
    }
}
