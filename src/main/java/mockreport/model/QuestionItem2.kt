package mockreport.model

import com.yy.evnelor.search.result.model.QAItem
import org.json.JSONObject

class QuestionItem2 {
    var qaItem: QAItem? = null
    var isRight = 0
    var userAnswer: String? = null
    var userChoice: String? = null

    companion object {

        /**
         * question is required, and getJSONObject throws when it is missing; the other fields fall
         * back to 0 or an empty string.
         */
        fun parse(jsonString: JSONObject): QuestionItem2 {
            val item = QuestionItem2()
            item.qaItem = QAItem.parseQAItem(jsonString.getJSONObject("question"))
            item.isRight = jsonString.optInt("isRight")
            item.userAnswer = jsonString.optString("userAnswer")
            item.userChoice = jsonString.optString("userChoice")
            return item
        }
    }
}
