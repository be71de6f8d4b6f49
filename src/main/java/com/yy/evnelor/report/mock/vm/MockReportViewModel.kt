/*
 * ViewModel that forwards report requests to its own repository and exposes that repository's
 * LiveData for observation.
 */
package com.yy.evnelor.report.mock.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class MockReportViewModel : ViewModel() {
    val repository = MockReportRepository()

    fun requestReport() {
        repository.requestReport()
    }

    fun getReportData(): LiveData<MockReportData> {
        return repository.liveData
    }
}
