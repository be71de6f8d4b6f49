/*
 * Presenter bound to the video list fragment; it adds no behaviour of its own.
 */
package com.yy.evnelor.home.study

import app.mvp.MvpPresenter

class StudyVideoListPresenter:MvpPresenter<IStudyVideoListView>() {

}
