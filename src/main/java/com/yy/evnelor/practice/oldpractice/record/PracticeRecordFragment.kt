/*
 * Builds a practice record screen with four parts: the top three of a leaderboard, summary stats,
 * the user's own rank and a date-grouped list of past practices that loads more as it scrolls.
 * initView wires the views, starts observing the view models and requests the summary. onPageShow
 * and login changes call refresh, which requests rank and records. Each observer copies the new
 * data into a backing list that an adapter holds, then notifies that adapter. A callback is
 * registered in onCreate and removed in onDestroy; when run, it resets the records and requests
 * them again.
 */
package com.yy.evnelor.practice.oldpractice.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.LoginResult2
import app.evnelor.text.util.log.Logger
import app.answercard.CallbackRegistry
import practice.adapter.DateItem
import practice.adapter.RankAdapter
import app.toast.NetworkToast
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.list.model.getReadableDate
import com.yy.evnelor.practice.oldpractice.record.model.PracticeRecord
import com.yy.evnelor.practice.oldpractice.record.model.PracticeSummary
import com.yy.evnelor.practice.oldpractice.record.model.RankInfo
import com.yy.evnelor.practice.oldpractice.record.viewmodel.PracticeRankViewModel
import com.yy.evnelor.practice.oldpractice.record.viewmodel.PracticeRecordSummaryViewModel
import com.yy.evnelor.practice.oldpractice.record.viewmodel.PracticeRecordViewModel
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.util.FontUtil
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_practice_reord.*
import kotlin.math.ceil

@PresenterAttach(pClass = PracticeRecordPresenter::class)
class PracticeRecordFragment : LoginStateFragment<IPracticeRecordPresenter, IPracticeRecordFragment>() {

    /**
     * A null adapter marks its list as not yet set up, so each init method configures its
     * RecyclerView only once.
     */
    private var mRankAdapter: RankAdapter? = null
    private var mPracticeAdapter: CommonRecycleAdapter<CommonRenderItem>? = null
    private lateinit var mRankLayoutManager: LinearLayoutManager
    private lateinit var mPracticeLayoutManager: LinearLayoutManager

    /**
     * Set when the next page is requested and cleared only when the records observer runs, so
     * repeated scroll events trigger at most one pending requestNext.
     */
    private var loadingMore = false

    // Shared with the host activity
    private val mPracticeRecordSummaryVM: PracticeRecordSummaryViewModel
        get() {
            // Goes through requireActivity on every access, so it throws if read while the
            // fragment is detached.
            return requireActivity().viewModels<PracticeRecordSummaryViewModel>().value
        }

    private val practiceRecordViewModel by viewModels<PracticeRecordViewModel>()
    private val rankViewModel by viewModels<PracticeRankViewModel>()

    /**
     * These lists are given to the adapters and changed in place, so the adapters see new data
     * once notified.
     */
    private val rankList: MutableList<RankInfo> = mutableListOf()
    private val practiceList: MutableList<CommonRenderItem> = mutableListOf()

    /**
     * Shows the hint while logged out and hides it otherwise. Since only initView calls this, it
     * reflects the login state when the view is set up.
     */
    private fun updateLoginHint() {
        val isLogIn = EvneLorManager.loginService().isLogin
        val container = mPracticeRecordLogInHintContainer
        if (isLogIn.not()) {
            if (container.visibility != View.VISIBLE) {
                container.visibility = View.VISIBLE
            }
        } else {
            container.visibility = View.GONE
        }
        mPracticeRecordLogInHintBtn.setOnClickListener {
            EvneLorManager.navService.startLogin("LOGIN_FROM_PRACTICE_RECORD")
        }
    }

    /**
     * Kept in a field so the same lambda instance is passed to both addCallback and
     * removeCallback.
     */
    private val mPracticeIsFinish: () -> Unit = {
        practiceRecordViewModel.reset()
        practiceRecordViewModel.request()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CallbackRegistry.addCallback(mPracticeIsFinish)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_practice_reord, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        CallbackRegistry.removeCallback(mPracticeIsFinish)
    }

    private fun initRankList() {
        if (mRankAdapter == null) {
            mRankLayoutManager = LinearLayoutManager(requireContext())
            mLeaderBoardList?.layoutManager = mRankLayoutManager
            mRankAdapter = RankAdapter(rankList)
            mLeaderBoardList?.adapter = mRankAdapter
        }
    }

