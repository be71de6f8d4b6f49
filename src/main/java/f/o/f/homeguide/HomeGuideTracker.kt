package f.o.f.homeguide

import android.app.Activity
import android.view.View
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomeCommunityGuideView
import app.stat.report.EventBuilder
import app.stat.report.EventReporter

/**
 * Sends analytics events; each method fixes the page and action codes in its doc, and every value
 * is sent as a string.
 */
object HomeGuideTracker {
    /** 10016:0015 */
    fun reportEvent0015(nums: Int, examType: String, subject: String) {
        EventReporter.report(
                EventBuilder.create().page("10016")
                        .action("0015").param("key1", nums.toString() + "")
                        .param("key2", examType).param("key3", subject)
        )
    }

    /** 10016:0018 */
    fun reportEvent0018(type: Int) {
        EventReporter.report(
                EventBuilder.create().page("10016")
                        .action("0018").param("key1", type.toString() + "")
        )
    }

    /** 10016:0019 */
    fun reportEvent0019(style: Int, count: Int) {
        EventReporter.report(
                EventBuilder.create()
                        .page("10016")
                        .action("0019")
                        .param("key1", "$style")
                        .param("key2", "$count")
        )
    }

    /** 10016:0017 */
    fun reportEvent0017(type: Int) {
        EventReporter.report(
                EventBuilder.create()
                        .page("10016")
                        .action("0017")
                        .param("key1", type.toString() + "")
        )
    }

    /** 10006:0001 */
    fun reportTabSwitch(tab: String, isScroll: Boolean = false) {
        // key2 is "1" when the switch came from scrolling and "0" otherwise; callers that omit
        // isScroll send "0".
        EventReporter.report(EventBuilder.create()
                .page("10006")
                .action("0001")
                .param("key1", tab)
                .param("key2", if (isScroll) "1" else "0"))
    }

    /** 10006:0002 */
    fun reportTabClick(tab: String) {
        EventReporter.report(EventBuilder.create()
                .page("10006")
                .action("0002")
                .param("key1", tab))
    }

    /** 10007:0019 */
    fun reportEvent100070019() {
        EventReporter.report(EventBuilder.create()
                .page("10007")
                .action("0019"))
    }

    /** 10031:0001 */
    fun reportEvent100310001(askType: Int?) {
        // askType may be null, and a null value is sent as the text "null" in key1.
        EventReporter.report(EventBuilder.create()
                .page("10031")
                .action("0001")
                .param("key1", askType.toString() + ""))
    }
    /** 10031:0002 */
    fun reportEvent100310002(askType: Int?) {
        // Same as 0001: a null askType is sent as "null".
        EventReporter.report(EventBuilder.create()
                .page("10031")
                .action("0002")
                .param("key1", askType.toString() + ""))
    }

