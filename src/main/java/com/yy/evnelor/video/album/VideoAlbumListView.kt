/*
 * View contract for the album screen, declaring nothing beyond IMvpView.
 */
package com.yy.evnelor.video.album

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface VideoAlbumListView : IMvpView {

}
