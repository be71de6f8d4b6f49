/*
 * Launches the app and checks that its home page reports the start event to the statistics SDK.
 */
package app.core.stats.event.report

import com.yy.evnelor.AppRule
import com.yy.hiidostatis.api.WellatoSDK
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventReporterTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun theHomePagesStartEventReachesTheStatisticsSdk() {
        // The SDK's event list can hold events from earlier tests in this process, so only the
        // events added after this count are searched.
        val before = WellatoSDK.g().events().size
        app.launch()
        // The home page reports the start (10007/0001), marked "start" as no push opened the app.
        val events = WellatoSDK.g().events().drop(before)
        // The events are the failure message, showing what was reported instead.
        assertTrue(events.toString(), events.any { it.eventId == "10007" && it.label == "0001" && it.params["key2"] == "start" })
    }
}
