/*
 * Turns praise and depreciate clicks into uploads. Each click method logs its arguments first. It
 * forwards to EvaluateInfoUploadRepository only when both ids are non-empty; otherwise the click
 * is logged and dropped. One repository instance is created per ViewModel.
 */
package com.yy.evnelor.search.result.model

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.evnelor.text.util.log.Logger

class EvaluateInfoViewModel : ViewModel() {

    private val uploadRepository: EvaluateInfoUploadRepository = EvaluateInfoUploadRepository()

    fun clickDepreciate(historyId: String?, questionId: String?, operateType: Int) {
        Logger.log(tag) { "clickDepreciate historyId:$historyId,questionId:$questionId,operateType: $operateType" }

        // TextUtils.isEmpty is true for null as well as empty, so the !! below cannot throw; for
        // example, historyId "" or null skips the upload.
        if (!TextUtils.isEmpty(historyId) && !TextUtils.isEmpty(questionId) ) {
            //实时上报点踩数据
            uploadRepository.uploadDepreciate(historyId!!, questionId!!, operateType)
        }
    }

    fun clickPraise(historyId: String?, questionId: String?, operateType: Int) {
        Logger.log(tag) { "clickPraise historyId:$historyId,questionId:$questionId,operateType: $operateType" }

        // Same guard as clickDepreciate; only the repository method called differs.
        if (!TextUtils.isEmpty(historyId) && !TextUtils.isEmpty(questionId) ) {
            //实时上报点赞数据
            uploadRepository.uploadPraise(historyId!!, questionId!!, operateType)
        }
    }

    companion object {
        var tag = EvaluateInfoViewModel::class.java.simpleName
    }
}
