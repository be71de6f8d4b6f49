/*
 * Turns report loads into render info for the fragment. Each request uses a new ReportRepository.
 * On success it posts a new info whose list holds a score item followed by an answer sheet item,
 * both built from the same result. On failure it re-posts the last value or, if there is none, an
 * error info.
 */
package com.yy.evnelor.practice.personalize.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.practice.report.personalize.PersonalizePracticeReportRenderInfo
import app.practice.report.personalize.ReportRepository
import app.practice.report.personalize.item.AnswerSheetRenderItem
import app.practice.report.personalize.item.ScoreRenderItem

class PersonalizePracticeReportViewModel : ViewModel() {

    private val mLiveData: MutableLiveData<PersonalizePracticeReportRenderInfo> = MutableLiveData()

    val liveData: LiveData<PersonalizePracticeReportRenderInfo>
        get() = mLiveData

    fun requestReport(practiceId: String) {
        val repository = ReportRepository()
        // Success always builds a fresh info object, so no earlier error state carries over.
        repository.loadReport(practiceId, {
            var data: PersonalizePracticeReportRenderInfo? = null
            if (data == null) {
                data = PersonalizePracticeReportRenderInfo()
            }
            data.renderList.clear()
            data.renderList.add(ScoreRenderItem(it))
            data.renderList.add(AnswerSheetRenderItem(it))
            mLiveData.value = data
        }, {
            // On failure with no earlier value, the info is built from true and the failure value;
            // an earlier value is posted again unchanged.
            mLiveData.value = mLiveData.value ?: PersonalizePracticeReportRenderInfo(true, it)
        })
    }
}
