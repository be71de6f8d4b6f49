package com.yy.evnelor.search.result

import android.widget.EvnelorLoadingDialog
import app.evnelor.text.RuntimeContext

/**
 * Each call creates a new dialog on RuntimeContext.appContext, not the fragment.
 */
object LoadingDialogProvider : () -> EvnelorLoadingDialog {
    override fun invoke(): EvnelorLoadingDialog {
        return EvnelorLoadingDialog(RuntimeContext.appContext)
    }
}
