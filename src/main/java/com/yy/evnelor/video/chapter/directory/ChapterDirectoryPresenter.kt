/*
 * Empty MVP presenter attached to the directory fragment through PresenterAttach.
 */
package com.yy.evnelor.video.chapter.directory

import app.mvp.MvpPresenter

class ChapterDirectoryPresenter : MvpPresenter<ChapterDirectoryView>()
