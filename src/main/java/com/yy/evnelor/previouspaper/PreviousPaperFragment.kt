/*
 * Shows a screen of past exam papers: entry cards for each exam type with its test count, and a
 * refreshable list of recent papers. initView wires the clicks, registers the LiveData observers,
 * builds the list and then asks for the first exam counts. After that, each profile emission and
 * each retry or pull-to-refresh sends new requests to the two fragment-scoped view models. Their
 * LiveData results redraw the cards or the list. Analytics events are reported on resume and on
 * card and class-button clicks.
 */
package com.yy.evnelor.previouspaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.login.LoginUidStore
import app.chapter.model.HomeTab
import app.evnelor.text.RuntimeContext
import app.util2.view.dpToPx
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.choiceclass.ChoiceClassTitleView
import com.yy.evnelor.choiceclass.SelectClassStatusViewModel
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.previouspaper.model.ExamPaperInfo
import com.yy.evnelor.previouspaper.model.RealExamCountInfo
import com.yy.evnelor.previouspaper.viewmodel.RealExamCountViewModel
import com.yy.evnelor.previouspaper.viewmodel.RecentExamPaperViewModel
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(
    pClass = PreviousPaperPresenter::class,
)
class PreviousPaperFragment : LoginStateFragment<IPreviousPaperPresenter, IPreviousPaperView>() {
    /**
     * Grade read when the first class-button callback runs. The second callback reports it, so it
     * stays null until the first callback has run.
     */
    private var grade: Int? = null

