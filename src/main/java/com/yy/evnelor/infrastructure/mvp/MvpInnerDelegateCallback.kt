/*
 * Host contract for MvpDelegate: supplies the view, a settable presenter and its factory.
 */
package com.yy.evnelor.infrastructure.mvp

import app.mvp.MvpDelegate

interface MvpInnerDelegateCallback<P : IMvpWindowPresenter<in V>, V : IMvpView> {

    val mvpDelegate: MvpDelegate<P, V>

    val mvpView: V

    var presenter: P

    fun createPresenter(): P
}
