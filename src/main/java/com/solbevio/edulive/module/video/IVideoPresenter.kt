/*
 * Presenter contract for the video view, adding nothing to the window presenter.
 */
package com.solbevio.edulive.module.video

import com.solbevio.player.video.IVideoView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IVideoPresenter: IMvpWindowPresenter<IVideoView>
