/*
 * Describes the confirm key: a keyboard item whose tag is fixed to "toLatex", with no child items,
 * plus display text, colours and a mutable enable flag.
 */
package app.keyboard.item

import android.graphics.Color

import com.yy.math.keyboard.R

data class ConfirmKeyboardItem(
    val text: String,
    override val weight: Float = 1.0f,
    val textColor: Int = Color.WHITE,
    var isEnable: Boolean = false,
    val disableBackgroundRes: Int = R.drawable.bg_keyboard_blue_btn_pressed,
    override val backgroundRes: Int = R.drawable.bg_keyboard_blue_btn_selector,
) : KeyboardItem("toLatex", emptyList(), weight, backgroundRes) {
    companion object
}
