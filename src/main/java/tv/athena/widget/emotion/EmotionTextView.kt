/*
 * Keeps the view's text as a Spannable and runs the emotion filter over it after every text
 * change, so emotion markup in any text set on the view is parsed in place. Both constructors
 * register the watcher. Exceptions thrown during a long click are logged and reported as not
 * handled instead of propagating.
 */
package tv.athena.widget.emotion

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import lib.widget.ui.richtext.RichTextFilter
import tv.athena.klog.api.KLog

/**
 * 表情读取TextView
 **/

class EmotionTextView : TextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addEmotionWatcher()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addEmotionWatcher()
    }

    /**
     * Property initializers run before either secondary constructor body, so the filter exists by
     * the time addEmotionWatcher registers the watcher that uses it.
     */
    val emotionFilter = RichTextFilter()

    /**
     * 监听TextView文本变化解析表情
     */
    fun addEmotionWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The cast below needs Spannable text, so plain text is first replaced by a
                // SpannableString copy; that setText call notifies this watcher again.
                if (text !is Spannable) {
                    setText(SpannableString(text))
                }
                val spannable = text as Spannable
                // The text size in pixels is truncated to an Int, e.g. 42.5f becomes 42.
                emotionFilter.parseSpannable(context, spannable, textSize.toInt())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }


    override fun performLongClick(): Boolean {
        return try {
            super.performLongClick()
        } catch (e: Exception) {
            KLog.e("EmotionTextView", "Exception on long click, exception:", e)
            false
        }
    }

}
