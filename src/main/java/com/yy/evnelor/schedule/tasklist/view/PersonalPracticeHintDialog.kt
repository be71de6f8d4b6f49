/*
 * Shows a full-screen hint about personalized practice at most once per calendar day, with the
 * user's school name in the text when it is known. The companion keeps the last-shown time in the
 * schedule shared preferences under one key. show checks that time with isShownToday, stores a new
 * one with markShown, then enqueues a dialog on DialogQueue; onDestroy calls DialogQueue.showNext.
 * resetHint writes 0, which counts as never shown.
 */
package com.yy.evnelor.schedule.tasklist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import schedule.progress.DialogQueue
import schedule.progress.StudyReporter
import app.util2.SharedPrefsManager
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.my.model.ProfileInfoViewModel
import java.util.Calendar

class PersonalPracticeHintDialog : AbstractDialogFragment() {
    private val mProfileInfoViewModel by lazy {
        // Scoped to the hosting activity, so it is shared with that activity's other fragments; it
        // stays null if there is no activity when it is first read.
        activity?.let { ViewModelProvider(it).get(ProfileInfoViewModel::class.java) }
    }

    val profileInfoViewModel: ProfileInfoViewModel?
        get() = mProfileInfoViewModel

    companion object HintHelper {
        fun resetHint() {
            SharedPrefsManager.getScheduleSp().edit().putLong("showPersonalPracticeHint", 0L).apply()
        }

        fun isShownToday(): Boolean {
            val now = System.currentTimeMillis()
            if (SharedPrefsManager.getScheduleSp().getLong(
                    "showPersonalPracticeHint",
                    0L
                ) == 0L
            ) {
                // A stored 0 is the reset marker, so the hint is due.
                return false
            }
            val lastShown = Calendar.getInstance()
            lastShown.timeInMillis = SharedPrefsManager.getScheduleSp().getLong("showPersonalPracticeHint", now)
            val current = Calendar.getInstance()
            current.timeInMillis = now

            // Year and day-of-year come from the default time zone. A show late on a year's last
            // day and a check just after midnight differ in YEAR, so the result is false.
            return (lastShown[Calendar.YEAR] == current[Calendar.YEAR] &&
                    lastShown[Calendar.DAY_OF_YEAR] == current[Calendar.DAY_OF_YEAR])
        }

        fun markShown() {
            SharedPrefsManager.getScheduleSp().edit()
                .putLong("showPersonalPracticeHint", System.currentTimeMillis()).apply()
        }

        fun show(fm: FragmentManager) {
            if (isShownToday()) {
                return
            }
            // The time is stored when the dialog is queued, not when it appears, so a second call
            // that day returns early even while the first dialog still waits in the queue.
            markShown()
            val dlg = PersonalPracticeHintDialog()
            DialogQueue.enqueue(dlg, "PersonalPracticeHintDialog", fm)
        }
    }

    override fun getDialogWidth() = MATCH_PARENT

    override fun getDialogHeight() = MATCH_PARENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_personal_practice_hint, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        DialogQueue.showNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StudyReporter.reportShow()

        view.findViewById<TextView>(R.id.mPersonalPracticeOkBtn).setOnClickListener {
            StudyReporter.reportConfirm()
            dismiss()
        }

        val schoolname = profileInfoViewModel?.getSchoolName() ?: ""
        // A blank name leaves the format argument empty; a name such as Lincoln becomes " from
        // Lincoln school", leading space included.
        val schoolHint = if (schoolname.isNullOrEmpty()) {
            ""
        } else {
            " from $schoolname school"
        }
        val mPersonalPracticeHintTxt: TextView =
            view.findViewById(R.id.mPersonalPracticeHintTxt)
        mPersonalPracticeHintTxt.text =
            this.context?.getString(R.string.schedule_peronalize_practice_hint, schoolHint)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isCancelableOnTouchOutside() = true
}
