/*
 * Lazily builds and caches one table of 105 emoji strings, with the delete marker string placed in
 * every 21st slot (20, 41, 62, 83 and 104). When EmotionView slices the table into 7-by-3 pages,
 * each page therefore ends with a delete cell. The two marker predicates compare by string
 * equality, and dpToPx converts density-independent pixels to whole pixels.
 */
package m.a.z.emotion.emoji

import android.content.Context

object EmojiData {
    /**
     * This stays null until the first read of emojis and then holds the same array for all later
     * reads.
     */
    private var cachedEmojis: Array<String?>? = null
    /**
     * The table copies this value when it is first built, while isEmotionDel compares against the
     * current value. Any reassignment must therefore happen before the first read of emojis, or
     * the marker slots will stop matching.
     */
    var emotionDel = "emotion_del"
    /**
     * No slot in the table holds this value; only isBlankEmotion compares against it.
     */
    var blankEmotion = "blank_emotion"

    val emojis: Array<String>
        get() {
            if (cachedEmojis == null) {
                // 105 slots make five pages of 21. Every index from 0 to 104 is assigned below, so
                // no null remains for the cast on return.
                val tempEmojiArray = arrayOfNulls<String>(105)

                // Some glyphs appear in more than one slot, for example at 6 and 12. Cells are
                // addressed by position, so repeats do not affect indexing.
                tempEmojiArray[0] = "😃"
                tempEmojiArray[1] = "😁"
                tempEmojiArray[2] = "😂"
                tempEmojiArray[3] = "😲"
                tempEmojiArray[4] = "😳"
                tempEmojiArray[5] = "😘"
                tempEmojiArray[6] = "😌"
                tempEmojiArray[7] = "😭"
                tempEmojiArray[8] = "😰"
                tempEmojiArray[9] = "😉"
                tempEmojiArray[10] = "😊"
                tempEmojiArray[11] = "😜"
                tempEmojiArray[12] = "😌"
                tempEmojiArray[13] = "😍"
                tempEmojiArray[14] = "😡"
                tempEmojiArray[15] = "😤"
                tempEmojiArray[16] = "😱"
                tempEmojiArray[17] = "😒"
                tempEmojiArray[18] = "😷"
                tempEmojiArray[19] = "😖"
                // This is the last cell of the first 21-cell page; the same placement repeats
                // every 21 slots.
                tempEmojiArray[20] = emotionDel
                tempEmojiArray[21] = "😅"
                tempEmojiArray[22] = "😚"
                tempEmojiArray[23] = "😓"
                tempEmojiArray[24] = "😝"
                tempEmojiArray[25] = "😞"
                tempEmojiArray[26] = "😠"
                tempEmojiArray[27] = "😢"
                tempEmojiArray[28] = "😧"
                tempEmojiArray[29] = "😏"
                tempEmojiArray[30] = "😣"
                tempEmojiArray[31] = "😨"
                tempEmojiArray[32] = "😔"
                tempEmojiArray[33] = "😪"
                tempEmojiArray[34] = "👿"
                tempEmojiArray[35] = "😊"
                tempEmojiArray[36] = "😄"
                tempEmojiArray[37] = "😣"
                tempEmojiArray[38] = "😴"
                tempEmojiArray[39] = "😔"
                tempEmojiArray[40] = "😟"
                tempEmojiArray[41] = emotionDel
                tempEmojiArray[42] = "👦"
                tempEmojiArray[43] = "👧"
                tempEmojiArray[44] = "👨"
                tempEmojiArray[45] = "👩"
                tempEmojiArray[46] = "👫"
                tempEmojiArray[47] = "👪"
                tempEmojiArray[48] = "💏"
                tempEmojiArray[49] = "🙅"
                tempEmojiArray[50] = "✋"
                tempEmojiArray[51] = "🙇"
                tempEmojiArray[52] = "🙈"
                tempEmojiArray[53] = "🐷"
                tempEmojiArray[54] = "🐶"
                tempEmojiArray[55] = "👻"
                tempEmojiArray[56] = "👀"
                tempEmojiArray[57] = "🏠"
                tempEmojiArray[58] = "👆"
                tempEmojiArray[59] = "👇"
                tempEmojiArray[60] = "👈"
                tempEmojiArray[61] = "👉"
                tempEmojiArray[62] = emotionDel
                tempEmojiArray[63] = "👌"
                tempEmojiArray[64] = "👏"
                tempEmojiArray[65] = "👊"
                tempEmojiArray[66] = "👍"
                tempEmojiArray[67] = "👎"
                tempEmojiArray[68] = "👋"
                tempEmojiArray[69] = "👐"
                tempEmojiArray[70] = "💪"
                tempEmojiArray[71] = "🙌"
                tempEmojiArray[72] = "🙏"
                tempEmojiArray[73] = "💅"
                tempEmojiArray[74] = "💢"
                tempEmojiArray[75] = "❗"
                tempEmojiArray[76] = "❓"
                tempEmojiArray[77] = "⭕"
                tempEmojiArray[78] = "❌"
                tempEmojiArray[79] = "🚫"
                tempEmojiArray[80] = "🔞"
                tempEmojiArray[81] = "🔥"
                tempEmojiArray[82] = "🎉"
                tempEmojiArray[83] = emotionDel
                tempEmojiArray[84] = "✨"
                tempEmojiArray[85] = "💥"
                tempEmojiArray[86] = "💔"
                tempEmojiArray[87] = "❤"
                tempEmojiArray[88] = "💓"
                tempEmojiArray[89] = "🌀"
                tempEmojiArray[90] = "💦"
                tempEmojiArray[91] = "🎵"
                tempEmojiArray[92] = "🎮"
                tempEmojiArray[93] = "🏀"
                tempEmojiArray[94] = "👙"
                tempEmojiArray[95] = "🏊"
                tempEmojiArray[96] = "🚶"
                tempEmojiArray[97] = "🏃"
                tempEmojiArray[98] = "🌵"
                tempEmojiArray[99] = "🍀"
                tempEmojiArray[100] = "🍃"
                tempEmojiArray[101] = "🌹"
                tempEmojiArray[102] = "🌻"
                tempEmojiArray[103] = "🌼"
                tempEmojiArray[104] = emotionDel
                cachedEmojis = tempEmojiArray
            }
            // The cached array itself is returned, not a copy, so every caller shares one
            // instance.
            return cachedEmojis as Array<String>
        }

    fun isEmotionDel(emotionStr: String): Boolean {

        return emotionDel == emotionStr

    }

    fun isBlankEmotion(emotionStr: String): Boolean {

        return blankEmotion == emotionStr

    }

    /**
     * Adding 0.5 before truncating rounds half up for non-negative values. For example, 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    fun dpToPx(dp: Float, context: Context): Int {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return (dp * metrics.density + 0.5f).toInt()
    }

}
