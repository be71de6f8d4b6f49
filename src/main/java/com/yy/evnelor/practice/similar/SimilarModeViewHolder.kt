/*
 * Binds a practice item that can show a correct/wrong self-marking panel, which appears only for
 * question type "2". On each bind it reads any saved choice from a UserChoiceViewModel taken from
 * the host fragment and shows it as the selected panel. It then sets click listeners that update
 * the selection and save the new choice back to that view model. Two helpers set the selected flag
 * on a panel's layout, icon and text together.
 */
package com.yy.evnelor.practice.similar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.yy.evnelor.R
import com.yy.evnelor.practice.UserChoiceViewModel

import app.browsemode.render.BrowseModeViewHolder
import app.similar.SimilarModeFactory

class SimilarModeViewHolder(parent: ViewGroup) : BrowseModeViewHolder<SimilarModeFactory>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.similar_mode_render_layout,
        parent,
        false
    )
) {
    private val subjectLayout =
        itemView.findViewById<View>(com.solbevio.doubtgo.R.id.praticeSubjectLayout)
    private val correctAnswerLayout =
        subjectLayout.findViewById<LinearLayout>(R.id.practiceAnswerCorrectLayout)
    private val correctAnswerImg =
        subjectLayout.findViewById<ImageView>(R.id.practiceAnswerCorrectImg)
    private val correctAnswerText =
        subjectLayout.findViewById<TextView>(R.id.practiceAnswerCorrectTv)
    private val wrongAnswerLayout =
        subjectLayout.findViewById<LinearLayout>(R.id.practiceAnswerWrongLayout)
    private val wrongAnswerImg = subjectLayout.findViewById<ImageView>(R.id.practiceAnswerWrongImg)
    private val wrongAnswerText = subjectLayout.findViewById<TextView>(R.id.practiceAnswerWrongTv)

    override fun bind(item: SimilarModeFactory) {
        super.bind(item)
        // If fragment is null, viewModel is null too, so no choice is restored and clicks are not
        // saved.
        val viewModel = fragment?.viewModels<UserChoiceViewModel>()?.value
        if(item.qaItem?.questionType == "2") {
            if (subjectLayout.visibility != View.VISIBLE) {
                subjectLayout.visibility = View.VISIBLE
            }
        } else {
            // Other question types hide the panel entirely.
            subjectLayout.visibility = View.GONE
        }
        // Restore a previously saved choice for this question
        if (item.qaItem?.questionType == "2" && viewModel?.hasUserChoice(item.questionId) == true) {
            // Only "R" and "W" change the selection; any other stored value leaves both panels
            // unchanged.
            when (viewModel.getUserChoice(item.questionId)?.choice) {
                "R" -> {
                    setCorrectSelected(true)
                    setWrongSelected(false)
                }
                "W" -> {
                    setCorrectSelected(false)
                    setWrongSelected(true)
                }
            }
        } else {
            // Both panels are cleared here because a recycled holder still carries the selection
            // from its previous item.
            setCorrectSelected(false)
            setWrongSelected(false)
        }
        // Listeners are replaced on every bind so they act on the current item's questionId and
        // view model.
        correctAnswerLayout.setOnClickListener {
            setCorrectSelected(true)
            setWrongSelected(false)

            viewModel?.selectChoice(item.questionId, "R", "R")
        }
        wrongAnswerLayout.setOnClickListener {
            setWrongSelected(true)
            setCorrectSelected(false)
            viewModel?.selectChoice(item.questionId, "W", "Z")
        }
    }

    /**
     * Keeps the layout, icon and text of one panel in the same selected state.
     */
    private fun setCorrectSelected(selected: Boolean) {
        correctAnswerLayout.isSelected = selected
        correctAnswerImg.isSelected = selected
        correctAnswerText.isSelected = selected
    }

    private fun setWrongSelected(selected: Boolean) {
        wrongAnswerLayout.isSelected = selected
        wrongAnswerImg.isSelected = selected
        wrongAnswerText.isSelected = selected
    }
}
