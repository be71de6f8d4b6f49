/*
 * Declares the quiz view interface, which adds no members to those inherited from IMvpView.
 */
package com.yy.evnelor.practice.quizmode

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPracticeQuizView : IMvpView {






}
