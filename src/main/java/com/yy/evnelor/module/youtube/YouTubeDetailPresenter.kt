/*
 * YouTube detail presenter; it declares no members, so all its behavior comes from MvpPresenter.
 */
package com.yy.evnelor.module.youtube

import app.mvp.MvpPresenter

class YouTubeDetailPresenter : MvpPresenter<IYouTubeDetailView>(), IYouTubeDetailPresenter {
}
