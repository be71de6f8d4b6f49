/*
 * Presenter bound to IUploadQuesView with no behaviour beyond MvpPresenter.
 */
package com.yy.evnelor.search.book.presenter

import app.mvp.MvpPresenter

class UploadQuesPresenter : MvpPresenter<IUploadQuesView>()
