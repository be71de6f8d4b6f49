/*
 * Presenter for the quiz screen, adding nothing to its MvpPresenter base.
 */
package com.yy.evnelor.practice.quizmode

import app.mvp.MvpPresenter

class PracticeQuizPresenter : MvpPresenter<IPracticeQuizView>()
