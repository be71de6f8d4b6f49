package app.evnelor.core.stats.presenter

import android.app.AlertDialog
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileMedalViewModel

/**
 * Sign-out from the me page: asks for confirmation, logs out, then reloads the medal wall for the
 * guest so the previous account's medals are no longer shown.
 */
class MedalModelPresenter(private val medalModel: ProfileMedalViewModel) {

    fun show() {
        if (!RuntimeContext.isActivityAvailable()) {
            signOut()
            return
        }
        val activity = RuntimeContext.activity
        AlertDialog.Builder(activity)
            .setMessage(R.string.h5_sign_out_confirm)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.sign_out) { _, _ -> signOut() }
            .show()
    }

    private fun signOut() {
        EvneLorManager.loginService().logout()
        medalModel.fetchMedals(0L)
    }
}
