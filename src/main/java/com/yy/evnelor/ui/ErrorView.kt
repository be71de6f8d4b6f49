/*
 * A vertical white panel that shows an error image, a message and an optional retry button. Its
 * child views are created lazily and added only once, on the first showError call, in the order
 * image, gap, text, button. Later calls only swap the text and image and make the panel visible.
 * showErrorOrDefault puts a default message in place of null and shows the gap, while showNetError
 * uses a fixed network image and hides the gap.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import app.util2.DisplayUtils
import com.yy.evnelor.R

class ErrorView : LinearLayout {

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    // 设置的是 ErrorView 自身的 gravity
    private val mGapView: View by lazy {
        View(context).apply { gravity = Gravity.CENTER }
    }
    private val mErrorImg: ImageView by lazy {
        ImageView(context).apply {
            // As with the gap view, gravity here sets the ErrorView's own gravity, because
            // ImageView has no gravity property.
            gravity = Gravity.CENTER
            id = R.id.general_error_imageview
        }
    }
    private val mErrorTxt: TextView by lazy {
        TextView(context).apply {
            textSize = 15f
            setTextColor(Color.parseColor("#5D5D5D"))
            gravity = Gravity.CENTER
        }
    }
    /**
     * The button's text, style and padding are fixed here; whether it shows is decided only by
     * setRetryListener.
     */
    private val mTryAgainBtn: TextView by lazy {
        TextView(context).apply {
            text = context.getString(R.string.net_try_again)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 16f
            val verticalPadding = DisplayUtils.dpToPx(10f)
            val horizontalPadding = DisplayUtils.dpToPx(50f)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_try_it_again)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setTextColor2(@ColorInt color: Int) {
        mErrorTxt.setTextColor(color)
    }

    /**
     * A null message falls back to the no-data string, and the gap is forced visible, undoing the
     * GONE set by showNetError.
     */
    fun showErrorOrDefault(errorStr: String?, imageRsId: Int) {
        val text = errorStr ?: run {
            context.getString(R.string.no_data_tip)
        }
        showError(text, imageRsId)
        mGapView.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun showNetError(errorTip: String) {
        showError(errorTip, R.drawable.net_not_available)
        // Hiding the 12dp gap pulls the message up closer to the network image; showErrorOrDefault
        // brings the gap back.
        mGapView.visibility = GONE
    }

    fun showError(errorStr: String, resId: Int) {
        // Children are added only while the panel is empty, so each lazy view is attached once; a
        // child added from outside before the first call would skip this setup.
        if (childCount <= 0) {
            addView(
                mErrorImg,
                LayoutParams(
                    DisplayUtils.dpToPx(132f),
                    DisplayUtils.dpToPx(132f)
                )
            )

            // The gap view is a fixed 12dp spacer between the image and the message;
            // showErrorOrDefault and showNetError toggle its visibility.
            addView(
                mGapView,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    DisplayUtils.dpToPx(12f)
                )
            )

            mErrorTxt.apply {
                setLineSpacing(0f, 1.3f)
                addView(
                    this,
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = DisplayUtils.dpToPx(10f)
                        leftMargin = DisplayUtils.dpToPx(30f)
                        rightMargin = DisplayUtils.dpToPx(30f)
                    })
            }

            addView(
                mTryAgainBtn,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    topMargin = DisplayUtils.dpToPx(30f)
                })
        }
        mErrorTxt.text = errorStr
        mErrorImg.setImageResource(resId)
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    /**
     * A null listener hides the button and clears its click handler, and a non-null one shows it.
     * Because the button is lazy, calling this before showError creates it but does not attach it.
     */
    fun setRetryListener(listener: OnClickListener?) {
        if (listener != null) {
            if (mTryAgainBtn.visibility != View.VISIBLE)
                mTryAgainBtn.visibility = View.VISIBLE
        } else
            mTryAgainBtn.visibility = View.GONE
        mTryAgainBtn.setOnClickListener(listener)
    }

    fun setTypeface(typeface: Typeface){
        mErrorTxt.typeface = typeface
    }
}
