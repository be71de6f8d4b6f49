/*
 * View contract for game history, adding nothing to IMvpView.
 */
package com.yy.evnelor.gamequiz

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IGameHistoryView : IMvpView
