/*
 * Presenter contract tying IMvpWindowPresenter to IOtherAnswerFragmentView, with no added members.
 */
package com.yy.evnelor.community.answer.other.presenter

import com.yy.evnelor.community.answer.other.view.IOtherAnswerFragmentView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IOtherAnswerFragmentPresenter : IMvpWindowPresenter<IOtherAnswerFragmentView>
