/*
 * Marker view contract for the playlist screen, declaring nothing beyond IMvpView.
 */
package com.yy.evnelor.playlist.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPlaylistFragment : IMvpView {

}
