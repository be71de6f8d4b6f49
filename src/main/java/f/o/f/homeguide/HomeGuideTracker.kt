/*
 * Sends analytics events through EventReporter and checks whether guide views are on screen. Each
 * report method builds one event with EventBuilder from an event id, a label and string values
 * under keys key1 to key7. Numbers become decimal text, and flags become "1" or "0". Nullable
 * flags also allow an empty string. Some methods only forward to another one with a fixed
 * argument, so each shared key layout is written once. The object keeps no state, so calls may
 * come in any order.
 */
package f.o.f.homeguide

import android.app.Activity
import android.view.View
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomeCommunityGuideView
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object HomeGuideTracker {
    /** 10016:0015 */
    fun reportEvent0015(nums: Int, examType: String, subject: String) {
        // nums is sent as decimal text in key1, and examType and subject are sent as given.
        EventReporter.report(
                EventBuilder.create().eventId("10016")
                        .label("0015").put("key1", nums.toString() + "")
                        .put("key2", examType).put("key3", subject)
        )
    }

    /** 10016:0018 */
    fun reportEvent0018(type: Int) {
        EventReporter.report(
                EventBuilder.create().eventId("10016")
                        .label("0018").put("key1", type.toString() + "")
        )
    }

    /** 10016:0019 */
    fun reportEvent0019(style: Int, count: Int) {
        // The string templates give the same decimal text that toString gives in the other
        // methods.
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10016")
                        .label("0019")
                        .put("key1", "$style")
                        .put("key2", "$count")
        )
    }

    /** 10016:0017 */
    fun reportEvent0017(type: Int) {
        EventReporter.report(
                EventBuilder.create()
                        .eventId("10016")
                        .label("0017")
                        .put("key1", type.toString() + "")
        )
    }

    /**
     * 10016:0027, a vote card of the home pager: key1 the answer index or count, key2 the position
     * (-1 for the end card), key3 "1" when the user has chosen, key4 "1" when the card is the
     * selected page.
     */
    fun reportEventWithFlag(index: Int, position: Int, chosen: Boolean, selected: Boolean) {
        // Example: index 2, position 3, chosen false and selected true send key1 "2", key2 "3",
        // key3 "0" and key4 "1".
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0027")
                .put("key1", "$index")
                .put("key2", "$position")
                .put("key3", if (chosen) "1" else "0")
                .put("key4", if (selected) "1" else "0"))
    }

    /** The same event for a click, which always comes from the selected page. */
    fun reportEventDefault(index: Int, position: Int, chosen: Boolean) {
        // Forwarding here keeps the 0027 key layout in one method.
        reportEventWithFlag(index, position, chosen, true)
    }

    /**
     * 10016:0028, an answer given on a home vote card: key4 "1" right, "0" wrong, empty when it
     * cannot be judged.
     */
    fun reportEventWithBoolean(index: Int, position: Int, chosen: Boolean, right: Boolean?) {
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0028")
                .put("key1", "$index")
                .put("key2", "$position")
                .put("key3", if (chosen) "1" else "0")
                .put("key4", when (right) {
                    true -> "1"
                    false -> "0"
                    null -> ""
                }))
    }

    /** 10006:0001 */
    fun reportTabSwitch(tab: String, isScroll: Boolean = false) {
        // isScroll defaults to false, so a caller that leaves it out sends key2 "0".
        EventReporter.report(EventBuilder.create()
                .eventId("10006")
                .label("0001")
                .put("key1", tab)
                .put("key2", if (isScroll) "1" else "0"))
    }

    /** 10006:0002 */
    fun reportTabClick(tab: String) {
        // Uses the same event id as reportTabSwitch but sends only the tab, with no scroll flag.
        EventReporter.report(EventBuilder.create()
                .eventId("10006")
                .label("0002")
                .put("key1", tab))
    }

    /** 10007:0019 */
    fun reportEvent100070019() {
        // The event carries only its id and label, with no keys.
        EventReporter.report(EventBuilder.create()
                .eventId("10007")
                .label("0019"))
    }

    /** 10031:0001 */
    fun reportEvent100310001(grade: Int?) {
        // grade may be null, and a null value is sent as the text "null" in key1.
        EventReporter.report(EventBuilder.create()
                .eventId("10031")
                .label("0001")
                .put("key1", grade.toString() + ""))
    }
    /** 10031:0002 */
    fun reportEvent100310002(grade: Int?) {
        // Same as 0001: a null grade is sent as "null".
        EventReporter.report(EventBuilder.create()
                .eventId("10031")
                .label("0002")
                .put("key1", grade.toString() + ""))
    }

    /** 10016:0005 */
    fun reportEvent0005() {
        // This event has no keys.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0005"))
    }
    /** 10016:0004 */
    fun reportEvent0004() {
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0004"))
    }
    /** 10016:0007，key6 固定为 "1" */
    fun reportEvent0007(grade: String, title: String, position: String, type: String, currentPage: String, itemCount: Int) {
        // itemCount goes in key5 and key6 is always "1"; position is passed through as given text.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0007")
                .put("key1", grade)
                .put("key2", title)
                .put("key3", position)
                .put("key4", type)
                .put("key5", itemCount.toString())
                .put("key6", "1")
                .put("key7", currentPage)
        )
    }

    /** 10016:0010 */
    fun reportEvent0010(position: Int, type: String) {
        // Unlike 0022 and 0023, the position is sent as given and is not shifted by one.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0010")
                .put("key1", position.toString() + "")
                .put("key2", type))
    }

    /** 10016:0011 */
    fun reportEvent0011(sectionPosition: Int, parentId: String, position: Int, itemId: String) {
        // Both positions are sent unshifted, and the two ids are passed through as text.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0011")
                .put("key1", sectionPosition.toString() + "")
                .put("key2", parentId)
                .put("key3", position.toString() + "")
                .put("key4", itemId))
    }

    /** 10016:0012 */
    fun reportEvent0012(position: Int, name: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0012")
                .put("key1", position.toString() + "")
                .put("key2", name))
    }

    /** 10016:0013 */
    fun reportEvent0013(position: Int) {
        // 0013 and 0014 have the same layout and differ only in their label.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0013")
                .put("key1", position.toString() + ""))
    }

    /** 10016:0014 */
    fun reportEvent0014(position: Int) {
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0014")
                .put("key1", position.toString() + ""))
    }

    /** 10016:0016 */
    fun reportEvent0016() {
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0016"))
    }
    /** 10016:0024 */
    fun reportEvent0024(parentSort: Int, daysLeft: String) {
        // daysLeft is already text and goes into key2 unchanged.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0024")
                .put("key1", parentSort.toString() + "")
                .put("key2", daysLeft))
    }
    /** 10016:0009 */
    fun reportEvent0009(title: String, entranceCount: Int, entranceIndex: Int, position: Int, hasGuide: Boolean) {
        // Example: hasGuide false with entranceIndex 0 sends key3 "0" and key5 "0".
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0009")
                .put("key1", title)
                .put("key2", entranceCount.toString() + "")
                .put("key3", entranceIndex.toString() + "")
                .put("key4", position.toString() + "")
                .put("key5", if (hasGuide) "1" else "0"))
    }
    /** 10016:0006 */
    fun reportEvent0006(grade: String, title: String, position: Int, type: String, currentPage: String) {
        // key5 and key6 are left out here, while reportEvent0007 fills them; currentPage still
        // goes in key7.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0006")
                .put("key1", grade)
                .put("key2", title)
                .put("key3", position.toString() + "")
                .put("key4", type)
                .put("key7", currentPage)
        )
    }
    /** 10016:0021 */
    fun reportEvent0021(position: Int, itemType: Int, isDrag: Boolean, isPrev: Boolean) {
        // key3 folds two flags into one code: "0" when dragged (isPrev is then ignored),
        // "1" for a move to the previous page, "2" otherwise.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0021")
                .put("key1", position.toString() + "")
                .put("key2", itemType.toString() + "")
                .put("key3", if (isDrag) "0" else if (isPrev) "1" else "2"))
    }
    /** 10016:0022 */
    fun reportEvent0022(index: Int, position: Int, chosen: Boolean) {
        // key2 is one-based: position 0 is sent as "1".
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0022")
                .put("key1", index.toString() + "")
                .put("key2", (position + 1).toString() + "")
                .put("key3", if (chosen) "1" else "0"))
    }
    /** 10016:0023 */
    fun reportEvent0023(askType: Int, tabPos: Int, is_public: Boolean, entryNum: Int, isOpen: Boolean? = null) {
        // key2 is one-based, so tabPos 0 is sent as "1". key5 follows isOpen: true sends "1",
        // false sends "0", and the default null sends an empty string.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0023")
                .put("key1", askType.toString() + "")
                .put("key2", (tabPos + 1).toString() + "")
                .put("key3", if (is_public) "1" else "0")
                .put("key4", entryNum.toString() + "")
                .put("key5", if ((isOpen == true)) "1" else {
                    // This branch is reached only when isOpen is not true, so it splits false from
                    // null.
                    if (isOpen == false) "0" else {
                        ""
                    }
                }))
    }

    /** 10016:0023，key4 为 1 */
    fun reportEvent0023ForEntry1(askType: Int, tabPos: Int, is_public: Boolean, isOpen: Boolean?) {
        // Only this wrapper forwards isOpen. The wrappers for entries 2, 3 and 4 or 5 leave it
        // null, so they send key5 empty.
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
        // isEntry4 true sends key4 "4", and false sends "5".
        reportEvent0023(askType, tabPos, is_public, if (isEntry4) 4 else 5)
    }

    /** 10016:0008 */
    fun reportEvent0008(title: String, entranceCount: Int, entranceIndex: Int, position: Int, hasGuide: Boolean) {
        // Uses the same key layout as 0009; key5 is "1" when hasGuide is true.
        EventReporter.report(EventBuilder.create()
                .eventId("10016")
                .label("0008")
                .put("key1", title)
                .put("key2", entranceCount.toString() + "")
                .put("key3", entranceIndex.toString() + "")
                .put("key4", position.toString() + "")
                .put("key5", if (hasGuide) "1" else "0"))
    }

    /**
     * Returns true only if every step succeeds: the activity is present, it has a window,
     * mDoubtListInternalRoot is found in the decor view, and doubtListGuide is found under it with
     * visibility VISIBLE. Only that view's own flag is read, not whether its parents are shown.
     */
    fun isDoubtListGuideVisible(context: Activity?): Boolean {
        if (context == null) {
            return false
        }
        // An activity with no window yet gives false here instead of failing.
        val decorView = context.window?.decorView ?: return false
        // If either lookup finds nothing, the safe calls give null, and null is not equal to
        // VISIBLE, so the result is false.
        return decorView.findViewById<View?>(R.id.mDoubtListInternalRoot)
                ?.findViewById<View?>(R.id.doubtListGuide)?.visibility == View.VISIBLE
    }

    /**
     * Uses the same checks as isDoubtListGuideVisible, but looks for
     * HomeCommunityGuideView.containerId under mHomeFullContainer. QuickEntryGuide also places its
     * overlay in that container.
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
