/*
 * Presenter contract for the PDF share dialog, offering several share actions that each take a
 * Context, plus a top share package name query.
 */
package com.yy.evnelor.pdf

import android.content.Context
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 * @className  ISharePdfPresenter
 * @description 分享功能的Presenter介绍
 */
interface ISharePdfPresenter : IMvpWindowPresenter<ISharePdfDialogView> {


    fun shareByOthers(context: Context)


    fun shareTop(context: Context)


    fun shareByEmail(context: Context)

    fun getTopSharePackageName(): String
}
