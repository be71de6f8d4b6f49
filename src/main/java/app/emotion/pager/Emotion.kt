package app.emotion.pager

/**
 * One cell of the emotion panel: [code] tells the delete and blank cells apart (EmojiData), [text] is what the
 * panel writes into the field, [iconRes] the picture shown for it.
 */
data class Emotion(val code: String, val text: String, val iconRes: Int)
