/*
 * Adds to BaseFragment one DialogLinkManager per fragment instance, created from the current
 * context on first request, and a companion Handler bound to the main looper.
 */
package com.yy.evnelor.infrastructure.fragment

import android.os.Handler
import android.os.Looper
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.widget.dialog.DialogLinkManager

abstract class ExtraFragment<P : IMvpWindowPresenter<in V>, V : IMvpView> : BaseFragment<P, V>() {

    companion object {
        val handler: Handler = Handler(Looper.getMainLooper())
    }

    private var dialogLinkManagerValue: DialogLinkManager? = null

    /**
     * Later calls return the same manager.
     */
    fun getDialogManager(): DialogLinkManager {
        if (dialogLinkManagerValue == null) {
            dialogLinkManagerValue = DialogLinkManager(context)
        }
        return dialogLinkManagerValue!!
    }
}
