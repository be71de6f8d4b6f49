/*
 * Video presenter taking all behaviour from the generic presenter base, adding none.
 */
package com.solbevio.edulive.module.video

import com.solbevio.player.video.IVideoView

import app.mvp.MvpPresenter

class VideoPresenter: MvpPresenter<IVideoView>(), IVideoPresenter
