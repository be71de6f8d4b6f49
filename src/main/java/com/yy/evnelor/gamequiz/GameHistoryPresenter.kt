/*
 * Presenter for the game history screen, adding nothing to MvpPresenter.
 */
package com.yy.evnelor.gamequiz

import app.mvp.MvpPresenter

class GameHistoryPresenter : MvpPresenter<IGameHistoryView>(), IGameHistoryPresenter {
}
