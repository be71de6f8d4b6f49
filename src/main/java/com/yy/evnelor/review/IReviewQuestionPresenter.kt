package com.yy.evnelor.review

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IReviewQuestionPresenter : IMvpWindowPresenter<IReviewQuestionView> {
    /**
     * Implementations report these values as one stats event; extra may be null.
     */
    fun wellatoUpload(index: Int, result: String, practiceId: String, extra: String?,isScroll:String)
}
