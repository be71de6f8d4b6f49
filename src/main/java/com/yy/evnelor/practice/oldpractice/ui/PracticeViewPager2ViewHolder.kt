/*
 * Binds one ViewPager2 practice page to a PracticeAnswerView and keeps it in step with two
 * fragment-scoped view models. bind shows the question only when the render item is enabled. It
 * then restores state from PracticeUserChoiceViewModel by priority: the user's choices, otherwise
 * stored answers, otherwise a reset. After that it shows or hides the solution according to the
 * stored status. User input goes back to the model through the two listener classes. The two
 * observers react to UpdatePracticeViewModel's submit and solution LiveData only when the emitted
 * index equals this page's index.
 */
package com.yy.evnelor.practice.oldpractice.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import mockreport.model.QuestionItem2
import practice.vp2.render.PracticeVp2RenderItem
import app.toast.footer.FooterHolder
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.model.PracticeUserChoiceViewModel
import com.yy.evnelor.practice.oldpractice.model.UpdatePracticeViewModel
import com.yy.evnelor.search.result.model.Option

class PracticeViewPager2ViewHolder(view: View) :
    FooterHolder<PracticeVp2RenderItem>(view) {

    companion object {
        var TAG = "PracticeViewPager2ViewHolder"
    }

    val answerView = view.findViewById<PracticeAnswerView>(R.id.practiceItemView)

    /**
     * Kept so the next bind can detach them first; otherwise a recycled holder would keep reacting
     * for items it no longer shows.
     */
    private var choiceObserver: ChoiceChangedObserver? = null
    private var clearObserver: ClearStateObserver? = null

    override fun bind(item: PracticeVp2RenderItem) {
        // A null question returns before anything is touched, leaving the previous binding's views
        // in place.
        val practiceItemData = item.question ?: return
        if (item.enabled) answerView.showQuestion(practiceItemData,item.index)
        // Without an attached fragment, binding stops after the question is shown: no state,
        // listeners or observers are set.
        val fragment = (fragment ?: return)
        // Scoped to the fragment, so every holder bound from the same fragment reads and writes
        // the same model instances.
        val model = fragment.viewModels<PracticeUserChoiceViewModel>().value
        val updateModel = fragment.viewModels<UpdatePracticeViewModel>().value

        Logger.log(TAG) {"render ${model.answersLiveData.value} ${item.index}"}

        // 用户已有选择时, 渲染用户选择的结果
        if (model.hasChoice(item.index)) {
            // For type "1" the choices are highlighted. Other types lose their click listeners and
            // show the answer read-only.
            if (practiceItemData.qaItem?.questionType == "1") {
                answerView.highlightAnswers(model.getChoices(item.index))
            } else {
                answerView.clearClickListeners()
                answerView.showUserAnswer(model.getChoices(item.index))
            }
        } else if (model.hasAnswer(item.index)) {
            // 没有用户选择, 但已有答案
            if (practiceItemData.qaItem?.questionType == "1") {
                answerView.restoreSelection(model.getAnswers(item.index) as MutableList<Option>?)
            } else {
                answerView.showUserAnswer(model.getAnswers(item.index))
            }
        } else {
            // 既没有选择也没有答案, 重置选项
            answerView.resetSelection()
        }

        // 渲染解析显示隐藏
        when (model.getStatus(item.index)) {
            true -> {
                answerView.showSolution()
            }
            false -> {
                answerView.hideSolution()
            }
            else -> {}
        }

        // 选择选择项的监听
        answerView.setPracticeAnswerListener(SelectOptionListener(model,practiceItemData,this,item))

        //选择输入答案
        answerView.setPracticeSubjecAnswerListener(
            SubjectAnswerListener(model,practiceItemData,this,item
            )
        )
        choiceObserver?.let { updateModel.submitLiveData.removeObserver(it) }
        clearObserver?.let { updateModel.solutionLiveData.removeObserver(it) }
        choiceObserver = ChoiceChangedObserver(model,practiceItemData,this,item)
        clearObserver = ClearStateObserver(practiceItemData,this,item)
        // The fragment is the lifecycle owner, so LiveData detaches these observers when the
        // fragment is destroyed. An active owner also delivers the latest value at once, which can
        // re-run the observer for a matching index.
        updateModel.submitLiveData.observe(fragment, choiceObserver!!)
        updateModel.solutionLiveData.observe(fragment, clearObserver!!)
    }

    class SelectOptionListener(private val model: PracticeUserChoiceViewModel,practiceItemData: QuestionItem2,holder: PracticeViewPager2ViewHolder,private val item: PracticeVp2RenderItem
    ): PracticeAnswerView.PracticeAnswerListener {

        override fun onSelecteOptionItem(selectOption: Option) {
            // The boolean marks selection (true) versus deselection (false) of that option at this
            // index.
            model.updateSelectAnswer(item.index, selectOption, true)
        }

        override fun onUnselectedOptionItem(unSelectOption: Option) {
            model.updateSelectAnswer(item.index, unSelectOption, false)
        }
    }

    class SubjectAnswerListener(private val model: PracticeUserChoiceViewModel,practiceItemData :QuestionItem2, holder :PracticeViewPager2ViewHolder, private val item: PracticeVp2RenderItem)
        : PracticeAnswerView.PracticeSubjecAnswerListener {
        override fun onSubjecSelecteItem(selectOption: Option) {
            model.updateBlankAnswer(item.index, selectOption)
        }
    }

    class ChoiceChangedObserver(private val model: PracticeUserChoiceViewModel, private val practiceItemData: QuestionItem2, private val holder: PracticeViewPager2ViewHolder, private val item: PracticeVp2RenderItem
    ) : Observer<Int> {

        /**
         * E.g. if submitLiveData emits 3, only the holder bound to index 3 reacts; a null emission
         * is ignored.
         */
        override fun onChanged(changedIndex: Int?) {
            val index = item.index
            if (changedIndex != null && changedIndex ==  index) {
                if (practiceItemData.qaItem?.questionType == "1") {
                    // Highlights the model's stored answers rather than the user's choices.
                    holder.answerView.highlightAnswers(model.getAnswers(item.index))
                }else{
                    holder.answerView.clearClickListeners()
                }

                // Runs for every question type after the answer view is updated.
                model.syncChoices(item.index)
            }
        }
    }

    class ClearStateObserver(practiceItemData :QuestionItem2,private val holder: PracticeViewPager2ViewHolder, private val item: PracticeVp2RenderItem
    ) : Observer<Int> {
        /**
         * A solution emission reveals the solution only on the page whose index matches.
         */
        override fun onChanged(changedIndex: Int?) {
            val index = item.index
            if (changedIndex != null && changedIndex ==  index) {
                holder.answerView.showSolution()
            }
        }
    }
}
