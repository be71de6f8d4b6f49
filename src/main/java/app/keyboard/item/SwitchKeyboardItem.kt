/*
 * Defines a keyboard key with text or an icon and a text color. It passes no child items to
 * KeyboardItem.
 */
package app.keyboard.item

import android.graphics.Color
import com.yy.math.keyboard.R

data class SwitchKeyboardItem(
    override val methodName: String,
    val text: String = "",
    val iconRes: Int = 0,
    override val weight: Float = 1f,
    override val backgroundRes: Int = R.drawable.bg_keyboard_white_btn_selector,
    override val hintIcon: Int = 0,
    val textColor: Int = Color.BLACK,
) : KeyboardItem(methodName, emptyList(), weight, backgroundRes)
