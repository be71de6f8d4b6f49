/*
 * Shows a question with its option rows and plays an animation of the vote rates. The view
 * inflates one layout holding the question text, the question images and the options.
 * renderQuestion draws the question through ContentRenderer, then builds or reuses one
 * VotePracticeOptionView per option. With no selected option the rows are clickable, and each
 * click goes to the SelectAnswerListener. With a selected option the rows show correct or wrong
 * marks and rates instead. playResultAnimation finds rows by index in the cached list, so
 * renderQuestion must run first.
 */
package com.yy.evnelor.home.homepage.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.question.render.ContentRenderer
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.QAItem

class VotePracticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the Option bound to the clicked row; rows only send clicks while no selection is
     * given.
     */
    interface SelectAnswerListener {
        fun onSelectOptionItem(option: Option)
    }

    private val rootView = View.inflate(context, R.layout.layout_vote_practice, this)
    private val questionText: AsyncRichTextView = rootView.findViewById(R.id.mVotePracticeQuesTxt)
    private val questionImgContainer: LinearLayout = rootView.findViewById(R.id.mVotePracticeQuesImgContainer)
    private val optionsContainer: LinearLayout = rootView.findViewById(R.id.mVotePracticeOptionsContainer)

    /**
     * Holds the rows in the same order as the container's children, so index i is the row for
     * options[i] in both rendering and animation.
     */
    private val optionViews = mutableListOf<VotePracticeOptionView>()

    private var answerListener: SelectAnswerListener? = null

    fun setSelectListener(listener:SelectAnswerListener){
        answerListener = listener
    }

    /**
     * A null or empty selectedOption means practice mode, and any other value means result mode.
     * rateMap is keyed by option label.
     */
    fun renderQuestion(qaItem: QAItem, selectedOption: String? = null, rateMap: Map<String, Int>? = null) {
        val renderer = ContentRenderer()
        renderer.showQuestion(questionText, questionImgContainer, qaItem.question, qaItem.quesImgUrls)
        // Options appear only for question type "1" with choices; otherwise the container is
        // hidden.
        if (qaItem.questionType == "1" && qaItem.choices.isNotEmpty()) {
            optionsContainer.visibility = View.VISIBLE
            renderOptions(optionsContainer, qaItem.choices, qaItem.answers, selectedOption, selectedOption.isNullOrEmpty(), rateMap)
        } else {
            optionsContainer.visibility = View.GONE
        }
    }

    private fun renderOptions(
        container: LinearLayout?,
        options: List<Option>,
        answers: List<Option>,
        selectedOption: String?,
        isPracticeMode: Boolean,
        rateMap: Map<String, Int>?,
    ) {
        // Reuse cached option views only while their count matches the container's children and
        // does not exceed the number of options. A
        // null container yields -1, which never equals a list size, so the cache is always reset
        // then.
        val needRebuild = (optionViews.size != (container?.childCount ?: -1)) || optionViews.size > options.size
        // Example: 4 cached rows, 4 children and 3 options gives a rebuild because 4 > 3. With 2
        // cached rows and 4 options, the first two rows are reused and two new ones are appended.
        if (needRebuild) {
            container?.removeAllViews()
            optionViews.clear()
        }
        options.forEachIndexed { index, option ->
            val optionView = if (index < optionViews.size) {
                optionViews[index]
            } else {
                VotePracticeOptionView(context).also {
                    optionViews.add(it)
                    container?.addView(it)
                }
            }

            val label = option.label
            val isSelected = resolveOptionState(isPracticeMode, answers, label, selectedOption)
            // A null label, a null map or a label missing from the map gives a rate of 0.
            val rate = label?.let { rateMap?.get(it) } ?: 0
            optionView.bind(option, isSelected, isPracticeMode, rate)
            // The listener is set or cleared on every bind, so a reused row does not keep a click
            // handler from an earlier practice render.
            if (isPracticeMode) {
                optionView.setOnClickListener(OptionClickListener(option, this, container, isPracticeMode, answers, selectedOption, rateMap))
            } else {
                optionView.setOnClickListener(null)
            }
        }
    }

    /**
     * Options are paired with rows by index. Options past the cached rows add nothing, and neither
     * does a null animator from updateRateView.
     */
    fun playResultAnimation(options: List<Option>, rateMap: Map<String, Int>?, onAnimEnd: () -> Unit) {
        val animatorSet = AnimatorSet()
        val animatorList = mutableListOf<Animator>()
        options.forEachIndexed { index, option ->
            val rate = option.label?.let { rateMap?.get(it) } ?: 0
            val rateView = optionViews.getOrNull(index)
            if (rateView != null) {
                val rateAnim = rateView.updateRateView(false, rate, true)
                if (rateAnim != null) {
                    animatorList.add(rateAnim)
                }
            }
        }
        animatorSet.addListener(AnimationEndListener(onAnimEnd))
        animatorSet.playTogether(animatorList)
        // The set's duration applies to every child animator and replaces their own durations.
        animatorSet.duration = 1000L
        animatorSet.start()
    }

    // 练习模式返回 null；否则正确答案为 true，选中但不正确为 false，其余为 null
    private fun resolveOptionState(
        isPracticeMode: Boolean,
        answers: List<Option>,
        label: String?,
        selectedOption: String?,
    ): Boolean? {
        if (isPracticeMode) {
            return null
        }
        // 结果展示
        val correct = answers.any { it.label == label && !label.isNullOrEmpty() }
        return if (correct) {
            true
        } else if (!selectedOption.isNullOrEmpty()
            && !label.isNullOrEmpty()
            && selectedOption.contains(label, ignoreCase = true)
        ) {
            false
        } else {
            null
        }
    }

    private class AnimationEndListener(private val onAnimEnd: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Only the end event runs the callback. Cancelling an Animator also reports an end, so the
         * callback runs then too.
         */
        override fun onAnimationEnd(animation: Animator) {
            onAnimEnd()

        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private class OptionClickListener(
        private val option: Option, private val view: VotePracticeView,
        container: LinearLayout?, isPracticeMode: Boolean, answers: List<Option>?, selectedOption: String?, rateMap: Map<String, Int>?,
    ) : View.OnClickListener {
        /**
         * Only forwards the option. The row's state does not change until the caller renders
         * again.
         */
        override fun onClick(v: View) {
            view.answerListener?.onSelectOptionItem(option)
        }
    }
}
