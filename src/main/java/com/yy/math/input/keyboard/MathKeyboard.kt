/*
 * Hosts rows of KeyboardItemView driven by MathKeyboardViewModel and overlays a popup of
 * alternative keys while a key is pressed. bindViewModel wires three LiveData streams: the
 * keyboard id rebuilds the rows, press data creates or removes the PopupKeyboardView, and the
 * popup-visibility flag re-renders the confirm key. Once a popup exists, the keyboard takes over
 * the gesture and moves the popup highlight with the finger. On release it sends the popup key
 * under the finger to OnKeyboardClickListener.
 */
package com.yy.math.input.keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.evnelor.text.util.log.Logger
import app.util2.DisplayUtils
import app.keyboard.item.ConfirmKeyboardItem
import app.keyboard.item.KeyBoardDividerItem
import app.keyboard.item.KeyboardItem
import app.keyboard.item.KeyboardSpaceItem
import app.keyboard.item.SwitchKeyboardItem

class MathKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var itemHeight = DisplayUtils.dpToPx(40f)
    private var dividerHeight = DisplayUtils.dpToPx(6.5f)
    private val rowContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
    }

    private val screenLocation = IntArray(2)
    private var popupView: PopupKeyboardView? = null
    private var viewModel: MathKeyboardViewModel? = null
    private var keyboardClickListener: OnKeyboardClickListener? = null
    private var activeItemView: KeyboardItemView? = null

    init {
        addView(rowContainer)
    }

    /**
     * Release or cancel clears the press data without taking the event. While a popup is shown,
     * any other event is taken over, so the pressed key receives a cancel and the rest of the
     * gesture goes to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            Logger.debug(TAG) { "cancel click before intercept" }
            viewModel?.clearPressKeyboardData()
            return false
        }
        if (ev != null && popupView != null) {
            // Also stops ancestors from intercepting, so a scrolling parent cannot take the drag
            // away from the popup.
            requestDisallowInterceptTouchEvent(true)
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The popup is positioned here, after FrameLayout's own layout, by converting the pressed
        // key's screen anchor into this view's coordinates.
        val popup = popupView ?: return
        val pressData = popup.getPressKeyboardData() ?: return
        // 需要根据具体情况布局
        val touchAnchorLeft = pressData.anchorScreenX
        val touchAnchorBottom = pressData.anchorBottomScreenY
        val touchAnchorRight = pressData.anchorScreenX + pressData.anchorWidth
        val popupWidth = popup.measuredWidth
        val popupHeight = popup.measuredHeight
        getLocationOnScreen(screenLocation)
        val keyboardLeft = screenLocation[0]
        val keyboardTop = screenLocation[1] // keyboard 相对于屏幕左上角的坐标
        val margin = DisplayUtils.dpToPx(2f) // 间距
        // The popup's bottom sits margin below the key's bottom: with keyboard top 1000, anchor
        // bottom 1200 and popup height 150, popupTop is 1200 − 1000 − 150 + margin = 50 + margin.
        val popupTop = touchAnchorBottom - keyboardTop - popupHeight + margin // popup 和 触点之间保持一定间隔
        // Take an anchor left of 900 and a popup width of 300 on a 1080-wide keyboard at x 0: the
        // popup would end at 1200 > 1080, so its right edge is aligned with the key's right edge
        // instead.
        if (touchAnchorLeft + popupWidth > keyboardLeft + width) { // 原本左边的空间放不下，要放到右边去
            popup.updateItemBackgrounds(false)
            val popupLeft = touchAnchorRight - keyboardLeft // 先以右边为锚点翻转过去
            popup.pressEdgeItem(false)
            popup.layout(popupLeft - popupWidth, popupTop, popupLeft, popupTop + popupHeight)
        } else {
            popup.updateItemBackgrounds(true)
            val popupLeft = touchAnchorLeft - keyboardLeft - margin // 先以左边为锚点，然后间隔一个距离
            popup.pressEdgeItem(true)
            popup.layout(popupLeft, popupTop, popupLeft + popupWidth, popupTop + popupHeight)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // handleTouch never returns null, so super.onTouchEvent runs only for a null event, and a
        // false result is returned as is.
        return event?.let { handleTouch(it) } ?: super.onTouchEvent(event)
    }

    fun setOnKeyboardClickListener(listener: OnKeyboardClickListener?) {
        keyboardClickListener = listener
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        val currentX = event.rawX
        if (popupView != null) {
            // A touch to the right of the popup's right edge or above its top dismisses the popup
            // at once and consumes the event.
            if (event.x > (popupView?.run { width + x } ?: 0f) || event.y < (popupView?.run { y } ?: 0f)) {
                removeView(popupView)
                popupView = null
                return true
            }
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            popupView?.highlightAt(currentX)
            return true
        } else if (event.action == MotionEvent.ACTION_CANCEL
            || event.action == MotionEvent.ACTION_UP
            || event.action == MotionEvent.ACTION_POINTER_UP
            || event.action == MotionEvent.ACTION_OUTSIDE
        ) { // 在弹出的区域按下,不应该响应点击事件，要响应弹出的键
            val keyboardItem = popupView?.getKeyboardItemAt(currentX)
            // On release, the popup key under the finger is sent. With no popup or no key there,
            // an empty method name and a null value are sent.
            keyboardClickListener?.onKeyEvent(keyboardItem?.methodName ?: "", keyboardItem?.value)
            viewModel?.clearPressKeyboardData()
            return true
        }
        return false
    }

    private fun populateRows(keyboardData: List<List<KeyboardItem>>) {
        rowContainer.removeAllViews()
        // Each rebuild starts with a 10 dp white band and a 5 dp gap. Rows follow with a
        // dividerHeight spacer between neighbors, so 3 rows get 2 spacers.
        addSeparator()
        val rowCount = keyboardData.size
        keyboardData.forEachIndexed { index, rowItems ->
            createRow(rowItems)
            // 如果不是最后一行，添加分割线
            if (index < rowCount - 1) {
                rowContainer.addView(createSpacer(LayoutParams.WRAP_CONTENT, dividerHeight))
            }
        }
    }

    private fun addSeparator() {
        val separator = createSpacer(LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(10f))
        separator.background = ColorDrawable(Color.WHITE)
        rowContainer.addView(separator)
        rowContainer.addView(createSpacer(LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(5f)))
    }

    private fun createRow(keyboardItem: List<KeyboardItem>) {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        keyboardItem.forEach { item ->
            row.addView(KeyboardItemView(context).apply { bindItem(this, item) }, createLayoutParams(item.weight))
        }
        rowContainer.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, itemHeight))
    }

    // 根据 weight 创建响应的 layoutParams
    private fun createLayoutParams(weight: Float): LinearLayout.LayoutParams {
        return when {
            // Positive weights share the row's leftover width in proportion. Keys with zero or
            // negative weight take their content width, such as a divider's dividerWidth.
            weight > 0 -> LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight)
            else -> LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
    }

    private fun bindItem(itemView: KeyboardItemView, item: KeyboardItem) {
        itemView.bind(item, viewModel)
        // Spaces and dividers get no listener, so they produce no key events.
        if (item !is KeyboardSpaceItem && item !is KeyBoardDividerItem) {
            itemView.setOnClickListener {
                if (item is SwitchKeyboardItem) {
                    // Switch keys change the keyboard id, which the keyboard-id observer turns
                    // into a fresh set of rows.
                    viewModel?.setKeyboardId(item.methodName)
                } else {
                    keyboardClickListener?.onKeyEvent(item.methodName, item.value)
                }
            }
        }
        if (item is ConfirmKeyboardItem) {
            // Only one confirm key is tracked: if the data holds several, the last one bound wins,
            // and it is the one the popup-visibility flag re-renders.
            activeItemView = itemView
        }
    }

    private fun createSpacer(width: Int = LayoutParams.WRAP_CONTENT, height: Int = LayoutParams.WRAP_CONTENT): View {
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(width, height)
        }
    }

    fun bindViewModel(fragment: Fragment, config: MathKeyboardConfig = MathKeyboardConfig()) {
        // The view model is scoped to the fragment and set before any observer runs, so every item
        // view built from the rows receives it; all observers follow the fragment's view
        // lifecycle.
        val vm: MathKeyboardViewModel by fragment.viewModels()
        viewModel = vm

        vm.getKeyboardIdLiveData().observe(fragment.viewLifecycleOwner) { type ->
            type?.let {
                // An unknown id, for which getKeyboardRows gives null, leaves the current rows in
                // place.
                vm.getKeyboardRows(it)?.let { rows ->
                    populateRows(rows)
                }
            }
        }
        vm.getPressKeyboardLiveData().observe(fragment.viewLifecycleOwner) { data ->
            Logger.info(TAG) { "observer:" + data }
            // Any previous popup is removed on every emission, so each press shows a fresh popup
            // and null leaves none.
            popupView?.let { removeView(it) }
            if (data == null) {
                popupView = null
            }
            data?.let {
                val popup = PopupKeyboardView(context)
                popupView = popup
                // The press data is set before addView, so onLayout can already position the popup
                // in the next layout pass.
                popup.setPressKeyboardData(it)
                addView(popup, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }
        vm.isPopupVisible.observe(fragment.viewLifecycleOwner) { result ->
            result?.let {
                val itemView = activeItemView
                itemView?.keyboardItem?.run {
                    if (this is ConfirmKeyboardItem) {
                        this.isEnable = result
                    }
                    itemView.bind(this)
                }
            }
        }
    }

    interface OnKeyboardClickListener {
        /**
         * tip receives the item's value, and it is null when a release finds no popup key.
         */
        fun onKeyEvent(methodName: String, tip: String?)
    }

    companion object {
        private const val TAG = "MathKeyboard"
    }

    /**
     * @property columns 控制每行显示的列数
     */
    class MathKeyboardConfig(var columns: Int = 6) {
        /**
         * Equality and hash use columns alone, so two configs with the same column count are
         * interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is MathKeyboardConfig && this.columns == other.columns
        }

        override fun hashCode(): Int {
            return this.columns.hashCode()
        }

        override fun toString(): String {
            return "Config(columns=$columns)"
        }
    }
}
