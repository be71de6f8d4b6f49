/*
 * Reports analytics events for the ask flow through EventReporter, each method building one
 * EventBuilder with a fixed event id and label plus its arguments under numbered keys. Most calls
 * use event id 10025 and differ only in label; trackDialogClose uses 10026 and the two guide
 * methods use 10008. The methods keep no state and can be called in any order, but trackEnter and
 * trackResult read WellatoEvents.storedAskFrom at call time for key7.
 */
package ask.answerer

import app.wellato.recycler.WellatoEvents
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object AskEventTracker {

    /**
     * Puts ask_from under key1 and the stored ask source under key7; a null ask_from is handed to
     * put unchanged.
     */
    fun trackEnter(ask_from:String?) {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0001")
                .put("key1", ask_from).put("key7", WellatoEvents.storedAskFrom)
        )
    }

    /**
     * Unlike trackEnter, the source goes under key6 rather than key1.
     */
    fun trackFinish(ask_from:String?) {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0004")
                .put("key6", ask_from)
        )
    }


    /**
     * @param subject 学科
     * @param status 状态
     * @param quesId 求助id
     * @param bountyGold 赏金值
     * @param ask_from 求助来源
     */
    fun trackAskSubmit(
        choiceClass: String,
        subject: String,
        status: String, quesId: String,
        bountyGold: String, ask_from: String?, from: String
    ) {
        // Fills key1 to key7 in parameter order, so the caller's from ends up under key7 instead
        // of the stored source.
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0002")
                .put("key1", choiceClass).put("key2", subject)
                .put("key3", status).put("key4", quesId)
                .put("key5", bountyGold).put("key6", ask_from).put("key7", from)
        )
    }

    /**
     * @param subject 求助学科
     * @param bountyGold 赏金值
     * @param ask_from 求助来源
     */
    fun trackResult(
        choiceClass: String,
        subject: String,
        bountyGold: String,
        ask_from: String?
    ) {
        // key4 and key5 stay unset here, and key7 comes from WellatoEvents.storedAskFrom rather
        // than from a parameter.
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0005")
                .put("key1", choiceClass).put("key2", subject)
                .put("key3", bountyGold).put("key6", ask_from).put("key7", WellatoEvents.storedAskFrom)
        )
    }

    fun trackAskCancel(askFromStatus: String?) {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0003")
                .put("key1", askFromStatus)
        )
    }

    fun trackDialogClose() {
        EventReporter.report(
            EventBuilder.create().eventId("10026").label("0004")
        )
    }

    fun trackDismiss() {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0006")
        )
    }


    fun trackGuideShow() {
        EventReporter.report(
            EventBuilder.create().eventId("10008").label("0035")
        )
    }

    fun trackGuideClick(guideStatus:String?) {
        EventReporter.report(
            EventBuilder.create().eventId("10008").label("0036")
                .put("key1", guideStatus)
        )
    }

    fun trackSourceShow(from:String) {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0008")
                .put("key1", from)
        )
    }

    fun trackSourceExit(from:String) {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0009")
                .put("key1", from)
        )
    }

    /**
     * AskGuideDialog's cancel and goto listeners call this with 0 and 1 respectively.
     */
    fun trackClick(click: String) {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0007")
                .put("key1", click)
        )
    }

    fun trackRetry(from: String) {
        EventReporter.report(
            EventBuilder.create().eventId("10025").label("0010")
                .put("key1", from)
        )
    }

    /**
     * Each object carries a string from 1 to 6 in value, which fits the String choiceClass
     * parameters above; for example, ChoiceClassThree.value is 3.
     */
    sealed class ChoiceClass(val value: String) {
        object ChoiceClassOne : ChoiceClass("1")
        object ChoiceClassTwo : ChoiceClass("2")
        object ChoiceClassThree : ChoiceClass("3")
        object ChoiceClassFour : ChoiceClass("4")
        object ChoiceClassFive : ChoiceClass("5")
        object ChoiceClassSix : ChoiceClass("6")
    }


    /**
     * @param from 求助来源
     * @param action 求助行为
     */
    fun trackAction(from: String, action: String, value: Long = 0) {
        // value defaults to 0, so a call without it reports key3 as 0; the Long is sent as its
        // decimal string.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10025")
                .label("0011")
                .put("key1", from)
                .put("key2", action)
                .put("key3", value.toString())
        )
    }


    /**
     * @param from 求助来源
     * @param duration 停留时长
     */
    fun trackDuration(from: String, duration: Long) {
        // duration is sent under key2 as its decimal string with no unit conversion, so 1500 is
        // reported as 1500.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10025")
                .label("0012")
                .put("key1", from)
                .put("key2", duration.toString())
        )
    }
}
