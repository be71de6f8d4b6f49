/*
 * Provides a selectable row with a check icon, a type icon and a label. The constructor inflates
 * layout_ques_from_view into this FrameLayout and caches the three child views. It also sets the
 * background, full-width params and 15dp by 12dp padding. Callers then supply the type icon and
 * the text, and toggle the look with setCheck.
 */
package com.yy.evnelor.search.book.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.util2.view.dpToPx
import com.yy.evnelor.R

class UploadQuesSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val selectIconView: ImageView

    val selectTypeIconView: ImageView

    val selectTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ques_from_view, this, true)
        selectIconView = findViewById(R.id.selectIcon)
        selectTextView = findViewById(R.id.selectText)
        selectTypeIconView = findViewById(R.id.selectTypeIcon)
        background = resources.getDrawable(R.drawable.bg_ques_from_item)
        (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = it
        }
        setPadding(15.dpToPx(), 12.dpToPx(), 15.dpToPx(), 12.dpToPx())

        selectIconView.setImageResource(R.drawable.ic_select_ques)
    }

    fun setCheck(isChecked: Boolean) {
        // The selected flag goes to the row and both icons so their state-dependent drawables
        // follow it. The text colour switches between two color resources.
        this.isSelected = isChecked
        selectIconView.isSelected = isChecked
        selectTypeIconView.isSelected = isChecked
        selectTextView.setTextColor(if (isChecked) resources.getColor(R.color.color_3EA6FF) else resources.getColor(R.color.color_333333))
    }

    fun setSelectTypeIconResource(@DrawableRes res: Int) {
        selectTypeIconView.setImageResource(res)
    }

    fun setText(text: String) {
        selectTextView.text = text
    }

}
