/*
 * Holds one repository for the ViewModel's lifetime; addMistake only forwards, and callers observe
 * repository.addResult for the outcome.
 */
package com.yy.evnelor.mistakes.addmistke

import androidx.lifecycle.ViewModel
import com.yy.evnelor.search.result.model.QAItem

class AddMistakeListFeedBackViewModel : ViewModel() {
    val repository = AddMistakeListFeedBackRepository()

    fun addMistake(currentData: QAItem?, historyId: String?) {
        repository.addMistake2List(currentData, historyId)
    }

}
