/*
 * Binds the previous-papers row by deriving its counter and button label (start, resume or
 * restart) from curPos and totalNum. A tap by a logged-in user sets browse event fields, opens
 * browse mode at a computed question position, and then reports the click together with the user's
 * grade. Without login, the tap only shows the login guide dialog. getGrade reads the grade from
 * the activity-scoped ProfileInfoViewModel.
 */
package com.yy.evnelor.practice.section.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import f.o.f.statistics.PracticeReporter
import app.section.items.PreviousPapersRenderItem
import app.wellato.recycler.WellatoEvents
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.practice.BrowseModeParams
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.GuideToLoginDialogUtil

/**
 * 真题部分显示
 */
class PreviousPapersVH(parent: ViewGroup) : FooterHolder<PreviousPapersRenderItem>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_practice_progress_previous_papers, parent, false
    )
) {
    override fun bind(item: PreviousPapersRenderItem) {
        val statusBtn = view.findViewById<TextView>(R.id.statusBtn)
        val progressView = view.findViewById<TextView>(R.id.progress)

        if (item.progress.curPos == 0) { // 未开始
            progressView?.visibility = View.GONE
            statusBtn?.text = view.context.getString(R.string.start)
        } else { // 有进度
            progressView?.visibility = View.VISIBLE
            // For example, curPos 3 and totalNum 10 shows "3/10".
            progressView?.text = "${item.progress.curPos}/${item.progress.totalNum}"
            // Equal values mean every question has been reached, so the button offers a restart.
            if (item.progress.curPos == item.progress.totalNum) {
                statusBtn?.text = view.context.getString(R.string.restart)
            } else {
                statusBtn?.text = view.context.getString(R.string.resume)
            }
        }

        statusBtn?.setOnClickListener {
            if (EvneLorManager.loginService().isLogin) {
                // The start position is zero-based. For example, curPos 3 of 10 opens at 2. A
                // curPos of 0, a negative curPos, or one equal to totalNum opens at 0.
                var pos = item.progress.curPos
                if (pos >= 1 && pos != item.progress.totalNum) {
                    pos -= 1
                } else {
                    pos = 0
                }
                // The event fields are set before navigation starts.
                WellatoEvents.setExamType(item.progress.chapterId.toString())
                WellatoEvents.setExamContent("")
                WellatoEvents.setBrowseFrom("practice_test")
                EvneLorManager.navService
                    .startBrowseMode(
                        BrowseModeParams(
                            1,
                            item.progress.practiceId,
                            item.progress.chapterId ?: "",
                            pos,
                            ""
                        )
                    )
                // Reporting runs after navigation has started, so an exception here is only
                // printed and the opened screen is unaffected. The current button label is sent as
                // the action.
                try {
                    // Nothing is reported when fragment or its activity is null.
                    fragment?.activity?.let {
                        val grade = getGrade(it)
                        PracticeReporter.reportResult(
                            grade,
                            item.progress.subjectId,
                            item.progress.chapterId,
                            "",
                            "test_papers",
                            statusBtn.text.toString(),
                            "practice"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val msg = view.context.getString(R.string.section_papers_guide_login_msg)
                GuideToLoginDialogUtil.showGuideToLoginDialog(
                    "LOGIN_FROM_SECTION_PAPERS",
                    msg
                ) { }
            }
        }
    }

    /**
     * Returns null when no profile value has been loaded yet.
     */
    fun getGrade(activity: FragmentActivity): Int? {
        val profileInfoViewModel = ViewModelProvider(activity).get(
            ProfileInfoViewModel::class.java)
        return profileInfoViewModel.getProfileInfo().value?.grade
    }
}
