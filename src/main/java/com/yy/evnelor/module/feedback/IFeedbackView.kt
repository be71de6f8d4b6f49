/*
 * Declares the callbacks the feedback presenter uses to lock input and close the screen.
 */
package com.yy.evnelor.module.feedback

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IFeedbackView : IMvpView{
    fun setCanInput(canInput: Boolean)
    fun doFinish()
}
