/*
 * Shows a grade's game history as a refreshable, pageable list backed by GameHistoryViewModel.
 * initView sets up the title bar and list, registers observers and then requests the first page.
 * Refresh and retry reset the view model and request with an empty cursor, while load-more passes
 * viewModel.cursor. Each records delivery is copied into the records list handed to the adapter,
 * and loadFailed shows an error with a retry. initRecyclerView must run before the first delivery,
 * because the records observer uses the lateinit historyAdapter.
 */
package com.yy.evnelor.gamequiz

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import f.o.f.game.history.GameHistoryAdapter
import f.o.f.game.history.reportGameEvent
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.gamequiz.model.GameHistoryRecord
import com.yy.evnelor.gamequiz.model.GameHistoryViewModel
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = GameHistoryPresenter::class)
class GameHistoryFragment : LoginStateFragment<IGameHistoryPresenter, IGameHistoryView>() {

    private val viewModel: GameHistoryViewModel by viewModels()

    /**
     * Grade used for every request, for the adapter and for the event report; it stays 10 unless
     * parseArguments gets a bundle.
     */
    private var grade: Int = 10
    // True until the first records arrive; an empty first result doesn't show the empty state
    private var loading  = true

    private lateinit var historyAdapter: GameHistoryAdapter
    /**
     * Refilled in place on each delivery, so this one instance is the list that was handed to the
     * adapter.
     */
    private var records = mutableListOf<GameHistoryRecord>()

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)

        // Bundle.getInt returns 0 for a missing key, so 10 applies only when the bundle itself is
        // null; a bundle without KEY_GRADE yields grade 0.
        grade = bundle?.getInt("KEY_GRADE") ?: 10
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.layout_game_history, container, false)
    }

    override fun initView() {

        view
            ?.findViewById<TitleBarView>(R.id.titleBarView)
            ?.run {
                setBackground(Color.WHITE)
                setOnLeftClickListener {
                    finish()
                }
            }

        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)

        initRecyclerView()

        observeViewModel()

        refreshRecords()

        reportGameEvent(grade)
    }

    private fun initRecyclerView() {

        val refreshView = view?.findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshView)
        refreshView?.run {
            ensureLayoutManager()
            // Shown until the first delivery reaches finishUpdate or showErrorPage.
            showLoadingPage()

            swipeRecyclerView.apply {
                historyAdapter = GameHistoryAdapter(grade, records)
                adapter = historyAdapter
            }

            setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener{
                override fun onLoadMore() {
                    requestNextPage()
                }
            })

            setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener{
                override fun onRefresh() {
                    refreshRecords()
                }
            })
        }
    }

    private fun observeViewModel() {

        // Bound to viewLifecycleOwner, so callbacks run only while the view exists, which keeps
        // requireView from throwing here.
        viewModel.records.observe(viewLifecycleOwner, object : Observer<List<GameHistoryRecord>>{
            override fun onChanged(list: List<GameHistoryRecord>) {
                // Example: an empty first delivery, with loading still true, takes the else branch
                // and shows an empty list; a later empty delivery shows the error page and keeps
                // the previous rows.
                if(list.isEmpty() && !loading){
                    requireView()
                        .findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshView)
                        .showErrorPage()
                }else{

                    // Replaces the whole displayed contents rather than appending to them.
                    records.clear()
                    records.addAll(list)
                    historyAdapter.notifyDataSetChanged()

                    requireView()
                        .findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshView)
                        .finishUpdate(viewModel.hasNext)
                }

                // Cleared after either branch, so only the very first delivery gets the empty-list
                // exemption; refreshes don't set it again.
                loading = false
            }
        })

        viewModel.loadFailed.observe(viewLifecycleOwner, object : Observer<Boolean>{
            override fun onChanged(isError: Boolean) {

                if(isError){
                    val refreshView = view?.findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshView)
                    refreshView?.showErrorMessage(listener = object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            refreshRecords()
                        }
                    })
                }
            }
        })
    }

    private fun requestNextPage(){

        viewModel.request(grade, viewModel.cursor)
    }

    private fun refreshRecords(){

        // Reset comes before the request with an empty cursor, and refresh and error retry both
        // take this path.
        viewModel.reset()
        viewModel.request(grade, "")
    }
}
