package com.yy.evnelor.review

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IReviewQuestionPresenter : IMvpWindowPresenter<IReviewQuestionView> {
    /**
     * Implementations report these values as one stats event; questionId may be null.
     */
    fun wellatoUpload(source: Int, result: String, practiceId: String, questionId: String?,isScroll:String)
}
