/*
 * Presenter for the playlist view contract, adding no members to MvpPresenter.
 */
package com.yy.evnelor.playlist.view

import app.mvp.MvpPresenter

class PlaylistFragmentPresenter : MvpPresenter<IPlaylistFragment>() {

}
