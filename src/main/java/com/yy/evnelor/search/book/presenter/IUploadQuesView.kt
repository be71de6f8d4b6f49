/*
 * Marker view type for UploadQuesPresenter that adds nothing to IMvpView.
 */
package com.yy.evnelor.search.book.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IUploadQuesView : IMvpView
