/*
 * Holds a nullable QAItem with a Boolean result and a String, which toString prints in declaration
 * order.
 */
package app.client.feature.mistakes.response

import com.yy.evnelor.search.result.model.QAItem

data class AddMistakeListResponseData(var qaItem: QAItem?, var reponseResult: Boolean, var reponseStr: String) {

    override fun toString(): String {
        return "AddMistakeListResponseData(qaItem=$qaItem, reponseResult=$reponseResult, reponseStr=$reponseStr)"
    }
}
