/*
 * Presenter bound to SectionVideoFragment; it adds no members to MvpPresenter and is typed to
 * ISectionVideoView.
 */
package com.yy.evnelor.video.video

import app.mvp.MvpPresenter

class SectionVideoPresenter : MvpPresenter<ISectionVideoView>()
