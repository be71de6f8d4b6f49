/*
 * Creates a new update dialog tagged "me" on every call.
 */
package com.yy.evnelor.home

import common.base.app.update.UpdateDialog

internal object UpdateDialogFactory : () -> UpdateDialog {
    override fun invoke(): UpdateDialog {
        return UpdateDialog("me")
    }
}
