/*
 * Runs a question-by-question practice session: it asks the practice view model for a question
 * set, shows each question as a ViewPager2 page with a synced tab strip, and tracks the current
 * page, favourites and elapsed time. onCreate registers the LiveData observers and sends the
 * request, and initView later wires the pager callback, buttons and title bar. Because the
 * observers are bound to this fragment's lifecycle, they only get values once it is started, when
 * requireView() has a view to find. The load observer rebuilds questions, tabItems and
 * adapterItems together, so index i means the same question in all three. currentIndex is the
 * shared cursor that every handler reads, and uploadUserAnswer sends either answers or choices
 * depending on isReviewMode.
 */
package com.yy.evnelor.practice.oldpractice

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.oldpractice.model.CardViewClickViewModel
import com.yy.evnelor.practice.oldpractice.model.PracticeUserChoiceViewModel
import com.yy.evnelor.practice.oldpractice.model.PracticeViewModle
import com.yy.evnelor.practice.oldpractice.model.RedoResult
import com.yy.evnelor.practice.oldpractice.model.UpdatePracticeViewModel
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.yylite.annotation.PresenterAttach
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.answercard.AnswerCardDialog
import practice.answer.TabItemData
import practice.vp2.render.PracticeVp2RenderItem
import app.practice.tabs.ViewPager2TabSync
import mockreport.model.QuestionItem2
import schedule.progress.tasklist.request.ScheduleTaskReporter
import app.util2.DateUtils2
import app.evnelor.text.util.network.LoginChecker

/*
 * description: 练习页面的fragment
 */
@PresenterAttach(pClass = PracticePresenter::class)
class PracticeFragment : LoginStateFragment<IPracticePresenter2, IPracticeView2>(), IPracticeView2 {
    /**
     * The last load result the observer accepted. uploadUserAnswer takes its practice id from
     * here, not from the practiceId argument field.
     */
    var redoResult: RedoResult? = null

    /**
     * Created in initView from the host activity and passed to the back-press dialog. It stays
     * null until initView runs.
     */
    var linkManager: DialogLinkManager? = null
    /**
     * 判断应当知否调转到复盘模式
     */
    var isReviewMode: Boolean = false
    /**
     * 当前索引
     */
    var currentIndex: Int = 0

    /**
     * Set in onPageSelected to the index that was current before the new page was selected.
     */
    var lastIndex = 0

    /**
     * 题目个数
     */
    var questionCount: Int = 0

    var rootView: View? = null

    /**
     * 来源
     */
    var source: Int = 0

    /**
     * viewpager2的适配器。
     */
    var adapter: CommonRecycleAdapter<CommonRenderItem>? = null

    /**
     * Each view model is created lazily on first access and scoped to this fragment through
     * viewModels().
     */
    private val mistakeListDeleteViewModel: MistakeListDeleteViewModel by viewModels()
    private val practiceViewModel: PracticeViewModle by viewModels()

    private val userChoiceViewModel : PracticeUserChoiceViewModel by viewModels()

    private val updatePracticeViewModel : UpdatePracticeViewModel by viewModels()

    private val cardViewClickViewModel : CardViewClickViewModel by viewModels()

    private val timerViewModel : TimerViewModel by viewModels()

    private val addMistakeViewModel : AddMistakeListFeedBackViewModel by viewModels()

    /**
     * tabLayout的数据
     */
    val tabItems = mutableListOf<TabItemData>()
    /**
     * viewpager2的数据，渲染viewpager2。
     */
    val adapterItems: MutableList<CommonRenderItem> = mutableListOf()

    /**
     * The source list that getCurrentItem indexes by currentIndex. It is cleared on every reload
     * and when the user quits offline, and an empty list makes onBackPressed fall back to the
     * default behaviour.
     */
    var questions: MutableList<QuestionItem2> = mutableListOf()

    /**
     * Lazy because requireContext() throws before the fragment is attached. It is first built when
     * the title bar's right text is tapped.
     */
    private val sheetControl: AnswerCardDialog by lazy {
        AnswerCardDialog(requireContext(), this)
    }

    private val submitAnswerControl : SubmitAnswerControl by lazy {
        SubmitAnswerControl()
    }
    /**
     * 当前的practiceId。
     */
    var practiceId = ""
    var subtopicName = ""
    /**
     * Reset on every page selection. The next and submit handlers report now minus startTime as
     * the time spent on the page; for example, a page selected at 10,000 ms and submitted at
     * 25,000 ms reports 15,000.
     */
    var startTime = System.currentTimeMillis()

