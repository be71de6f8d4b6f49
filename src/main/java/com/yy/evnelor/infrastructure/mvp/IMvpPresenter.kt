/*
 * Presenter contract: attachView hands the presenter its view; V is contravariant (in).
 */
package com.yy.evnelor.infrastructure.mvp

interface IMvpPresenter<in V : IMvpView> {
    fun attachView(view: V)
}
