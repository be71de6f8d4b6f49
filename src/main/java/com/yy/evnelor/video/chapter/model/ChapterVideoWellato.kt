package com.yy.evnelor.video.chapter.model

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import tv.athena.klog.api.KLog

/**
 * Every event shares bizType "10022" and the act code tells them apart. All values are sent as
 * strings, so Int arguments are converted first.
 */
object ChapterVideoWellato {
    //打开页面上报
    fun reportPage(grade: Int, page: String) {
        //bizType 10022
        //act 0001
        //key1 page
        //key2 grade
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0001")
                .put("key1", page)
                .put("key2", grade.toString())
        )
    }

    //点击首页选择年级上报
    fun reportClickSelectClass(grade: String, tabIndex: String) {
        //bizType 10022
        //act 0002
        //key1 tabIndex
        //key2 grade 当前选择的年级
        if (grade.isEmpty()) {
            // An empty grade is only logged here. The event is still reported with an empty key2.
            KLog.w("ChapterVideoWellato") { "reportClickSelectClass no grade" }
        }
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0002")
                .put("key1", tabIndex)
                .put("key2", grade)
        )
    }

    fun reportFromGrade(from: String, defaultGrade: String) {
        //上报来自哪里选择年级
        //bizType 10022 act 0003
        //key1 from
        //key2 defaultGrade
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0003")
                .put("key1", from)
                .put("key2", defaultGrade)
        )
    }

    /**
     * key3 holds the grade that was selected before this switch.
     */
    fun reportGradeSwitch(tabIndex: String, grade: String, lastGrade: String) {
        //年级切换上报
        // bizType 10022 act 0004
        //key1 tabIndex
        //key2 grade 当前选择的年级
        //key3 lastGrade 上次选择的年级
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0004")
                .put("key1", tabIndex)
                .put("key2", grade)
                .put("key3", lastGrade)
        )
    }

    /**
     * Only key2 is sent for this event and there is no key1.
     */
    fun reportGrade(grade: String) {
        //bizType 10022 act 0009
        //key2 grade
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0009")
                .put("key2", grade)
        )
    }

    /**
     * The Int grade is sent as text in key2.
     */
    fun reportIndex(grade: Int) {
        //bizType 10022 act 0010
        //key2 grade
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0010")
                .put("key2", grade.toString())
        )
    }


    /**
     * key4 joins the two names with no separator, so "A" and "B" give "AB".
     */
    fun reportChapterSection(grade: Int, chapter: String, section: String) {
        //bizType 10022
        //act 0012
        //key2 grade
        //key4 章节名称 + 小节名称
        EventReporter.report(
            EventBuilder.create()
                .eventId("10022")
                .label("0012")
                .put("key2", grade.toString())
                .put("key4", chapter + section)
        )
    }

}
