/*
 * Presenter contract for PDF preview, bound to IPdfFragmentView, requesting the PDF through an
 * IFileTransferCallback.
 */
package com.yy.evnelor.pdf

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import tv.athena.filetransfer.api.IFileTransferCallback

/**
 * @className  IPdfPreviewPresenter
 * @description pdf预览的主逻辑介绍
 */
interface IPdfPreviewPresenter:IMvpWindowPresenter<IPdfFragmentView> {
    fun reqPdf(callback: IFileTransferCallback)
}
