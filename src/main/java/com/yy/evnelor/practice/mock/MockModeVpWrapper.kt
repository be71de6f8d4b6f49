/*
 * Drives a mock-exam ViewPager2 screen: it loads the question list and timing from the mock view
 * model, fills the shared questionList with one page per question, and starts the timers. It then
 * keeps pages, tabs and bottom navigation in step, fetches question detail as needed, and handles
 * the submit result. The LiveData observers that initViewModel registers carry the data flow, so
 * initViewModel must run before data arrives. Timing fields and mockId are written from the load
 * result and read by the submit callback and the result dialog.
 */
package com.yy.evnelor.practice.mock

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.evnelor.text.RuntimeContext
import app.browsemode.render.BrowseModeVpItem
import app.time.DateFormatter
import app.mock.result.MockCelebrateDialog
import app.mock.result.MockTracker
import app.util2.ResourceUtils
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.PracticeModeVpWrapper
import com.yy.evnelor.practice.VpControlBottomLinImpl
import com.yy.evnelor.practice.mock.vm.MockModeViewModel
import com.yy.evnelor.practice.mock.vm.MockQuesBriefInfo
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.quesinfo.QuesDetailViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Passes 4 to the base wrapper as its mode type; questionList, vpAdapter, choiceViewModel,
 * bottomControl and the index helpers come from PracticeModeVpWrapper.
 */
class MockModeVpWrapper(frag: Fragment, view: View?) : PracticeModeVpWrapper(frag, 4), BottomLinControlVpImpl {
    /**
     * Built once in init; callers fetch it through getSubmitCallback and pass whether the submit
     * was automatic.
     */
    private var submitCallback: ((isAuto:Boolean) -> Unit)? = null

    val frag: Fragment = frag
    private val view: View? = view
    private val viewPager = view?.findViewById<ViewPager2>(R.id.mockViewPager)
    private val tabLayout = view?.findViewById<RecycleTabLayout>(R.id.mockModeTablayout)
    private val loadingView = view?.findViewById<LoadingOrErrorView>(R.id.practiceModeLoadingView)
    /**
     * Both this delegate and mockViewModel ask the same fragment for MockModeViewModel, so they
     * resolve to one instance from the fragment's ViewModelStore.
     */
    @get:JvmName("viewModelValue") private val viewModel by frag.viewModels<MockModeViewModel>()
    @get:JvmName("timerViewModelValue") private val timerViewModel by frag.viewModels<TimerViewModel>()
    @get:JvmName("mockViewModelValue") private val mockViewModel by frag.viewModels<MockModeViewModel>()
    @get:JvmName("quesDetailViewModelValue") private val quesDetailViewModel by frag.viewModels<QuesDetailViewModel>()
    /**
     * Empty until the first question load; every tracker call and submit sends whatever value it
     * holds at that moment.
     */
    private var mockId: String = ""


    private var leftTime = 0L
    private var duration = 0L
    private var endTime = 0L
    private var usedTime = 0L
    private var isSubmitted = false
    /**
     * Holds a copy of the brief list from the latest successful load; it is cleared first, so a
     * reload does not append duplicates.
     */
    private val briefInfos = mutableListOf<MockQuesBriefInfo>()

    init {
        // The callback reads choices at call time, so answers made after init are included; if the
        // choice LiveData has no value yet, nothing is submitted.
        this.submitCallback = {
            hideLoading()
            val list = choiceViewModel.userChoicesData.value
            if (list != null) {
                if (it) {
                    getViewModel().submitAnswers(mockId, getUsedTime(), getIndex(), it, list)
                } else
                    getViewModel().submitAnswers(mockId, getUsedTime(), getIndex(), it, list)
            }
        }
    }


