/*
 * Renders one key of the math keyboard from a KeyboardItem and turns touches into clicks. bind
 * clears the frame and rebuilds its children according to the item's type, then lays any hint icon
 * on top. On press the view reports its screen position and child items to the shared view model,
 * which lets the parent keyboard show a popup of those children. Keys marked long-reactive also
 * repeat their click while held. That repeat chain depends on pressed and repeatToken, which
 * onTouchEvent updates before the chain starts.
 */
package com.yy.math.input.keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util2.DisplayUtils
import app.keyboard.item.ConfirmKeyboardItem
import app.keyboard.item.IconKeyboardItem
import app.keyboard.item.KeyBoardDividerItem
import app.keyboard.item.KeyboardItem
import app.keyboard.item.KeyboardSpaceItem
import app.keyboard.item.MatrixKeyboardItem
import app.keyboard.item.PressKeyboardData
import app.keyboard.item.SwitchKeyboardItem
import app.keyboard.item.TextKeyboardItem
import kotlin.math.max

class KeyboardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var keyboardItem: KeyboardItem? = null
        private set
    private var viewModel: MathKeyboardViewModel? = null
    private var clickListener: OnClickListener? = null
    private var pressed = false
    /**
     * Bumped on every press, so a repeat chain started by an earlier press sees a different value
     * and stops.
     */
    private var repeatToken = 0
    fun reportPressPosition() {
        // Only keys with child items report; a null or empty list leaves the view model untouched,
        // so no popup appears.
        val childItems = keyboardItem?.childItems ?: return
        if (childItems.isEmpty()) {
            return
        }
        val location = IntArray(2)
        getLocationOnScreen(location)
        // The anchor is the key's bottom-left corner in screen coordinates plus the key's width,
        // and the keyboard places the popup against that point.
        viewModel?.setPressKeyboardData(
            PressKeyboardData(location[0], location[1] + height, width, childItems)
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            reportPressPosition()
            // Both are set before startRepeat, which captures the current token for its chain.
            pressed = true
            repeatToken++
            if (keyboardItem?.isLongReactive == true) {
                startRepeat(200)
            }
        } else if (event?.action == MotionEvent.ACTION_CANCEL
            || event?.action == MotionEvent.ACTION_UP
            || event?.action == MotionEvent.ACTION_OUTSIDE
        ) {
            pressed = false
        }
        // Click detection stays with View's own handling; repeated clicks come only from
        // startRepeat.
        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Kept so startRepeat can call the same listener directly, without going through View's
        // click dispatch.
        clickListener = l
    }

    private fun startRepeat(interval: Long) {
        val token = repeatToken
        postDelayed({
            // The chain stops at the first tick after pressed turns false or a new press began. A
            // tick already posted still runs once.
            if (!pressed || token != repeatToken) {
                return@postDelayed
            }
            clickListener?.onClick(this)
            // Each tick shortens the delay by 10 ms down to a floor of 80: 200, 190, 180 … 90, 80,
            // 80.
            startRepeat(max(interval - 10, 80))
        }, interval)
    }

    fun bind(item: KeyboardItem, viewModel: MathKeyboardViewModel? = null) {
        // A null argument keeps the earlier view model, so a rebind with bind(item) alone, as the
        // keyboard does for the confirm key, still reports presses.
        if (viewModel != null) {
            this.viewModel = viewModel
        }
        keyboardItem = item
        // Clearing first lets bind run again on the same view without stacking children.
        removeAllViews()
        if (item is TextKeyboardItem) {
            val textView = createTextView()
            textView.text = item.text
            textView.setTextColor(item.textColor)
            addView(textView)
            setBackgroundResource(item.backgroundRes)
        } else if (item is SwitchKeyboardItem) {
            if (item.iconRes != 0) {
                val imageView = createImageView()
                imageView.setImageResource(item.iconRes)
                addView(imageView)
                addIconWord(item.iconRes)
            } else {
                val textView = createTextView()
                textView.text = item.text
                textView.setTextColor(item.textColor)
                addView(textView)
            }
            setBackgroundResource(item.backgroundRes)
        } else if (item is ConfirmKeyboardItem) {
            val textView = createTextView()
            textView.text = item.text
            textView.setTextColor(item.textColor)
            addView(textView)
            // isEnable is read only at bind time, so a change to it shows only after a rebind.
            if (item.isEnable) {
                setBackgroundResource(item.backgroundRes)
            } else {
                setBackgroundResource(item.disableBackgroundRes)
            }
        } else if (item is IconKeyboardItem) {
            val imageView = createImageView()
            imageView.setImageResource(item.iconRes)
            addView(imageView)
            addIconWord(item.iconRes)
            setBackgroundResource(item.backgroundRes)
        } else if (item is MatrixKeyboardItem) {
            val textView = createTextView()
            textView.text = item.text
            addView(textView)
            setBackgroundResource(item.backgroundRes)
        } else if (item is KeyBoardDividerItem) {
            val dividerView = KeyboardDividerView(context)
            dividerView.dividerColor = item.dividerColor
            // Item sizes are given in dp and converted here, because KeyboardDividerView works in
            // pixels.
            dividerView.dividerWidth = DisplayUtils.dpToPx(item.dividerWidthDp)
            dividerView.topBottomSpace = DisplayUtils.dpToPx(item.topBottomSpaceDp)
            dividerView.setBackgroundColor(item.backgroundColor)
            addView(dividerView)
        } else if (item is KeyboardSpaceItem && item.weight == 0f) {
            val spaceView = View(context)
            val layoutParams = LayoutParams(DisplayUtils.dpToPx(item.spaceDp), LayoutParams.MATCH_PARENT)
            spaceView.layoutParams = layoutParams
            spaceView.setBackgroundColor(Color.TRANSPARENT)
            addView(spaceView)
        }
        // Added last so it draws over the key content, pinned to the top-right corner with 5 dp
        // margins.
        if (item.hintIcon != 0) {
            val hintIconView = ImageView(context)
            hintIconView.setImageResource(item.hintIcon)
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT or Gravity.TOP
            )
            layoutParams.rightMargin = DisplayUtils.dpToPx(5f)
            layoutParams.topMargin = DisplayUtils.dpToPx(5f)
            addView(hintIconView, layoutParams)
        }
    }

    /**
     * Fills the key and centers the icon, scaling it down only if it is larger than the key.
     */
    private fun createImageView(): ImageView {
        val imageView = ImageView(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        return imageView
    }

    /** Icon art is a plain placeholder: the key also shows its icon's name (keyboard_x: "x"), haloed to stay readable. */
    private fun addIconWord(iconRes: Int) {
        addView(createTextView().apply {
            text = resources.getResourceEntryName(iconRes).removePrefix("keyboard_")
            setShadowLayer(4f, 0f, 0f, Color.WHITE)
        })
    }

    /**
     * Shared style for every text key and icon word: bold, black, 16 sp, centered across the whole
     * key. Callers override the color where the item provides one.
     */
    private fun createTextView(): TextView {
        val textView = TextView(context)
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        textView.layoutParams = layoutParams
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setTextColor(Color.BLACK)
        textView.gravity = Gravity.CENTER
        textView.textSize = 16f
        return textView
    }

    companion object {

    }
}
