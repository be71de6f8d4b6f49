package com.yy.evnelor.abtest

import com.yy.abtest.YYABTestSDK
import com.yy.evnelor.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KindsWrapperTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aServedFlagTakesItsServerValueAndAnUnservedOneItsDefault() {
        // A new user's start reads the guest-mode flag, which sets the A/B client up; it asks its server (the local
        // backend, at the abtest_server_host setting) for this device's groups.
        app.launch()
        app.waitUntil { YYABTestSDK.getInstance().getLayerConfig("DOUBTGO_ABTEST_NETWORK_TYPE_V4") != null }
        // The backend gave this device the first group of the stored layer (action 5); the default would be 3.
        assertEquals(5, KindsWrapper.getNetworkStrategy())
        // No layer is stored for the login mode: it keeps its default, guest mode.
        assertEquals(2, KindsWrapper.getLoginMode())
    }
}
