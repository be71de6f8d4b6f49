/*
 * Presenter bound to IBookGameView with no members; all behaviour comes from MvpPresenter.
 */
package com.yy.evnelor.gamequiz

import app.mvp.MvpPresenter

class BookGamePresenter : MvpPresenter<IBookGameView>(), IBookGamePresenter
