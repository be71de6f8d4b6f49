/*
 * Shows a paged, refreshable list of past exam papers for one subject and exam type read from the
 * fragment arguments. setupView wires the adapter, load-more and pull-to-refresh to the list view
 * model, and observes its examPapers LiveData. Each emission replaces the shown list or switches
 * to an error or empty page. Requests pass the last stored uid and the grade from the
 * activity-scoped profile view model, defaulting to 10.
 */
package com.yy.evnelor.previouspaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.login.LoginUidStore
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.previouspaper.model.ExamPaperInfo
import com.yy.evnelor.previouspaper.viewmodel.ExamPaperListViewModel
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer

class ExamPaperFragment : Fragment() {

    /**
     * Scoped to this fragment's own store, so the paper list survives configuration changes but
     * not the fragment.
     */
    private val viewModelLazy = createViewModelLazy(ExamPaperListViewModel::class, { viewModelStore })

    private lateinit var examAdapter: ExamPaperItemAdapter


    private val paperList = mutableListOf<ExamPaperInfo>()

    private var subject = 1
    private var examType = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all.
        subject = this.arguments?.getInt("KEY_SUBJECT") ?: 1
        examType = this.arguments?.getInt("KEY_EXAMTYPE") ?: 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_previous_exam_paper, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to the foreground builds a new adapter, adds another
        // observer and requests the first page again.
        setupView()
    }

    private fun getExamViewModel(): ExamPaperListViewModel {
        return viewModelLazy.value
    }

    private fun getProfileViewModel(): ProfileInfoViewModel? {
        val activityViewModelLazy = activity?.let {
            // Uses the activity's store, so it shares the profile data held by the host activity;
            // before attach there is no activity and the result is null.
            ViewModelLazy(ProfileInfoViewModel::class, { it.viewModelStore }, { it.defaultViewModelProviderFactory })
        }
        return activityViewModelLazy?.value
    }

    private fun setupView() {

        this.view?.findViewById<RefreshLoadingRecyclerView?>(R.id.refreshLoadingRecyclerView)?.run {

            showLoadingPage()
            finishUpdate(false)
            ensureLayoutManager()

            val swipe = this.swipeRecyclerView
            examAdapter = ExamPaperItemAdapter(paperList, "papers_list")
            swipe.setAdapter(examAdapter)
            // setup load more
            swipe.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
                override fun onLoadMore() {
                    this@ExamPaperFragment.requestNextPage()
                }
            })
            // setup refresh
            setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    requestFirstPage()
                }
            })
        }

        getExamViewModel().examPapers.observe(viewLifecycleOwner, Observer {

            // A null list is treated as a failed request and shows an error message whose click
            // retries the first page.
            if (it == null) {
                // error
                this@ExamPaperFragment.requireView()
                        .findViewById<RefreshLoadingRecyclerView>(R.id.refreshLoadingRecyclerView)
                        .showErrorMessage(listener = View.OnClickListener { requestFirstPage() })
                return@Observer
            }

            if (it.isEmpty()) {
                // show empty
                this@ExamPaperFragment.requireView()
                        .findViewById<RefreshLoadingRecyclerView>(R.id.refreshLoadingRecyclerView)
                        .showErrorPage()
                return@Observer
            }

            // Each emission is the full list so far, so it replaces rather than appends to the
            // adapter's data.
            paperList.clear()
            paperList.addAll(it)
            examAdapter.notifyDataSetChanged()

            this@ExamPaperFragment.requireView()
                    .findViewById<RefreshLoadingRecyclerView>(R.id.refreshLoadingRecyclerView)
                    .finishUpdate(getExamViewModel().hasNext.value ?: false)

        })

        requestFirstPage()

    }

    private fun requestFirstPage() {
        // Clearing first makes a refresh start from an empty list instead of adding to the
        // previous pages.
        getExamViewModel().clearExamPapers()
        // The trailing "0" marks the first page; requestNextPage leaves that argument to the view
        // model.
        getExamViewModel().requestExamPapers(LoginUidStore.getLastUid(), subject,
                getProfileViewModel()?.getGrade() ?: 10, examType, "0")
    }

    private fun requestNextPage() {
        getExamViewModel().requestExamPapers(LoginUidStore.getLastUid(), subject,
                getProfileViewModel()?.getGrade() ?: 10, examType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
