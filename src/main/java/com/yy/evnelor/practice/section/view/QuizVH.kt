/*
 * Binds the quiz row from progress.status. Status 1 or 2 shows the duration and accuracy, with a
 * restart label for 1 and a resume label for 2. Status 0 hides the progress block and shows start.
 * Any other status changes neither the block nor the label. A tap by a logged-in user starts quiz
 * mode and reports the click with the user's grade from the activity-scoped ProfileInfoViewModel,
 * while other users see the login guide dialog.
 */
package com.yy.evnelor.practice.section.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import f.o.f.statistics.PracticeReporter
import app.section.items.QuizRenderItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.GuideToLoginDialogUtil

/**
 * 阶段测验显示
 */
class QuizVH(parent: ViewGroup) : FooterHolder<QuizRenderItem>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_practice_progress_quiz, parent, false
    )
) {
    override fun bind(item: QuizRenderItem) {
        val statusBtn = view.findViewById<TextView>(R.id.statusBtn)
        val quizProgressLayout = view.findViewById<View>(R.id.quizProgressLayout)
        when (item.progress.status) {
            1, 2 -> {
                // 时长 正确率
                val time = view.findViewById<TextView>(R.id.time)
                time?.text = formatTime(item.progress.totalTime)
                val accuracy = view.findViewById<TextView>(R.id.accuracy)
                // For example, accuracyRate 85 is shown as "85%".
                accuracy?.text = "${item.progress.accuracyRate}%"
                quizProgressLayout?.visibility = View.VISIBLE
                if (item.progress.status == 1) {
                    statusBtn?.text = view.context.getString(R.string.restart)
                } else {
                    statusBtn?.text = view.context.getString(R.string.resume)
                }
            }
            0 -> { // 未开始
                quizProgressLayout?.visibility = View.GONE
                statusBtn?.text = view.context.getString(R.string.start)
            }
        }

        statusBtn?.setOnClickListener {
            if (EvneLorManager.loginService().isLogin) {
                // Status 1 starts a fresh quiz by passing an empty practice id. Every other status
                // passes practiceId, so the existing attempt continues.
                EvneLorManager.navService.startQuizMode(
                    item.progress.chapterId ?: "",
                    when (item.progress.status) {
                        1 -> ""
                        else -> item.progress.practiceId
                    }
                )
                // A reporting exception is only printed, after quiz mode has already been
                // requested.
                try {
                    fragment?.activity?.let {
                        val grade = getGrade(it)
                        PracticeReporter.reportResult(
                            grade,
                            item.progress.subjectId,
                            item.progress.chapterId,
                            "",
                            "test_quiz",
                            statusBtn.text.toString(),
                            "practice"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val msg = view.context.getString(R.string.section_quiz_guide_login_msg)
                GuideToLoginDialogUtil.showGuideToLoginDialog(
                    "LOGIN_FROM_SECTION_QUIZ",
                    msg
                ) { }
            }
        }
    }

    /**
     * The time is in seconds. For example, 45 uses the seconds pattern with 45, 120 uses the
     * minutes pattern with 2, and 125 uses the minutes-and-seconds pattern with 2 and 5. Negative
     * values fall into the seconds branch.
     */
    fun formatTime(time: Int): String {
        if (time < 60) {
            val pattern = view.context.getString(R.string.quiz_time_second)
            return String.format(pattern, time)
        }
        if (time % 60 == 0) {
            val pattern = view.context.getString(R.string.quiz_time)
            return String.format(pattern, time / 60)
        }
        val pattern = view.context.getString(R.string.quiz_time_min_second)
        return String.format(pattern, time / 60, time % 60)
    }

    /**
     * Returns null until a profile value is present.
     */
    fun getGrade(activity: FragmentActivity): Int? {
        val profileInfoViewModel = ViewModelProvider(activity).get(
            ProfileInfoViewModel::class.java)
        return profileInfoViewModel.getProfileInfo().value?.grade
    }
}
