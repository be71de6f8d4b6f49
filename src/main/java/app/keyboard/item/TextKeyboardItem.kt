/*
 * Defines a text keyboard key with a text color. It forwards its child items to KeyboardItem and
 * overrides isLongReactive, hintIcon and value, with value defaulting to null.
 */
package app.keyboard.item

import android.graphics.Color
import com.yy.math.keyboard.R

data class TextKeyboardItem(
    override val methodName: String,
    val text: String,
    override val weight: Float = 1f,
    override val backgroundRes: Int = R.drawable.bg_keyboard_white_btn_selector,
    override val childItems: List<KeyboardItem> = listOf(),
    override val isLongReactive: Boolean = false,
    val textColor: Int = Color.BLACK,
    override val hintIcon: Int = 0,
    override val value: String? = null,
) : KeyboardItem(methodName, childItems, weight, backgroundRes)