    private val selectClassStatusViewModel by viewModels<SelectClassStatusViewModel>()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It is resolved
     * once on first use; if no activity is attached then, it stays null and every grade read below
     * falls back.
     */
    private val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }

    private val realExamCountViewModel by viewModels<RealExamCountViewModel>()

    private val recentExamPaperViewModel by viewModels<RecentExamPaperViewModel>()

    private lateinit var mItemAdapter: ExamPaperItemAdapter

    private val choiceClassTitleView by lazy {
        ChoiceClassTitleView(this, HomeTab.PracticeTab())
    }

    /**
     * Backing data for the paper list. It is a val that is refilled in place, never reassigned.
     */
    private val paperList: MutableList<ExamPaperInfo> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.layout_previous_paper, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume; a missing grade or view model is sent as the string "null".
        EventReporter.report(
            EventBuilder.create()
                .eventId("10027")
                .label("0001")
                .put(
                    "key1",
                    profileInfoViewModel?.getGrade().toString()
                )
        )
    }

    private fun observeViewModels() {
        selectClassStatusViewModel.getExpanded().observe(viewLifecycleOwner) {
            // A null expansion state is drawn as collapsed.
            choiceClassTitleView.setArrowExpanded(it ?: false)
        }

        // Each profile emission re-requests both the counts and the recent papers, so a grade
        // change refreshes the whole screen.
        profileInfoViewModel?.getProfileInfo()?.observe(viewLifecycleOwner) { entity ->
            Logger.log("PreviousPaperFragment"){ "profile live data:$entity" }
            choiceClassTitleView.setChapterClassCount(entity.grade)
            // A grade of 0 is replaced by 10 for the count request, e.g. 0 → 10 and 8 → 8. The
            // class count above still gets the raw 0.
            val grade = if (entity.grade == 0) 10 else entity.grade
            realExamCountViewModel.requestCounts(LoginUidStore.getLastUid(), grade)
            recentExamPaperViewModel.requestExamPapers(LoginUidStore.getLastUid())
        }

        realExamCountViewModel.counts.observe(viewLifecycleOwner) {
            showExamCounts(it)
        }

        recentExamPaperViewModel.examPapers.observe(viewLifecycleOwner) {
            Logger.log("PreviousPaperFragment") {
                "mRecentExamPaperViewModel:$it"
            }
            // A null or empty result shows the loading page at a fixed 360 dp, not an empty list.
            if (it.isNullOrEmpty()) {
                //显示loading
                requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshLoadingView)
                    .apply {
                        setViewHeight(this, dpToPx(360))
                        showLoadingPage()
                    }
            } else {
                requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshLoadingView)
                    .apply {
                        // Height makes room for one row more than the papers at 68 dp each, e.g. 3
                        // papers → 4 × 68 = 272 dp.
                        setViewHeight(this, dpToPx((it.size + 1) * 68))
                        paperList.clear()
                        paperList.addAll(it)
                        // mItemAdapter is lateinit, so a non-empty list must not arrive before
                        // initRecyclerView has run.
                        mItemAdapter.notifyDataSetChanged()
                        finishUpdate(false)
                    }
            }
        }

        // Only a true value changes the UI; false leaves whatever page is showing.
        recentExamPaperViewModel.loadFailed.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshLoadingView)
                    .apply {
                        setViewHeight(this, dpToPx(360))
                        // Retry re-requests both the counts and the papers, using grade 10 when
                        // none is known.
                        showErrorMessage(listener = View.OnClickListener {
                            realExamCountViewModel.requestCounts(
                                LoginUidStore.getLastUid(),
                                profileInfoViewModel?.getGrade() ?: 10
                            )
                            recentExamPaperViewModel.requestExamPapers(LoginUidStore.getLastUid())
                        })
                    }
            }
        }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshLoadingView)?.let { container ->
            container.ensureLayoutManager()
            // Ends any refresh state before data arrives.
            container.finishUpdate(false)

            val listView = container.swipeRecyclerView
            mItemAdapter = ExamPaperItemAdapter(paperList, "papers")
            listView.adapter = mItemAdapter
            // Pull-to-refresh reloads only the papers; the exam counts are not refetched.
            container.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    recentExamPaperViewModel.requestExamPapers(LoginUidStore.getLastUid())
                }
            })
        }
        // Runs even if the container was not found, so the request is sent either way.
        recentExamPaperViewModel.requestExamPapers(LoginUidStore.getLastUid())
    }

    override fun initView() {
        requireView().findViewById<TitleBarView>(R.id.titleBarView)?.setOnLeftClickListener {
            finish()
        }
        requireView().findViewById<View>(R.id.item_jee_main)?.setOnClickListener {
            NavManager.instance.pushFragment(PreviousPaperDetailFragment::class)
        }
        // Binds the class selector to the classes "6", "7" and "8". The first callback reports an
        // event and stores the current grade; the second reports the chosen class name with that
        // stored grade.
        choiceClassTitleView.bindClassButton(
            requireView().findViewById<TextView>(R.id.mHomePracticeSelectClassBtn),
            listOf("6", "7", "8"),
            {
                EventReporter.report(
                    EventBuilder.create()
                        .eventId("10027")
                        .label("0002")
                        .put(
                            "key1",
                            profileInfoViewModel?.getGrade().toString()
                        )
                )
                grade = profileInfoViewModel?.getGrade()
            },
            { className ->
                EventReporter.report(
                    EventBuilder.create()
                        .eventId("10027")
                        .label("0003")
                        .put("key1", grade.toString())
                        .put("key2", className)
                )
            }
        )

        // Observers are registered before the list is built. The examPapers observer must not
        // receive a non-empty list before initRecyclerView has created mItemAdapter.
        observeViewModels()
        initRecyclerView()

        // All three cards route to gotoDetail, which picks the exam type from the clicked view's
        // id.
        listOf(
            requireView().findViewById<View>(R.id.item_jee_main),
            requireView().findViewById<View>(R.id.item_jee_advanced),
            requireView().findViewById<View>(R.id.item_cbse),
        ).forEach {
            it.setOnClickListener(this::gotoDetail)
        }

        // First count request, with grade 10 when the profile or its grade is not available yet.
        realExamCountViewModel.requestCounts(
            LoginUidStore.getLastUid(),
            profileInfoViewModel?.getGrade() ?: 10
        )
    }

    private fun gotoDetail(view: View) {
        // Maps the card to an exam type: item_cbse → 1, item_jee_advanced → 3, and any other id,
        // including item_jee_main, → 2.
        val examType = when (view.id) {
            R.id.item_cbse -> 1
            R.id.item_jee_advanced -> 3
            else -> 2
        }
        // Opens the detail screen with the same fallback grade of 10 used for the count requests.
        EvneLorManager
            .navService
            .startPreviousPaperDetail(examType, profileInfoViewModel?.getGrade() ?: 10, Int.MAX_VALUE)

        EventReporter.report(
            EventBuilder.create()
                .eventId("10027")
                .label("0004")
                .put("key1", profileInfoViewModel?.getGrade().toString())
                .put("key2", examType.toString())
        )
    }

    /**
     * Writes the params back through setLayoutParams, which makes the view lay out again at the
     * new height.
     */
    private fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }

    private fun showExamCounts(counts: List<RealExamCountInfo>?) {
        // Both groups are hidden first and shown again only for exam types present in the list. A
        // null or empty list, or one with only types other than 1–3, leaves both groups hidden.
        requireView().findViewById<Group>(R.id.mEntranceExamGroup).visibility = View.GONE
        requireView().findViewById<Group>(R.id.mBoardsGroup).visibility = View.GONE
        counts?.forEach { info ->
            when (info.examType) {
                1 -> { // CBSE
                    // Type 1 shows the boards group and fills the CBSE card with its icon, name
                    // and test count.
                    requireView()
                        .findViewById<View>(R.id.item_cbse)
                        ?.let { view ->
                            requireView().findViewById<Group>(R.id.mBoardsGroup)?.visibility = View.VISIBLE
                            view.findViewById<ImageView>(R.id.mExamTypeImage).setImageResource(R.drawable.brand_cbse)
                            view.findViewById<TextView>(R.id.mExamTypeText).text =
                                RuntimeContext.appContext.getString(R.string.exam_cbse)
                            view.findViewById<TextView>(R.id.mExamTypeTestNum).text = "${info.total} tests"
                        }
                }
                // Type 2 shows the entrance-exam group and fills the JEE Main card; e.g. total 12
                // gives the text "12 tests".
                2 -> { // JEE Main
                    requireView()
                        .findViewById<View>(R.id.item_jee_main)
                        ?.let { view ->
                            requireView().findViewById<Group>(R.id.mEntranceExamGroup)?.visibility = View.VISIBLE
                            view.findViewById<ImageView>(R.id.mExamTypeImage).setImageResource(R.drawable.brand_jee)
                            view.findViewById<TextView>(R.id.mExamTypeText).text =
                                RuntimeContext.appContext.getString(R.string.exam_jee_main)
                            view.findViewById<TextView>(R.id.mExamTypeTestNum).text = "${info.total} tests"
                        }
                }
                // Type 3 shares the entrance-exam group with type 2.
                3 -> { // JEE Advanced
                    requireView()
                        .findViewById<View>(R.id.item_jee_advanced)
                        ?.let { view ->
                            requireView().findViewById<Group>(R.id.mEntranceExamGroup)?.visibility = View.VISIBLE
                            // Unlike the other two cards, this card's own visibility is also set
                            // here.
                            view.visibility = View.VISIBLE
                            view.findViewById<ImageView>(R.id.mExamTypeImage).setImageResource(R.drawable.brand_jee)
                            view.findViewById<TextView>(R.id.mExamTypeText).text =
                                RuntimeContext.appContext.getString(R.string.exam_jee_advanced)
                            view.findViewById<TextView>(R.id.mExamTypeTestNum).text = "${info.total} tests"
                        }
                }
            } // end when
        } // end forEach
    }
}
