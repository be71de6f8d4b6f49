package com.yy.evnelor.practice.oldpractice.dailyexercises

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.PelleRelPointViewModel
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.DailyViewModel
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.ExerciseIdAndNameData
import com.yy.yylite.annotation.PresenterAttach

import app.evnelor.text.RuntimeContext
import app.stats.PracticeStats
import app.util.DateFormatter
import app.util2.view.dpToPx
import app.evnelor.text.util.log.Logger

import kotlinx.android.synthetic.main.daily_excisers_layout.*

@PresenterAttach(pClass = DailyExercisesFragemntPresenter::class)
class DailyExercisesFragemnt : LoginStateFragment<IDailyExercisesPresenter, IDailyExercisesView>(), IDailyExercisesView {
    private var status = 0
    private var from = ""
    private var practiceId = ""
    // This is used until the profile supplies a nonzero grade.
    private var grade: Int = 6
    private var currentExerciseId: String? = null
    private var pulseAnimator: AnimatorSet? = null
    var selectedExercise: ExerciseIdAndNameData? = null
    var firstLoad = true
    // Built once, on first click, with the grade current at that moment; later grade changes from
    // the profile do not reach it. If the context is null then, it stays null and clicks do
    // nothing.
    private val pointControl by lazy {
        context?.let {
            PelleRelPointControl(grade, it, this)
        }
    }

