/*
 * Drives a ViewPager2 of personalized practice questions. setPosition asks personalizeViewModel
 * for the question list and turns each item into a page in questionList, titled by its questionId;
 * it then sets up the pager, tabs and timer. Question details load one page ahead: loadQuestionAt
 * asks quesDetailViewModel for a page, and the detailLiveData observer matches each response back
 * to a page by title, filling it or marking it failed. setPosition must run first, because it
 * registers every observer; bottom-bar updates only reach the view after bindBottomControl
 * supplies bottomControl. Submitting goes through personalizeViewModel.submitQuest, and the
 * submitResult observer then opens the report.
 */
package com.yy.evnelor.practice.personalize

import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.answercard.AnswerCardStats
import app.evnelor.text.RuntimeContext
import app.similar.SimilarModeFactory
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.PracticeModeVpWrapper
import com.yy.evnelor.practice.VpControlBottomLinImpl
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.quesinfo.QuesDetailViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PersonalizePracticeVpWrapper(frag: Fragment, mRootView: View, mPracticeId: String)
    : PracticeModeVpWrapper(frag, 6, true), BottomLinControlVpImpl {
    private val rootView = mRootView
    /**
     * Mutable because the list response replaces it with its own practiceId; the later submit and
     * report calls use the replaced value.
     */
    private var practiceId = mPracticeId
    private val pager: ViewPager2? = rootView.findViewById(R.id.mPersonalizePracticeViewPager)
    private val tabLayout: RecycleTabLayout = rootView.findViewById(R.id.mPersonalizePracticeTabLayout)
    private val loadingView: LoadingOrErrorView? = rootView.findViewById(R.id.mPersonalizePracticeLoadingView)
    private val timerViewModel: TimerViewModel by fragment.createViewModelLazy(TimerViewModel::class, { fragment.viewModelStore })
    private val quesDetailViewModel : QuesDetailViewModel by fragment.createViewModelLazy(QuesDetailViewModel::class, { fragment.viewModelStore })
    private val feedBackViewModel : AddMistakeListFeedBackViewModel by fragment.createViewModelLazy(AddMistakeListFeedBackViewModel::class, { fragment.viewModelStore})
    private val deleteViewModel : MistakeListDeleteViewModel by fragment.createViewModelLazy(MistakeListDeleteViewModel::class, { fragment.viewModelStore })
    private val personalizeViewModel : PersonalizePracticeViewModel by fragment.createViewModelLazy(PersonalizePracticeViewModel::class, { fragment.viewModelStore})
    /**
     * Scoped to the activity rather than the fragment; if the fragment has no activity this is
     * null, and the question request gets null school and grade.
     */
    private val mProfileInfoViewModel : ProfileInfoViewModel? by lazy {
        fragment.activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }
    /**
     * A lazily started job created in loadData; it only runs when a detail response fills an empty
     * page, so the view report fires after the content has arrived.
     */
    private var loadJob: Deferred<Unit>? = null
    /**
     * Maps each list index to its questionId, one entry per item in the list response.
     */
    val questionIds = SparseArray<String>()
    /**
     * Reset whenever page scrolling goes idle; submitQuest reports the milliseconds elapsed since
     * then.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Flips the flag and the bottom button at once, without waiting for the add or delete request
     * to finish.
     */
    override fun clickAddQuesToMistake() {
        currentItem?.apply {
            if (isAddedToMistakeList) {
                deleteViewModel.deleteQuestion(questionId ?: "")
            }else {
                feedBackViewModel.addMistake(this, "")
            }
            isAddedToMistakeList = !isAddedToMistakeList
            bottomControl?.mistakeIsAdded(isAddedToMistakeList)
        }
    }

    override fun setPosition(position: Int) {
        super.setPosition(position)
        // Each observer below is tied to the fragment's lifecycle, so it stops when the fragment
        // is destroyed.
        personalizeViewModel.requestAllQues(practiceId, mProfileInfoViewModel?.getSchoolId(), mProfileInfoViewModel?.getGrade())
        personalizeViewModel.quesList.observe(fragment, Observer {
            loadingView?.hideAll()
            if (it.isError) {
                // The message depends on isServerError: server errors get service_error, anything
                // else net_error_tip.
                loadingView?.showErrorMessage(0, null, RuntimeContext.appContext.getString(if (it.isServerError) R.string.service_error else R.string.net_error_tip))
            }else{
                practiceId = it.practiceId
                // A null or empty list shows the icon error view and leaves questionList
                // unchanged.
                if (it.quesInfoList.isNullOrEmpty()) {
                    loadingView?.showErrorWithIcon()
                    return@Observer
                }
                // Items with ids A and B become collapsed pages 0 and 1 titled A and B; the title
                // is what detail responses are matched against later.
                it.quesInfoList?.forEachIndexed { index, qaItem ->
                    questionList.add(
                        SimilarModeFactory().apply {
                            this.expanded = false
                            this.qaItem = qaItem
                            this.itemType = index
                            this.title = qaItem.questionId ?: ""
                            this.subtitle = ""
                        }
                    )
                    questionIds.put(index, qaItem.questionId)
                }
                // Prefetches the page after the start; loadQuestionAt ignores an index past the
                // end or a page that is already filled.
                loadQuestionAt(position + 1)
                setupPagerWithTabs(pager, tabLayout, questionList.size, position)
                setupPager(pager, position)
                // A missing totalTime starts the timer from 0.
                timerViewModel.startTiming(it.totalTime ?: 0L)
                bottomControl?.showSimilarSolution(false)
                timerViewModel.judgeSolutionEnable()
                // Overrides whatever judgeSolutionEnable set, so the solution button starts
                // disabled.
                timerViewModel.judgeEnableLiveData.value = false
            }
        })
        quesDetailViewModel.detailLiveData.observe(fragment, Observer {
            for ((index, ques) in questionList.withIndex()) {
                // Matches either the first qaList entry's questionId or the response text against
                // the page title. A match on an already filled page with a non-error response
                // neither breaks nor changes anything, so the loop goes on to later pages.
                if (it.ocrResult?.qaList?.get(0)?.questionId == ques.title
                    || it.text == ques.title) {
                    // An empty page is filled only by a response that is not marked as an error. An
                    // error response instead marks the page as failed, and tapping
                    // it retries loadData.
                    if (ques.qaItem == null && !it.isError) {
                        questionList[index].apply {
                            loadFailed = false
                            timeSpent = System.currentTimeMillis()
                            // Only the first entry of qaList is used; the page then refreshes,
                            // resyncs the mistake button and the bottom bar, and starts the
                            // pending view report.
                            qaItem = it.ocrResult?.qaList?.get(0)
                            vpAdapter.notifyItemChanged(index)
                            onPageSettled()
                            updateBottomStatus()
                            loadJob?.start()
                        }
                        break
                    } else if (it.isError) {
                        questionList[index].apply {
                            loadFailed = true
                            clickListener = View.OnClickListener {
                                loadData()
                            }
                            vpAdapter.notifyItemChanged(index)
                        }
                        break
                    }
                }
            }
        })
        // Any change to the user's choices refreshes the bottom bar.
        choiceViewModel.userChoicesData.observe(fragment, Observer {
            updateBottomStatus()
        })
        timerViewModel.judgeEnableLiveData.observe(fragment, Observer{ isSolutionEnable ->
            bottomControl?.showSimilarSolution(isSolutionEnable)
        })

        personalizeViewModel.submitResult.observe(fragment, Observer {
            loadingView?.hideAll()
            // A non-empty server message is shown first; navigation to the report happens whether
            // or not there is a message.
            if (!it.isNullOrEmpty()) {
                ToastUtils.showToast(fragment.context, it, Toast.LENGTH_SHORT)
            }
            // The page state is keyed by the hash code of the fragment's class.
            NavManager.instance.updatePageState(fragment::class.java.hashCode(), true)
            EvneLorManager.navService.startPersonalizePracticeReport(practiceId)
        })
    }

    /**
     * Solution access is enabled for a question that already has a submitted answer; otherwise
     * judgeSolutionEnable runs and the flag is then forced to false.
     */
    override fun onQuestionChanged(position: Int) {
        super.onQuestionChanged(position)
        currentQuestId?.let {
            if (choiceViewModel.hasSubmittedAnswer(it)) {
                timerViewModel.judgeEnableLiveData.value = true
            }else{
                timerViewModel.judgeSolutionEnable()
                timerViewModel.judgeEnableLiveData.value = false
            }
        }
        reportQuestionView(position)
    }

    /**
     * Despite the name, this shows the loading state; submitUserChoice calls it while the
     * submission is in flight.
     */
    fun hideLoadingView() {
        loadingView?.showLoading()
    }

    override fun clickSolution() {
        // Expands the current page's solution and rebinds the whole adapter rather than one item.
        questionList[currentIndex].apply {
            expanded = true
            vpAdapter.notifyDataSetChanged()
        }
    }

    override fun clickComplete() {
        submitUserChoice()
    }

    override fun submitQuest() {
        currentQuestId?.let {
            // The answer is submitted before it is read back, so getSubmittedAnswer sees the new
            // choice.
            choiceViewModel.submitChoice(it)
            updateBottomStatus()
            val result = choiceViewModel.getSubmittedAnswer(currentQuestId ?: "")
            // Only an isRight value of 1 counts as correct. Any other value, or no submitted
            // answer, shows the wrong-answer toast.
            if (result?.isRight == 1) {
                ToastUtils.showToast(
                    RuntimeContext.appContext,
                    RuntimeContext.appContext.getString(R.string.practice_right), Toast.LENGTH_SHORT, 1)
            }else{
                ToastUtils.showToast(
                    RuntimeContext.appContext,
                    RuntimeContext.appContext.getString(R.string.parctice_worong), Toast.LENGTH_SHORT, 2)
            }
        }
        currentItem?.apply {
            // Reports the time spent on this question, measured from the last time scrolling went
            // idle.
            AnswerCardStats.reportQuestSwitch(
                9,
                questionId, questionList.size, currentIndex, System.currentTimeMillis() - startTime
            )
        }
    }



    /**
     * Each settled scroll restarts the per-question timer and prefetches the next page.
     */
    override fun onPageScrollIdle() {
        super.onPageScrollIdle()
        startTime = System.currentTimeMillis()
        loadQuestionAt(currentIndex + 1)
    }

    private fun loadQuestionAt(position: Int) {
        // elementAtOrNull makes an index equal to or past the list size a no-op, for example
        // position 3 of a 3-page list.
        questionList.elementAtOrNull(position).let {
            it?.let {
                if (it.qaItem == null) {
                    quesDetailViewModel.loadQuesDetailWithType(questionList[position].title, 0)
                }
            }
        }
    }

    /**
     * Reloads the current page's detail, for example after a failed page is tapped.
     */
    override fun loadData() {
        super.loadData()
        quesDetailViewModel.loadQuesDetailWithType(questionList[currentIndex].title, 0)
        // The index is captured once the fragment is resumed, and the report waits in the lazy job
        // until a detail response starts it.
        fragment.lifecycleScope.launchWhenResumed {
            val index = currentIndex
            loadJob = async(start = CoroutineStart.LAZY) {
                reportQuestionView(index)
            }
        }
    }
    /**
     * The position passed in is reported, but the question id and type come from whatever page is
     * current at call time.
     */
    private fun reportQuestionView(position: Int) {
        currentItem?.apply {
            AnswerCardStats.reportAnswerSubmit(
                9,
                position, questionId, questionType, questionList.size
            )
        }
    }

    override fun goPreviousQuestion() {

    }

    override fun goNextQuestion() {
        pager?.let {
            // updateIndex advances position first, so the pager is then moved to the new
            // index.
            updateIndex(currentIndex + 1)
            it.setCurrentItem(currentIndex)
        }
    }

    fun setCurrentPage(position: Int) {
        pager?.setCurrentItem(position)
    }

    /**
     * A null implementation silences all bottom-bar updates, since every call goes through a safe
     * call.
     */
    fun bindBottomControl(impl: VpControlBottomLinImpl?) {
        bottomControl = impl
    }

    /**
     * Keeps the mistake button in step with the page that is now shown.
     */
    override fun onPageSettled() {
        currentItem?.let {
            bottomControl?.mistakeIsAdded(it.isAddedToMistakeList)
        }
    }
    fun submitUserChoice() {
        hideLoadingView()
        val data = choiceViewModel.submittedAnswersData.value
        // Submits only when there is a submitted-answers value; the elapsed time defaults to 0 if
        // the timer has none.
        if (data != null) {
            personalizeViewModel.submitQuest(practiceId, timerViewModel.currentTimeLiveData.value ?: 0L, data) {
                // The failure callback clears the loading view and shows an error toast; success
                // is handled by the submitResult observer.
                loadingView?.hideAll()
                NetworkToast.showErrorToast(it)
            }
        }
    }
}
