/*
 * Sends analytics events through EventReporter, all under event id 10012. The label picks the kind
 * of event, and numbered keys carry the values. Each method builds one event and reports it at
 * once, and no state is kept. Question indexes are sometimes sent as they are and sometimes
 * shifted by one, so check each method before comparing keys.
 */
package app.answercard

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object AnswerCardStats {

    /**
     * The question index goes into key1 unshifted.
     */
    fun reportCardShow(questIndex: Int) {
        EventReporter.report(
            EventBuilder.create().eventId("10012")
                .label("0008")
                .put("key1", questIndex.toString())
        )
    }

    fun reportOptionClick(questIndex: Int, choice: String?, optionIdorLetter: String?) {
        EventReporter.report(
            EventBuilder.create().eventId("10012")
                .label("0010")
                .put("key6", optionIdorLetter)
                .put("key3", choice)
                .put("key1", questIndex.toString())
        )
    }

    /**
     * Unlike the other methods, the button name goes in key1 and the question index moves to key5.
     */
    fun reportButtonClick(questIndex: Int, whichBtn: String, click: String?, optionIdorLetter: String?) {
        EventReporter.report(
            EventBuilder.create().eventId("10012")
                .label("0011")
                .put("key1", whichBtn)
                .put("key6", optionIdorLetter)
                .put("key3", click)
                .put("key5", questIndex.toString())
        )
    }

    /**
     * Two event shapes are sent. With no earlier submitted answer, key1 is "-1" and key5 is
     * submitType + 1, so submitType 0 sends "1". Otherwise key1 is oldChoiceAnswer + 1 and key5 is
     * submitType unshifted, so oldChoiceAnswer 2 with submitType 0 sends "3" and "0".
     */
    fun reportAnswerSubmit(submitType: Int, oldChoiceAnswer: Int, oldSubmitAnswer: String?, oldChoiceResult: String?, optionSize: Int) {
        if (oldSubmitAnswer == null) {
            EventReporter.report(
                EventBuilder.create().eventId("10012")
                    .label("0007")
                    .put("key1", "-1")
                    .put("key5", (submitType + 1).toString())
            )
        } else {
            EventReporter.report(
                EventBuilder.create().eventId("10012")
                    .label("0007")
                    .put("key1", (oldChoiceAnswer + 1).toString())
                    .put("key2", optionSize.toString())
                    .put("key6", oldSubmitAnswer)
                    .put("key3", oldChoiceResult)
                    .put("key5", submitType.toString())
            )
        }
    }

    /**
     * The target index is shifted by one (4 becomes "5"), while the current questIndex in key1 is
     * sent unshifted.
     */
    fun reportQuestSwitch(questIndex: Int, targetQuestId: String?, unfinishedSize: Int, targetQuestIndex: Int, durationTime: Long) {
        EventReporter.report(
            EventBuilder.create().eventId("10012")
                .label("0009")
                .put("key7", durationTime.toString())
                .put("key6", targetQuestId)
                .put("key2", "")
                .put("key3", (targetQuestIndex + 1).toString())
                .put("key4", unfinishedSize.toString())
                .put("key1", questIndex.toString())
        )
    }
}