    private fun initPracticeList() {
        if (mPracticeAdapter == null) {
            mPracticeAdapter = CommonRecycleAdapter(
                practiceList, arrayOf(
                    DateItem::class.java,
                    PracticeRecordItem::class.java
                ), this
            )
            mMyPracticeRecordList.apply {
                mPracticeLayoutManager = LinearLayoutManager(requireContext())
                layoutManager = mPracticeLayoutManager
                adapter = mPracticeAdapter
            }
            // The list sits inside the NestedScrollView, so load-more is detected from the outer
            // scroll rather than from the RecyclerView.
            mNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                //滑到底部了
                if (v.getChildAt(v.childCount - 1) != null) {
                    // The bottom is reached when scrollY is at least content height minus viewport
                    // height, while scrolling down. For example, content 2000 and viewport 800
                    // match once scrollY is 1200 or more and rising.
                    if (scrollY >= v.getChildAt(v.childCount - 1).getMeasuredHeight() - v.measuredHeight &&
                        scrollY > oldScrollY
                    ) {
                        //加载更多
                        val visibleItemCount: Int = mPracticeLayoutManager.childCount
                        val totalItemCount: Int = mPracticeLayoutManager.itemCount
                        val pastVisiblesItems: Int = mPracticeLayoutManager.findFirstVisibleItemPosition()
                        // The last item counts as shown when first visible position plus visible
                        // count reaches the total. For example, 5 visible from position 15 of 20
                        // gives 20 >= 20.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            if (loadingMore) return@OnScrollChangeListener
                            loadingMore = true
                            practiceRecordViewModel.requestNext()
                        }
                    }
                }
            })
        }
    }

    private fun initViewModel() {
        rankViewModel.rankList.observe(this, Observer { data ->
            Logger.debug("PracticeRecordFragment") { "get data $data" }
            rankList.apply {
                clear()
                // Only the first three entries are kept, or fewer if fewer arrive.
                addAll(data.take(3))
            }
            mRankAdapter?.notifyDataSetChanged()
        })

        mPracticeRecordSummaryVM.success.observe(this, Observer {
            if (it) {
                val summary: PracticeSummary = mPracticeRecordSummaryVM.summary.value ?: return@Observer
                // The total is divided by 60 and rounded up: 61 gives 2, 120 gives 2, 0 gives 0.
                mTimeTitle?.text = ceil(summary.totalTime / 60f).toInt().toString()
                countMainTitle?.text = summary.total.toString()
                // The rate is scaled by 100 and truncated, so 0.876 shows 87.
                accuracyMainTitle?.text = (summary.rightsRate * 100).toInt().toString()

            }
        })

        rankViewModel.userRank.observe(this, Observer {
            // A negative rank shows the text "9999+" instead of a number.
            val scoreText = if (it.rank >= 0) it.rank.toString() else "9999+"
            mSelfScore?.text = scoreText
        })

        practiceRecordViewModel.records.observe(viewLifecycleOwner, Observer { data ->
            setRecordsVisible(data.isNotEmpty())
            // LinkedHashMap keeps dates in the order first seen, and records sharing a readable
            // date join one group even when they are not adjacent.
            val map = LinkedHashMap<String, ArrayList<PracticeRecord>>()
            for (record in data) {
                val date = record.startTime.getReadableDate()
                val value = map.getOrPut(date) { arrayListOf() }
                value.add(record)
            }
            Logger.debug("PracticeRecordFragment") { "map to date:$map" }
            // Each group is flattened into a DateItem header followed by its records. Two records
            // on day A and one on day B give A, r1, r2, B, r3.
            val list = ArrayList<CommonRenderItem>()
            for (entry in map) {
                val dateItem = DateItem()
                dateItem.dateText = entry.key
                list.add(dateItem)
                for (practice in entry.value) {
                    val practiceItem = PracticeRecordItem()
                    practiceItem.practiceRecord = practice
                    list.add(practiceItem)
                }
            }

            practiceList.apply {
                clear()
                addAll(list)
            }

            mPracticeAdapter?.notifyDataSetChanged()
            // Cleared on every records update, whether or not it came from requestNext, so
            // scrolling can ask for the next page again.
            loadingMore = false
        })
    }

    private fun refresh() {
        Logger.debug("PRefresh") { "onRefresh" }
        rankViewModel.request(3)
        practiceRecordViewModel.request()
    }

    override fun onPageShow() {
        super.onPageShow()
        // Skips refresh when the fragment is hidden.
        if (!isHidden) {
            refresh()
        }
    }

    override fun onLoginStateChanged(oldResult: LoginResult2?, newResult: LoginResult2?) {
        super.onLoginStateChanged(oldResult, newResult)
        // Records are reset before refresh requests them, and the summary is requested again, so
        // every part of the screen is reloaded after the login change.
        practiceRecordViewModel.reset()
        mPracticeRecordSummaryVM.request()
        refresh()
    }

    /**
     * initRankList runs before initViewModel, so rank data finds the adapter in place. The records
     * observer only null-checks its adapter. If records arrive before initPracticeList,
     * practiceList is still filled, and the adapter built later uses that same list.
     */
    override fun initView() {
        EventReporter.report(EventBuilder.create().eventId("10021").label("0001").put("key1", "me"))
        mTitleBar?.setOnLeftClickListener {
            finish()
        }
        updateLoginHint()
        initRankList()
        initViewModel()
        mPracticeRecordSummaryVM.request()
        mViewAllLayout?.setOnClickListener {
            EventReporter.report(EventBuilder.create().eventId("10021").label("0002"))
            if (NetworkToast.showIfNoNetwork()) {
                return@setOnClickListener
            }
            EvneLorManager.navService.startPracticeRecordOverall()
        }
        initPracticeList()

        // Applies the typeface from FontUtil to the numeric title and subtitle views.
        val textTypoface = listOf(
            mTimeTitle,
            countMainTitle,
            accuracyMainTitle,
            mSelfScore,
            mTimeSubTitle,
            accuracySubTitle
        )
        textTypoface.forEach {
            it.typeface = FontUtil.getTypeface()
        }

    }

    /**
     * Toggles the list and the empty-state layout so that exactly one of them is visible.
     */
    private fun setRecordsVisible(visible: Boolean) {
        if (visible) {
            mPracticeNoRecordLayout?.visibility = View.GONE
            mMyPracticeRecordList?.visibility = View.VISIBLE
        } else {
            mPracticeNoRecordLayout?.visibility = View.VISIBLE
            mMyPracticeRecordList?.visibility = View.GONE
        }
    }

}
