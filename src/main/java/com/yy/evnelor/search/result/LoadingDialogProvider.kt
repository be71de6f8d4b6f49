package com.yy.evnelor.search.result

import android.widget.EvnelorLoadingDialog
import app.evnelor.text.RuntimeContext

/**
 * Each call creates a new dialog on RuntimeContext.activity, not the fragment.
 */
object LoadingDialogProvider : () -> EvnelorLoadingDialog {
    override fun invoke(): EvnelorLoadingDialog {
        return EvnelorLoadingDialog(RuntimeContext.activity)
    }
}
