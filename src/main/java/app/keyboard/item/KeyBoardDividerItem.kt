/*
 * Describes a divider item with an empty tag, no children and zero weight, carrying its own dp
 * sizes and colours.
 */
package app.keyboard.item

import android.graphics.Color

import androidx.core.content.ContextCompat

import app.evnelor.text.RuntimeContext

import com.yy.math.keyboard.R

data class KeyBoardDividerItem(
        val dividerWidthDp: Float,
        val dividerColor: Int = Color.WHITE,
        val backgroundColor: Int = ContextCompat.getColor(RuntimeContext.appContext , R.color.keyboard_background_color),
        val topBottomSpaceDp: Float,
) : KeyboardItem("" , emptyList(), 0f)
