/*
 * Presenter contract typed to IWinnerListFragment, adding no members of its own.
 */
package com.yy.evnelor.gamequiz

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IWinnerListFragmentPresenter : IMvpWindowPresenter<IWinnerListFragment>
