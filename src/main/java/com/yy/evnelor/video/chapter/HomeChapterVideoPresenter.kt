/*
 * Presenter bound to the chapter fragment; it adds nothing to the base MVP presenter.
 */
package com.yy.evnelor.video.chapter

import app.mvp.MvpPresenter

class HomeChapterVideoPresenter : MvpPresenter<HomeChapterVideoView>()
