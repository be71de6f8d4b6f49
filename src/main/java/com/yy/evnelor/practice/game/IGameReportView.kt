/*
 * Marker view interface that the report fragment and presenter are typed on.
 */
package com.yy.evnelor.practice.game

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IGameReportView : IMvpView
