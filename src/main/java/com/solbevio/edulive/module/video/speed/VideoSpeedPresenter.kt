/*
 * Speed dialog presenter taking all behaviour from the generic base, adding none.
 */
package com.solbevio.edulive.module.video.speed

import app.mvp.MvpPresenter

class VideoSpeedPresenter: MvpPresenter<IVideoSpeedView>(), IVideoSpeedPresenter{
}
