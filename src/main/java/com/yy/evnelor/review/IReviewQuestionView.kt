/*
 * Adds no members to IMvpView; it serves as IReviewQuestionPresenter's view type.
 */
package com.yy.evnelor.review

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IReviewQuestionView : IMvpView {
}
