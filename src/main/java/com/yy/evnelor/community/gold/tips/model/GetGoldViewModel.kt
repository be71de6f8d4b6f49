/*
 * Serves one screen from two repositories. It looks up the accepted-answer gold award, exposed as
 * read-only LiveData. It also reports that the tips were shown, and that report gives nothing back
 * to observers.
 */
package com.yy.evnelor.community.gold.tips.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.gold.tips.data.GoldTipsData

class GetGoldViewModel : ViewModel() {

    private val acceptedGoldRepository = GetAnswerAcceptedGoldRepository()
    private val reportTipsRepository = ReportHasShowTipsRepository()

    val acceptedGoldTips: LiveData<GoldTipsData>
        get() = acceptedGoldRepository.acceptedGoldTips

    fun fetchAcceptedGold(questionId: Long) {
        acceptedGoldRepository.fetchAcceptedGold(questionId)
    }

    fun reportHasShowTips(questionId: Long) {
        reportTipsRepository.reportHasShowTips(questionId)
    }
}
