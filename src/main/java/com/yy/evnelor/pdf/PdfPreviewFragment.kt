/*
 * Shows a server-generated PDF and lets the user share it once it has rendered. On start, the
 * fragment asks its presenter to request and download the PDF, passing downloadCallback. Progress
 * updates the loading view, and completion renders the downloaded file. A failure, from the
 * download or from the presenter, goes through onNotifyError to show an error state. The flags
 * isLoaded and isRequesting are shared between onStart and these callbacks, so coming back to the
 * screen starts no second request while one is running or after a file has loaded.
 */
package com.yy.evnelor.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.share.pdf.SharePdfDialog
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_pdf_preview.*
import tv.athena.filetransfer.api.IFileTransferCallback
import java.io.File

@PresenterAttach(pClass = PdfPreviewPresenter::class)
class PdfPreviewFragment : LoginStateFragment<IPdfPreviewPresenter, IPdfFragmentView>(),
    IPdfFragmentView {

    /**
     * Set only in onComplete and never cleared, so once a file has loaded, later onStart calls
     * skip the request.
     */
    private var isLoaded: Boolean = false

    /**
     * Set in onStart and cleared on cancel, on completion, or in onNotifyError; onPaused leaves it
     * set.
     */
    private var isRequesting: Boolean = false

    /**
     * Handed to presenter.reqPdf, which passes it to the file transfer service, so these methods
     * report the download itself.
     */
    private val downloadCallback = object : IFileTransferCallback {
        override fun onCanceled() {
            Logger.info("PdfPreviewFragment") { "onCanceled" }
            isRequesting = false
        }

        override fun onComplete(jsonString: String) {
            Logger.info("PdfPreviewFragment") { "onComplete:$jsonString" }
            isLoaded = true
            isRequesting = false
            // The completion string is used directly as the local path of the downloaded file.
            val file = File(jsonString)
            renderPdf(file)
            mLoading?.hideAll()
        }

        override fun onFailure(errorCode: Int, errorInfo: String) {
            Logger.info("PdfPreviewFragment") { "onFailure:$errorInfo errorInfo:$errorInfo" }
            // Goes through onNotifyError, which also clears isRequesting, so the next onStart can
            // request again.
            onNotifyError(-9999)
        }

        override fun onPaused() {
            Logger.info("PdfPreviewFragment") { "onPaused" }
        }

        override fun onProgressChange(progress: Int) {
            Logger.info("PdfPreviewFragment") { "onProgressChange =>$progress" }
            // The progress value is shown as a percentage, for example 42 gives "Generating
            // PDF…42%".
            mLoading?.showLoading("Generating PDF…$progress%")
        }

    }

    override fun initView() {
        EventReporter.report(EventBuilder.create().eventId("10012").label("0014"))
        // The button stays unclickable until renderPdf reports the first render.
        disableSendButton()
        context?.setTheme(R.style.PdfTheme)
        titleBar?.setOnLeftClickListener {
            finish()
        }
    }

    private fun disableSendButton() {
        mSendBtn?.apply {
            isClickable = false
            setBackgroundResource(R.drawable.bg_pdf_send_button_disabled)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_pdf_preview, container, false) as ViewGroup
    }

    /**
     * Called by both the download callback and the presenter. The flag is cleared before the
     * isAdded check, so a retry on a later onStart works even when the views were not touched.
     */
    override fun onNotifyError(errorCode: Int) {
        isRequesting = false
        if (!isAdded) {
            return
        }
        // Hides the content views so that only the loading view's error message is visible.
        mSendBtn?.visibility = View.GONE
        mPdfView?.visibility = View.GONE
        mLoading?.showErrorMessage()
    }

    override fun onResume() {
        super.onResume()
        EventReporter.report(EventBuilder.create().eventId("10012").label("0017"))
    }

    override fun onStart() {
        super.onStart()
        // Only request the PDF until it has been downloaded once
        if (!isLoaded && !isRequesting) {
            // Set before the request so that a second onStart during the download does nothing.
            isRequesting = true
            // Makes the views visible again in case an earlier onNotifyError hid them.
            mSendBtn?.visibility = View.VISIBLE
            mPdfView?.visibility = View.VISIBLE
            mLoading?.showLoading("Generating PDF…")
            presenter.reqPdf(downloadCallback)
        }
    }

    /**
     * Passes the file path to SharePdfDialog through its arguments under the key it reads.
     */
    private fun sendPdf(filePath: String) {
        EventReporter.report(EventBuilder.create().eventId("10012").label("0019"))
        Logger.info("PdfPreviewFragment") { "send pdf file:$filePath" }
        val pdfShareDialog = SharePdfDialog()
        val bundle = Bundle()
        bundle.putString("KEY_SHARE_FILE_PATH", filePath)
        pdfShareDialog.arguments = bundle
        // The non-null assertion throws if the fragment has no fragment manager when the button is
        // tapped.
        pdfShareDialog.show(fragmentManager!!, "share")
    }

    /**
     * Loads the file into mPdfView; if the view is null, nothing renders and the send button stays
     * disabled.
     */
    private fun renderPdf(file: File) {
        mPdfView?.let {
            it.fromFile(file)?.onRender(object : OnRenderListener {
                override fun onInitiallyRendered(nbPages: Int) {
                    Logger.info("PdfPreviewFragment") { "onRender:$nbPages" }
                    EventReporter.report(
                        EventBuilder.create().eventId("10012")
                            .label("0018")
                    )
                    // Enables sending only after the first pages are drawn, and binds the click to
                    // this file's absolute path.
                    mSendBtn?.apply {
                        isClickable = true
                        setBackgroundResource(R.drawable.bg_pdf_send_button)
                        setOnClickListener {
                            sendPdf(file.absolutePath)
                        }
                    }
                }
            })?.load()
        }
    }


}
