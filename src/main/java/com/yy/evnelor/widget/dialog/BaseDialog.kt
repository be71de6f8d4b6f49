package com.yy.evnelor.widget.dialog

import android.app.Dialog
import android.content.Context

/** A dialog that DialogLinkManager shows: it builds its window for the manager's context. */
interface BaseDialog {
    fun createDialog(context: Context, manager: DialogLinkManager): Dialog
}
