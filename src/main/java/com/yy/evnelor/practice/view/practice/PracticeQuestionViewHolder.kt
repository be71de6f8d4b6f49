/*
 * Binds one practice question into a list row: it shows the paper label, renders the question body
 * and, for questions of type "1", builds one selectable view per choice. Taps go through
 * OptionSelectListener into UserChoiceViewModel as unsubmitted choices. ChoiceChangeObserver
 * watches the submitted answers and calls markSubmittedOptions, which locks the options and shows
 * right and wrong states. optionViews and selectedValues are per-holder state rebuilt on each
 * bind, so renderOptions has to run before the restore or marking steps that read optionViews.
 */
package com.yy.evnelor.practice.view.practice

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.evnelor.text.RuntimeContext
import app.practice.render.QuestionRenderItem
import app.toast.footer.FooterHolder
import app.question.render.ContentRenderer
import app.util2.ScreenMetrics
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.practice.SubmitContentData
import com.yy.evnelor.practice.UserChoiceViewModel
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.qa.PracticeSelectableOptionView

class PracticeQuestionViewHolder(itemView: View) : FooterHolder<QuestionRenderItem>(itemView) {
    private val questionView = itemView.findViewById<AsyncRichTextView>(R.id.practiceRenderQuestion)
    private val questionImageLayout = itemView.findViewById<LinearLayout>(R.id.practiceRenderQuestionImgLin)
    private val optionLayout = itemView.findViewById<LinearLayout>(R.id.practiceRenderOptionLin)
    private val testTypeView = itemView.findViewById<TextView>(R.id.practiceRenderTestType)
    /**
     * Maps each rendered Option to its view. It is cleared and refilled by renderOptions, then
     * read by clearOtherOptions, markSubmittedOptions and restoreSelections.
     */
    private val optionViews = mutableMapOf<Option, PracticeSelectableOptionView>()

    /**
     * Refilled on every bind with the labels of the item's answers, then sorted and comma-joined
     * when a choice is saved.
     */
    val selectedValues = mutableListOf<String>()
    private var boundObserver: ChoiceChangeObserver? = null
    /**
     * Lazy, so it is resolved only once from the holder's fragment; if fragment is null at first
     * access the value stays null and every model call below is skipped.
     */
    private val choiceModel by lazy {
        this@PracticeQuestionViewHolder.fragment?.let { fragment ->
            ViewModelProvider(fragment).get(UserChoiceViewModel::class.java)
        }
    }

    override fun bind(item: QuestionRenderItem) {
        item.qaItem?.apply {
            //做类型名称展示
            item.questForWhichPaper.let {
                // A null or blank paper label hides the type view instead of showing empty text.
                if (it.isNullOrBlank()) {
                    testTypeView.visibility = View.GONE
                } else {
                    if (testTypeView.visibility != View.VISIBLE) {
                        testTypeView.visibility = View.VISIBLE
                    }
                    testTypeView.text = item.questForWhichPaper
                }
            }
            //清空selectedValues后再塞数据
            selectedValues.clear()
            // Answers whose label is null add nothing.
            answers.forEach {
                it.label?.let { label ->
                    selectedValues.add(label)
                }
            }

            //题目
            ContentRenderer().showQuestion(questionView, questionImageLayout, question, quesImgUrls)
            //选项
            if (questionType == "1" && choices.isNotEmpty()) {
                // Options are built only for questionType "1" with at least one choice.
                optionLayout.visibility = View.VISIBLE
                renderOptions(optionLayout, choices, this)
            } else {
                optionLayout.visibility = View.GONE
            }
            val choiceChangeObserver = ChoiceChangeObserver(this, this@PracticeQuestionViewHolder, item)
            fragment?.let {
                // A recycled holder first detaches the observer it registered for its earlier
                // item, so submissions for that question stop reaching this holder's views.
                boundObserver?.let { old ->
                    choiceModel
                            ?.submittedAnswersData
                            ?.removeObserver(old)
                }
                boundObserver = choiceChangeObserver
                choiceModel
                        ?.submittedAnswersData
                        ?.observe(it, choiceChangeObserver)
            }
        }
    }

     class ChoiceChangeObserver(
         private val qaItem: QAItem,
         private val holder: PracticeQuestionViewHolder,
         renderItem: QuestionRenderItem
     ) : Observer<LinkedHashMap<String, SubmitContentData>> {
        /**
         * Only the keys of the submitted-answer map are checked; a key equal to this question's id
         * triggers marking, and the map values are ignored here.
         */
        override fun onChanged(t: LinkedHashMap<String, SubmitContentData>?) {
            t?.let { map ->
                map.forEach { (questionId, _) ->
                    if (qaItem.questionId == questionId) {
                        holder.markSubmittedOptions(qaItem)
                    }
                }
            }
        }
    }

