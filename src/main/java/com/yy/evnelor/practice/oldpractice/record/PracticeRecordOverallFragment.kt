/*
 * Shows a ranking list fed by PracticeRankViewModel, with a loading or error overlay and a back
 * button in the title bar. initData asks the view model for data, and initView wires the title
 * bar, the RecyclerView and the LiveData observers. The RankAdapter holds the fragment's own
 * rankList by reference, so updates refill that list in place and then notify the adapter.
 */
package com.yy.evnelor.practice.oldpractice.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import practice.adapter.RankAdapter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.record.model.RankInfo
import com.yy.evnelor.practice.oldpractice.record.viewmodel.PracticeRankViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = PracticeRecordOverallPresenter::class)
class PracticeRecordOverallFragment :
    LoginStateFragment<IPracticeRecordOverallPresenter, IPracticeRecordOverallFragment>() {
    private val viewModel by viewModels<PracticeRankViewModel>()
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter
     * always reads the current data.
     */
    private val rankList = mutableListOf<RankInfo>()
    private lateinit var mAdapter: RankAdapter

    override fun initData() {
        super.initData()
        viewModel.request(100)
    }

    private fun initRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.mRefreshLoadingView)?.apply {
            layoutManager = LinearLayoutManager(this@PracticeRecordOverallFragment.context)
        }
        mAdapter = RankAdapter(rankList)
        view!!.findViewById<RecyclerView>(R.id.mRefreshLoadingView).adapter = mAdapter
    }

    private fun observeViewModel() {
        // Each emission replaces the whole contents with the new list before a full notify.
        viewModel.rankList.observe(this, androidx.lifecycle.Observer {
            rankList.clear()
            rankList.addAll(it)
            mAdapter.notifyDataSetChanged()
        })
        // Only true is handled; a false value leaves the overlay as the loading observer last set
        // it.
        viewModel.requesting.observe(this, androidx.lifecycle.Observer {
            if (it) {
                view!!.findViewById<LoadingOrErrorView>(R.id.mLoadingErrorView).showLoading("loading...")
            }
        })
        // True hides mDesc and shows the error view with its icon; false calls hideAll on the same
        // view.
        viewModel.loading.observe(this, androidx.lifecycle.Observer {
            if (it) {
                view?.findViewById<TextView>(R.id.mDesc)?.visibility = View.GONE
                view!!.findViewById<LoadingOrErrorView>(R.id.mLoadingErrorView).showErrorWithIcon()
            }else {
                view!!.findViewById<LoadingOrErrorView>(R.id.mLoadingErrorView).hideAll()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_practice_record_overall, container, false)
    }

    override fun initView() {
        view?.findViewById<TitleBarView>(R.id.mTitleBar)?.setOnLeftClickListener { finish() }
        // initRecyclerView must run before observeViewModel, since the rankList observer calls
        // notifyDataSetChanged on the lateinit mAdapter.
        initRecyclerView()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
