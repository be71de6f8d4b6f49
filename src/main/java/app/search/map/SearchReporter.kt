/*
 * Sends search analytics events through the shared event reporter, all under event id 10022 and
 * told apart by label. Every event carries the origin in key1 and the grade in key2. Later stages
 * add the keyword or title in key4, and the page count and index in key6 and key7. The page report
 * for a new search also sends searchSessionId, which is read at call time and is 0 until something
 * sets it.
 */
package app.search.map

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object SearchReporter {
    // from key1
    // grade: key2
    //                        key4:关键词
    //                        key5:searchSession
    //                        key6:总页数
    //                        key7:当前页码

    var searchSessionId = 0L

    /**
     * Uses label 0006 here and 0005 in reportSearchOpen; otherwise the two events are identical.
     */
    fun reportSearchStart(mFrom:String, grade: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10022")
            .label("0006")
            .put("key1", mFrom)
            .put("key2", grade))
    }


    fun reportSearchOpen(mFrom:String, grade: String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10022")
            .label("0005")
            .put("key1", mFrom)
            .put("key2", grade))
    }

    fun reportSearchKeyword(mFrom:String, grade: String, searchContent:String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10022")
            .label("0007")
            .put("key1", mFrom)
            .put("key2", grade)
            .put("key4", searchContent)
        )
    }

    fun reportSearchPage(isNewSearch: Boolean,mFrom:String, grade: String,searchContent:String,pageCount:String,pageIndex:String) {
        // A new search sends two events: first label 0015 with the session id in key5, then the
        // label 0008 event that every call sends.
        if(isNewSearch) {
            EventReporter.report(EventBuilder.create()
                .eventId("10022")
                .label("0015")
                .put("key1", mFrom)
                .put("key2", grade)
                .put("key4", searchContent)
                .put("key5", searchSessionId.toString())
                .put("key6", pageCount)
                .put("key7", pageIndex)
            )
        }

        EventReporter.report(EventBuilder.create()
            .eventId("10022")
            .label("0008")
            .put("key1", mFrom)
            .put("key2", grade)
            .put("key4", searchContent)
            .put("key6", pageCount)
            .put("key7", pageIndex)
        )
    }

    /**
     * Puts the title in key4, where the other events put the search keyword.
     */
    fun reportSearchTitle(mFrom:String, grade: String,title:String, pageCount:String,pageIndex:String) {
        EventReporter.report(EventBuilder.create()
            .eventId("10022")
            .label("0011")
            .put("key1", mFrom)
            .put("key2", grade)
            .put("key4", title)
            .put("key6", pageCount)
            .put("key7", pageIndex)
        )
    }
}
