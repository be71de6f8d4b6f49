/*
 * Binds one daily-quiz card on the home list: bind stores the item, links the item back to this
 * holder, wires the start button and styles the card from the item's practiced flag and status
 * code. A tap reports a click event, then opens daily exercises directly when the activity-scoped
 * profile has a grade above zero. Otherwise it first shows the class-choice dialog and opens the
 * exercises once a class is chosen. reportShow reads the item from the latest bind, so it reports
 * nothing before the first bind.
 */
package com.yy.evnelor.home.homepage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.chapter.model.HomeTab
import app.wellato.recycler.WellatoEvents
import f.o.f.homeguide.HomeGuideTracker
import app.home.render.DailyQuizRenderItem
import app.toast.footer.FooterHolder
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.R
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import kotlinx.android.synthetic.main.item_home_page_daily_quiz.view.*

class HomeDailyQuizViewHolder(parent: ViewGroup)
    : FooterHolder<DailyQuizRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_home_page_daily_quiz, parent, false)
        ), ReportShowVH
{

    // Kept so reportShow can use the card last bound; null until bind runs.
    private var item: DailyQuizRenderItem? = null

    // Resolved on first access from the host fragment's activity; Kotlin's lazy caches that first
    // result, including null when no fragment or activity is attached at that moment.
    private val profileViewModelLazy = lazy { fragment?.activity?.let { it.viewModels<ProfileInfoViewModel>().value } }
    private val profileInfoViewModel: ProfileInfoViewModel?
        get() = profileViewModelLazy.value

    override fun bind(item: DailyQuizRenderItem) {
        this.item = item
        item.itemViewHolder = this
        view.mGetStartedBtn?.setOnClickListener {
            // A missing status counts as 0; that same value is sent in the event and passed to
            // startDailyExercises in either branch.
            val status = item.status?.status ?: 0
            EventReporter.report(
                    EventBuilder.create().eventId("10016").label("0003")
                            .put("key1", status.toString())
            )

            val profileModel = profileInfoViewModel
            // Elvis binds tighter than >, so this reads (grade ?: -1) > 0: a missing profile or a
            // grade of 0 takes the dialog branch.
            if (profileModel?.getProfileInfo()?.value != null && profileModel?.getProfileInfo()?.value?.grade ?: -1 > 0) {
                EvneLorManager.navService.startDailyExercises(status)
            } else {
                // With no host fragment, the tap does nothing beyond the event report.
                fragment?.childFragmentManager?.let { fragmentManager ->
                    val grade = profileInfoViewModel?.getGrade()?.toString()
                    WellatoEvents.setChoiceClassFrom(HomeTab.DailyTab())
                    ChoiceClassDialogFragment.show(fragmentManager, grade,
                            R.string.choose_class_dialog_before_daily_quiz, object: ChoiceClassDialogFragment.OnChangeClassListener {
                        override fun onFinish(grade: String) {
                            EvneLorManager.navService.startDailyExercises(status)
                        }
                    })
                }
            }
        }
        // A practiced card only gets the disabled look; its texts and finished badge stay as an
        // earlier bind of this view left them.
        if (item.practiced) {
            view.mGetStartedBtn?.isEnabled = false
            view.mGetStartedBtn?.setBackgroundResource(R.drawable.bg_pdf_send_button_disabled)
        } else {
            view.mGetStartedBtn?.isEnabled = true
            view.mGetStartedBtn?.setBackgroundResource(R.drawable.bg_practice_get_started)
            val status = item.status?.status
            // status 3: today's quiz is finished
            if (status == 3) {
                view.mQuizFinished.let {
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                    }
                }
                view.mQuizSubTitle?.setText(R.string.daily_tip_quiz_finished)
                view.mGetStartedBtn?.setText(R.string.daily_tip_challenge_again)
            } else {
                // Any other status, including null, shows the not-started texts and hides the
                // finished badge.
                view.mQuizFinished.let {
                    it.visibility = View.GONE
                }
                view.mQuizSubTitle?.setText(R.string.daily_tip_quiz_no_start)
                view.mGetStartedBtn?.setText(R.string.go)
            }
        }
    }

    override fun reportShow() {
        // Nothing is reported when the item has no count.
        item?.let { item ->
            item.count?.let {
                HomeGuideTracker.reportEvent0019(it.toInt(), item.streak)
            }
        }
    }
}
