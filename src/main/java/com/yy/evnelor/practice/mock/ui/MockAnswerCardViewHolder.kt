/*
 * Binds one answer-card cell as a numbered TextView, marked selected once its question is
 * answered; a tap jumps the mock exam to that question and calls
 * MockModeAnswerDialogFragment.dismiss2(). Both view models come from the parent fragment, so
 * every cell shares that fragment's state.
 */
package com.yy.evnelor.practice.mock.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.toast.footer.FooterHolder
import app.answercard.mock.MockAnswerCardItem
import com.yy.evnelor.R
import com.yy.evnelor.practice.UserChoiceViewModel
import com.yy.evnelor.practice.mock.MockModeAnswerDialogFragment
import com.yy.evnelor.practice.mock.vm.MockModeViewModel

class MockAnswerCardViewHolder(parent: ViewGroup) :
    FooterHolder<MockAnswerCardItem>(
        LayoutInflater.from(parent.context).inflate(
            R.layout.person_info_item,
            parent,
            false
        )
    ) {
    override fun bind(item: MockAnswerCardItem) {
        view.findViewById<TextView>(R.id.person_info_item_class).let { tv ->
            val model = fragment?.parentFragment?.viewModels<UserChoiceViewModel>()?.value
            tv.isSelected = (model?.hasUserChoice(item.questId) ?: false) || item.questChoice.isNotBlank()
            tv.text = item.questIndex.toString()
            tv.setOnClickListener {
                // The card shows a one-based number while the view model holds a zero-based index,
                // so tapping card 3 sets index 2.
                fragment?.parentFragment?.viewModels<MockModeViewModel>()?.value?.setQuesIndex(item.questIndex - 1)
                MockModeAnswerDialogFragment.dismiss2()
            }
        }
    }

}
