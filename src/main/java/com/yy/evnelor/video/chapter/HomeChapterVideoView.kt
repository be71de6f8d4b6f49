/*
 * View contract for the chapter fragment; it only inherits the base MVP view.
 */
package com.yy.evnelor.video.chapter

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface HomeChapterVideoView : IMvpView {
}
