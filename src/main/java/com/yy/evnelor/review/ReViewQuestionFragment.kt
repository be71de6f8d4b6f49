/*
 * Shows the questions of a finished practice or game report one per page in a ViewPager, together
 * with a tab strip, an answer sheet, a save-to-mistake-list toggle and a note button.
 * parseArguments fills choiceIndex, reviewFrom and practiceId. initView wires LiveData observers
 * that all end in loadQuestions, which rebuilds the adapter, the tabs and the answer lists. The
 * page listener then keeps choiceIndex, the note view model, the save icon and the stats tracker
 * on the visible question. refreshData re-requests the report after a note edit or a login change,
 * and the observers reload the pages.
 */
package com.yy.evnelor.review

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import app.login.LoginResult2
import app.wellato.recycler.WellatoEvents
import app.notes.edit.message.NoteExitMessage
import app.practice.tabs.ViewPagerTabSync
import mockreport.model.QuestionItem2
import mockreport.model.ReportListItem
import f.o.f.review.scroll.ReviewStatsTracker

import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.game.viewmodel.GameReportViewModel
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.report.model.ReportViewModel
import com.yy.evnelor.review.singlerequest.view.AnswerSheetDialog
import com.yy.evnelor.review.view.ReviewQAPagerAdapter
import com.yy.evnelor.review.viewmodel.ReviewFetchNoteViewModel
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

import module.core.event.bus.EventBus

import tv.athena.annotation.MessageBinding

