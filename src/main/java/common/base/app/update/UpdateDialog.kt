/*
 * Builds the update prompt as a plain AlertDialog for the dialog link manager. Cancel only closes
 * the prompt. OK logs the entry point, closes the prompt and then opens the store.
 */
package common.base.app.update

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import app.evnelor.text.openInStore
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.widget.dialog.BaseDialog
import com.yy.evnelor.widget.dialog.DialogLinkManager

/** Offers the app update: OK opens the app's store page. [from] names the entry that showed it. */
class UpdateDialog(private val from: String = "") : BaseDialog {

    /**
     * Both buttons close the prompt through the manager rather than the Dialog, so the manager
     * handles every dismissal.
     */
    override fun createDialog(context: Context, manager: DialogLinkManager): Dialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.label_m_profile_update_text)
            .setNegativeButton(R.string.cancel) { _, _ -> manager.dismissDialog() }
            .setPositiveButton(R.string.OK) { _, _ ->
                Logger.info("UpdateDialog") { "update from $from" }
                manager.dismissDialog()
                // Runs after dismissal, so the prompt is already closing when the store page
                // opens.
                openInStore()
            }
            .create()
}
