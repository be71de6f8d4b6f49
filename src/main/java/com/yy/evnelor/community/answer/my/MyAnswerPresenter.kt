/*
 * Presenter with no behavior of its own, typed to MyAnswerView.
 */
package com.yy.evnelor.community.answer.my

import app.mvp.MvpPresenter

class MyAnswerPresenter : MvpPresenter<MyAnswerView>()