@PresenterAttach(pClass = ReviewQuestionPresenter::class)
class ReViewQuestionFragment :
    LoginStateFragment<IReviewQuestionPresenter, IReviewQuestionView>(),
    IReviewQuestionView {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null and otherwise
     * returns the same view.
     */
    private var rootView: View? = null
    private var viewPager: ViewPager? = null

    /**
     * Index of the visible question: seeded from the arguments, updated by onPageSelected, and
     * read by the next button, the save toggle and the uploads.
     */
    private var choiceIndex = 0;
    /**
     * Set in loadQuestions; the next button stops at the last page, e.g. with 5 questions on index
     * 4, 4 + 1 < 5 is false and nothing moves.
     */
    private var questionCount = 0;

    private var pagerAdapter: ReviewQAPagerAdapter? = null

    /**
     * Taken from "review_from" (default 0); the value 5 selects the game-report path in
     * refreshData, initView and onResume.
     */
    private var reviewFrom: Int = 0

    /**
     * loadQuestions sends its upload with the current value and then sets it to 1; onPageSelected
     * uploads nothing while it is still 0.
     */
    private var uploadFlag = 0; //0表示没变化，1表示滑动有变化了

    private val feedBackViewModel: AddMistakeListFeedBackViewModel by viewModels()
    private val deleteViewModel: MistakeListDeleteViewModel by viewModels()
    private val fetchNoteViewModel: ReviewFetchNoteViewModel by viewModels()


    // 作答的问题和答案集合，用于展示答题卡
    private val questionItems = mutableListOf<QuestionItem2>()
    /**
     * One ReportListItem per question, built from isRight; this list object is handed to
     * AnswerSheetDialog when the dialog is first created.
     */
    private val answerStates = mutableListOf<ReportListItem>()

    /**
     * Empty when the argument is missing; the source-5 path parses it with toLong.
     */
    private var practiceId: String = ""

    /**
     * Lazy, so requireContext runs only on the first showAnswerSheet call, when the fragment is
     * attached.
     */
    private val answerSheetDialog by lazy { AnswerSheetDialog(requireContext(), answerStates) }


    override fun getStatusBarColor(): Int {
        return Color.parseColor("#3EA6FF")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; NoteExitMessage reaches onNoteEdited through the
        // generated SlyBinder.
        EventBus.register(this)
        // Paired with dropTop in onDestroy.
        WellatoTracker.push(this)
        WellatoEvents.setReviewFrom(reviewFrom.toString())
        WellatoEvents.setReviewPracticeId(this.practiceId)
        // Read from the activity-scoped ProfileInfoViewModel; the grade is null when the fragment
        // has no activity.
        ReviewStatsTracker.setGrade(activity?.viewModels<ProfileInfoViewModel>()?.value?.getGrade())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.review_question_layout, container, false)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        WellatoTracker.dropTop()
    }

    @MessageBinding
    fun onNoteEdited(exitMsg: NoteExitMessage) {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // For source 5, a page show is reported on every resume as well as on every page change.
        if (reviewFrom == 5) {
            ReviewStatsTracker.reportPageShow()
        }
    }

    fun refreshData() {
        // Source 5 loads the game report by numeric id. practiceId must parse as a Long, since
        // toLong throws otherwise.
        if (reviewFrom == 5) {
            gameReportViewModel.requestReport(practiceId.toLong())
        } else {
            // The request uses the raw argument rather than the practiceId field, so it passes
            // null when the argument is absent.
            reportViewModel?.requestReport(this.arguments?.getString("practiceId"))
        }
    }

    fun showAnswerSheet() {
        // The callback gets the index picked in the sheet; moving the pager lets the page listener
        // update choiceIndex and the rest.
        answerSheetDialog.showAnswerSheet {
            viewPager?.setCurrentItem(it)
        }
    }

    fun openNoteEditor() {
        // Returns quietly when no question or no questionId is current; loadQuestions and
        // onPageSelected set the current item.
        val qaItem = fetchNoteViewModel.getQaItem() ?: return
        val questionId = qaItem.questionId ?: return
        EvneLorManager.navService.startNoteEdit(qaItem.qaNote?.imgUrls, questionId)
    }

    override fun initView() {
        viewPager = rootView?.findViewById(R.id.review_question_vp)
        requireView().findViewById<ImageView>(R.id.practiceSaveImg)
            .setOnClickListener(saveClickListener)
        requireView().findViewById<TextView>(R.id.practiceAddNoteTv).setOnClickListener {
            // A guest signs in first; onLoginSuccess then opens the editor.
            if (EvneLorManager.loginService().isLogin) {
                openNoteEditor()
            } else {
                EvneLorManager.navService.startLogin("LOGIN_FROM_REVIEW_ADD_NOTE")
            }
        }



        // Source 5 uses a chain: the game report fills the report view model's list LiveData, and
        // that list's observer loads the pages.
        if (reviewFrom == 5) {
            reportViewModel?.getReportListData()?.observe(viewLifecycleOwner) { data ->
                data?.let { loadQuestions(it) }
            }
            // reportViewModel is scoped to the activity, so writing its list LiveData also reaches
            // any other observer of it in the same activity.
            gameReportViewModel.getReportData().observe(viewLifecycleOwner) { data ->
                data?.gameReportData?.datas?.let { it ->
                    reportViewModel?.getReportListData()?.let { data ->
                        data.value = it
                    }
                }
            }
        } else {
            // Other sources take the questions straight from the report result; a null anywhere in
            // the chain loads nothing.
            reportViewModel?.getReportData()?.observe(viewLifecycleOwner) {
                it?.result?.questions?.let { questions ->
                    loadQuestions(questions)
                }
            }
        }

        requireView().findViewById<TitleBarView>(R.id.review_top_title)
            .setOnLeftClickListener { goBack() }
        requireView().findViewById<TitleBarView>(R.id.review_top_title)
            .setOnRightTxtClickListener { showAnswerSheet() }



        // 滑动View
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        // Removing before adding keeps the listener from being registered twice if initView runs
        // again on the kept rootView.
        viewPager?.addOnPageChangeListener(pageChangeListener)
        //隐藏最下面底部的提交的按钮

        requireView().findViewById<TextView>(R.id.submitButton).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.nextButton).apply {
            setOnClickListener {
                //这里要滑动到下一页
                if (choiceIndex + 1 < questionCount) {
                    //滑动
                    viewPager?.setCurrentItem(choiceIndex + 1);
                }
            }
        }

        //隐藏最下面的已作答按钮
        requireView().findViewById<LinearLayout>(R.id.practiceBottomSolutionLin).visibility =
            View.GONE
    }

    /**
     * With a null bundle the defaults stay; getInt gives choiceIndex 0 when the key is absent.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        bundle?.let {
            choiceIndex = it.getInt("choiceIndex")
            reviewFrom = it.getInt("review_from", 0)
            this.practiceId = it.getString("practiceId") ?: ""
        }
    }

    /**
     * Any login change re-requests the report, so the pages reload for the new state.
     */
    override fun onLoginStateChanged(from: LoginResult2?, to: LoginResult2?) {
        super.onLoginStateChanged(from, to)
        refreshData()
    }

    fun updateSaveIcon(detailModel: QAItem) {
        if (detailModel.isAddedToMistakeList) {
            //设置已加入
            requireView().findViewById<ImageView>(R.id.practiceSaveImg).setImageResource(
                R.drawable.icon_select_save
            )
        } else {
            requireView().findViewById<ImageView>(R.id.practiceSaveImg).setImageResource(
                R.drawable.icon_unselect_save
            )
        }
    }

    /**
     * Lazy and activity-scoped; if there is no activity at first access, it stays null for the
     * fragment's lifetime.
     */
    private val reportViewModel by lazy {
        activity?.let { activity -> ViewModelProvider(activity).get(ReportViewModel::class.java) }
    }

    private val gameReportViewModel: GameReportViewModel by viewModels()

    /**
     * Each call replaces the adapter and clears and refills both lists, so repeated LiveData
     * emissions rebuild the pages rather than append to them.
     */
    private fun loadQuestions(questions: List<QuestionItem2>) {
        pagerAdapter = ReviewQAPagerAdapter(requireContext()).apply {
            viewPager?.adapter = this
        }
        pagerAdapter?.setReviewQuestions(questions, this)
        answerStates.clear()
        questionItems.clear()
        questionItems.addAll(questions)
        questions.let { q ->
            requireView().findViewById<RecycleTabLayout>(R.id.reviewTablayout).removeAllViews()
            questionCount = q.size
            questions.forEach { questionItem ->
                answerStates.add(
                    ReportListItem(questionItem.isRight)
                )
            }
            viewPager?.let { vp ->
                val tabs = requireView().findViewById<RecycleTabLayout>(R.id.reviewTablayout)
                // The tabs take their count from answerStates and start on choiceIndex, so the
                // lists must be filled before this call.
                tabs?.setupTabs(this, answerStates.size, choiceIndex, false)
                tabs?.setupViewPager(ViewPagerTabSync(vp, tabs))
            }
            viewPager?.setCurrentItem(choiceIndex)

            // The first type argument is reviewFrom + 1, e.g. source 5 sends 6; the first load
            // sends the flag "0" and every later load sends "1".
            if (questions.isNotEmpty()) {
                //接一下上报
                presenter.wellatoUpload(
                    reviewFrom + 1,
                    "" + questions[choiceIndex].isRight, practiceId,
                    questionItems[choiceIndex].qaItem?.questionId, "" + uploadFlag
                )
                uploadFlag = 1
            }
        }
        // This guard comes before any indexing, so an empty result leaves the note item, save icon
        // and stats unchanged.
        if (questionItems.isEmpty()) return
        fetchNoteViewModel.setQaItem(questionItems[choiceIndex].qaItem)
        //设置收起到错题本问题按钮的状态
        questionItems[choiceIndex].qaItem?.let { it ->
            updateSaveIcon(it)
        }

        //设置报告页Stats
        ReviewStatsTracker.setPosition(choiceIndex)
        ReviewStatsTracker.setQuestionCount(questionItems.size)
        ReviewStatsTracker.setQuestionId(questionItems[choiceIndex].qaItem?.questionId)
    }

    /**
     * Flips the flag on the shared QAItem and swaps the icon at once, then fires the request; a
     * missing questionId sends an empty string to delete.
     */
    private val saveClickListener = View.OnClickListener {
        if (!isAdded) {
            return@OnClickListener
        }
        val qaItem = questionItems[choiceIndex].qaItem ?: return@OnClickListener

        if (!qaItem.isAddedToMistakeList) {
            //未加入
            qaItem.isAddedToMistakeList = true
            //请求去加入到错题本
            feedBackViewModel.addMistake(qaItem, "")

            requireView().findViewById<ImageView>(R.id.practiceSaveImg)
                .setImageResource(
                    R.drawable.icon_select_save
                )
        } else {
            //去删除
            qaItem.isAddedToMistakeList = false
            deleteViewModel.deleteQuestion(qaItem.questionId ?: "")
            requireView().findViewById<ImageView>(R.id.practiceSaveImg)
                .setImageResource(
                    R.drawable.icon_unselect_save
                )
        }
    }
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Moves every per-question piece of state to the new page: choiceIndex, note item, save
        // icon, stats and, after the first load, the upload.
        override fun onPageSelected(position: Int) {
            if (questionItems.isNullOrEmpty() || questionItems.size < position) {
                return
            }
            choiceIndex = position
            fetchNoteViewModel.setQaItem(questionItems[position].qaItem)

            // 收藏按钮
            questionItems[position].qaItem?.let { qaItem ->
                updateSaveIcon(qaItem)
            }

            //设置报告页Stats
            ReviewStatsTracker.setPosition(position)
            ReviewStatsTracker.setQuestionId(questionItems[position].qaItem?.questionId)
            ReviewStatsTracker.reportPageShow()

            //接一下上报
            if (answerStates.isNullOrEmpty() || uploadFlag == 0) {
                return;
            }
            //添加爆点上报
            presenter.wellatoUpload(
                reviewFrom + 1,
                "" + answerStates[choiceIndex].isRight, practiceId,
                questionItems[position].qaItem?.questionId, "" + uploadFlag
            )
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /**
     * Finishes the note request a guest started in initView; logins from other sources do nothing
     * here.
     */
    override fun onLoginSuccess(loginResultData: LoginResult2) {
        super.onLoginSuccess(loginResultData)
        if (loginResultData.from == "LOGIN_FROM_REVIEW_ADD_NOTE") {
            openNoteEditor()
        }
    }
}
