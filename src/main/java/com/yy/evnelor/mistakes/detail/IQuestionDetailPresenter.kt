/*
 * Presenter contract for the question detail window, typed to IQuestionDetailView, with no members
 * of its own.
 */
package com.yy.evnelor.mistakes.detail

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IQuestionDetailPresenter : IMvpWindowPresenter<IQuestionDetailView> {
}
