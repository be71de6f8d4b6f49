package app.base.core.web.chooser

import android.net.Uri
import android.webkit.ValueCallback

/**
 * The page's pending file request: answered once with the picked files, or null when the user
 * picked nothing.
 */
class FileChooserMessage(private val callback: ValueCallback<Array<Uri>>) {
    private var answered = false

    fun answer(uris: Array<Uri>?) {
        if (answered) return
        answered = true
        callback.onReceiveValue(uris)
    }
}
