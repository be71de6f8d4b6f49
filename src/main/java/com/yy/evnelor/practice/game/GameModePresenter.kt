/*
 * Presenter for the game mode view, adding no behavior of its own.
 */
package com.yy.evnelor.practice.game

import app.mvp.MvpPresenter

class GameModePresenter : MvpPresenter<IGameModeView>() {

}
