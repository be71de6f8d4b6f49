/*
 * Contract the book upload view uses to check and request camera and storage permissions; in the
 * implementation, the checks return true when granted.
 */
package com.yy.evnelor.search.book.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.search.book.view.IBookUploadFragmentView

interface IBookUploadFragmentPresenter : IMvpWindowPresenter<IBookUploadFragmentView> {
    fun checkCameraPermissions(): Boolean
    fun checkStoragePermissions(): Boolean
    fun requestCameraPermissions()
    fun requestStoragePermissions()
}
