package app.startup

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.yy.evnelor.AppRule
import com.yy.hiidostatis.api.WellatoSDK
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** AppsFlyer, started with the app by AnalyticsInitializer. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsInitializerTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun appsFlyerStartsWithTheAppAndKnowsTheUserByTheDeviceId() {
        ShadowLog.stream = System.out
        app.launch()
        val context = RuntimeEnvironment.getApplication()
        app.waitUntil { AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID) == WellatoSDK.g().a(context) }
        assertNotNull(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
        app.settle(3000)
    }
}
