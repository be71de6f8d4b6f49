/*
 * Builds the preview popup shown while a key is pressed: a row of key views made from the pressed
 * item's child items, with a shadow strip underneath. setPressKeyboardData must run first to
 * rebuild that row. After that, the touch methods map a raw screen x onto the built views:
 * highlightAt marks the pressed view and getKeyboardItemAt resolves the chosen item, and both send
 * touches past either end to the edge view. updateItemBackgrounds picks corner shadow drawables by
 * the side the popup sits on.
 */
package com.yy.math.input.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.keyboard.item.KeyboardItem
import app.keyboard.item.KeyboardSpaceItem
import app.keyboard.item.PressKeyboardData
import app.util2.DisplayUtils
import com.yy.math.keyboard.R

/**
 * 按压时候的提示View
 *
 */

class PopupKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pressKeyboardData: PressKeyboardData? = null

    private val location = IntArray(2)

    // 数据的View
    private val itemViews = mutableListOf<KeyboardItemView>()


    init {
        orientation = VERTICAL
    }


    /** 设置预览Item的信息 */
    fun setPressKeyboardData(pressKeyboardData: PressKeyboardData) {
        // 锚点View的宽度
        val anchorWidth = pressKeyboardData.anchorWidth
        this.pressKeyboardData = pressKeyboardData
        val keyboardItems = pressKeyboardData.childItems
        // The overridden removeAllViews also empties itemViews. keysLayout and outerLayout are
        // reused on every call, so they are emptied here before they are re-added.
        removeAllViews()
        keysLayout.removeAllViews()
        outerLayout.removeAllViews()

        keyboardItems.forEach { keyboardItem ->
            if (keyboardItem !is KeyboardSpaceItem) {
                val itemContainer = FrameLayout(context)
                // Each key view takes the anchor key's width and keyHeight, and is centred in a
                // container padded by shadowPadding on all sides to leave room for the shadow
                // background.
                val layoutParams = FrameLayout.LayoutParams(anchorWidth, keyHeight, Gravity.CENTER)
                val item = KeyboardItemView(context)
                item.bind(keyboardItem)
                itemContainer.addView(item, layoutParams)
                itemContainer.setPadding(
                    shadowPadding,
                    shadowPadding,
                    shadowPadding,
                    shadowPadding
                )
                // Each slot is the anchor width plus itemSpacing wide and itemHeight tall, so the
                // row width grows by one slot per non-space item.
                keysLayout.addView(itemContainer,
                    LayoutParams(anchorWidth + itemSpacing, itemHeight))
                itemViews.add(item)
            }
        }
        addView(keysLayout)
        shadowView.setBackgroundResource(R.drawable.keyboard_shadow_bottom)
        // The shadow strip has the size of one slot. Its horizontal side is chosen later by
        // updateItemBackgrounds through outerLayout's gravity.
        shadowView.layoutParams = LayoutParams(anchorWidth + itemSpacing, itemHeight)
        outerLayout.addView(shadowView)
        val outerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(outerLayout, outerLayoutParams)
    }

    /**
     * Property initializers run in declaration order after the init block above, so these values
     * must not be read from init.
     */
    private val itemSpacing = DisplayUtils.dpToPx(4f) // 间距

    private val itemHeight = DisplayUtils.dpToPx(50F) // KeyboardHeight

    private val keyHeight = DisplayUtils.dpToPx(40F) // KeyHeight

    private val shadowPadding = DisplayUtils.dpToPx(5f)

    private val keysLayout: LinearLayout = LinearLayout(context)

    private val outerLayout = LinearLayout(context).also { layout ->
        layout.orientation = VERTICAL
    }

    private val shadowView = ImageView(context)

    /**
     * When isLeft is true the first slot gets the top-corner drawable, otherwise the last slot
     * does. With a single slot, index 0 matches first in the when, so it only ever gets the
     * first-item drawable.
     */
    fun updateItemBackgrounds(isLeft: Boolean) {
        val itemCount = keysLayout.childCount
        for (i in 0 until itemCount) {
            val child = keysLayout.getChildAt(i)
            if (isLeft) {
                when (i) {
                    0 -> child.setBackgroundResource(R.drawable.keyboard_shadow_left_top) // 第一个item
                    itemCount - 1 -> child.setBackgroundResource(R.drawable.keyboard_shadow_right) // 最后一个item
                    else -> child.setBackgroundResource(R.drawable.keyboard_shadow_middle) // 中间的item
                }
            } else {
                when (i) {
                    0 -> child.setBackgroundResource(R.drawable.keyboard_shadow_left) // 第一个item
                    itemCount - 1 -> child.setBackgroundResource(R.drawable.keyboard_shadow_right_top) // 最后一个item
                    else -> child.setBackgroundResource(R.drawable.keyboard_shadow_middle) // 中间的item
                }
            }
        }
        // 同时调整阴影视图的位置
        outerLayout.gravity = if (isLeft) Gravity.LEFT else Gravity.RIGHT
    }


    fun getPressKeyboardData(): PressKeyboardData? = pressKeyboardData


    /**
     * The override lets each rebuild in setPressKeyboardData drop stale entries from itemViews
     * along with the child views.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        itemViews.clear()
    }

    // 根据触摸点高亮对应的 item
    fun highlightAt(x: Float) {
        // getLocationOnScreen gives screen coordinates, so x must be a raw screen x, not a
        // view-local one.
        val lastIndex = itemViews.size - 1
        itemViews.forEachIndexed { index, view ->
            view.getLocationOnScreen(location)
            val start = location[0]
            val end = start + view.width
            // Both ends are inclusive. An x that lies between two views matches neither, so no
            // view is pressed.
            val contains = x >= start && x <= end
            // 只高亮包含触摸点的View
            view.isPressed = contains
            // 如果是第一个View 且 当前点击位置比第一个View的开始位置还要小
            if (index == 0 && x < start) {
                view.isPressed = true
            }
            // 如果是最后一个View 且 当前点击位置比最后一个View的结束位置还要大
            if (index == lastIndex && x > end) {
                view.isPressed = true
            }
        }
    }

    // 根据绝对触摸坐标 x 找到对应的 KeyboardItem
    fun getKeyboardItemAt(x: Float): KeyboardItem? {
        // This equals itemViews.size - 1, because each non-space item adds exactly one container
        // and one view.
        val lastIndex = keysLayout.childCount - 1
        itemViews.forEachIndexed { index, view ->
            view.getLocationOnScreen(location)
            val start = location[0]
            val end = start + view.width
            val contains = x >= start && x <= end
            var result = contains
            // 如果是第一个View 且 当前点击位置比第一个View的开始位置还要小
            if (index == 0 && x < start) {
                result = true
            }
            // 如果是最后一个View 且 当前点击位置比最后一个View的结束位置还要大
            if (index == lastIndex && x > end) {
                result = true
            }
            // The scan runs left to right and stops at the first match, so on a boundary shared by
            // two views the left one wins.
            if (result) {
                return view.keyboardItem
            }
        }
        // Reached when there are no item views or when x falls between two views.
        return null
    }

    // pressEdge true 左边的item, false 右边的Item
    fun pressEdgeItem(pressEdge: Boolean) {
        // Other views keep their pressed state; only the chosen edge view is set.
        if (itemViews.isEmpty()) return
        if (pressEdge) {
            itemViews[0].isPressed = true
        } else {
            itemViews[itemViews.size - 1].isPressed = true
        }
    }


}
