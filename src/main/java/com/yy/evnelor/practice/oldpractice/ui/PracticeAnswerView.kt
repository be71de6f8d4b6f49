/*
 * Displays one practice question and collects the answer, either as a list of selectable options
 * or as a pair of correct/wrong toggles that the user taps to mark their own answer. showQuestion
 * stores the item, renders the question text and images, then bindItem chooses the mode from the
 * question type. In option mode the option views are kept in the same order as the item's choices,
 * and restoreSelection, highlightAnswers and setOptionState look them up by choice index. Option
 * selections are reported through PracticeAnswerListener and self-marking through
 * PracticeSubjecAnswerListener. showQuestion must run first, because every later method reads the
 * stored item.
 */
package com.yy.evnelor.practice.oldpractice.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.ui.ImageClickListener
import com.yy.evnelor.ui.qa.PracticeSelectableOptionView

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import mockreport.model.QuestionItem2
import app.question.render.ContentRenderer
import app.util2.ScreenMetrics
import m.a.x.text.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

import app.util2.view.dpToPx
import app.util2.DisplayUtils

class PracticeAnswerView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    /**
     * Set only by showQuestion; while it is null, markWrong, markCorrect, restoreSelection,
     * highlightAnswers and showSolution do nothing.
     */
    private var currentItem: QuestionItem2? = null
    private var listener: PracticeAnswerListener? = null
    private var subjectListener: PracticeSubjecAnswerListener? = null

    private var correctImg: ImageView? = null
    private var correctTv: TextView? = null
    private var correctLayout: LinearLayout? = null
    private var wrongImg: ImageView? = null
    private var wrongTv: TextView? = null
    private var wrongLayout: LinearLayout? = null
    /**
     * Filled by renderOptions in choice order, so index i here matches choices[i] of the current
     * item.
     */
    private val optionViews = mutableListOf<PracticeSelectableOptionView>()
    private var dialog: BottomSheetDialog? = null

    /**
     * Options pre-selected from the item's saved userChoice during renderOptions, kept so a
     * listener attached later can still be told about them.
     */
    private var selectedOptions = mutableListOf<Option>()

    init {
        initViews()
    }

    fun setImageClickListener(listener: ImageClickListener) {
        // Image clicks are not handled by this view.
    }

    private fun initViews() {
        DisplayUtils.getScreenWidth(context)
        dpToPx(60f)
        rootView = inflate(context, R.layout.practice_answer_view_layout2, this)
        correctImg = rootView?.findViewById(R.id.practiceAnswerCorrectImg)
        correctTv = rootView?.findViewById(R.id.practiceAnswerCorrectTv)
        correctLayout = rootView?.findViewById(R.id.practiceAnswerCorrectLayout)
        wrongImg = rootView?.findViewById(R.id.practiceAnswerWrongImg)
        wrongTv = rootView?.findViewById(R.id.practiceAnswerWrongTv)
        wrongLayout = rootView?.findViewById(R.id.practiceAnswerWrongLayout)

        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(185f))

        ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Only the first choice carries the self-marked result: its rightFlag is set and that same
     * Option object is passed to subjectListener. markCorrect mirrors this with true and the
     * opposite toggle states.
     */
    private fun markWrong() {
        currentItem?.let { questionItem ->
            questionItem.qaItem?.choices?.let { choices ->
                if (choices.isNotEmpty()) {
                    val option = choices[0]
                    option.rightFlag = false
                    setWrongState(true)
                    setCorrectState(false)
                    subjectListener?.onSubjecSelecteItem(option)
                }
            }
        }
    }

    private fun markCorrect() {
        currentItem?.let { questionItem ->
            questionItem.qaItem?.choices?.let { choices ->
                if (choices.isNotEmpty()) {
                    val option = choices[0]
                    option.rightFlag = true
                    setCorrectState(true)
                    setWrongState(false)
                    subjectListener?.onSubjecSelecteItem(option)
                }
            }
        }
    }

    /**
     * Locks every option view, not just the one at index, so no answer can be changed once any
     * answer is revealed; the right or wrong look comes from the option's own right field, not
     * from the user's pick.
     */
    private fun setOptionState(index: Int, itemOption: Option) {
        optionViews.forEach { view ->
            view.isClickable = false
        }
        if (itemOption.right) {
            optionViews[index].showRightState()
        } else {
            optionViews[index].showWrongState()
        }
    }

    /**
     * Replays options that were pre-selected before this listener existed, so calling this after
     * showQuestion still delivers the restored answer.
     */
    fun setPracticeAnswerListener(listener: PracticeAnswerListener) {
        this.listener = listener
        selectedOptions.forEach { option ->
            this.listener?.onSelecteOptionItem(option)
        }
    }


    fun setPracticeSubjecAnswerListener(subjectListener: PracticeSubjecAnswerListener) {
        this.subjectListener = subjectListener
    }

    fun showQuestion(item: QuestionItem2, position: Int) {
        currentItem = item

        if (item.qaItem?.videoInfo != null) {
            StringUtils.checkUrl(item.qaItem?.videoInfo?.url)
        }

        Logger.debug(TAG) {
            currentItem.toString()
        }
        val renderer = ContentRenderer()
        renderer.showQuestion(
            findViewById<AsyncRichTextView>(R.id.practiceAnswerViewQuestion),
            findViewById<LinearLayout>(R.id.practiceAnswerViewQuestionImgLin),
            item.qaItem?.question,
            item.qaItem?.quesImgUrls,
            {
                dialog?.dismiss()
            }
        )

        // Runs after the question is drawn, because it swaps which answer area is visible and
        // rebuilds the option views for this item.
        bindItem(item, position)

    }

    fun showUserAnswer(options: List<Option>?) {
        if (options.isNullOrEmpty()) {
            Logger.debug(TAG) {
                "showUserBlankAnswer isnull"
            }
        } else if (options[0].rightFlag != null) {

            // Only the first option's flag is read, matching where markCorrect and markWrong store
            // it.
            if (options[0].rightFlag!!) {
                setWrongState(false)
                setCorrectState(true)
            } else {
                setWrongState(true)
                setCorrectState(false)
            }
        }
    }

    fun restoreSelection(itemOptions: MutableList<Option>?) {
        if (itemOptions.isNullOrEmpty()) {
            return
        }
        // Keep the selected options in label order
        if (itemOptions.size > 1) {
            // Sorts the caller's list in place, so the caller sees its list reordered by label;
            // with one element no sort is needed.
            itemOptions.sortWith(Comparator { o1, o2 ->
                compareValues(o1.label, o2.label)
            })
        }

        // Relies on optionViews having been built from these same choices by renderOptions, so the
        // choice index also finds the matching view.
        currentItem?.let { questionItem ->
            questionItem.qaItem?.choices?.let { choices ->
                choices.forEachIndexed { index, itemOption ->
                    if (itemOptions.contains(itemOption)) {
                        optionViews[index].setSelectStatus(true)
                    }
                }
            }
        }

    }

    fun highlightAnswers(correctOptions: List<Option>?) {
        currentItem?.let { questionItem ->
            questionItem.qaItem?.choices?.let { choices ->
                choices.forEachIndexed { index, itemOption ->
                    when (correctOptions?.contains(itemOption)) {
                        true -> setOptionState(index, itemOption)
                        else -> {
                            if (itemOption.right)
                                setOptionState(index, itemOption)
                        }
                    }
                }
            }
        }
    }

    private fun setCorrectState(state: Boolean) {
        correctImg?.isSelected = state
        correctTv?.isSelected = state
        correctLayout?.isSelected = state
    }

    private fun setWrongState(state: Boolean) {
        wrongImg?.isSelected = state
        wrongTv?.isSelected = state
        wrongLayout?.isSelected = state
    }

    private fun bindItem(questionItem: QuestionItem2, position: Int) {

        // Question type "1" with at least one choice uses the option list; any other type, or an
        // empty choice list, falls back to the correct/wrong toggles.
        if (questionItem.qaItem?.questionType == "1" && !questionItem.qaItem?.choices.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.practiceAnswerViewOptionLin).visibility = View.VISIBLE
            renderOptions(findViewById<LinearLayout>(R.id.practiceAnswerViewOptionLin), questionItem.qaItem?.choices, questionItem)
            findViewById<View>(R.id.praticeSubjectLayout)?.visibility = View.GONE
        } else {
            findViewById<View>(R.id.praticeSubjectLayout)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.practiceAnswerViewOptionLin).visibility = View.GONE
            // These handlers stay attached until clearClickListeners removes them or the next bind
            // sets them again.
            wrongLayout?.setOnClickListener {
                markWrong()
            }
            correctLayout?.setOnClickListener {
                markCorrect()
            }
        }


    }

    private fun renderOptions(parent: LinearLayout?, options: List<Option>?, questionItem: QuestionItem2) {
        // Clearing both the layout and optionViews keeps the list aligned with the newly shown
        // choices when a view is rebound to another question.
        parent?.removeAllViews()
        optionViews.clear()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // userChoice is a comma-separated list of labels; for example "A,c" pre-selects the
        // options labelled A and C, since both sides are lowercased with Locale.ROOT before
        // comparing.
        val userAnswers = questionItem.userChoice?.split(",".toRegex())
        selectedOptions.clear()
        options?.forEach { option ->
            val optionView = PracticeSelectableOptionView(context)
            optionViews.add(optionView)

            // The same layoutParams object is passed to every addView call, so each option gets
            // the 10 dp top margin.
            layoutParams.topMargin = ScreenMetrics.getInstance().dpToPx(10)
            optionView.show(option, false)
            optionView.isClickable = true
            optionView.showNormalBackground()
            optionView.setIsCorrectViewRes(0)
            optionView.setLatexTextSupportScroll(false)
            ContextCompat.getColorStateList(
                RuntimeContext.appContext,
                com.yy.evnelor.R.color.option_view_tag_tv_redo_selector
            )?.let { color ->
                optionView.setOptionTagTextColor(color)
            }
            // Added before the saved answer is applied, so setSelectStatus below acts on a view
            // already in the layout.
            parent?.addView(optionView, layoutParams)

            userAnswers?.forEach { userAnswer ->
                if (userAnswer.lowercase(Locale.ROOT) == option.label?.lowercase(Locale.ROOT)) {
                    selectedOptions.add(option)
                    optionView.setSelectStatus(true)
                }
            }

            optionView.setOnOptionSelectChangedListener(object :
                PracticeSelectableOptionView.OnOptionSelectChangedListener {
                override fun onSelecteChanged(itemOption: Option, selected: Boolean) {
                    if (selected) {
                        // Clearing the other views makes the list single-select: picking B after A
                        // deselects A before the listener hears about B.
                        deselectOthers(optionView)
                        listener?.onSelecteOptionItem(itemOption)
                    } else {
                        listener?.onUnselectedOptionItem(itemOption)
                    }
                }
            })
        }
        // Emptying the saved choice means a later bind of the same item starts with nothing
        // pre-selected.
        questionItem.userChoice = ""
    }

    private fun deselectOthers(current: PracticeSelectableOptionView) {
        optionViews.forEach { view ->
            if (view != current) {
                view.setSelectStatus(false)
            }
        }
    }

    /**
     * After this, taps on the correct/wrong areas no longer mark the answer, until bindItem sets
     * the handlers again.
     */
    fun clearClickListeners() {
        wrongLayout?.setOnClickListener(null)
        correctLayout?.setOnClickListener(null)
    }

    /**
     * Scrolling back to the top only happens when the panel was actually showing, so a repeated
     * call leaves the scroll position alone.
     */
    fun hideSolution() {
        if (findViewById<LinearLayout>(R.id.practiceAnswerViewSolutionLin).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.practiceAnswerViewSolutionLin).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.practiceAnswerViewScrollView).scrollTo(0, 0)
        }
    }

    /**
     * Only the correct/wrong mode is cleared; selected option views in option mode are not
     * touched.
     */
    fun resetSelection() {
        if (findViewById<View>(R.id.praticeSubjectLayout)?.visibility == View.VISIBLE) {
            setWrongState(false)
            setCorrectState(false)
        }
    }

    /**
     * Shows the panel first, then scrolls to its y position, which scrolls the content so the
     * solution starts at the top of the visible area.
     */
    fun showSolution() {
        findViewById<LinearLayout>(R.id.practiceAnswerViewSolutionLin).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.practiceAnswerViewScrollView).scrollTo(
            0,
            findViewById<LinearLayout>(R.id.practiceAnswerViewSolutionLin).y.toInt()
        )
        currentItem?.qaItem?.let {
            findViewById<PracticeDefaultSolutionView>(R.id.mPracticeDefaultSolutionView).showAnswerDetail(it)
        }

    }


    /**
     * onSelecteOptionItem fires on each new selection and on replay; onUnselectedOptionItem fires
     * when the user deselects an option.
     */
    interface PracticeAnswerListener {
        fun onSelecteOptionItem(itemOption: Option)
        fun onUnselectedOptionItem(itemOption: Option)
    }

    interface PracticeSubjecAnswerListener {
        fun onSubjecSelecteItem(itemOption: Option)
    }

    companion object {
        val TAG = "PracticeAnswerView"
    }

}
