/*
 * Marker view contract for the directory fragment, adding nothing to IMvpView.
 */
package com.yy.evnelor.video.chapter.directory

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ChapterDirectoryView : IMvpView