    /** 10016:0005 */
    fun reportEvent0005() {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0005"))
    }
    /** 10016:0004 */
    fun reportEvent0004() {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0004"))
    }
    /** 10016:0007，key6 固定为 "1" */
    fun reportEvent0007(grade: String, title: String, position: String, id: String, from: String, typeId: Int) {
        // typeId goes in key5 and key6 is always "1"; position is passed through as given text.
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0007")
                .param("key1", grade)
                .param("key2", title)
                .param("key3", position)
                .param("key4", id)
                .param("key5", typeId.toString())
                .param("key6", "1")
                .param("key7", from)
        )
    }

    /** 10016:0010 */
    fun reportEvent0010(type: Int, id: String) {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0010")
                .param("key1", type.toString() + "")
                .param("key2", id))
    }

    /** 10016:0011 */
    fun reportEvent0011(displayType: Int, parentId: String, androidSdkVersion: Int, itemId: String) {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0011")
                .param("key1", displayType.toString() + "")
                .param("key2", parentId)
                .param("key3", androidSdkVersion.toString() + "")
                .param("key4", itemId))
    }

    /** 10016:0012 */
    fun reportEvent0012(displayType: Int, examType: String) {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0012")
                .param("key1", displayType.toString() + "")
                .param("key2", examType))
    }

    /** 10016:0013 */
    fun reportEvent0013(position: Int) {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0013")
                .param("key1", position.toString() + ""))
    }

    /** 10016:0014 */
    fun reportEvent0014(swithType: Int) {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0014")
                .param("key1", swithType.toString() + ""))
    }

    /** 10016:0016 */
    fun reportEvent0016() {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0016"))
    }
    /** 10016:0024 */
    fun reportEvent0024(closeType: Int, daysLeft: String) {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0024")
                .param("key1", closeType.toString() + "")
                .param("key2", daysLeft))
    }
    /** 10016:0009 */
    fun reportEvent0009(entrance: String, askTypeChoosed: Int, askSubjectChoosed: Int, currentTabChoosed: Int, isAnswerMe: Boolean) {
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0009")
                .param("key1", entrance)
                .param("key2", askTypeChoosed.toString() + "")
                .param("key3", askSubjectChoosed.toString() + "")
                .param("key4", currentTabChoosed.toString() + "")
                .param("key5", if (isAnswerMe) "1" else "0"))
    }
    /** 10016:0006 */
    fun reportEvent0006(grade: String, title: String, position: Int, id: String, from: String) {
        // Sends keys 1 to 4 and key7 only, leaving out keys 5 and 6; position is sent as a decimal
        // string.
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0006")
                .param("key1", grade)
                .param("key2", title)
                .param("key3", position.toString() + "")
                .param("key4", id)
                .param("key7", from)
        )
    }
    /** 10016:0021 */
    fun reportEvent0021(typeName: Int, subjectName: Int, is_public: Boolean, isFirstAskType: Boolean) {
        // key3 folds two flags into one code: "0" when public (isFirstAskType is then ignored),
        // "1" for first ask type, "2" otherwise.
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0021")
                .param("key1", typeName.toString() + "")
                .param("key2", subjectName.toString() + "")
                .param("key3", if (is_public) "0" else if (isFirstAskType) "1" else "2"))
    }
    /** 10016:0022 */
    fun reportEvent0022(askType: Int, pos: Int, is_public: Boolean) {
        // key2 is one-based: pos 0 is sent as "1".
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0022")
                .param("key1", askType.toString() + "")
                .param("key2", (pos + 1).toString() + "")
                .param("key3", if (is_public) "1" else "0"))
    }
    /** 10016:0023 */
    fun reportEvent0023(askType: Int, tabPos: Int, is_public: Boolean, entryNum: Int, isOpen: Boolean? = null) {
        // key2 is one-based, so tabPos 2 is sent as "3". key5 has three states: "1" open, "0"
        // closed, and empty when isOpen is null or omitted.
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0023")
                .param("key1", askType.toString() + "")
                .param("key2", (tabPos + 1).toString() + "")
                .param("key3", if (is_public) "1" else "0")
                .param("key4", entryNum.toString() + "")
                .param("key5", if ((isOpen == true)) "1" else {
                    if (isOpen == false) "0" else {
                        ""
                    }
                }))
    }

    /** 10016:0023，key4 为 1 */
    fun reportEvent0023ForEntry1(askType: Int, tabPos: Int, is_public: Boolean, isOpen: Boolean?) {
        // Only this wrapper passes isOpen; the other entry wrappers always leave key5 empty.
        reportEvent0023(askType, tabPos, is_public, 1, isOpen)
    }

    /** 10016:0023，key4 为 2 */
    fun reportEvent0023ForEntry2(askType: Int, tabPos: Int, is_public: Boolean) {
        reportEvent0023(askType, tabPos, is_public, 2)
    }

    /** 10016:0023，key4 为 3 */
    fun reportEvent0023ForEntry3(askType: Int, tabPos: Int, is_public: Boolean) {
        reportEvent0023(askType, tabPos, is_public, 3)
    }

    /** 10016:0023，key4 为 4 或 5 */
    fun reportEvent0023ForEntry4Or5(askType: Int, tabPos: Int, is_public: Boolean, isEntry4: Boolean) {
        // key4 is 4 when isEntry4 is true, otherwise 5.
        reportEvent0023(askType, tabPos, is_public, if (isEntry4) 4 else 5)
    }

    /** 10016:0008 */
    fun reportEvent0008(entrance: String, askTypeChoosed: Int, askSubjectChoosed: Int, currentTabChoosed: Int, isAnswerMe: Boolean) {
        // Uses the same key layout as 0009; key5 is "1" when isAnswerMe is true.
        EventReporter.report(EventBuilder.create()
                .page("10016")
                .action("0008")
                .param("key1", entrance)
                .param("key2", askTypeChoosed.toString() + "")
                .param("key3", askSubjectChoosed.toString() + "")
                .param("key4", currentTabChoosed.toString() + "")
                .param("key5", if (isAnswerMe) "1" else "0"))
    }

    /**
     * Returns false when there is no activity, no window, or either view cannot be found.
     */
    fun isDoubtListGuideVisible(context: Activity?): Boolean {
        if (context == null) {
            return false
        }
        val decorView = context.window?.decorView ?: return false
        // The guide only counts when it is found inside mDoubtListInternalRoot.
        return decorView.findViewById<View?>(R.id.mDoubtListInternalRoot)
                ?.findViewById<View?>(R.id.doubtListGuide)?.visibility == View.VISIBLE
    }

    /**
     * Same checks as the doubt list version, but looks for the community guide container inside
     * mHomeFullContainer.
     */
    fun isHomeGuideVisible(context: Activity?): Boolean {
        if (context == null) {
            return false
        }
        val decorView = context.window?.decorView ?: return false
        return decorView
                .findViewById<View?>(R.id.mHomeFullContainer)
                ?.findViewById<View?>(HomeCommunityGuideView.containerId)?.visibility == View.VISIBLE
    }
}
