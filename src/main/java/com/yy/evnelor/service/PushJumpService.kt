/*
 * Carries out jump requests by parsing string arguments into tab indices or numeric codes, then
 * either switching home tabs through activity-scoped view models or opening screens through the
 * navigation service. Tab switches run in a coroutine on the main dispatcher that pops back to the
 * home fragment. Paper and daily-exercise jumps need a profile grade; without one they open the
 * class-choice dialog, whose GradeChangeListener continues navigation once a grade is picked.
 */
package com.yy.evnelor.service

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.model.AnswerTabViewModel
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.homepage.ui.shareAppToWhatsApp
import com.yy.evnelor.home.study.StudyPageTabIndexViewModel
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.invite.code.InviteInfoHelper
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.evnelor.text.RuntimeContext
import app.home.vote.ShareActionApi
import app.toast.NetworkToast
import app.wellato.recycler.WellatoEvents
import app.chapter.model.HomeTab
import app.evnelor.text.util.log.Logger

/**
 * ARouter registers the service under this path so callers can look it up by path.
 */
@Route(path = "/service/push_jump")
class PushJumpService: IPushJumpService {

    /**
     * Does nothing, so no setup call is needed before the jump methods.
     */
    override fun init(context: Context?) {
    }

    override fun jump2Home(from: String?, index: String?, innerIndex: String?) {
        // A missing or non-numeric index falls back to tab 0.
        val index = index?.toIntOrNull() ?: 0

        // Only tab 2 defaults its inner tab to 1. For example, index "2" with a null innerIndex
        // gives inner 1, while index "0" gives inner 0.
        val inner =  if (index == 2) {
            innerIndex?.toIntOrNull() ?: 1
        } else {
            innerIndex?.toIntOrNull() ?: 0
        }
        GlobalScope.launch (Dispatchers.Main) {
            // The home fragment is identified by its class hash code, and the pop happens before
            // the tab index is set.
            NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
            ViewModelProvider(RuntimeContext.activity).get(HomeTabIndexViewModel::class.java).setCurrentIndex(index)
            if (index == 2) {
                ViewModelProvider(RuntimeContext.activity).get(StudyPageTabIndexViewModel::class.java)
                    .setTabIndex(inner)
            }
        }
    }

    override fun jump2PrevPaperDetail(from: String?, subjectName: String?, examTypeName: String?) {
        // A null or unrecognised subject maps to code 1, the same code used for any other subject.
        val subject = when (subjectName) {
            "Physics" -> 2
            "Chemistry" -> 3
            "Biology" -> 4
            else -> 1
        }
        // Unknown exam types share code 1 with "CBSE".
        val exam = when (examTypeName) {
            "CBSE" -> 1
            "JEE_MAIN" -> 2
            "JEE_ADVANCED" -> 3
            else -> 1
        }

        // The grade dialog needs a fragment manager, so without a current fragment that has one
        // the jump is dropped silently.
        val home = NavManager.instance.getCurrentFragment() ?: return
        if (home.fragmentManager == null) return

        val activity = RuntimeContext.activity
        // The value is the profile LiveData's current value and is null if no profile has been
        // loaded.
        val profileData = activity.viewModels<ProfileInfoViewModel>().value.getProfileInfo()
        val info = profileData.value
        // A grade of zero or less counts as unset and triggers the dialog.
        if (info != null && info.grade > 0) {
            EvneLorManager.navService.startPreviousPaperDetail(exam, info.grade, subject)
        } else {
            showClassChoiceDialog(info) {
                // Grade 10 when no grade was chosen
                EvneLorManager.navService.startPreviousPaperDetail(exam, it ?: 10, subject)
            }
        }
    }

    override fun jump2DailyExercises(from: String?) {
        val home = NavManager.instance.getCurrentFragment() ?: return
        if (home.fragmentManager == null) return

        val activity = RuntimeContext.activity
        val profileData = activity.viewModels<ProfileInfoViewModel>().value.getProfileInfo()
        val profile = profileData.value
        if (profile != null && profile.grade > 0) {
            EvneLorManager.navService.startDailyExercises(0, from ?: "push")
        } else {
            // The picked grade is ignored here, because daily exercises start without it once the
            // dialog finishes.
            showClassChoiceDialog(profile) {
                EvneLorManager.navService.startDailyExercises(0, from ?: "push")
            }
        }
    }

    override fun jump2History(from: String?) {
        // When there is no network, a toast is shown and nothing else happens.
        if (NetworkToast.showIfNoNetwork()) {
            return
        }
        if (EvneLorManager.loginService().isLogin) {
            EvneLorManager.navService.startMyDoubts(1, "push")
        } else {
            // Logged-out users get a login guide dialog instead, and its completion callback does
            // nothing.
            GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_PUSH",
                RuntimeContext.appContext.getString(R.string.my_answers_login_guide), null, true) {}
        }
    }

    override fun jump2MeTab() {
        GlobalScope.launch(Dispatchers.Main) {
            // Unlike jump2Home, the Me tab (index 3) is set before popping back to home.
            ViewModelProvider(RuntimeContext.activity).get(HomeTabIndexViewModel::class.java).setCurrentIndex(3)
            NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
        }
    }

    override fun shareApp(from: String?) {
        // On success the fetched share info is sent to WhatsApp; on failure an error toast is
        // shown.
        ShareActionApi.fetchShareInfo({
            shareAppToWhatsApp(RuntimeContext.activity, it)
        }, {
            NetworkToast.showErrorToast(it)
        })
    }

    override fun jump2InviteInfo() {
        InviteInfoHelper.enterInviteInfoFragment(RuntimeContext.appContext)
    }

    override fun jump2AnswerTab(from: String?, tab: String?) {
        if (tab == null) {
            return
        }
        GlobalScope.launch (Dispatchers.Main) {
            NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
            ViewModelProvider(RuntimeContext.activity).get(HomeTabIndexViewModel::class.java).setCurrentIndex(1)
            try {
                // toInt throws for text such as "abc", so the catch logs the error and selects
                // SELF_DOUBT_TAB.
                ViewModelProvider(RuntimeContext.activity).get(AnswerTabViewModel::class.java).setSelectedTab(tab.toInt())
            } catch (e: Exception) {
                Logger.error(TAG) { "jump2AnswerTab $e" }
                ViewModelProvider(RuntimeContext.activity).get(AnswerTabViewModel::class.java).setSelectedTab(AnswerTabViewModel.SELF_DOUBT_TAB)
            }
        }
    }

    fun showClassChoiceDialog(entity: ProfileEntity?, function: (Int?) -> Unit) {
        val home = NavManager.instance.getCurrentFragment() ?: return
        // Without a fragment manager the dialog is skipped, and the callback never runs.
        home.fragmentManager?.let { fm ->
            val grade = entity?.grade?.toString()
            // Marks the daily tab as the class-choice source before the dialog opens.
            WellatoEvents.setChoiceClassFrom(HomeTab.DailyTab())
            ChoiceClassDialogFragment.show(
                fm,
                grade, R.string.choose_class_dialog_before_daily_quiz, GradeChangeListener(entity, function)
            )
        }
    }

    companion object {
        /**
         * Tag used for this service's log messages.
         */
        var TAG = "PushJumpService"
    }
}
