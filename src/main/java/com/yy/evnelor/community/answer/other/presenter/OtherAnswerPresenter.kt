/*
 * Presenter for the answer fragment, taking all behavior from MvpPresenter.
 */
package com.yy.evnelor.community.answer.other.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.community.answer.other.view.IOtherAnswerFragmentView

class OtherAnswerPresenter : MvpPresenter<IOtherAnswerFragmentView>(), IOtherAnswerFragmentPresenter
