package com.yy.evnelor.practice.oldpractice.ui.answercard

import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.model.CardViewClickViewModel
import practice.answercard.render.AnswerCardRenderItem

/**
 * One numbered cell of the answer card. Numbers are shown 1-based; a tap hands the 0-based
 * position to the practice screen through its CardViewClickViewModel.
 */
class PracticeAnswerViewHolder(view: View) : FooterHolder<AnswerCardRenderItem>(view) {

    override fun bind(item: AnswerCardRenderItem) {
        view.findViewById<TextView>(R.id.person_info_item_class).let { tv ->
            tv.text = (item.position + 1).toString()
            tv.isSelected = item.selected
            tv.setOnClickListener {
                fragment?.viewModels<CardViewClickViewModel>()?.value?.clickPositionLiveData?.value = item.position
            }
        }
    }
}
