/*
 * Implements that contract entirely through MvpPresenter typed to IMyDetailFragmentView, adding
 * nothing.
 */
package com.yy.evnelor.my.detail.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.my.detail.view.IMyDetailFragmentView

class MyDetailFragmentPresenter: MvpPresenter<IMyDetailFragmentView>(), IMyDetailFragmentPresenter {
}
