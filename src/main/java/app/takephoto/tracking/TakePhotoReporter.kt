/*
 * Sends the take-photo screen's analytics through EventReporter, each event built with a fixed
 * event id and label plus optional key1 and key2 strings. Boolean arguments become string codes: a
 * true portrait flag becomes "0" and a false one "1". Integer flash modes and subject codes become
 * names before sending. No state is kept, so each user action maps to one independent call.
 */
package app.takephoto.tracking

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object TakePhotoReporter {

    /**
     * Entry show, entry click and camera open share event 10002 and differ only by label.
     */
    fun reportEntryShow() {
        EventReporter.report(
            EventBuilder.create().eventId("10002").label("0003")
        )
    }

    fun reportEntryClick() {
        EventReporter.report(
            EventBuilder.create().eventId("10002").label("0002")
        )
    }

    fun reportCameraOpen() {
        EventReporter.report(
            EventBuilder.create().eventId("10002").label("0001").put("key1", "carema")
        )
    }

    fun reportTipShow() {
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0012")
        )
    }

    /**
     * A denial sends key1 "0" when nextTime is true and "1" when false, with key2 "carema". A
     * grant ignores nextTime and sends key1 "-1" with key2 "pic".
     */
    fun reportPermissionResult(granted: Boolean, nextTime: Boolean) {
        if (!granted) {
            EventReporter.report(
                EventBuilder.create().eventId("10007").label("0005")
                    .put("key1", if (nextTime) "0" else "1")
                    .put("key2", "carema")
            )
        } else {
            EventReporter.report(
                EventBuilder.create().eventId("10007").label("0005")
                    .put("key1", "-1").put("key2", "pic")
            )
        }
    }

    /**
     * The camera toggle and photo toggle send the same key1 code under labels 0002 and 0004.
     */
    fun reportCameraToggle(portrait: Boolean) {
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0002")
                .put("key1", if (portrait) "0" else "1")
        )
    }

    fun reportPhotoToggle(portrait: Boolean) {
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0004")
                .put("key1", if (portrait) "0" else "1")
        )
    }

    fun reportFlashMode(portrait: Boolean, flashMode: Int) {
        var key2 = ""
        // Flash modes other than 33, 34 and 35 leave key2 empty. For example, 35 sends "off".
        when (flashMode) {
            33 -> key2 = "auto"
            35 -> key2 = "off"
            34 -> key2 = "on"
        }
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0003")
                .put("key1", if (portrait) "0" else "1")
                .put("key2", key2)
        )
    }

    fun reportPhotoTaken() {
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0007")
        )
    }

    /**
     * key1 is "0" when the phone is held upright and "1" otherwise; key2 is "2" when the screen is
     * ready to take a photo and "1" otherwise.
     */
    fun reportImageSource(portrait: Boolean, readyToTakePhoto: Boolean) {
        EventReporter.report(
            EventBuilder.create().eventId("10008").label("0001")
                .put("key1", if (portrait) "0" else "1")
                .put("key2", if (readyToTakePhoto) "2" else "1")
        )
    }

    fun reportCaptureCancel() {
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0006")
        )
    }

    // subject codes: 0 maths, 1 chemistry, 2 physics, 3 biology
    fun reportSubjectChange(type: Int) {
        var subject = "Maths"
        // Unknown codes keep the default "Maths": type 2 sends "Physics", and type 7 sends
        // "Maths".
        when (type) {
            2 -> subject = "Physics"
            0 -> subject = "Maths"
            1 -> subject = "Chemistry"
            3 -> subject = "Biology"
        }
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0015").put("key1", subject)
        )
    }

    fun reportSubjectSelected(type: Int) {
        var subject = "Maths"
        // Uses the same mapping as reportSubjectChange, but under label 0013 instead of 0015.
        when (type) {
            2 -> subject = "Physics"
            0 -> subject = "Maths"
            1 -> subject = "Chemistry"
            3 -> subject = "Biology"
        }
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0013").put("key1", subject)
        )
    }

    fun reportAnswerMode(portrait: Boolean, readyToTakePhoto: Boolean) {
        // Sends the same key1 and key2 codes as reportImageSource, but under event 10007, label
        // 0016.
        EventReporter.report(
            EventBuilder.create().eventId("10007").label("0016")
                .put("key1", if (portrait) "0" else "1")
                .put("key2", if (readyToTakePhoto) "2" else "1")
        )
    }
}
