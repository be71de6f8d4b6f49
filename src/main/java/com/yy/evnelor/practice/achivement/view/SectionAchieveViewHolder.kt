/*
 * Binds the header row of a section achievement list. It renders the section name as rich text,
 * fills a multi-part level bar and the time and question totals, and wires two buttons. The
 * subject button reports a leave event and switches navigation back to the home tab at index 2.
 * The continue button reports a chapter-next event and then either moves on to the next section or
 * closes this screen and resumes pass mode for the current section. If the next section is not
 * loaded yet, it is requested first and navigation is retried.
 */
package com.yy.evnelor.practice.achivement.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.evnelor.text.RuntimeContext
import f.o.f.statistics.achievement.ChapterReporter
import app.practice.achievement.SectionAchieveRenderItem
import f.o.f.z0.levelup.PassReachedSummitDialogFragment
import app.wellato.recycler.WellatoEvents
import app.toast.NetworkToast
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.latex.view.RichTextViewFactory
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.practice.PassModeParams
import com.yy.evnelor.practice.achivement.AchievementFragment
import com.yy.evnelor.practice.achivement.AchievementViewModel
import com.yy.evnelor.practice.achivement.model.NextSection
import com.yy.evnelor.ui.MultiPartProgress

class SectionAchieveViewHolder(parent: ViewGroup) : FooterHolder<SectionAchieveRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_achievement_section_header, parent, false)) {

    private val sectionNameView: AsyncRichTextView = view.findViewById(R.id.mAchieveSectionName)

    override fun bind(item: SectionAchieveRenderItem) {
        item.apply {
            sectionNameView.apply {
                setSupportMovementMethod(false)
                renderText(data.sectionName, richTextViewFactory = RichTextViewCreator())
            }

            // The listener keeps the bound item, so the leave report carries this row's subject,
            // chapter and section ids.
            view.findViewById<TextView>(R.id.mAchieveSubjectBtn).setOnClickListener(HomeTabClickListener(item))

            // each level spans 100 progress units
            val progress = view.findViewById<MultiPartProgress>(R.id.mAchieveLevelPgBar)
            progress?.setPartsNum(data.totalLevel)
            progress?.setMax(data.totalLevel * 100)
            // With totalLevel 5, curLevel 3 and curLevelProgress 40, the bar has 5 parts, max 500
            // and value 2*100+40 = 240: two full parts plus 40 units of the third.
            progress?.setProgress((data.curLevel - 1) * 100 +
                    data.curLevelProgress)
            view.findViewById<TextView>(R.id.mAchieveTotalLevelTxt).text =
                    view.resources.getString(R.string.achievement_level, data.curLevel)
            val levelUpNum = data.levelUpNum
            view.findViewById<TextView>(R.id.mAchieveRemainLevelTxt).text = if (levelUpNum == 0) view.resources.getString(R.string.achievement_completed) else view.resources.getString(R.string.achievement_need_level, levelUpNum)


            // Status 1 makes the button go forward to the next section; any other status resumes
            // the current one.
            val isNext = data.status == 1
            val section = nextSection
            // Only a loaded next section with no successor shows the completed label. A null next
            // section still shows next or resume because it is fetched on click.
            if (section != null && !section.hasNext()) {
                view.findViewById<TextView>(R.id.mAchieveContinueBtn).text =
                        view.resources.getString(R.string.achievement_completed)
            } else {
                view.findViewById<TextView>(R.id.mAchieveContinueBtn).text =
                        view.resources.getString(if (isNext) R.string.achievement_next else R.string.achievement_resume)
            }

            view.findViewById<TextView>(R.id.mAchieveContinueBtn).setOnClickListener {

                ChapterReporter.reportChapterNext(WellatoEvents.grade, data.subjectId, data.chapterId, data.sectionId,
                        WellatoEvents.achievementFrom, isNext)

                if (isNext) {
                    goToNextSectionPractice(section, item)
                } else {
                    (fragment as? AchievementFragment)?.finish()
                    // Closes the achievement screen only when the host is an AchievementFragment,
                    // then restarts pass mode on this practice and section. It passes 0 and an
                    // empty string where the next-section path passes subject and chapter.
                    EvneLorManager.navService.startPassMode(PassModeParams(practiceId, data.sectionId, 0, "", "schedule"))
                }
            }

            // Integer division, so totalTime 0 or 59 shows 1 min and 120 shows 3 min.
            view.findViewById<TextView>(R.id.mAchieveAttrTimeSpendTxt).text = "${data.totalTime / 60 + 1} min"

            view.findViewById<TextView>(R.id.mAchieveAttrTotalQuesTxt).text = "${data.totalQuesNum}"
            view.findViewById<TextView>(R.id.mAchieveAttrCorrectQuesTxt).text = "${data.correctQuesNum}"

        }
    }


