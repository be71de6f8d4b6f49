package app.emotion.pager

import app.evnelor.text.RuntimeContext
import m.a.z.emotion.emoji.EmojiData
import tv.athena.widget.R

/**
 * The emotion set (res/values/emotion_set.xml: the texts and their icons) laid out in pages: each page holds
 * columnCount × rowCount cells, the last of them the delete key, the rest emotions and then blank cells.
 */
object EmotionPaginator {

    /** Icons are drawn this many times the text size of the field they sit in. */
    fun iconScale(): Float = 1.2f

    /** Every emotion of the set, in the order of the resources. */
    fun emotions(): List<Emotion> {
        val resources = RuntimeContext.appContext.resources
        val texts = resources.getStringArray(R.array.emotion_texts)
        val icons = resources.obtainTypedArray(R.array.emotion_icons)
        val list = texts.mapIndexed { index, text -> Emotion(text, text, icons.getResourceId(index, 0)) }
        icons.recycle()
        return list
    }

    fun paginate(columnCount: Int, rowCount: Int): List<List<Emotion>> {
        val perPage = columnCount * rowCount - 1
        return emotions().chunked(perPage).map { page ->
            page + List(perPage - page.size) { Emotion(EmojiData.blankEmotion, "", 0) } +
                Emotion(EmojiData.emotionDel, "", R.drawable.emotion_del)
        }
    }
}
