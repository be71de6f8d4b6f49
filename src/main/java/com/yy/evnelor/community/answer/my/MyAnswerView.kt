/*
 * View contract for the my-answers screen, adding nothing to IMvpView.
 */
package com.yy.evnelor.community.answer.my

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface MyAnswerView : IMvpView
