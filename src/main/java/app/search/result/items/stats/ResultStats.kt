package app.search.result.items.stats

import com.yy.evnelor.search.result.model.QAItem

/**
 * Classify which kinds of video the item carries, for the "key4" stats attribute.
 *
 *   - "0" → no comment videos and no video infos
 *   - "1" → only video infos
 *   - "2" → only comment videos
 *   - "3" → both
 *
 * @return       one of "0" / "1" / "2" / "3"
 */
fun QAItem.parseVideoForStats(): String {
    // This works as a sum: 1 if videoInfos is non-empty plus 2 if commentVideos is non-empty. Both
    // present gives 1 + 2 = "3".
    if (commentVideos.isEmpty() && videoInfos.isEmpty()) return "0"
    if (commentVideos.isEmpty() && !videoInfos.isEmpty()) return "1"
    return if (!commentVideos.isEmpty() && videoInfos.isEmpty()) "2" else "3"
}
