/*
 * Sends section and video analytics events under the same event id "10029" as PracticeReporter,
 * each with its own label. Every method takes the grade as ready text, turns the subject number
 * into a SubjectNames name, and fills key1 to key5 with grade, subject, chapter, section and
 * source. The video methods add the video id in key11 and caller-formatted measurements in key12
 * and key13. ExitType lists the exit kinds, each with a string code, and is not used by the
 * reporting methods here.
 */
package f.o.f.statistics.achievement

import app.ask.choice.SubjectNames
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object ChapterReporter{
    /**
     * 进入 Section页面
     */
    fun reportSectionEnter(grade : String, subject : Int, chapter : String, section : String, from : String) {
        // The enter, leave and start events carry identical keys, so only the label tells them
        // apart.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0020")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
        )
    }

    /**
     * Section 页面下一节点击
     */
    fun reportChapterNext(grade : String, subject : Int, chapter : String, section : String, from : String, isChapterNext : Boolean) {
        // Key6 is "next" when isChapterNext is true, otherwise "resume", the same code ResumeExit
        // uses.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0021")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
                .put("key6",if(isChapterNext) "next" else "resume")
        )
    }

    /**
     * Section离开页面上报
     */
    fun reportSectionLeave(grade : String, subject : Int, chapter : String, section : String, from : String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0022")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
        )
    }

    /**
     * 进入Section Type 页面
     */
    fun reportSectionStart(grade : String, subject : Int, chapter : String, section : String, from : String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0023")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
        )
    }

    /**
     * 视频加载成功
     */
    fun reportVideoLoad(grade : String, subject : Int, chapter : String, section : String, from : String, videoId : String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0029")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
                .put("key11",videoId)
        )
    }

    /**
     * bufferTime is sent unformatted in key12, the same key reportVideoProgress uses for play
     * duration. What key12 means therefore depends on the label.
     */
    fun reportVideoBuffer(grade : String, subject : Int, chapter : String, section : String, from : String, videoId : String, bufferTime : String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0030")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
                .put("key11",videoId)
                .put("key12",bufferTime)
        )
    }

    /**
     * 视频播放时长
     */
    fun reportVideoProgress(grade : String, subject : Int, chapter : String, section : String, from : String, videoId : String, playDuration: String, playProgress:String) {
        // Duration (key12) and progress (key13) are passed as the caller formatted them.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0031")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
                .put("key11",videoId)
                .put("key12",playDuration)
                .put("key13",playProgress)
        )
    }


    /**
     * Label "0049" carries the same keys as the video-load event "0029", so only the label
     * separates a play from a load.
     */
    fun reportVideoPlay(grade : String, subject : Int, chapter : String, section : String, from : String, videoId : String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0049")
                .put("key1", grade)
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapter)
                .put("key4", section)
                .put("key5", from)
                .put("key11",videoId)
        )
    }

    /**
     * Each subclass fixes a lowercase code in type. They are plain classes without equals, so two
     * instances of the same kind are not equal: compare by subclass or by type instead.
     */
    sealed class ExitType(val type: String) {
        class SectionExit : ExitType("section")
        class ChapterLastExit : ExitType("chapterlast")
        class SubjectLastExit : ExitType("subjectlast")
        /**
         * "resume" matches the key6 value reportChapterNext sends when isChapterNext is false.
         */
        class ResumeExit : ExitType("resume")
        class PracticeExit : ExitType("practice")
        class AchievementExit : ExitType("achievement")
        class QuitExit : ExitType("quit")
    }
}
