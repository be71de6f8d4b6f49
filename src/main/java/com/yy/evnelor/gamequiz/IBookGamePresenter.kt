/*
 * Presenter contract for the book game, typed to IBookGameView.
 */
package com.yy.evnelor.gamequiz

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IBookGamePresenter : IMvpWindowPresenter<IBookGameView>
