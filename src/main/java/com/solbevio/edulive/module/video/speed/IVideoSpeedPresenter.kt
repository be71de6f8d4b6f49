/*
 * Presenter contract for the speed dialog, adding nothing to the window presenter.
 */
package com.solbevio.edulive.module.video.speed

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IVideoSpeedPresenter: IMvpWindowPresenter<IVideoSpeedView>
