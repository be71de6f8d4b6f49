/*
 * View contract for the answer fragment, adding nothing to IMvpView.
 */
package com.yy.evnelor.community.answer.other.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IOtherAnswerFragmentView : IMvpView
