/*
 * Binds the generic MvpPresenter to BasePresenterView and adds no behaviour of its own.
 */
package com.yy.evnelor.ui.presenter

import app.mvp.MvpPresenter

class BasePresenter : MvpPresenter<BasePresenterView>()