    /**
     * Calls super first so the base view models exist before any observers are attached here.
     */
    override fun initViewModel(type: Int) {
        super.initViewModel(type)
        mockViewModel.getQuesData().observe(frag, Observer {
            // Timing is stored even when the load failed: a missing duration falls back to 3*60*60
            // = 10800, and missing leftTime and endTime fall back to 0.
            mockId = it.result?.mockId ?: ""
            setLeftTime(it.result?.leftTime ?: 0L)
            setDuration(it.result?.duration ?: 3L * 60L * 60L)
            setEndTime(it.result?.endTime ?: 0L)
            loadingView?.hideAll()
            // The list is built only if the code is 0, a current question exists and the brief
            // list is not empty; anything else shows the server message as an error.
            if (it.code == 0 && it.result?.curQues != null && it.result.quesBriefInfoList?.isNotEmpty() == true) {

                val curQues = it.result.curQues
                // Each brief entry becomes one page, and its position is used as itemType, so
                // itemType equals the page index.
                for ((index, briefInfo) in it.result.quesBriefInfoList.withIndex()) {
                    if (!briefInfo.userChoice.isNullOrBlank()) {
                        // Restores saved answers into the shared choice model so a resumed exam
                        // shows earlier selections.
                        choiceViewModel.selectChoice(briefInfo.quesId, briefInfo.userChoice, "")
                    }


                    // Only the current question arrives with full content; the other pages keep
                    // qaItem null and the question id in title until the detail observer fills
                    // them.
                    if (briefInfo.quesId == curQues?.questionId) {
                        updateIndex(index)
                        questionList.add(BrowseModeVpItem().apply {
                            expanded = false
                            qaItem = curQues
                            itemType = index
                            title = curQues?.questionId ?: ""
                            subtitle = ""
                            timeSpent = System.currentTimeMillis()
                        })
                    } else {
                        questionList.add(BrowseModeVpItem().apply {
                            expanded = false
                            qaItem = null
                            itemType = index
                            title = briefInfo.quesId
                            subtitle = ""
                        })
                    }
                }
                // The overtime timer is started with an end mark 5 * 60 * 1000 below endTime.
                getTimerViewModel().startAddOverTime(it.result.curTime, it.result.endTime - 5 * 60 * 1000)

                // Elapsed time is duration minus leftTime; for example, 10800 and 9000 give a
                // countdown starting at 1800 out of 10800.
                getTimerViewModel().startCountDownTiming(getDuration() - getLeftTime(), getDuration())
                // Tabs and pager are set up after questionList is complete and the index points at
                // the current question, so the first page shown is the resumed one.
                setupPagerWithTabs(viewPager, tabLayout, questionList.size, getIndex())
                setupPager(viewPager, getIndex())
                briefInfos.clear()
                briefInfos.addAll(it.result.quesBriefInfoList)
                currentQuestion?.let { question ->
                    MockTracker.trackQuestionView(mockId, question.title,question.itemType, questionList.size)
                }
                refreshBottomLine()
            } else {
                loadingView?.showErrorMessage(message = it.msg)
            }
        })

        // Code 0 closes the mock screen and opens the report, 5051 and 5053 only close it, 5052
        // shows a summary dialog, and any other code shows a toast.
        getMockViewModel().getSubmitResult().observe(frag) {
            when (it.code) {
                0 -> {
                    NavManager.instance.popFragment(MockModeFragment::class.java.hashCode(), true)
                    EvneLorManager.navService.startMockReport()
                }
                5051, 5053 -> {
                    NavManager.instance.popFragment(MockModeFragment::class.java.hashCode(), true)
                }
                5052 -> {
                    val map = choiceViewModel.userChoicesData.value
                    val answered = map?.size ?: 0
                    // Used time is rounded up to whole units of 60; for example, 125 gives
                    // ceil(2.08) = 3.
                    val time = ceil(getUsedTime().toDouble() / 60.toDouble()).toInt()
                    val endTime = DateFormatter.formatTime(getEndTime())
                    // The active or passive template is chosen by the isSubmitted flag, and both
                    // get the same time, answered count and formatted end time.
                    val message: String = if (isActive()) {
                        String.format(ResourceUtils.getString(R.string.mock_active_submit), time, answered, endTime)
                    } else {
                        String.format(ResourceUtils.getString(R.string.mock_passive_submit), time, answered, endTime)
                    }
                    // Appending to an empty array yields a one-element array holding the formatted
                    // end time.
                    val day = arrayOf<String>() + endTime
                    // Closing the dialog pops the mock screen and goes home through dismissDialog.
                    MockCelebrateDialog.show(frag.childFragmentManager, message, day, null) {
                        dismissDialog()
                    }
                }
                else -> {
                    ToastUtils.showToast(RuntimeContext.appContext, it?.msg ?: "")
                    loadingView?.hideAll()
                }
            }
        }

        // The first page whose content is still null and whose title matches the first returned
        // question id is filled, and its timeSpent is reset.
        getQuesDetailViewModel().detailLiveData.observe(frag) {
            questionList.forEachIndexed { index, item ->

                if (item.qaItem == null && it.ocrResult?.qaList?.get(0)?.questionId == item.title) {

                    questionList[index].timeSpent = System.currentTimeMillis()
                    questionList[index].qaItem = it.ocrResult?.qaList?.get(0)
                    vpAdapter.notifyItemChanged(index)
                    // Returning from the observer lambda stops the scan, so at most one page is
                    // updated per detail result.
                    return@observe
                }

            }


        }

        getMockViewModel().getQuesIndex().observe(frag, Observer<Int> {
            // The requested index is clamped into 0..size-1; with an empty list the upper bound is
            // -1, so the item passed is -1.
            viewPager?.setCurrentItem(min(max(0, it), questionList.size - 1))
        })
    }

    private fun dismissDialog() {
        NavManager.instance.popFragment(MockModeFragment::class.java.hashCode(), true)
        EvneLorManager.navService.startHome()
    }

    override fun clickAddQuesToMistake() {

    }

    override fun clickComplete() {
    }

