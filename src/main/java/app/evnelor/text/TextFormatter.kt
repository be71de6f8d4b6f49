/*
 * Turns durations, counts, section labels and ordered names into display strings; the view-count
 * and section helpers read string resources through RuntimeContext.activity.
 */
package app.evnelor.text

import com.yy.evnelor.R

object TextFormatter {
    /**
     * Takes seconds and gives m:ss under an hour, h:mm:ss otherwise; for example 65 gives 1:05 and
     * 3725 gives 1:02:05.
     */
    fun formatDuration(duration: Int): CharSequence? {
        val hourStr = (duration / 3600).toString()
        val minuteStr = (duration % 3600 / 60).toString()
        val secondStr = (duration % 60).toString()

        if (hourStr == "0") {
            return minuteStr + ":" + if (secondStr.toInt() in 0..9) "0$secondStr" else secondStr
        }

        val minuteStrTmp = if (minuteStr.toInt() in 0..9) "0$minuteStr" else minuteStr
        val secondStrTmp = if (secondStr.toInt() in 0..9) "0$secondStr" else secondStr

        return "$hourStr:$minuteStrTmp:$secondStrTmp"
    }

    fun formatCount(viewCount: Int): String{
        // Counts below 10000 stay exact; larger ones are truncated, not rounded, so 12345 gives
        // 12K and 2500000 gives 2M.
        return if(viewCount < 10000) viewCount.toString() else if(viewCount < 1000*1000) (viewCount / 1000).toString() + "K" else (viewCount / (1000 * 1000)).toString() + "M"
    }

    fun formatViewCount(viewCount: Int): String{
        // Uses the same thresholds as formatCount and appends the views string.
        return if(viewCount < 10000) viewCount.toString() + " " + RuntimeContext.activity.resources.getString(R.string.views) else if(viewCount < 1000*1000) (viewCount / 1000).toString() + "K " + RuntimeContext.activity.resources.getString(R.string.views) else (viewCount / (1000 * 1000)).toString() + "M " + RuntimeContext.activity.resources.getString(R.string.views)
    }

    fun formatSection(chapter: Int, section: Int) : String{
        return RuntimeContext.activity.resources.getString(R.string.sect) + " " + chapter + "." + section
    }

    fun formatOrderedName(order: String, name: String) : String{
        return if (order.isEmpty()) name else "$order $name"
    }

    fun formatChapterSectionName(chapterOrder: String, sectionOrder: String, name: String) : String{
        // If either order is empty, only the name is returned; otherwise 3, 2 and Motion give 3.2
        // Motion.
        return if (chapterOrder.isEmpty() || sectionOrder.isEmpty()) name else "$chapterOrder.$sectionOrder $name"
    }
}
