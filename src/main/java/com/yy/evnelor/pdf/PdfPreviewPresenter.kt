/*
 * Asks the server to export the selected mistake-list items as a PDF and downloads the result into
 * a local "pdf" directory. onCreate must run before reqPdf, because it reads the selection from
 * the state bundle and sets the lateinit filePath that downloadPdf uses as the target directory.
 * reqPdf posts the JSON from buildReqJson and checks the response. It then either reports an error
 * code to the view or hands the returned URL and the caller's transfer callback to the file
 * transfer service, so progress and completion go straight to that callback.
 */
package com.yy.evnelor.pdf

import android.net.Uri
import android.os.Bundle
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.mvp.MvpPresenter
import app.util2.ExternalStorageHelper
import app.evnelor.text.util.log.Logger
import app.login.LoginUidStore
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.model.mistakes.list.MistakeListSelectedInfo
import sdk.base.service.core.ServiceLocator
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService

class PdfPreviewPresenter : MvpPresenter<IPdfFragmentView>(), IPdfPreviewPresenter {

    /**
     * Stays null when the bundle has no selection; buildReqJson then sends defaults.
     */
    private var selectedInfo: MistakeListSelectedInfo? = null
    private lateinit var filePath: String

    /**
     * With no selection, the request carries all=0, an empty questionIds array, onlyNote=0 and a
     * null format, along with a fresh micro-time logId and the last login uid.
     */
    fun buildReqJson(): String {
        val json = JsonObject()
        json.addProperty("logId", MicrosClock.instance.currentMicros())
        json.addProperty("uid", LoginUidStore.getLastUid())
        json.addProperty("all", if (selectedInfo?.isSelectAll == true) 1 else 0)
        val gson = Gson()
        // Serialized to a tree and read back as an array; an absent list becomes [].
        val jsonElement: JsonElement = gson.toJsonTree(selectedInfo?.selectList ?: emptyList<Any>())
        json.add("questionIds", jsonElement.asJsonArray)
        json.addProperty("format", selectedInfo?.format)
        json.addProperty("onlyNote", selectedInfo?.onlyNote ?: 0)
        json.addProperty("type", "mistake")
        val reqJson = json.toString()
        Logger.info("PdfPreviewPresenter") { "req pdf json:$reqJson" }
        return reqJson
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The safe cast yields null when the key is missing or holds another type.
        selectedInfo =
            state?.getSerializable("KEY_PDF_SELECT_DATA") as? MistakeListSelectedInfo
        val fileDir = ExternalStorageHelper.getInstance().ensureDir(false, "pdf")
        filePath = fileDir.absolutePath
    }

    /**
     * Error codes sent to the view: a failed call or an empty URL gives -9999, a null response
     * gives 0, and a non-zero server code is passed on unchanged.
     */
    override fun reqPdf(callback: IFileTransferCallback) {
        val url = ApiEndpoints.instance.exportMistakeBookUrl
        KoHttp.postKoBean(
            url,
            buildReqJson(),
            ReadPdfModel::class.java,
            object : ICallBack<KoBean<ReadPdfModel>?> {
                override fun onFailure(e: Throwable?) {
                    Logger.error("PdfPreviewPresenter", e) { "[reqPdf] onError" }
                    fragmentView.onNotifyError(-9999)
                }

                override fun onSuccess(response: KoBean<ReadPdfModel>?) {
                    Logger.info("PdfPreviewPresenter") { "[reqPdf] response:$response" }
                    if (response != null) {
                        if (response.code == 0) {
                            if (response.result.url.isNullOrEmpty()) {
                                fragmentView.onNotifyError(-9999)
                                return
                            }
                            downloadPdf(response.result.url ?: "", callback)
                            return
                        } else {
                            fragmentView.onNotifyError(response.code)
                            return
                        }
                    } else {
                        fragmentView.onNotifyError(0)
                        return
                    }
                }
            })
    }

    /**
     * Reads the presenter's view on each access rather than keeping a copy.
     */
    private val fragmentView: IPdfFragmentView
        get() = view

    private fun downloadPdf(url: String, callback: IFileTransferCallback) {
        val uri = Uri.parse(url)
        // The local file is named after the last path segment of the URL
        var lastPath = uri.lastPathSegment + ".pdf"
        Logger.info("PdfPreviewPresenter") { "[downloadPdf] url:$url lastPath:$lastPath" }
        val downloadService = ServiceLocator.getService(IFileTransferService::class.java)
        // Saves the file as filePath/lastPath, and the service reports progress and the result to
        // the fragment's callback.
        downloadService?.downloadFile(DownloadInfo(url, filePath, lastPath), callback)
    }

}
