/*
 * Anchor screen x, bottom y and width, plus child items.
 */
package app.keyboard.item

data class PressKeyboardData(
    val anchorScreenX: Int, val anchorBottomScreenY: Int, val anchorWidth: Int,
    val childItems: List<KeyboardItem>
)
