/*
 * Lists the operations a phone login view must give its presenter.
 */
package com.evnelor.login.phonelogin

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPhoneLoginView: IMvpView {
    fun getVerifica():String;
    fun showTip(text:String,isErr:Boolean);
    fun showVerifica(enable:Boolean,text:String);
    fun gotoTwoStep()
}
