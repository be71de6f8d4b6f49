/*
 * Presenter contract typed to IGameHistoryView, adding no members of its own.
 */
package com.yy.evnelor.gamequiz

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IGameHistoryPresenter : IMvpWindowPresenter<IGameHistoryView>
