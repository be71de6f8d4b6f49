/*
 * Marker view interface for game mode screens, with no members of its own.
 */
package com.yy.evnelor.practice.game

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IGameModeView : IMvpView
