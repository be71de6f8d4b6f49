/*
 * A marker view interface that types the fragment and its presenter.
 */
package com.yy.evnelor.video.album.list

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IAlbumVideoListView: IMvpView
