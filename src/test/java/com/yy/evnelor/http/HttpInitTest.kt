/*
 * Checks that HttpInit reacts to only one config change. After init, the first ConfigChangedEvent
 * replaces HttpClientHolder.client, and a second identical event leaves it as it is.
 */
package com.yy.evnelor.http

import android.os.Looper
import module.core.event.bus.EventBus
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.config.manager.event.ConfigChangedEvent
import tv.athena.http.HttpClientHolder

@RunWith(RobolectricTestRunner::class)
class HttpInitTest {

    @Test
    fun onlyTheFirstConfigChangeOnTheBusRebuildsTheHttpClient() {
        HttpInit.init(RuntimeEnvironment.getApplication())
        val first = HttpClientHolder.client

        EventBus.post(ConfigChangedEvent(setOf("http_protocol")))
        // The event is handled through the main looper, so the looper is idled before the client
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rebuilt = HttpClientHolder.client
        assertNotSame(first, rebuilt)

        EventBus.post(ConfigChangedEvent(setOf("http_protocol")))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(rebuilt, HttpClientHolder.client)
    }
}
