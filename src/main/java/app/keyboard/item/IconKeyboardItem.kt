/*
 * Describes a key drawn from an icon resource; it overrides every open KeyboardItem property
 * except tip and value, which stay null.
 */
package app.keyboard.item

import com.yy.math.keyboard.R

data class IconKeyboardItem(
    override val methodName: String,
    val iconRes: Int,
    override val weight: Float = 1.0f,
    override val backgroundRes: Int = R.drawable.bg_keyboard_white_btn_selector,
    override val childItems: List<KeyboardItem> = emptyList(),
    override val isLongReactive: Boolean = false,
    override val hintIcon: Int = 0,
) : KeyboardItem(methodName, childItems, weight, backgroundRes)
