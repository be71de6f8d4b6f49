/*
 * Sends invite-screen analytics through EventReporter. Each function builds one event with the
 * same event id and its own label, and only the result report attaches an extra value.
 */
package app.invite

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object InviteEvents {

    fun reportClickInviteButton() {
        EventReporter.report(EventBuilder.create().eventId("10016").label("0027"))
    }

    fun reportClickInvitedList() {
        EventReporter.report(EventBuilder.create().eventId("10016").label("0026"))
    }

    fun reportShowInviteCard() {
        EventReporter.report(EventBuilder.create().eventId("10016").label("0025"))
    }

    /**
     * @param returnCode 返回码
     */
    fun reportInviteResult(returnCode: String) {
        // The return code is sent as a string under key1, next to the event's label.
        EventReporter.report(EventBuilder.create().eventId("10016").label("0028").put("key1", returnCode))
    }

}
