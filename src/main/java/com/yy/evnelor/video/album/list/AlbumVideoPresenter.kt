/*
 * An empty presenter that the fragment's PresenterAttach annotation names.
 */
package com.yy.evnelor.video.album.list

import app.mvp.MvpPresenter

class AlbumVideoPresenter: MvpPresenter<IAlbumVideoListView>() {
}
