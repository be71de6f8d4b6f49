/*
 * Wraps the two_option_view layout and binds one or two Option models into its two OptionView
 * children. Every constructor inflates the layout, so the children are ready before bindOptions is
 * called.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.Option

class TwoOptionView : LinearLayout {
    lateinit var mContainer: View
    var option1View:OptionView? = null
    var option2View:OptionView?=null

    constructor(context: Context) : super(context) {
        this.inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.inflateViews()
    }

    fun inflateViews() {
        // Because this is passed as the root, the layout is attached here and inflate returns this
        // view itself.
        mContainer = View.inflate(context, R.layout.two_option_view, this)
        option1View = mContainer.findViewById(R.id.option1)
        option2View = mContainer.findViewById(R.id.option2)
    }

    fun bindOptions(option1: Option, option2: Option?) {
        option1View?.bindOption(option1, false)
        // When option2 is null, the second view keeps whatever it showed before.
        if(option2 != null) {
            option2View?.bindOption(option2, false)
        }
    }
}
