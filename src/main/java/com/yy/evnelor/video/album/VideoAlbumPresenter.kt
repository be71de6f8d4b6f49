/*
 * Presenter for the album view, adding nothing beyond what MvpPresenter provides.
 */
package com.yy.evnelor.video.album

import app.mvp.MvpPresenter

class VideoAlbumPresenter : MvpPresenter<VideoAlbumListView>() {

}
