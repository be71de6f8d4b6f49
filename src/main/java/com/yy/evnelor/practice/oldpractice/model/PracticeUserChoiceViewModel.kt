/*
 * Tracks each question's answers for a practice session, keyed by question position. initPositions
 * must run first: it gives every position an empty answer list and an empty choice list, and
 * publishes those same mutable maps through LiveData, so later in-place edits show through the
 * getters. The update methods edit answer lists, re-post them and raise the change flag, while
 * syncChoices copies a position's answers into the choice list read by hasChoice and getChoices.
 */
package com.yy.evnelor.practice.oldpractice.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.search.result.model.Option

class PracticeUserChoiceViewModel : ViewModel() {
    companion object {
        var TAG = "PracticeUserChoiceViewModel"
    }
    val answersLiveData = MutableLiveData<Map<Int,List<Option>>>()
    val choicesLiveData = MutableLiveData<Map<Int,List<Option>>>()
    val changedLiveData = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<Map<Int,Boolean>>()

    /**
     * Its inner lists are the same objects answersLiveData holds after initPositions, so edits
     * here reach getAnswers and hasAnswer even before the next re-post.
     */
    val selectedAnswers = mutableMapOf<Int,MutableList<Option>>()

    private val choiceMap = mutableMapOf<Int,MutableList<Option>>()

    fun getChoices(position:Int):List<Option>?{
        return choicesLiveData.value?.get(position)
    }

    /**
     * Sets LiveData values directly, so it runs on the main thread; positions 0 until size get new
     * empty lists, a size of 0 or less adds none, and higher positions from an earlier call keep
     * their lists.
     */
    fun initPositions(size:Int){
        val statuses = mutableMapOf<Int,Boolean>()
        for (i in 0 until size){
            selectedAnswers[i] = mutableListOf<Option>()
            choiceMap[i] = mutableListOf<Option>()
            statuses[i] = false
        }
        answersLiveData.value = selectedAnswers
        choicesLiveData.value = choiceMap
        statusLiveData.value = statuses
    }

    //同步状态
    fun syncChoices(position:Int){
        if(choiceMap[position] != null){
            val options = selectedAnswers[position]
            // An empty answer list leaves the earlier choice in place, so removing a selection
            // does not clear the synced choice; the list changes in place and choicesLiveData
            // observers are not notified.
            if(options != null && options.isNotEmpty()){
                val list = choiceMap[position]
                list!!.clear()
                list!!.addAll(selectedAnswers[position]!!)
            }
        }
    }

    /**
     * 更新选择题答案
     * @param position position
     * @param selectOption option
     * @param isSelected is selected
     */
    fun updateSelectAnswer(position: Int, selectOption: Option, isSelected: Boolean) {
        Logger.debug(TAG) { "updateSelectAnswer $position" + " $selectOption" +" $isSelected"}
        val selectAnswers = selectedAnswers[position]
        if (selectAnswers != null) {
            // Selecting replaces the whole list, so at most one option is held per position:
            // selecting B after A leaves [B].
            if (isSelected) {
                // 选中时先清空，再添加
                selectAnswers.clear()
                selectAnswers.add(selectOption)
            } else {
                // 取消选中则删除
                selectAnswers.remove(selectOption)
            }
        }
        Logger.debug(TAG) { "updateSelectAnswer mSlectmap " + selectedAnswers[position] }
        // For a position that initPositions did not create, nothing is stored, but the answers are
        // still re-posted and the change flag is still set.
        answersLiveData.value = selectedAnswers
        changedLiveData.value = true
    }

    /**
     * 有没有选择选项
     */
    fun hasChoice(position:Int): Boolean {
        val list = choicesLiveData.value?.get(position)
        return !(list == null || list.isEmpty())
    }

    fun getAnswers(position:Int): List<Option>? {
        return answersLiveData.value?.get(position)
    }

    fun getStatus(position:Int):Boolean?{
        return statusLiveData.value?.get(position)
    }

    /**
     * 填空题更新
     * @param position position
     */
    fun updateBlankAnswer(position: Int, selectOption: Option) {
        Logger.debug(TAG) { "updateBlankAnswer $position $selectOption"}
        if (selectedAnswers[position] != null) {
            selectedAnswers[position]?.clear()
            selectedAnswers[position]?.add(selectOption)
        }
        answersLiveData.value = selectedAnswers
        changedLiveData.value = true
    }

    /**
     * 有没有答案
     */
    fun hasAnswer(position:Int): Boolean {
        val list = answersLiveData.value?.get(position)
        return !(list == null || list.isEmpty())
    }

}
