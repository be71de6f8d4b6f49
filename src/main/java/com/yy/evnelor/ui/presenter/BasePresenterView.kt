/*
 * A view contract for BasePresenter that adds nothing beyond IMvpView.
 */
package com.yy.evnelor.ui.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface BasePresenterView : IMvpView
