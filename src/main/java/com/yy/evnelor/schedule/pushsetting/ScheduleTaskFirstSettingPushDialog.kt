/*
 * Shows a full-screen dialog asking a logged-in user whether to receive schedule pushes.
 * showIfNeeded queues it through DialogQueue only when the "ScheduleSettingPush" preference is
 * false and the user is logged in, and creating the dialog sets that flag to true. Pressing OK
 * reads the switch, reports it and passes it to the view model, whose state LiveData then drives
 * either a toast or dismissal. Destroying the dialog asks DialogQueue to show the next one.
 */
package com.yy.evnelor.schedule.pushsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.util2.SharedPrefsManager
import schedule.progress.DialogQueue
import schedule.progress.StudyReporter
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ui.IOSSwitch
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.manager.EvneLorManager

class ScheduleTaskFirstSettingPushDialog : AbstractDialogFragment() {

    private val viewModel: ScheduleTaskFirstSettingPushViewModel by viewModels()

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isFullScreen(): Boolean = true

    /**
     * The flag is written on creation, not on confirmation, so a dialog closed without pressing OK
     * is still not queued again by showIfNeeded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markPushSettingSaved()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_shedule_task_push_setting, container, false)
    }

    /**
     * Signals DialogQueue on each destroy, whichever way the dialog closed, so the next queued
     * dialog can be shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        DialogQueue.showNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StudyReporter.reportShare()

        requireView().findViewById<TextView>(R.id.mSchedulePushSettingOkBtn).setOnClickListener {
            // The switch is read at click time, so each tap sends its current position.
            val iosSwitch = requireView().findViewById<IOSSwitch>(R.id.mSchedulePushSettingSwitch)
            val isChecked = iosSwitch.isChecked
            StudyReporter.reportToggle(isChecked)
            viewModel.setReceivePush(isChecked)
        }
        // A failed request shows a toast and keeps the dialog open; otherwise it closes.
        viewModel.getState().observe(viewLifecycleOwner, Observer {
            if (it.isError) {
                NetworkToast.showErrorToast(it.isServerError)
            } else {
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Resetting the flag to false lets showIfNeeded queue the dialog again for a logged-in
         * user.
         */
        fun clearPushSetting() {
            SharedPrefsManager.getScheduleSp().edit().putBoolean("ScheduleSettingPush", false)
                .apply()
        }

        fun isPushSettingSaved(): Boolean {
            return SharedPrefsManager.getScheduleSp().getBoolean("ScheduleSettingPush", false)
        }

        fun markPushSettingSaved() {
            SharedPrefsManager.getScheduleSp().edit().putBoolean("ScheduleSettingPush", true)
                .apply()
        }

        fun showIfNeeded(fm: FragmentManager) {
            if (!isPushSettingSaved() && EvneLorManager.loginService().isLogin) {
                ScheduleTaskFirstSettingPushDialog().let {
                    DialogQueue.enqueue(
                        it,
                        "ScheduleTaskFirstPushSettingPushDialog",
                        fm
                    )
                }
            }
        }
    }
}
