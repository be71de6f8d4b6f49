package com.yy.evnelor.video.tabs

import app.mvp.MvpPresenter

/**
 * Empty presenter for the video tabs view, named by VideoTabsFragment's PresenterAttach
 * annotation.
 */
class VideoTabsPresenter : MvpPresenter<VideoTapsView>()
