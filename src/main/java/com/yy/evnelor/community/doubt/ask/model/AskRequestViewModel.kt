/*
 * Forwards a question's fields to AskSubmitRequester and exposes that requester's liveResult, so
 * observers of getResultLiveData see submitAsk outcomes.
 */
package com.yy.evnelor.community.doubt.ask.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ask.answerer.request.AskResultBean
import ask.answerer.request.AskSubmitRequester

class AskRequestViewModel : ViewModel() {

    private val repository = AskSubmitRequester()

    fun submitAsk(quesDesc: String,
                  quesUrl: String,
                  subjectId: Int,
                  gradeId: Int,
                  typeId: Int,
                  sourceId: Int,
                  coinType: Int?,
                  answerType: Int) {
        // coinType may be null, as AskBountyViewModel.getCoinType returns when nothing is chosen.
        repository.submitAsk(quesDesc,quesUrl,subjectId,gradeId,typeId,sourceId,coinType,answerType)
    }

    fun getResultLiveData(): LiveData<AskResultBean> = repository.liveResult
}
