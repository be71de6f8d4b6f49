/*
 * Joins MvpPresenter to IQuestionDetailPresenter and adds no behavior of its own.
 */
package com.yy.evnelor.mistakes.detail

import app.mvp.MvpPresenter

class QuestionDetailPresenter : MvpPresenter<IQuestionDetailView>(), IQuestionDetailPresenter {
}
