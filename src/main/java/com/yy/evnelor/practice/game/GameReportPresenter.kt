/*
 * Presenter for the game report view, adding nothing to the base presenter.
 */
package com.yy.evnelor.practice.game

import app.mvp.MvpPresenter

class GameReportPresenter : MvpPresenter<IGameReportView>()