    override fun clickSolution() {

    }


    override fun submitQuest() {

    }

    /**
     * Detail is loaded for the page at the current index; the result comes back through the
     * detailLiveData observer registered in initViewModel.
     */
    override fun loadData() {
        super.loadData()
        try {
            // This loads detail for the title of the current page. An index out of range is caught
            // and printed.
            frag.createViewModelLazy(QuesDetailViewModel::class,{frag.viewModelStore}, null).value.loadQuesDetailWithType(questionList[getIndex()].title,0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Once scrolling settles, the bottom buttons are refreshed and a view event is tracked for the
     * page now shown.
     */
    override fun onPageScrollIdle() {
        super.onPageScrollIdle()
        refreshBottomLine()
        currentQuestion?.let { question ->
            MockTracker.trackQuestionView(mockId, question.title,question.itemType, questionList.size)
        }
    }

    /**
     * The click is reported before the index changes, so the tracked index is the page being left;
     * at index 0 the pager is just reset to the same page.
     */
    override fun goPreviousQuestion() {
        reportButtonClick("previous")
        if (getIndex() > 0) {
            updateIndex(getIndex() - 1)
            viewPager?.setCurrentItem(getIndex())
        }else
            viewPager?.setCurrentItem(getIndex())
    }


    /**
     * At the last page the index stays and the pager is set to the same item again.
     */
    override fun goNextQuestion() {
        reportButtonClick("next")
        if (getIndex() < questionList.size - 1) {
            updateIndex(getIndex() + 1)
            viewPager?.setCurrentItem(getIndex())
        }else
            viewPager?.setCurrentItem(getIndex())
    }

    private fun getViewModel(): MockModeViewModel {
        return viewModel
    }

    fun getQuesDetailViewModel(): QuesDetailViewModel {
        return quesDetailViewModel
    }

    fun getMockViewModel(): MockModeViewModel {
        return mockViewModel
    }

    private fun getTimerViewModel(): TimerViewModel {
        return timerViewModel
    }


    /**
     * Stores the bottom bar used by refreshBottomLine; with null, button visibility updates are
     * skipped.
     */
    fun attachBottomLin(control: VpControlBottomLinImpl?) {
        bottomControl = control
    }

    /**
     * When isSubmitted is set, an exit event is tracked; otherwise a button click is tracked, both
     * tagged "ok".
     */
    fun reportSubmit() {
        currentQuestion?.let { question ->
            if (isActive())
                MockTracker.trackQuestionExit(
                    mockId,
                    question.title,
                    question.itemType,
                    questionList.size,
                    "ok"
                )
            else
                MockTracker.trackButtonClick(
                    mockId,
                    question.title,
                    question.itemType,
                    questionList.size,
                    "ok"
                )
        }
    }

    /**
     * Same split as reportSubmit, tagged "cancel".
     */
    fun reportCancel() {
        currentQuestion?.let { question ->
            if (isActive())
                MockTracker.trackQuestionExit(
                    mockId,
                    question.title,
                    question.itemType,
                    questionList.size,
                    "cancel"
                )
            else
                MockTracker.trackButtonClick(
                    mockId,
                    question.title,
                    question.itemType,
                    questionList.size,
                    "cancel"
                )
        }
    }

    fun reportButtonClick(btn: String) {
        currentQuestion?.let {
            // Uses getIndex() rather than the page's itemType as the position.
            MockTracker.trackQuestionTap(mockId, it.title, getIndex(), questionList.size, btn)
        }
    }

    fun getEndTime(): Long {
        return endTime
    }

    fun getLeftTime(): Long {
        return leftTime
    }

    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    fun setLeftTime(leftTime: Long) {
        this.leftTime = leftTime
    }


    fun hideLoading() {
        loadingView?.showLoading()
    }


    /**
     * Index 0 hides Previous and the last index hides Next; with one question index 0 matches
     * first, so only Previous is hidden.
     */
    private fun refreshBottomLine() {
        when (getIndex()) {
            0 -> bottomControl?.showNextAndPrevious(previousVisible = false)
            questionList.size - 1 -> bottomControl?.showNextAndPrevious(nextVisible = false)
            else -> bottomControl?.showNextAndPrevious()
        }
    }

    public fun getSubmitCallback(): ((isAuto: Boolean) -> Unit)? {
        return submitCallback
    }

    public fun getUsedTime(): Long {
        return usedTime
    }


    /**
     * Returns the flag set through setSubmitted; the submit-result dialog and the trackers use it
     * to pick between their two variants.
     */
    public fun isActive(): Boolean {
        return isSubmitted
    }


    public fun setDuration(duration: Long) {
        this.duration = duration
    }

    public fun setSubmitted(submitted: Boolean) {
        isSubmitted = submitted
    }

    public fun setUsedTime(usedTime: Long) {
        this.usedTime = usedTime
    }

    public fun getDuration(): Long {
        return duration
    }
}
