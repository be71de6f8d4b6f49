/*
 * Applies an OCR result to the result fragment when run. Unless the page came from history or
 * wrong, it first requests a history refresh. It then stores msg as pageId and either shows a
 * no-result hint or applies the result.
 */
package com.yy.evnelor.search.result

import app.evnelor.text.HistoryRefreshHolder
import app.util.task.TaskExecutor
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.OCRResult
import com.yy.evnelor.search.result.ui.SearchView

class OcrResultHandler(private val fragment: ResultFragment, private val result: OCRResult?) : Runnable {
    override fun run() {
        if (fragment.from != "history" && fragment.from != "wrong") {
            //刷新历史列表
            HistoryRefreshHolder.viewModel?.shouldRefresh?.value = true
        }

        fragment.pageId = result?.msg

        if (result == null) {
            fragment.showNoResultWithHint("0", -1, result?.historyId)
        } else if (!result.hasQaItems()) {
            // Code 1501 passes retention "-1"; any other code without QA items passes "0".
            val retentionStr = if (result.code == 1501) "-1" else "0"
            fragment.showNoResultWithHint(retentionStr, result.code, result.historyId)
        } else {
            fragment.setNoResult(false)
            val data = fragment.resultViewModel.historyIdLiveData
            data.value = result.historyId

            // History pages wait 200 ms; isAdded skips work if the fragment detached meanwhile.
            TaskExecutor.postDelayed(Runnable {
                if (fragment.isAdded) {

                    fragment.view?.findViewById<SearchView>(R.id.searchView)?.hide()
                    fragment.applyOcrResult(result)
                }
            }, (if (fragment.from == "history") 200L else 0L))
        }
    }
}
