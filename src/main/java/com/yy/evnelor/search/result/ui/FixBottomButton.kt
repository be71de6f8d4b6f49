/*
 * A bottom bar with a main clickable area and an optional ask button. On construction the layout
 * is inflated and child views are cached. Clicks on the main area go to an OnButtonClickListener,
 * and the ask button shows unless CommunityABTest.showAskMode is 1. setFragment should come after
 * construction: it passes the ask view as an anchor to a fragment-scoped
 * AskInCommunityGuideViewModel, but only if the button is visible.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.yy.evnelor.R
import com.yy.evnelor.community.CommunityABTest
import com.yy.evnelor.search.result.model.guide.AskInCommunityGuideViewModel

class FixBottomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var bottomLayout: View? = null
    private var textView: TextView? = null
    private var askView: TextView? = null

    private var fragment: Fragment? = null
    /**
     * Replaces any earlier ask listener; does nothing if the ask view was not found.
     */
    fun setAskCLick(click:((view:View)->Unit))
    {
        askView?.setOnClickListener(click)
    }

    /**
     * viewModels() is lazy, so reading value creates or fetches the model scoped to this fragment.
     * That instance is shared with other code using the same fragment, which then sees the anchor.
     */
    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
        if (askView?.visibility == View.VISIBLE)
        {
            this.fragment?.let {
             val model =   it.viewModels<AskInCommunityGuideViewModel>()
                model.value.anchorView = askView
            }
        }
    }

    /**
     * The listener property is declared below, so it is set to null after this block runs; that is
     * harmless because initViews only reads it inside the click lambda.
     */
    init {
        initViews()
    }

    fun initViews() {

        rootView = View.inflate(context, R.layout.fix_bottom_button, this)

        bottomLayout = rootView?.findViewById(R.id.bottom_layout)
        textView = rootView?.findViewById(R.id.bottom_text)
        askView = rootView?.findViewById(R.id.bottom_ask)

        // The listener is read at click time, so one set later through setOnButtonClickListener
        // still works; with none set, clicks are ignored.
        bottomLayout?.setOnClickListener {
            listener?.onClick()
        }

        val showAskMode = CommunityABTest.showAskMode
        if (showAskMode == 1) { //隐藏Ask A Doubt 按钮
            askView?.visibility = View.GONE
        } else {
            if (askView != null && askView?.visibility != View.VISIBLE) {
                askView?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Returns this so setup calls can be chained.
     */
    fun setText(text: String): FixBottomButton {
        textView?.text = text
        return this
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener): FixBottomButton {
        this.listener = listener
        return this
    }

    private var listener: OnButtonClickListener? = null

    interface OnButtonClickListener {

        fun onClick()
    }
}
