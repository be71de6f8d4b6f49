/*
 * Shows a paged review of answered questions, fed either by a parcelled ReviewDataList from the
 * arguments or, when a practice id is given, by practice details loaded through the view model.
 * parseArguments picks the mode, onCreate starts the load, and initView either builds the pager at
 * once or waits for the detail LiveData. answerList mirrors each question's correctness for the
 * answer sheet dialog. Shared ReviewReport fields (practice id, source, question count, grade,
 * current index) are set along the way before page views are reported, and the WellatoTracker push
 * in onCreate is paired with dropTop in onDestroy.
 */
package com.yy.evnelor.review.singlerequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.wellato.recycler.WellatoEvents
import app.practice.tabs.ViewPagerTabSync
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.achivement.AchievePresenter
import com.yy.evnelor.practice.achivement.AchievementView
import com.yy.evnelor.review.singlerequest.model.ReviewDataItem
import com.yy.evnelor.review.singlerequest.model.ReviewDataList
import com.yy.evnelor.review.singlerequest.model.SingleReqReviewQuesViewModel
import com.yy.evnelor.review.singlerequest.view.AnswerSheetDialog
import com.yy.yylite.annotation.PresenterAttach
import f.o.f.z0.levelup.PassCompletDialogFragment
import mockreport.model.ReportListItem
import review.singlerequest.core.ReviewPagerAdapter
import review.singlerequest.core.ReviewReport
import kotlinx.android.synthetic.main.fragment_single_req_review_pager.*

@PresenterAttach(pClass = AchievePresenter::class)
class SingleReqReviewQuesFragment : LoginStateFragment<AchievePresenter, AchievementView>(), AchievementView {

    private var reviewDataList: ReviewDataList? = null
    // Chooses the load mode; it is set only in parseArguments and read by onCreate, initView and
    // loadPracticeDetail.
    private var hasPracticeId = false
    // Keeps the pass dialog to one showing even if the detail observer fires again.
    private var congratShown = false

    // Holds one entry per question in list order, carrying only isRight. The lazily built dialog
    // receives this same instance, so it is cleared and refilled in place rather than replaced.
    private val answerList = ArrayList<ReportListItem>()

    private val viewModel by viewModels<SingleReqReviewQuesViewModel>()

    private var practiceId: String = ""
    private var fromSource: String = ""

    // Built on the first right-title click, which needs an attached context.
    private val answerSheetDialog by lazy {
        AnswerSheetDialog(requireContext(), answerList)
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)

        reviewDataList = bundle?.getParcelable(KEY_REVIEW_DATA_LIST)
        practiceId = bundle?.getString(KEY_PRACTICE_ID) ?: ""

        // With a practice id the answers arrive later from the load, so answerList is filled only
        // after data comes back; without one it is filled now from the parcelled list.
        if (practiceId.isNotBlank()) {
            hasPracticeId = true
            ReviewReport.practiceId = practiceId
        } else {
            buildAnswerList()
        }

