/*
 * Sends practice-screen analytics events. Each method builds a fresh EventBuilder with event id
 * "10029", its own label string naming the action, and string fields key1 to key7, then passes it
 * straight to EventReporter.report. The object keeps no state, so calls are independent and may
 * come in any order. Integer grades are sent as decimal text. Integer subjects go out as the
 * SubjectNames name, except in reportEnter.
 */
package f.o.f.statistics

import app.ask.choice.SubjectNames
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * 汇报统计
 */
object PracticeReporter {
    /**
     * The grade string is sent as received, and key1 is the only field.
     */
    fun reportGrade(grade : String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0002")
                .put("key1", grade)
        )
    }

    /**
     * Unlike the other methods here, key2 holds the subject's raw number as text rather than its
     * SubjectNames name, so subject 3 is sent as "3".
     */
    fun reportEnter(grade : Int, subject : Int){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0001")
                .put("key1", grade.toString())
                .put("key2", subject.toString())
        )
    }

    fun reportLeave(grade : Int, subject : Int){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0005")
                .put("key1", grade.toString())
                .put("key2", SubjectNames.getSubjectName(subject))
        )
    }

    /**
     * The current grade may be null and is passed to put unchanged. Key2 is skipped, and the
     * chosen grade goes into key3.
     */
    fun reportGradeSelect(grade : String?, selectedGrade : String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0003")
                .put("key1", grade)
                .put("key3", selectedGrade)

        )
    }

    fun reportPracticeStart(grade : Int, subject : Int, practiceId : String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0006")
                .put("key1", grade.toString())
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", practiceId)
        )
    }

    fun reportSubjectSelect(grade : Int){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0004")
                .put("key1", grade.toString())
        )
    }
    /**
     * Key4 is left unused. The tab goes into key5, matching reportChapterClick and
     * reportTabSelect, so dashboards can read the tab from the same key.
     */
    fun reportChapterTab(grade : Int ,subject : Int, chapterId : String, tab : String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0012")
                .put("key1", grade.toString())
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapterId)
                .put("key5", tab)
        )
    }
    fun reportChapterOpen(grade : Int, subject : Int){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0007")
                .put("key1", grade.toString())
                .put("key2", SubjectNames.getSubjectName(subject))
        )
    }

    fun reportChapterEnter(grade : Int ,subject : Int, chapterId : String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0008")
                .put("key1", grade.toString())
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapterId)
        )
    }

    fun reportChapterClick(grade : Int, subject : Int, chapterId: String, tab : String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0009")
                .put("key1", grade.toString())
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapterId)
                .put("key5", tab)
        )
    }

    /**
     * Both the tab being left (key5) and the newly selected tab (key6) are sent, so one event
     * records the switch.
     */
    fun reportTabSelect(grade : Int, subject : Int, chapterId : String, tab : String, selectedTab : String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0010")
                .put("key1", grade.toString())
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", chapterId)
                .put("key5", tab)
                .put("key6", selectedTab)
        )
    }

    /**
     * A null grade is sent as "0". The other nullable strings go to put as they are. The keys
     * differ from the other methods: tab is key3 and chapterId is key4 here, while elsewhere
     * chapterId is key3 and tab is key5.
     */
    fun reportResult(grade : Int?, subject : Int, tab : String?,chapterId: String?,  name : String?, sectionId : String?, likeOrDis : String?){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0011")
                .put("key1",(grade?:0).toString())
                .put("key2", SubjectNames.getSubjectName(subject))
                .put("key3", tab)
                .put("key4", chapterId)
                .put("key5",name)
                .put("key6",sectionId)
                .put("key7",likeOrDis)

        )
    }
}
