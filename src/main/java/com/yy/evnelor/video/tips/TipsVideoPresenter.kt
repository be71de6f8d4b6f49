/*
 * Presenter for the tips fragment, adding nothing to MvpPresenter.
 */
package com.yy.evnelor.video.tips

import app.mvp.MvpPresenter

class TipsVideoPresenter : MvpPresenter<TipsVideoView>()
