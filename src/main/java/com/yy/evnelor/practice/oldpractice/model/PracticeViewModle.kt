/*
 * Delegates practice loading and answer submission to a PracticeRepository and exposes its
 * LiveData for the redo result and the error message. handleAction picks which request to send
 * from the action code, and the list form of submitAnswers turns each UserAnswer into JSON before
 * passing it to the repository.
 */
package com.yy.evnelor.practice.oldpractice.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import practice.answer.UserAnswer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PracticeViewModle:ViewModel() {
    private val repository = PracticeRepository()

    fun updateRepository(problem: String?, zoneId: List<String>?, isAddStar: Boolean){
        repository.requestPractice(problem, zoneId, isAddStar)
    }

    /**
     * Both getters return the repository's own LiveData objects, so observers see whatever the
     * repository posts.
     */
    val redoMessage: MutableLiveData<String>
        get() = repository.errorMessage

    fun handleAction( action:Int, subSectionId:String, practiceId:String){
        // Action 3 needs a non-empty practiceId. Action 2 is the daily practice, action 0 the
        // retry of the mistake book; any other action sends no request.
        if (practiceId.isNotEmpty() && action == 3) {
            repository.requestPracticeById(practiceId)
        }else if (action == 2 || action == 0){
            repository.requestSubSectionPractice(action,subSectionId)
        }
    }

    val redoResult: MutableLiveData<RedoResult>
        get() = repository.redoResult

    /**
     * 提交答案
     * @param timeCost 问题完成耗时
     */
    fun submitAnswers(
        action:Int,
        practiceId: String?,
        timeCost: Long,
        submitDatas: List<UserAnswer>,
        progress: Int,
        isEnd: Boolean){
        val answers = JSONArray()
        for (data in submitDatas){
            // Each entry takes the form {content, questionId}; content carries isRight, plus
            // choice for question type "1" or answer for any other type.
            val handle = JSONObject()
            val content = JSONObject()
            content.put("isRight", data.questionAnswer)
            if ("1" == data.questionType) {
                //当前是选择题
                val options = data.userSelectOptions
                if (options != null && options.isNotEmpty()) {
                    // Labels are joined with a trailing comma that the substring then drops, e.g.
                    // labels A and C give "A,C," and then "A,C"; with no options, no choice key is
                    // written.
                    val stringBuffer = StringBuffer()
                    for (op in data.userSelectOptions) {
                        stringBuffer.append(op.label)
                            .append(",")
                    }
                    val length = stringBuffer.toString().length
                    val choice = stringBuffer.toString().substring(0, length - 1)
                    content.put("choice", choice)
                }
            }else{
                content.put("answer", data.questionAnswer)
            }
            handle.put("content", content)
            handle.put("questionId", data.questionId)
            answers.put(handle)
        }

        repository.submitPractice(action,practiceId, timeCost, answers, progress, isEnd)
    }

    /**
     * 提交答案
     */
    @Throws(JSONException::class)
    fun submitAnswers(action:Int, practiceId: String?, timeCost: Long, answers:JSONArray){
        // Always sends progress as 0 and isEnd as false.
        repository.submitPractice(action,practiceId, timeCost, answers, 0, false)
    }
}