    /**
     * A finished next section opens its achievement page, one in progress resumes pass mode with
     * its practice id, and any other starts pass mode with an empty practice id. With no
     * successor, a summit dialog is shown. Both practice-id branches do nothing when the id is
     * null.
     */
    private fun goToNextSectionPractice(section: NextSection?, item: SectionAchieveRenderItem) {
        section?.apply {
            if (hasNext()) {
                if (isNextFinish()) {
                    val practiceId = section.practiceId
                    if (practiceId != null) {
                        EvneLorManager.navService.startAchievement(practiceId = practiceId,
                                from = ChapterReporter.ExitType.AchievementExit().type)
                    }
                } else if (isNextInProgress()) {
                    val practiceId = section.practiceId
                    if (practiceId != null) {
                        EvneLorManager.navService.startPassMode(
                                PassModeParams(practiceId, sectionId, item.data.subjectId, chapterId, "schedule"))
                    }
                } else {
                    EvneLorManager.navService.startPassMode(
                            PassModeParams("", sectionId, item.data.subjectId, chapterId, "schedule"))
                }
            } else {
                fragment?.let { baseFragment ->
                    PassReachedSummitDialogFragment.show(baseFragment.childFragmentManager) {}
                }

            }
        } ?: run {
            // Asks the fragment-scoped AchievementViewModel for the next section and re-runs this
            // method with item.nextSection once it arrives. Errors show a network toast, and
            // nothing happens without a fragment.
            fragment?.let { baseFragment ->
                baseFragment.viewModels<AchievementViewModel>().value.requestNextSection(item.data, item.practiceId, onFinish = {
                    goToNextSectionPractice(item.nextSection, item)
                }, onError = { NetworkToast.showErrorToast(it) })
            }
        }

    }


    private class HomeTabClickListener(private val item: SectionAchieveRenderItem) : View.OnClickListener {

        override fun onClick(v: View?) {
            ChapterReporter.reportSectionLeave(WellatoEvents.grade, item.data.subjectId, item.data.chapterId, item.data.sectionId,
                    WellatoEvents.achievementFrom)

            NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)

            // The view model is scoped to the activity, so the home screen reading the same
            // instance sees the new tab index.
            ViewModelProvider(RuntimeContext.activity).get(HomeTabIndexViewModel::class.java).setCurrentIndex(2)
        }

    }

    /**
     * Builds the TextView the rich-text renderer uses for the section name: 16 sp to match
     * getTxtSize, bold, full width, and at most two lines ending in an ellipsis.
     */
    class RichTextViewCreator : RichTextViewFactory {

        override fun getTxtSize() = 16

        override fun createTextView(context: Context): TextView {
            return TextView(context).also { textView ->
                textView.setTextColor(0xff001a17.toInt())
                textView.textSize = 16f
                textView.maxLines = 2
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )

                textView.minHeight = 19.dpToPx()
                textView.maxWidth = textView.width - 10.dpToPx()

            }
        }
    }
}
