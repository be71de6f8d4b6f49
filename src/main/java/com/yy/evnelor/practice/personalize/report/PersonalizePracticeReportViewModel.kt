package com.yy.evnelor.practice.personalize.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.practice.report.personalize.PersonalizeReportRenderInfo
import app.practice.report.personalize.ReportRepository
import app.practice.report.personalize.item.AnswerSheetRenderItem
import app.practice.report.personalize.item.ScoreRenderItem

class PersonalizePracticeReportViewModel : ViewModel() {

    private val mLiveData: MutableLiveData<PersonalizeReportRenderInfo> = MutableLiveData()

    val liveData: LiveData<PersonalizeReportRenderInfo>
        get() = mLiveData

    fun requestReport(practiceId: String) {
        val repository = ReportRepository()
        // Success reuses any existing info object, so the same instance is emitted again.
        repository.loadReport(practiceId, {
            var data: PersonalizeReportRenderInfo? = mLiveData.value
            if (data == null) {
                data = PersonalizeReportRenderInfo()
            }
            // Cleared first, so a refresh replaces the items instead of appending.
            data.mRenderList.clear()
            data.mRenderList.add(ScoreRenderItem(it))
            data.mRenderList.add(AnswerSheetRenderItem(it))
            mLiveData.value = data
        }, {
            // A report already held is emitted again unchanged; only when none exists is a new
            // error info created.
            mLiveData.value = mLiveData.value ?: PersonalizeReportRenderInfo(true, it)
        })
    }
}
