/*
 * Sends fixed analytics events. Each function creates an EventBuilder, sets an event ID and a
 * label, optionally puts key1 (and, for one event, key2), and passes the builder to
 * EventReporter.report. Most calls share event ID 10011 and differ only in label. Where a function
 * takes a String, that string goes into key1 unchanged. The object holds no state of its own.
 */
package app.stats.report

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object StatsReporter {

    fun reportSourceClick(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0017")
                .put("key1", from)
        )
    }

    fun reportFromPage(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0026")
                .put("key1", from)
        )
    }

    fun reportFromEntry(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0022")
                .put("key1", from)
        )
    }

    /**
     * Sends only the ID and label, with no keys.
     */
    fun reportHomeTab() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0008")
        )
    }

    fun reportFromLink(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0002")
                .put("key1", from)
        )
    }

    fun reportFromBanner(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0016")
                .put("key1", from)
        )
    }

    fun reportShareClick(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0034")
                .put("key1", from)
        )
    }

    /**
     * Same event ID and key as the source reporters, but key1 carries a selected type instead of a
     * source.
     */
    fun reportTypeSelect(type: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0031")
                .put("key1", type)
        )
    }

    /**
     * medalNum is already a String, so any number formatting is left to the caller.
     */
    fun reportMedalShow(medalNum: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0036")
                .put("key1", medalNum)
        )
    }

    /**
     * key1 is always "me". key2 is value.toString(), so 5 becomes "5" and a null value becomes the
     * text "null".
     */
    fun reportMePageVisit(value: Int?) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0013")
                .put("key1", "me")
                .put("key2", value.toString())
        )
    }

    /**
     * The only reporter under event ID 10019. The caller's string still goes into key1.
     */
    fun reportTaskEntry(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10019")
                .label("0001")
                .put("key1", from)
        )
    }

    /**
     * This and the no-argument reporters below send just event ID 10011 and the label in their
     * name, with no keys.
     */
    fun reportEvent0048() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0048")
        )
    }

    fun reportEvent0049() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0049")
        )
    }

    fun reportEvent0005() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0005")
        )
    }

    fun reportEvent0014() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0014")
        )
    }

    fun reportEvent0037() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0037")
        )
    }

    fun reportEvent0044() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0044")
        )
    }

    fun reportEvent0025() {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0025")
        )
    }

}