        // Falls back to an empty source when the "MFROM" argument is missing.
        fromSource = bundle?.getString("MFROM") ?: ""
        ReviewReport.fromSource = fromSource
    }

    private fun buildAnswerList() {
        // With no data list, answerList and the question count are left as they were.
        val dataList = reviewDataList ?: return

        answerList.clear()
        dataList.list.forEach {
            answerList.add(ReportListItem(it.isRight))
        }
        // For example, a list of 10 items sets questionCount to 10.
        ReviewReport.questionCount = answerList.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)

        // Relies on parseArguments having already set hasPracticeId and practiceId.
        if (hasPracticeId) {
            viewModel.loadPracticeDetail(practiceId)
        }
        ReviewReport.grade = activity?.viewModels<ProfileInfoViewModel>()?.value?.getGrade()
        WellatoEvents.setReviewFrom(fromSource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(R.layout.fragment_single_req_review_pager, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    private fun loadPracticeDetail() {
        if (!hasPracticeId) return

        mSingleRequestReviwLoadView.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            showLoading()
        }

        // The observer is bound to the view lifecycle, so a recreated view observes again and
        // LiveData hands it the latest value, which rebuilds the pager.
        viewModel.getDetailLiveData().observe(viewLifecycleOwner, Observer {
            val data = it?.result
            // A missing response or result shows its message, or an empty one, in the load view
            // and leaves the pager unbuilt.
            if (data == null) {
                mSingleRequestReviwLoadView.showErrorMessage(message = "${it?.msg ?: ""}")
                return@Observer
            }

            mSingleRequestReviwLoadView.hideAll()

            val list = ArrayList<ReviewDataItem>()
            // A missing qaItem gives an empty questionId, and null answers or choices become empty
            // strings.
            data.practiceDetails.forEach {
                val questionId = it.qaItem?.questionId ?: ""
                val isRight = it.isRight
                val userAnswer = it.userAnswer ?: ""
                val userChoice = it.userChoice ?: ""
                val item = ReviewDataItem(questionId, isRight, userAnswer, userChoice)
                list.add(item)
            }

            // Loaded reviews always open at the first question.
            reviewDataList = ReviewDataList(list, 0)
            buildAnswerList()
            setupPager()

            // Runs only after a successful load, so the dialog appears only in practice-id mode.
            showCongratulationDialog()
        })
    }

    private fun showCongratulationDialog() {
        if (congratShown) return

        congratShown = true
        PassCompletDialogFragment.show(
            childFragmentManager, R.string.pass_completed, okCallBack = ::okClick,
            cancelCallBack = ::cancelClick)
    }

    private fun okClick() {
        // Intentionally empty.
    }

    private fun cancelClick() {
        // Cancel closes this screen through NavManager, keyed by this class's hash code.
        NavManager.instance.popFragment(SingleReqReviewQuesFragment::class.java.hashCode(), true)
    }

    private fun selectPage(index: Int) {
        // Records the index before moving the pager; the jump is immediate, without smooth
        // scrolling.
        ReviewReport.itemIndex = index
        mSingleRequestReviewViewPager.setCurrentItem(index, false)
    }

    override fun initView() {
        mSingleRequestReviewTitleBar.setOnLeftClickListener {
            finish()
        }

        mSingleRequestReviewTitleBar.setOnRightTxtClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The sheet opens only once answers exist, and picking an entry jumps to that
                // page.
                if (answerList.isNotEmpty()) {
                    answerSheetDialog.showAnswerSheet {
                        selectPage(it)
                    }
                }
            }
        })

        if (hasPracticeId) {
            loadPracticeDetail()
        } else {
            setupPager()
        }
    }

    private fun setupPager() {
        // Clears listeners so a second setupPager call, as after a reload, doesn't stack duplicate
        // page listeners.
        mSingleRequestReviewViewPager.clearOnPageChangeListeners()

        val dataList = reviewDataList

        if (dataList != null) {
            // Create TabLayout.
            val tabLayout = mSingleRequestReviewTabLayout
            tabLayout.removeAllViews()

            tabLayout?.apply {
                // One tab per answer, with the tab at the saved index selected first.
                setupTabs(this@SingleReqReviewQuesFragment, answerList.size, dataList.index)
                val viewPager = mSingleRequestReviewViewPager
                setupViewPager(ViewPagerTabSync(viewPager, tabLayout))
            }

            selectPage(dataList.index)

            if (dataList.index == 0) {
                ReviewReport.reportPageView()
            }
        }

        // Create ViewPager.
        mSingleRequestReviewViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the list's index in step with the visible page and reports each page the user
            // selects.
            override fun onPageSelected(position: Int) {
                reviewDataList?.apply {
                    this.index = position
                }
                ReviewReport.reportPageView()
            }
        })

        // The adapter is created once; later calls only refresh it. If reviewDataList is null, no
        // adapter is set.
        if (mSingleRequestReviewViewPager.adapter == null) {
            mSingleRequestReviewViewPager.adapter = reviewDataList?.let {
                ReviewPagerAdapter(it, childFragmentManager, fromSource)
            }
        } else {
            mSingleRequestReviewViewPager.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val KEY_REVIEW_DATA_LIST = "KEY_REVIEW_DATA_LIST"
        const val KEY_PRACTICE_ID = "KEY_PRACTICE_ID"
    }
}
