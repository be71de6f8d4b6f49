/*
 * Presenter for the answer-details view with no behavior beyond MvpPresenter.
 */
package com.yy.evnelor.community.answer.answerdetail

import app.mvp.MvpPresenter

class AnswerDetailsPresenter : MvpPresenter<IAnswerDetailsView>()