    private fun renderOptions(optionLayout: LinearLayout?, choices: List<Option>?, item: QAItem) {
        //清除选项
        optionLayout?.removeAllViews()
        optionViews.clear()
        // This single LayoutParams instance is shared by every option view, so each one gets the
        // same 10dp top margin.
        val layoutParms = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Without a fragment context no option views are created, and optionViews stays empty.
        fragment?.context?.let { context ->
            //渲染选项
            choices?.forEach { option ->
                val optionView = PracticeSelectableOptionView(context)
                optionViews[option] = optionView
                layoutParms.topMargin = ScreenMetrics.getInstance().dpToPx(10);
                optionView.show(option, false)
                optionView.isClickable = true
                optionView.showNormalBackground()
                optionView.setIsCorrectViewRes(0)//不显示
                optionView.setLatexTextSupportScroll(false)
                ContextCompat.getColorStateList(RuntimeContext
                        .appContext,R.color.option_view_tag_tv_redo_selector)?.let {
                    optionView.setOptionTagTextColor(it)
                }
                optionLayout?.addView(optionView, layoutParms)

                optionView.setOnOptionSelectChangedListener(OptionSelectListener(option, context, this, choices, layoutParms, optionLayout, item))
            }
        }

        // A submitted answer takes precedence and locks the options through marking; otherwise a
        // saved, unsubmitted choice is reselected.
        item.questionId?.let {
            //已提交过
            if (choiceModel?.hasSubmittedAnswer(it) == true) {
                markSubmittedOptions(item)
            } else {
                //恢复未提交的选项选中状态
                choiceModel?.let { model ->
                    if (model.hasUserChoice(it)) {
                        restoreSelections(item)
                    }
                }
            }
        }
    }

    class OptionSelectListener(
            private val option: Option,
            context: Context,
            private val holder: PracticeQuestionViewHolder,
            choices: List<Option>,
            layoutParms: LinearLayout.LayoutParams,
            optionLayout: LinearLayout?,
            private val item: QAItem
    ) : PracticeSelectableOptionView.OnOptionSelectChangedListener {
        /**
         * Works on the option and item captured at construction, not on the callback's arguments.
         * For example, selectedValues ["B","A"] is sorted to ["A","B"] and saved as "A,B" along
         * with the tapped option's label. Nothing is saved if the question id or the label is
         * null.
         */
        override fun onSelecteChanged(itemOption: Option, isSelected: Boolean) {
            //处理选择单选或多选
            item.questionId?.let { qid ->
                option.label?.let { label ->
                    holder.selectedValues.apply {
                        if (size > 1) {
                            sortWith(StringComparator())
                        }
                    }
                    // Deselecting every other view leaves at most one option selected.
                    holder.clearOtherOptions(option)
                    //保存用户选择
                    holder.choiceModel?.selectChoice(qid, label, holder.selectedValues.joinToString(","))
                }
            }
        }

         class StringComparator : Comparator<String> {
             /**
              * compareValues puts null before any string and otherwise uses natural String order.
              */
             override fun compare(o1: String?, o2: String?): Int {
                 return compareValues(o1, o2)
             }
         }
    }

    private fun clearOtherOptions(clickedOption: Option) {
        // Options are told apart by Option equality, the same test the map keys use.
        for ((option, optionView) in optionViews) {
            if (option != clickedOption) {
                optionView.setSelectStatus(false)
            }
        }
    }

    private fun markSubmittedOptions(item: QAItem) {
        // Only type "1" questions are marked; for others this does nothing.
        if ("1" == item.questionType) {
            item.questionId?.let { questionId ->
                val submittedAnswers = choiceModel?.getSubmittedAnswer(questionId)
                // A stored choice such as "A,C" becomes ["A","C"]; with no submitted record the
                // list is null and no user pick is marked.
                val submittedValues = submittedAnswers?.choice?.split(",".toRegex())//多个答案以逗号分隔
                //设置正确答案
                item.answers.forEach { answer ->
                    optionViews.forEach { (option, optionView) ->
                        if (answer.label == option.label) {
                            // Every correct answer is highlighted first, whether or not the user
                            // chose it.
                            optionView.showRightState()
                        }
                    }
                }
                optionViews.forEach { (option, optionView) ->
                    optionView.isClickable = false
                    // Every option becomes unclickable, and only the submitted ones are restyled.
                    // Example: answers ["A"], submitted "A,C", C not right gives A right and C
                    // wrong, while B keeps its current state.
                    if (option.label != null && submittedValues != null && submittedValues.isNotEmpty() && submittedValues.contains(option.label)
                    ) {
                        //用户选择了这个选项但是这个选项是错误答案
                        if (!option.right) {
                            optionView.showWrongState()
                        } else {
                            optionView.showRightState()
                        }
                    }
                }
            }
        }
    }

    private fun restoreSelections(item: QAItem) {
        item.questionId?.let { questionId ->
            val userChoice = choiceModel?.getUserChoice(questionId)
            // The unsubmitted choice uses the same comma-separated form as submitted answers.
            val choices = userChoice?.choice?.split(",".toRegex())//多个答案以逗号分隔
            optionViews.forEach { (option, optionView) ->
                if (option.label != null && choices != null && choices.isNotEmpty() && choices.contains(option.label)
                ) {
                    // Views are only ever selected here, never cleared, so this relies on
                    // renderOptions having just rebuilt them unselected.
                    optionView.setSelectStatus(true)
                }
            }
        }
    }
}