    companion object {
        var TAG = "IDailyExercisesView"
        var statusKey = "daily_status"
        var KEY_FROM = "daily_from"
        var KEY_GRADE = "daily_grade"
        private var practiceIdKey = "daily_practice_id"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.daily_excisers_layout, container, false)
    }

    val dailyViewModel: DailyViewModel by viewModels()
    private val pointViewModel: PelleRelPointViewModel by viewModels()
    private val profileInfoViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }

    private fun observeModels() {
        // The loading state is shown only on the first call. Later calls just re-register the
        // observers.
        if (firstLoad) {
            pelleRelErrorView.showLoading()
            firstLoad = false
        }
        profileInfoViewModel?.getProfileInfo()?.observe(viewLifecycleOwner, Observer<ProfileEntity?> { profileEntity ->
            Logger.debug(TAG) { "profile $profileEntity" }
            profileEntity?.let {
                // A grade of 0 shows the error view, and the daily data is not requested.
                if (it.grade == 0) {
                    pelleRelErrorView.showErrorMessage()
                } else {
                    grade = it.grade
                    dailyViewModel.startDaily()
                }
            }
        })
        dailyViewModel.dailyData.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                pelleRelErrorView.showErrorMessage()
                return@Observer
            }
            pelleRelErrorView.hideAll()
            updateViews()
            Logger.debug(TAG) { "getDailyLiveData $it" }
            val numOfPeople = it.userNum.toInt()
            if (numOfPeople > 1) {
                val format = getString(R.string.have_challengs_num)
                dailyExciserCalendarTip.text = String.format(format, numOfPeople)
            } else {
                val format = getString(R.string.have_challengs_num)
                dailyExciserCalendarTip.text = String.format(format, numOfPeople)
            }
            dailyExciserCalendarTv.text = it.day
            setSubtopic(it.subSection.name)
            // Falls back to an empty id when nothing has been picked yet.
            currentExerciseId = selectedExercise?.id ?: ""
            // This overrides the day's subsection only when an exercise is selected, since
            // setSubtopic ignores null.
            setSubtopic(selectedExercise?.name)
        })
        pointViewModel.subSectionLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // A nonzero status is reported as the source in place of from. The same rule
                // applies in initData and in both click handlers.
                PracticeStats.reportLeave(if (status == 0) from else status.toString(), it.name)
                setSubtopic(it.name)
                selectedExercise = ExerciseIdAndNameData(id = it.id, name = it.name)
            }
        })
    }

    private fun updateViews() {
        val collectString = getString(R.string.have_challengs_num)
        dailyExciserCalendarTip.text = String.format(collectString, 0)
        dailyExciserCalendarTv.text = DateFormatter.getCurrentDate()
        // The button pulses from 1.0 to 0.95 and back in 600 ms cycles, repeating forever. Each
        // dailyData emission restarts the set.
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(dailyExciserStartPractice, "scaleX", 1.0f, 0.95f, 1.0f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(dailyExciserStartPractice, "scaleY", 1.0f, 0.95f, 1.0f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        pulseAnimator?.cancel()
        pulseAnimator = AnimatorSet().apply {
            play(scaleX).with(scaleY)
            duration = 600
            start()
        }
        when {
            (grade in 6..8) -> {
                // Grades 6 to 8 show the start button and hide the second section. Grades 9 to 12
                // show both. Any other grade makes the button invisible while keeping its space.
                if (dailyExciserStartPractice.visibility != View.VISIBLE) {
                    dailyExciserStartPractice.visibility = View.VISIBLE
                }
                dailyExciserTitleLin.setBackgroundResource(R.drawable.daily_excisers_no_cbse_top_bg)
                dailyExciserTwoRela.visibility = View.GONE

            }
            (grade in 9..12) -> {
                if (dailyExciserStartPractice.visibility != View.VISIBLE) {
                    dailyExciserStartPractice.visibility = View.VISIBLE
                }
                if (dailyExciserTwoRela.visibility != View.VISIBLE) {
                    dailyExciserTwoRela.visibility = View.VISIBLE
                }
            }
            else -> {
                dailyExciserStartPractice.visibility = View.INVISIBLE
            }
        }
        val format = getString(R.string.number_of_questions)
        dailyExciserQuestionNumTip.text = String.format(format, 10)
        val updateTime = getString(R.string.update_time)
        dailyExciserUpdateTimeTip.text = String.format(updateTime, "5pm")
    }

    override fun initData() {
        presenter.wellatoUpload_0001(if (status == 0) from else status.toString())
        observeModels()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        dailyExciserChange.setOnClickListener {
            selectedExercise?.let {
                PracticeStats.reportEnter(if (status == 0) from else status.toString(), it.name)
                pointControl?.updateSubTopicId(it.id)
                pointControl?.showDialog()
            }
        }
        dailyExciserTitle.setOnLeftClickListener {
            onBackPressed()
        }
        dailyExciserStartPractice.setOnClickListener {
            super.onBackPressed()
            presenter.wellatoUpload_0002(if (status == 0) from else status.toString());
            // With no selected exercise, an empty id is passed.
            EvneLorManager.navService.startRedoMistakeQuestion(2, selectedExercise?.id
                    ?: "", practiceId)
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // If a key is missing, status defaults to 0, and from and practiceId default to empty; the
        // grade keeps its default until the profile supplies one.
        status = bundle?.getInt(statusKey) ?: 0
        from = bundle?.getString(KEY_FROM) ?: ""
        grade = bundle?.getInt(KEY_GRADE, grade) ?: grade
        practiceId = bundle?.getString(practiceIdKey) ?: ""
    }

    private fun setSubtopic(targetSubtopic: String?) {
        targetSubtopic?.let {
            dailyExciserSubtopic.setSupportScroll(true)
            dailyExciserSubtopic.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD))
            dailyExciserSubtopic.setLineSpace(dpToPx(5f).toFloat())
            // Any text containing "$" is rendered as a formula: every "$" is removed and the rest
            // is wrapped in a coloured $$ block. Plain text is passed through as is.
            val formmulText = if (it.indexOf("$") != -1) {
                "\$\$\\color{#2A8DE8}{" + it.replace("$", "") + "}\$\$"
            } else {
                it
            }
            dailyExciserSubtopic.renderTextWithSize(formmulText, 16, ContextCompat.getColor(RuntimeContext.appContext, R.color.color_3EA6FF))
        }
    }
    override fun onDestroyView() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }
}
