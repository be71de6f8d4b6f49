package com.yy.evnelor.web

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.base.core.web.chooser.FileChooserMessage

/**
 * Page events LiteWeb hands to its host.
 */
interface IWebCallBack {
    fun onPageStarted(webView: WebView?, pageUrl: String?, favicon: Bitmap?)

    /**
     * isError is true when the main frame failed to load since the page started.
     */
    fun onPageFinished(isError: Boolean)

    fun onProgressChanged(newProgress: Int)

    fun onReceivedError(errorCode: Int, description: String, failingUrl: String)

    fun onReceivedTitle(webView: WebView?, title: String?)

    fun onShowCustomView(customView: View, callback: WebChromeClient.CustomViewCallback)

    fun onHideCustomView()

    /**
     * The host starts intent and answers message with the picked files, or with null when none
     * were picked.
     */
    fun doOpenFileChooser(intent: Intent, message: FileChooserMessage)
}
