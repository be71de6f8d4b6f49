/*
 * Shows a batch of earned medals as dialogs in the fragment's child fragment manager, one at a
 * time. showMedalsDialog creates one iterator over the array and hands it to showNextMedal. Each
 * dialog's dismiss callback then advances that same iterator, so the next dialog opens only after
 * the previous one closes.
 */
package com.yy.evnelor.practice.achivement

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.medal.GainMedalDialogFragment
import com.yy.evnelor.medal.model.SingleMedalBean

class AchievementMedalDialogHelper(private val fragment: Fragment) {

    private var showing = false

    fun showMedalsDialog(parcelables: Array<Parcelable>?) {
        // A later call is ignored once a sequence has started, since showing is set before the
        // first dialog opens.
        if (showing) return
        Logger.info(TAG) { "showMedalsDialog: total=${parcelables?.size}" }
        parcelables?.let {
            val iterator = it.iterator()
            showing = true
            showNextMedal(iterator)
        }
    }

    // Shows the medals one after another, the next one when the current dialog is dismissed
    private fun showNextMedal(iterator: Iterator<Parcelable>) {
        if (!iterator.hasNext()) return
        val next = iterator.next()
        // An item that is not a SingleMedalBean shows no dialog and so gets no dismiss callback,
        // which ends the sequence there.
        if (next is SingleMedalBean) {
            GainMedalDialogFragment.show(
                fragment.childFragmentManager,
                next,
                object : GainMedalDialogFragment.OnDismissListener {
                    override fun onDismiss() {
                        showNextMedal(iterator)
                    }
                }
            )
        }
    }

    companion object {
        private const val TAG = "AchievementMedalDialogHelper"
    }
}