    /**
     * Toggles the favourite state of the current question. The local flag and the icon change at
     * once, and then the add or delete request goes through the matching view model.
     */
    val saveClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Guard needed because requireView() below throws when the fragment has no view.
            if (!isAdded) {
                return
            }
            getCurrentItem()?.also {
                presenter.wellatoUpload_0011(it, currentIndex)
                if (!it.isAddedToMistakeList) { //收藏
                    it.isAddedToMistakeList = true
                    addMistakeViewModel.addMistake(it, "")
                    requireView().findViewById<ImageView>(R.id.practiceSaveImg)
                            .setImageResource(R.drawable.icon_select_save)
                } else {
                    //取消收藏
                    it.isAddedToMistakeList = false
                    // A question with no id sends an empty string to the delete call.
                    mistakeListDeleteViewModel.deleteQuestion(it.questionId?: "")
                    requireView().findViewById<ImageView>(R.id.practiceSaveImg)
                            .setImageResource(R.drawable.icon_unselect_save)
                }
            }
        }
    }

    /**
     * Keeps the page state in step with the pager: the cursor, the time stamp, the favourite icon
     * and which bottom buttons show.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Next can only be tapped while the pager is at rest, so its handler never reads a
            // currentIndex that a swipe is about to replace.
            requireView().findViewById<TextView>(R.id.nextButton).isEnabled =
                    state == ViewPager2.SCROLL_STATE_IDLE
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            timerViewModel.judgeSolutionEnable()
            // The old index must be copied before currentIndex is overwritten, or lastIndex would
            // equal the new position.
            lastIndex = currentIndex
            currentIndex = position
            startTime = System.currentTimeMillis()
            presenter.wellatoUpload_0007(source, currentIndex, questions)
            if (getCurrentItem()?.isAddedToMistakeList == true) {
                requireView().findViewById<ImageView>(R.id.practiceSaveImg)
                        .setImageResource(R.drawable.icon_select_save)
            } else {
                requireView().findViewById<ImageView>(R.id.practiceSaveImg)
                        .setImageResource(R.drawable.icon_unselect_save)
            }
            // A page that already has a choice shows Complete if it is the last question,
            // otherwise the solution button and Next. For example, with questionCount 5 and a
            // choice on position 4, showComplete() runs. A page without a choice disables the
            // solution and asks for Submit, though review mode still shows Next inside
            // updateButtons.
            if (userChoiceViewModel.hasChoice(position)) {

                if (currentIndex == questionCount - 1) { //最后一个题目
                    showComplete()
                } else { //当前位置不是最后一个题目，则显示下一题按钮
                    requireView().findViewById<ImageView>(R.id.practiceBottomSolutionImg)
                            .apply {
                                isEnabled = true
                            }
                    updateButtons(false)
                }
            } else {
                requireView().findViewById<ImageView>(R.id.practiceBottomSolutionImg)
                        .apply {
                            isEnabled = false
                        }
                updateButtons(true)
            }
            // Submit depends on hasAnswer, which is separate from the hasChoice test above.
            requireView().findViewById<TextView>(R.id.submitButton).apply {
                isEnabled = userChoiceViewModel.hasAnswer(currentIndex)
            }

        }
    }


    override fun getStatusBarColor(): Int {
        return Color.parseColor("#3EA6FF")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for as long as this fragment exists. onDestroy clears the flag to
        // balance this call.
        this.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        observeViewModels()
        // The request reads source, subtopicName and practiceId as they are at this moment, so
        // those fields must be filled before this line runs.
        practiceViewModel.handleAction(source, subtopicName, practiceId)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflated without attaching, because the caller attaches the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.practice_fragment_layout, container, false)
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        this.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 注册Viewmodel的监听事件。
     */
    fun observeViewModels() {
        // Ignores results with code 2007 and keeps the current state. A missing quesList shows the
        // generic error, and an empty question list shows the error with the result's msg. Any
        // other result replaces all session data and restarts the timer.
        practiceViewModel.redoResult.observe(this@PracticeFragment, Observer<RedoResult> {
            if (it?.code == 2007) {
                return@Observer
            }
            if (it?.quesList == null) {
                showFailView(false)
                return@Observer
            }
            if (it?.quesList?.questions?.isEmpty() == true) {
                showFailView(true, it?.msg)
                return@Observer
            }
            redoResult = it
            // The countdown or count-up starts from totalTime, or from 0 when the result has none.
            timerViewModel.startTiming(redoResult?.quesList?.totalTime?: 0L)
            // All three lists are cleared before they are refilled, so a reload never appends to
            // the old session.
            questions.clear()
            requireView().findViewById<LoadingOrErrorView>(R.id.practiceErrorView)?.hideAll()
            adapterItems.clear()
            tabItems.clear()
            it?.quesList?.questions?.also { list ->
                questions.addAll(list)
            }
            // questionCount is fixed here and is used for every last-page test, such as
            // questionCount - 1.
            questionCount = questions.size

            requireView().findViewById<RecycleTabLayout>(R.id.practicePracticeTablayout)
                    .removeAllViews()
            // Adds one tab and one page per question with the same index. Tab labels are 1-based,
            // so index 0 is labelled "1".
            it?.quesList?.questions?.forEachIndexed { index, questionItem2 ->
                tabItems.add(TabItemData((index + 1).toString(), false))
                if (questions.isNotEmpty()) {
                    adapterItems.add(PracticeVp2RenderItem().apply {
                        question = questions[index]
                        this.index = index
                    })
                }
            }
            // Sizes the per-position choice storage to the new question count before any page can
            // record a choice.
            userChoiceViewModel.initPositions(questionCount)
            // The resume position, used both for the tab setup and for the pager position set at
            // the end. It defaults to the first page.
            val progress = it?.quesList?.progress ?: 0
            requireView().findViewById<RecycleTabLayout>(R.id.practicePracticeTablayout)
                    ?.apply {
                        setupTabs(
                            this@PracticeFragment,
                            it?.quesList?.questions?.size ?: 0,
                            progress
                        )

                        setupViewPager(
                            ViewPager2TabSync(requireView().findViewById(R.id.practiceViewpager2),
                            this)
                        )
                    }

            // The adapter is created only once. Later reloads change adapterItems, the same list
            // instance the adapter holds, in place, so notifyDataSetChanged is enough.
            if (adapter == null) {
                adapter = CommonRecycleAdapter(
                    adapterItems,
                    arrayOf(PracticeVp2RenderItem::class.java),
                    this
                )
                requireView().findViewById<ViewPager2>(R.id.practiceViewpager2)
                        .apply {
                            adapter = this@PracticeFragment.adapter
                        }

            } else {
                adapter?.notifyDataSetChanged()
            }
            // When progress differs from the current page, setting it fires pageChangeCallback,
            // which updates currentIndex and the buttons for the resumed question.
            requireView().findViewById<ViewPager2>(R.id.practiceViewpager2)
                    .currentItem = progress
        })

        // Re-checks Submit on every choice change, because the user may answer the current page
        // without leaving it.
        userChoiceViewModel.changedLiveData.observe(this@PracticeFragment, Observer {
            requireView().findViewById<TextView>(R.id.submitButton).apply {
                isEnabled = userChoiceViewModel.hasAnswer(currentIndex)
            }
        })
        // Jumps to the question picked on the answer card and closes the card.
        cardViewClickViewModel.clickPositionLiveData.observe(this@PracticeFragment, Observer {
            requireView().findViewById<ViewPager2>(R.id.practiceViewpager2).currentItem = it
            sheetControl.dismiss()
        })

        // Shows each timer tick in the title bar's left text, formatted by DateUtils2.
        timerViewModel.currentTimeLiveData.observe(this@PracticeFragment, Observer {
            requireView().findViewById<TitleBarView>(R.id.practiceTitleView).apply {
                setLeftText(DateUtils2.formatDuration(it))
            }
        })

        // Shows each non-null message from the practice view model as a long toast.
        practiceViewModel.redoMessage.observe(this@PracticeFragment, Observer<String> {
            it?.also {
                ToastUtils.showToast(context, it, Toast.LENGTH_LONG)
            }
        })

    }

    /**
     * 初始化顶部导航栏
     */
    private fun initTitleBar() {
        requireView().findViewById<TitleBarView>(R.id.practiceTitleView).apply {
            setOnLeftClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
            setOnRightTxtClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Guard needed because sheetControl builds itself with requireContext() on
                    // first use.
                    if (isAdded) {
                        sheetControl.show(source)
                        presenter.wellatoUpload_008(source)
                    }
                }
            })
            if (activity != null) {
                // Applies the custom font only while the fragment is attached to an activity.
                setLeftTextTypeface(FontUtil.getTypeface())
            }

            setLeftTextSize(22f)
            setRightTxtColor(Color.WHITE)
            setLeftTxtColor(Color.WHITE)
            val tf = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            setRightTypeface(tf)
        }
    }

    /**
     * 初始化viewpager2
     */
    private fun initViewPager() {
        requireView().findViewById<ViewPager2>(R.id.practiceViewpager2).apply {
            // Unregistering first keeps the callback from being registered twice if this method
            // runs again.
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }
        requireView().findViewById<TextView>(R.id.nextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stops Next from moving past the last index.
                if (currentIndex > questionCount -1) {
                    return
                }

                // In review mode, each tap on Next reports the time spent on the question, since
                // no submit step does this.
                if (isReviewMode) {
                    Logger.log("PracticeFragment", { "nextButton onclick mQuestions " + questions })
                    presenter.wellatoUpload_0009(
                        source, getCurrentItem()?.questionId, questions.size,
                        currentIndex, System.currentTimeMillis() - startTime
                    )
                }
                // On the last page in review mode, Next forces a final upload instead of moving
                // on. For example, with questionCount 10 at index 9, it calls
                // uploadUserAnswer(true).
                if (requireView().findViewById<ViewPager2>(R.id.practiceViewpager2)
                                .currentItem ==
                        questionCount - 1 && isReviewMode) {
                    uploadUserAnswer(true)
                    return
                }
                requireView().findViewById<ViewPager2>(R.id.practiceViewpager2).currentItem =
                        currentIndex + 1
            }
        })
        requireView().findViewById<TextView>(R.id.submitButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Posts the submitted index to whatever observes submitLiveData. The report and
                // the button change below then follow.
                updatePracticeViewModel.submitLiveData.value = currentIndex
                presenter.wellatoUpload_0009(
                    source, getCurrentItem()?.questionId, questions.size,
                    currentIndex, System.currentTimeMillis() - startTime
                )
                // Submitting the last question shows Complete; any other question shows Next.
                if (currentIndex == questions.size - 1) {
                    showComplete()
                } else {
                    updateButtons(false)
                }
            }
        })

        requireView().findViewById<LinearLayout>(R.id.practiceBottomSolutionLin)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Asks for the solution of the current question by posting its index.
                    updatePracticeViewModel.solutionLiveData.value = currentIndex
                }
            })
        }
        // Starts on the first page. The load observer later moves the pager to the saved progress.
        requireView().findViewById<ViewPager2>(R.id.practiceViewpager2).currentItem = 0
    }

    /***
     * 显示完成提交
     */
    private fun showComplete() {
        // Hides Submit and Next and shows Complete. The click listener is set again on each call,
        // which replaces the earlier one.
        requireView().findViewById<TextView>(R.id.submitButton).apply {
            visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.nextButton).apply {
            visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.completeButton).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.completeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                uploadUserAnswer()
            }
        })
    }


    fun onExit() {
        // Pops the fragment registered under this class's hashCode as the key.
        NavManager.instance.popFragment(PracticeFragment::class.java.hashCode())
    }

    private fun reportContinue() {
        // Reports "continue" only when a session is loaded.
        if (questions.isNotEmpty()) {
            presenter.wellatoUpload_0011(source, "continue", getCurrentItem()?.questionType,
                    getCurrentItem()?.questionId)
        }
    }

    private fun reportQuit() {
        presenter.wellatoUpload_0011(source, "quit", getCurrentItem()?.questionType,
            getCurrentItem()?.questionId)
        // Online quits upload the answers. Offline quits clear questions first, so the
        // onBackPressed call that follows takes the default path and does not show the dialog
        // again.
        if (LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            uploadUserAnswer()
        } else {
            questions.clear()
            onBackPressed()
        }
    }

    /**
     * 根据当前index获取当前item.
     */
    fun getCurrentItem(): QAItem? {
        // Returns null when nothing is loaded or the cursor is out of range. For example, with 3
        // questions and currentIndex 3, the result is null.
        if (questions.isNotEmpty() && questions.size > currentIndex) {
            return questions[currentIndex].qaItem
        }
        return null
    }

    /**
     * 实现返回按钮监听事件
     */
    override fun onBackPressed(): Boolean {
        // With no session loaded, back behaves as usual. Otherwise the press is reported, the
        // continue/quit dialog is shown, and the event is consumed by returning true.
        if (questions.isEmpty()) {
            return super.onBackPressed()
        }
        presenter.wellatoUpload_0010(source, getCurrentItem()?.questionType, getCurrentItem()?.questionId)
        submitAnswerControl.showBackDialog(linkManager, { reportContinue() }, { reportQuit() })
        return true
    }


    override fun initView() {
        linkManager = DialogLinkManager(activity)
        // The loading state stays visible until the load observer hides it or showFailView
        // replaces it.
        requireView().findViewById<LoadingOrErrorView>(R.id.practiceErrorView)?.apply {
            showLoading(RuntimeContext.appContext.getString(R.string.loading))
        }
        initViewPager()
        initTitleBar()
        requireView().findViewById<ImageView>(R.id.practiceSaveImg)
                .setOnClickListener(saveClickListener)
        // Review mode never shows the solution bar or Submit; progress there goes only through
        // Next.
        if (isReviewMode) {
            requireView().findViewById<LinearLayout>(R.id.practiceBottomSolutionLin)
                    .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.submitButton)
                    .apply {
                        visibility = View.GONE
                    }
        }
    }


    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing bundle or key gives source 0. Review mode is on only for source values 2 and
        // 3.
        source = bundle?.getInt("isFrom") ?: 0
        practiceId = bundle?.getString("practiceId") ?: ""
        subtopicName = bundle?.getString("subtopic_name") ?: ""
        isReviewMode = (source == 3 || source == 2)
    }

    /**
     * 提交答案
     */
    fun uploadUserAnswer(forceSubmit: Boolean = false) {
        // When offline, this shows a toast and returns without sending anything.
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            ToastUtils.showToast(
                RuntimeContext.appContext,
                getString(R.string.net_error_tip),
                Toast.LENGTH_SHORT
            )
            return
        }
        // This local value shadows the practiceId field and uses the id from the load result, or
        // an empty string when there is none.
        val practiceId = redoResult?.quesList?.practiceId ?: ""
        // Elapsed time is the timer's last emitted value, or 0 before the first tick.
        val costTime = timerViewModel.currentTimeLiveData.value ?: 0L
        // Review mode sends the values from answersLiveData, reports them to ScheduleTaskReporter,
        // and passes currentIndex and forceSubmit. Normal mode sends the values from
        // choicesLiveData without those extras.
        if (isReviewMode) {
            val resultData = submitAnswerControl.collectSubmitDatas(questions, userChoiceViewModel.answersLiveData.value)
            ScheduleTaskReporter().reportAnswered(costTime, resultData, questions, practiceId)
            submitAnswerControl.requestSaveUserQues(this, source, practiceId, costTime, resultData, currentIndex, forceSubmit)
        } else {
            val resultData = submitAnswerControl.collectSubmitDatas(questions, userChoiceViewModel.choicesLiveData.value)
            submitAnswerControl.requestSaveUserQues(this, source, practiceId, costTime, resultData)
        }

    }


    /**
     * 当获取数据失败时，显示错误视图。
     */
    fun showFailView(isError: Boolean, message: String? = null) {
        // Guard needed because the failure can arrive after the fragment is detached, when
        // requireView() would throw.
        if (!isAdded) {
            return
        }
        // Reports index -1 with no question list for a failed load.
        presenter.wellatoUpload_0007(source, -1, null)
        // Hides the title bar's timer and answer-card entry, since there is no session to show.
        requireView().findViewById<TitleBarView>(R.id.practiceTitleView)?.apply {
            this.setRightResVisible(View.INVISIBLE)
            this.setLeftTextVisible(View.INVISIBLE)
        }

        // A true isError shows the icon with the given message, which may be null; false shows the
        // generic error.
        if (isError) {
            requireView().findViewById<LoadingOrErrorView>(R.id.practiceErrorView)?.apply {
                showErrorWithIcon(text = message)
            }
        } else {
            requireView().findViewById<LoadingOrErrorView>(R.id.practiceErrorView)?.apply {
                showErrorMessage()
            }
        }
    }


    fun updateButtons(showSubmit: Boolean) {
        // Complete is hidden on every path, because it is only shown by showComplete.
        requireView().findViewById<TextView>(R.id.completeButton).visibility = View.GONE
        // In review mode submit is always hidden, and the next button is shown.
        if (isReviewMode) {
            requireView().findViewById<TextView>(R.id.submitButton).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.nextButton).visibility = View.VISIBLE
        } else if (showSubmit) {
            requireView().findViewById<TextView>(R.id.submitButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.nextButton).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.submitButton).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.nextButton).visibility = View.VISIBLE
        }
    }

    companion object {
    }
}
