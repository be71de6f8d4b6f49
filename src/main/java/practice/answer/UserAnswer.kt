/*
 * Records a user's answer to one question: its id, its type, a numeric answer and the chosen
 * options. Its toString labels the output PracticeUserAnswerData2.
 */
package practice.answer

import com.yy.evnelor.search.result.model.Option

data class UserAnswer(
        var questionId : String?,
        var questionType : String,// 题目类型
        var questionAnswer: Int,// 题目答案
        var userSelectOptions :List<Option> // 选择的选项
)
{
        override fun toString(): String {
                return "PracticeUserAnswerData2(questionId=$questionId, questionType=$questionType, " +
                        "questionAnswer=$questionAnswer, userSelectOptions=$userSelectOptions)"
        }

}
