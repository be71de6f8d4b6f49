/*
 * Presenter with no members of its own, relying entirely on MvpPresenter.
 */
package com.yy.evnelor.home

import app.mvp.MvpPresenter

class HomeFragmentPresenter : MvpPresenter<IHomeFragmentView>(), IHomeFragmentPresenter {
}
