/*
 * A reply composer that inflates answer_edit into itself. It holds a text field, a send button, a
 * photo button, a reply-to label and an emotion panel. Callers attach the send and photo actions
 * through the setters and read the text with getEditContent. The view pads its bottom by the
 * system window inset so the bar sits above whatever covers the bottom of the window.
 */
package com.yy.evnelor.community

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.yy.evnelor.R
import tv.athena.widget.emotion.EmotionsView

class AnswerEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private var contentView: View? = LayoutInflater.from(context).inflate(R.layout.answer_edit, this, true)

    private var editView = contentView?.findViewById<EditText>(R.id.edit_reply)

    private var sendView = contentView?.findViewById<TextView>(R.id.tv_send)

    private var takePhotoView = contentView?.findViewById<ImageView>(R.id.iv_takephoto)

    private var replyToView = contentView?.findViewById<TextView>(R.id.tv_replyTo)

    /** The emotion panel under the field, opened and closed by the emotion button; a tapped emotion goes into the field. */
    private var emotionsView = contentView?.findViewById<EmotionsView>(R.id.emotions_panel)

    init {
        // The padding is applied to this view rather than v, and the insets are returned
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets
        }

        editView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Send is enabled only while the field holds at least one character. Clearing the
                // text disables it again.
                sendView?.isEnabled = !(s == null || s.isEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        editView?.let { emotionsView?.setEditText(it) }
        contentView?.findViewById<View>(R.id.iv_emotion)?.setOnClickListener {
            // Each tap on the emotion button flips the panel between VISIBLE and GONE.
            emotionsView?.visibility = if (emotionsView?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun clearEditContent() {
        // setText fires the watcher, so clearing the field also disables send.
        editView?.setText("")
        editView?.clearFocus()
    }

    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun focusAndShowKeyboard() {
        // Does nothing while the bar is hidden, so show() must come first.
        if (visibility == View.VISIBLE) {
            editView?.requestFocus()
            // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
            // already up can close it.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun clearAndHideKeyboard() {
        // Clearing first drops the text and focus, then the keyboard is closed using this view's
        // window token.
        clearEditContent()
        inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun getEditContent(): String {
        return editView?.text.toString()
    }

    fun getEditView(): EditText? {
        return editView
    }

    fun setHint(hint: String) {
        editView?.hint = hint
    }

    fun setOnSendClick(send: () -> Unit) {
        sendView?.setOnClickListener {
            send.invoke()
        }
    }

    fun setOnTakePhotoClick(takePhoto: () -> Unit) {
        takePhotoView?.setOnClickListener {
            takePhoto.invoke()
        }
    }

    fun setReplyViewShowOrHide(hideReplyView: Boolean) {
        if (hideReplyView) {
            replyToView?.visibility = View.GONE
        } else {
            // Only writes visibility when the label is not already visible.
            if (replyToView?.visibility != View.VISIBLE) {
                replyToView?.visibility = View.VISIBLE
            }
        }
    }

    fun setReplyWho(name: String) {
        replyToView?.text = name
    }

    // Intentionally does nothing.
    fun setSupportStatusBar(support: Boolean) {
    }
}
