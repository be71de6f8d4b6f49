/*
 * View contract for answer details that declares nothing beyond IMvpView.
 */
package com.yy.evnelor.community.answer.answerdetail

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IAnswerDetailsView : IMvpView
