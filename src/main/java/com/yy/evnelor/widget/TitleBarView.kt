/*
 * Custom title bar that inflates layout_toolbar into itself and styles a left icon and text, a
 * second left icon, a right icon and text, a title and the background. At construction the
 * TitleBar attributes run through applyLeft, applyRight, applyTitle and applyBackground in turn.
 * applyDefaultStyle reruns the same four steps with no attribute set. Public setters then change
 * single children directly, looking each one up by id on every call instead of caching it.
 */
package com.yy.evnelor.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.yy.evnelor.basesdk.R
import app.ui.click.FunctionClickListener

class TitleBarView : RelativeLayout {

    /**
     * Passes null attrs on, so init still inflates the layout and applies default styling.
     */
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        applyLeft(typedArray)
        applyRight(typedArray)
        applyTitle(typedArray)
        applyBackground(typedArray)
        // Recycled only after all four steps have read the array; reading it after recycle is not
        // allowed.
        typedArray.recycle()
    }

    /**
     * Puts the bar back to the style it has with no TitleBar attributes set.
     */
    fun applyDefaultStyle() {
        // With null attrs only theme values apply; text and drawables absent from the array stay
        // as they were, and a white background set earlier stays.
        val typedArray = context.obtainStyledAttributes(null, R.styleable.TitleBar)
        applyLeft(typedArray)
        applyRight(typedArray)
        applyTitle(typedArray)
        applyBackground(typedArray)
        typedArray.recycle()
    }

    private fun applyLeft(typedArray: TypedArray) {
        // The left icon is hidden unless showLeft is true; leftRes alone changes the image but not
        // its visibility.
        val showLeft = typedArray.getBoolean(R.styleable.TitleBar_showLeft, false)
        if (typedArray.hasValue(R.styleable.TitleBar_leftRes)) {
            val leftRes = typedArray.getDrawable(R.styleable.TitleBar_leftRes)
            findViewById<AppCompatImageView>(R.id.mIvLeft).setImageDrawable(leftRes)
        }
        findViewById<ImageView>(R.id.mIvLeft).visibility = if (showLeft) View.VISIBLE else View.GONE

        // Shown only when leftText is given; otherwise the left text is hidden.
        findViewById<TextView>(R.id.leftText).apply {
            if (typedArray.hasValue(R.styleable.TitleBar_leftText)) {
                val leftText = typedArray.getText(R.styleable.TitleBar_leftText)
                text = leftText
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

        }
    }

    private fun applyRight(typedArray: TypedArray) {
        val mIvRight = findViewById<AppCompatImageView>(R.id.mIvRight)
        // Icon and text are each shown only when their own attribute is given, so an icon-only bar
        // hides the right text.
        if (typedArray.hasValue(R.styleable.TitleBar_rightRes)) {
            val rightRes = typedArray.getDrawable(R.styleable.TitleBar_rightRes)
            mIvRight.setImageDrawable(rightRes)
            mIvRight.visibility = View.VISIBLE
        } else {
            mIvRight.visibility = View.GONE
        }
        val mTvRight = findViewById<TextView>(R.id.mTvRight)
        if (typedArray.hasValue(R.styleable.TitleBar_rightTxt)) {
            val rightTxt = typedArray.getString(R.styleable.TitleBar_rightTxt)
            mTvRight.text = rightTxt
            mTvRight.visibility = View.VISIBLE
        } else {
            mTvRight.visibility = View.GONE
        }
    }

    private fun applyTitle(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.TitleBar_title)) {
            // Null from getString becomes an empty title; without the attribute the layout's own
            // title text is kept.
            val title = typedArray.getString(R.styleable.TitleBar_title) ?: ""
            findViewById<TextView>(R.id.mTvTitle).text = title
        }
        // Falls back to R.color.white when titleTextColor is unset and is applied on every pass.
        val titleColor = typedArray.getColor(R.styleable.TitleBar_titleTextColor, context.resources.getColor(R.color.white))
        findViewById<TextView>(R.id.mTvTitle).setTextColor(titleColor)
    }

    /**
     * Public, unlike the other steps, so a caller passing its own TypedArray must recycle it;
     * false leaves the current background unchanged.
     */
    fun applyBackground(typedArray: TypedArray) {
        val whiteBackground = typedArray.getBoolean(R.styleable.TitleBar_whiteBackground, false)
        if (whiteBackground) {
            // Calls this class's setBackground(Int), which colors mToolbarRootLayout rather than
            // this view.
            this.setBackground(Color.WHITE)
        }
    }

    fun setOnLeftClickListener(listener: (View) -> Unit) {
        // The Kotlin lambda is wrapped in FunctionClickListener before it is attached.
        findViewById<AppCompatImageView>(R.id.mIvLeft).setOnClickListener(FunctionClickListener(listener))
    }

    fun setOnLeftClickListener(listener: View.OnClickListener) {
        // The safe call skips a layout without mIvLeft.
        findViewById<ImageView>(R.id.mIvLeft)?.setOnClickListener(listener)
    }

    fun setLeftText(txt: String) {
        // Setting text also shows the left text, overriding GONE from applyLeft.
        findViewById<TextView>(R.id.leftText).text = txt
        findViewById<TextView>(R.id.leftText).visibility = View.VISIBLE
    }

    fun setLeftTextSize(size: Float) {
        findViewById<TextView>(R.id.leftText).textSize = size
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setLeftTextVisible(visibility: Int) {
        findViewById<TextView>(R.id.leftText).visibility = visibility
    }

    fun setLeftVisible(visibility: Int) {
        findViewById<ImageView>(R.id.mIvLeft).visibility = visibility
    }

    fun setLeftTextTypeface(typeface: Typeface) {
        findViewById<TextView>(R.id.leftText).typeface = typeface
    }

    fun setLeftRes(leftRes: Int) {
        // The drawable is resolved with a null theme, and the icon is then forced visible.
        findViewById<AppCompatImageView>(R.id.mIvLeft).setImageDrawable(
                ResourcesCompat.getDrawable(resources, leftRes, null)
        )
        findViewById<ImageView>(R.id.mIvLeft).visibility = View.VISIBLE
    }

    fun setLeftTxtColor(color: Int) {
        findViewById<TextView>(R.id.leftText).setTextColor(color)
    }

    fun setLeftRes2Visible(visible: Int) {
        // No apply step sets mIvLeft2, so it keeps its layout visibility until these setters run.
        findViewById<ImageView>(R.id.mIvLeft2)?.apply {
            this.visibility = visible
        }
    }

    fun setLeft2Icon(leftRes: Int, listener: OnClickListener) {
        findViewById<AppCompatImageView>(R.id.mIvLeft2)?.apply {
            // Set as a background resource, not as the image drawable the other icons use; the
            // listener is attached and the icon shown afterwards.
            this.setBackgroundResource(leftRes)
        }
        findViewById<ImageView>(R.id.mIvLeft2)?.apply {
            this.setOnClickListener(listener)
        }
        findViewById<ImageView>(R.id.mIvLeft2)?.apply {
            this.visibility = View.VISIBLE
        }
    }

    fun setRightRes(rightRes: Int) {
        // Like setLeftRes, this also forces the right icon visible.
        findViewById<AppCompatImageView>(R.id.mIvRight).setImageDrawable(
            ResourcesCompat.getDrawable(resources, rightRes, null)
        )
        findViewById<ImageView>(R.id.mIvRight).visibility = View.VISIBLE
    }

    fun setRightText(rightText: String) {
        // Setting text also shows the right text, overriding GONE from applyRight.
        findViewById<TextView>(R.id.mTvRight).text = rightText
        findViewById<TextView>(R.id.mTvRight).visibility = View.VISIBLE
    }

    fun setRightTxtColor(color: Int) {
        findViewById<TextView>(R.id.mTvRight).setTextColor(color)
    }

    fun setOnRightTxtClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.mTvRight).setOnClickListener(listener)
    }

    fun setOnRightResClickListener(listener: OnClickListener) {
        findViewById<AppCompatImageView>(R.id.mIvRight).setOnClickListener(listener)
    }

    fun setRightTxtVisible(visible: Int) {
        findViewById<TextView>(R.id.mTvRight).visibility = visible
    }

    fun setRightResVisible(visible: Int) {
        findViewById<ImageView>(R.id.mIvRight).visibility = visible
    }

    fun setTitle(title: String) {
        // Changes only the text; color, size and typeface stay.
        findViewById<TextView>(R.id.mTvTitle)?.text = title
    }

    fun setBackground(color: Int) {
        // Colors the inner mToolbarRootLayout, which is what applyBackground relies on.
        findViewById<RelativeLayout>(R.id.mToolbarRootLayout).setBackgroundColor(color)
    }

    fun setBackgroundDrawableRes(drawableId: Int) {
        findViewById<RelativeLayout>(R.id.mToolbarRootLayout).setBackgroundResource(drawableId)
    }

    fun setTitleSize(size: Int) {
        // Converted to Float for textSize, which TextView reads as sp.
        findViewById<TextView>(R.id.mTvTitle).textSize = size.toFloat()
    }

    fun setTitleTextColor(@ColorRes color: Int) {
        // Expects a color resource id resolved with the view's context, unlike setLeftTxtColor and
        // setRightTxtColor, which take resolved colors.
        findViewById<TextView>(R.id.mTvTitle).setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Called with no argument, it shortens long titles in the middle.
     */
    fun setTitleEllipsize(mode: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE) {
        findViewById<TextView>(R.id.mTvTitle).ellipsize = mode
    }

    /**
     * A ColorStateList lets the right text color change with state, such as pressed.
     */
    fun setRightTxtColor(colors: ColorStateList) {
        findViewById<TextView>(R.id.mTvRight).setTextColor(colors)
    }

    fun setRightTypeface(typeface: Typeface) {
        findViewById<TextView>(R.id.mTvRight).typeface = typeface
    }
    fun setTitleStyle(typeface: Typeface) {
        // applyTitle never sets the typeface, so the layout's value holds until this is called.
        findViewById<TextView>(R.id.mTvTitle).typeface = typeface
    }
}
