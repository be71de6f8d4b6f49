/*
 * Presenter for IWinnerListFragment, adding nothing beyond MvpPresenter.
 */
package com.yy.evnelor.gamequiz

import app.mvp.MvpPresenter

class WinnerListPresenter : MvpPresenter<IWinnerListFragment>()
