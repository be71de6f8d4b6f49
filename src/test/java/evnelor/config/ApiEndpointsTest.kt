package evnelor.config

import app.evnelor.text.RuntimeContext
import app.nav.EnvSwitcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiEndpointsTest {

    @After
    fun backToTest() {
        // setEnvUri only takes effect while isDebug is true, so debug is turned on just long
        // enough to switch back, resetting the shared instance for the next test.
        RuntimeContext.isDebug = true
        EnvSwitcher.setEnvUri(false)
        RuntimeContext.isDebug = false
    }

    @Test
    fun environmentSwitchMovesEveryEndpointToTheOtherGateway() {
        val endpoints = ApiEndpoints.instance
        assertEquals("http://127.0.0.1:18080/user/getUserInfo", endpoints.getUserInfoUrl())

        RuntimeContext.isDebug = true
        EnvSwitcher.setEnvUri(true)
        assertEquals("gw.example", endpoints.gatewayHost)
        assertEquals("https://gw.example/user/getUserInfo", endpoints.getUserInfoUrl())
        endpoints.setScheme("http")
        assertEquals("http://gw.example/user/getUserInfo", endpoints.getUserInfoUrl())

        EnvSwitcher.setEnvUri(false)
        assertEquals("127.0.0.1", endpoints.gatewayHost)
        // Switching back in debug reports 2, unlike the untouched release value of 1.
        assertEquals(2, EnvSwitcher.getEnvUri())
    }

    @Test
    fun releaseBuildKeepsItsEnvironment() {
        RuntimeContext.isDebug = false
        EnvSwitcher.setEnvUri(true)
        assertEquals("127.0.0.1", ApiEndpoints.instance.gatewayHost)
        assertEquals(1, EnvSwitcher.getEnvUri())
    }
}
