package app.keyboard.item

/**
 * 键盘元素间的空隙
 */
data class KeyboardSpaceItem(val spaceDp: Float = 0F, override val weight: Float = 0F) :
    KeyboardItem("", listOf())
