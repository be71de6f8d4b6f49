/*
 * Callbacks a question detail screen implements: show or hide loading and error states, and render
 * one OCRResult.
 */
package com.yy.evnelor.mistakes.detail

import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.search.result.model.OCRResult

interface IQuestionDetailView : IMvpView {
    fun showLoading()
    fun showError()
    fun hideError()
    fun hideLoading()
    fun showDetail(result: OCRResult)
}
