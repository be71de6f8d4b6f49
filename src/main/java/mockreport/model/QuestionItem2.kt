/*
 * Wraps one answered question. parse reads the nested "question" object through
 * QAItem.parseQAItem, along with the correctness flag, answer and choice. getJSONObject throws
 * when "question" is missing, which aborts the whole report parse.
 */
package mockreport.model

import com.yy.evnelor.search.result.model.QAItem
import org.json.JSONObject

class QuestionItem2 {
    var qaItem: QAItem? = null
    var isRight = 0
    var userAnswer: String? = null
    var userChoice: String? = null

    companion object {

        fun parse(jsonObject: JSONObject): QuestionItem2 {
            val item = QuestionItem2()
            item.qaItem = QAItem.parseQAItem(jsonObject.getJSONObject("question"))
            item.isRight = jsonObject.optInt("isRight")
            item.userAnswer = jsonObject.optString("userAnswer")
            item.userChoice = jsonObject.optString("userChoice")
            return item
        }
    }
}
