/*
 * Phone login presenter that adds nothing beyond MvpPresenter's behaviour.
 */
package com.evnelor.login.phonelogin

import app.mvp.MvpPresenter

class PhoneLoginFragmentPresenter: IPhoneLoginPresenter, MvpPresenter<IPhoneLoginView>() {

}
