/*
 * Drives the result panel shown after a question is asked, with every widget taken from the host
 * fragment's root view. bindAnswerer is the entry point: it stores the answerer and question id,
 * shows the panel, picks the teacher or user layout and wires the invitation row. The button
 * handler and resolveGuideState both read the stored answerer and clear the first-teacher-ask flag
 * the first time a teacher question is handled. Navigation pops back to home and switches tabs
 * through activity-scoped view models.
 */
package com.yy.evnelor.community.doubt.ask.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ask.answerer.AskEventTracker
import ask.answerer.AskGuideDialog
import app.doubt.list.DoubtSwitch
import app.doubt.list.DoubtTabs
import f.o.f.homeguide.prefs.FirstAskTeacherPrefs
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.model.AnswerTabViewModel
import com.yy.evnelor.community.doubt.my.MyDoubtsHelper
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.Answerer
import kotlin.random.Random
import org.json.JSONObject
import tv.athena.config.manager.AppConfig

/**
 * 提问成功界面的视图处理
 */
class AskSuccessView(
    private val fragment: Fragment,
    rootView: View
) {

    private val goAnswerList: TextView = rootView.findViewById(R.id.askGoAnswerList)
    private val goAnswerListView: LinearLayout = rootView.findViewById(R.id.askGoAnserListView)

    private val famousSayingTv: TextView = rootView.findViewById(R.id.askSuccessFamousSayingTv)

    private val bottomTips: TextView = rootView.findViewById(R.id.askGoAnswerBottomTips)

    private val invitationLayout: RelativeLayout = rootView.findViewById(R.id.askInvitationLayout)

    /**
     * Null until bindAnswerer runs; a null answerer is handled like a user one.
     */
    private var answerer: Answerer? = null
    /**
     * Read only when the invitation row is clicked, so a later bind changes the target question.
     */
    private var questionId: Long = 0L

    /**
     * Returns false when the panel is hidden, null on the first teacher question (clearing the
     * flag, so a second call returns true), and true otherwise; it mirrors the click handler
     * without navigating.
     */
    internal fun resolveGuideState(): Boolean? {
        if (goAnswerListView.isVisible) {
            return when (this.answerer) {
                Answerer.Teacher -> {
                    if (FirstAskTeacherPrefs.isFirstAskTeacher) {
                        //第一次咨询老师，则显示引导
                        FirstAskTeacherPrefs.setFirstAskTeacher(false)
                        null
                    } else {
                        true //跳转至问题列表
                    }
                }
                Answerer.User -> true //跳转至问题列表
                else -> true //跳转至问题列表
            }
        }
        return false
    }

    fun setupGoAnswerListener() {
        goAnswerList.setOnClickListener {
            // The flag is cleared before the dialog opens, so later clicks go straight to the
            // question list.
            if (this.answerer == Answerer.Teacher) {
                //咨询老师
                if (FirstAskTeacherPrefs.isFirstAskTeacher) {
                    //第一次咨询老师，则显示引导
                    FirstAskTeacherPrefs.setFirstAskTeacher(false)
                    showGuideWindow()
                } else {
                    //跳转至问题列表
                    gotoDoubtTab()
                }
            } else {
                //跳转至问题列表
                gotoDoubtTab()
            }
        }
    }

    fun showTeacherResult() {
        famousSayingTv.text = goAnswerListView.resources.getString(R.string.ask_teacher_result)
        invitationLayout.visibility = View.GONE
        bottomTips.visibility = View.GONE
    }

    fun showUserResult() {
        invitationLayout.visibility = View.VISIBLE
        bottomTips.visibility = View.GONE
        val resources = famousSayingTv.resources
        val famousSayings = resources.getStringArray(R.array.ask_famous_sayings)
        famousSayingTv.text = famousSayings.random(Random.Default)
        // The config text is parsed as JSON and its content field becomes the bottom tip; a blank
        // value or blank content leaves the tip hidden as set above.
        val refundTip = AppConfig.d.a("ask_success_return_coin_tip", "")
        if (refundTip.isNotBlank()) {
            val json = JSONObject(refundTip)
            val content = json.optString("content")
            if (content.isNotBlank()) {
                bottomTips.text = content
                bottomTips.visibility = View.VISIBLE
            }
        }
    }

    fun showGuideWindow() {
        AskGuideDialog.showGuideDialog(null, funGoto = {
            //去登录
            gotoLogin()
        })
    }

    fun gotoLogin() {
        // When the check returns true, nothing is popped or opened.
        if (NetworkToast.showIfNoNetwork()) {
            return
        }
        NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
        MyDoubtsHelper.enterMyDoubtsFragment(
            fragment.requireContext(),
            "LOGIN_FROM_DOUBTS_LIST_DOUBT",
            "ask_success"
        )
    }


    fun gotoDoubtTab() {
        // These shared switches are set before popping to home so the doubt list can read them
        // when it shows.
        DoubtTabs.currentTab = "question"
        DoubtSwitch.enabled = true

        // The type is shifted by one for tracking: a type of 0 is sent as "1", and a null answerer
        // or type becomes the text "null".
        AskEventTracker.trackFinish(answerer?.type?.let { (it + 1).toString() }.toString())

        //回到首页，并显示回答tab
        NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
        fragment.activity?.let {
            // Scoped to the activity, so the home fragment sharing this view model sees index 1
            // after the pop.
            val model:HomeTabIndexViewModel by it.viewModels()
            model.setCurrentIndex(1)
        }

        //跳转到回答tab，并且显示全部
        fragment.activity?.let {
            val model:AnswerTabViewModel by it.viewModels()
            model.setSelectedTab(AnswerTabViewModel.TAB_ALL)
        }

    }

    internal fun bindAnswerer(answerer: Answerer?, questionId: Long) {
        this.questionId = questionId
        this.answerer = answerer
        if (!goAnswerListView.isVisible) {
            goAnswerListView.visibility = View.VISIBLE
        }
        // Teacher answerers get the teacher text; user and null both get the user result.
        if (answerer == Answerer.Teacher) {
            showTeacherResult()
        } else if(answerer == Answerer.User) {
            showUserResult()
        } else {
            showUserResult()
        }

        AskEventTracker.trackSourceShow("1")

        // The listener is replaced on every bind and pops the current fragment before opening the
        // invitation list.
        invitationLayout.setOnClickListener {
            AskEventTracker.trackSourceExit("1")
            NavManager.instance.getCurrentFragment()?.findNavController()?.popBackStack()
            EvneLorManager.navService.startInvitationList(this.questionId,"1")
        }
    }


}
