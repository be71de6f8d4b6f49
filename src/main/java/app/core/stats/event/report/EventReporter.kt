package app.core.stats.event.report

import app.evnelor.text.util.log.Logger
import com.yy.hiidostatis.api.WellatoSDK

/** Logs each event and hands it to the statistics SDK. */
object EventReporter {
    private const val TAG = "EventReporter"

    @JvmStatic
    fun report(event: EventBuilder) {
        Logger.info(TAG) { event }
        WellatoSDK.g().reportEvent(event.eventId, event.label, event.params)
    }
}
