/*
 * Shows the test records of one chapter in a pull-to-refresh list. initView reads the subject and
 * chapter from the arguments, wires the refresh container and loading view, starts observing the
 * view model, then asks for data. The view model's LiveData passes each result to the observer,
 * which either fills the adapter or shows an error. Pull to refresh, the error view's retry and
 * login changes all call loadData again. The fragment is pushed onto WellatoTracker in onCreate
 * and removed from the top in onDestroy.
 */
package com.yy.evnelor.practice.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.LoginResult2
import app.section.info.SectionTestRenderInfo
import app.section.items.PreviousPapersRenderItem
import app.section.items.QuizRenderItem
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_section_progress.*

@PresenterAttach(pClass = SectionTestPresenter::class)
class SectionTestFragment : LoginStateFragment<SectionTestPresenter, SectionTestView>(),
    SectionTestView {

    private val viewModel by viewModels<SectionTestViewModel>()

    private var subjectId: Int = 0
    private var chapterId: String? = null

    private var refreshContainer: ListRefreshContainer? = null
    private var loadingView: LoadingOrErrorView? = null

    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null

    private fun observeViewModel() {
        // Tied to the view lifecycle, so results stop arriving once the view is destroyed; refresh
        // is turned back on for every result, errors included.
        viewModel.getRenderInfo().observe(viewLifecycleOwner, Observer {
            refreshContainer?.setEnableRefresh(true)
            // A non-empty list flagged as an error leaves the current items in place and shows
            // only a toast and the container's error state; a null or empty list replaces
            // everything with the full-page error view.
            if (!it.renderList.isNullOrEmpty()) {
                if (it.isError) {
                    ToastUtils.showToast(
                        context,
                        getString(R.string.net_error_tip),
                        Toast.LENGTH_SHORT
                    )
                    refreshContainer?.showError(false, true)
                    refreshContainer?.finishRefresh()
                } else {
                    refreshContainer?.updateFinish(false)
                    updateAdapter(it)
                }
                loadingView?.hideAll()
            } else {
                showError()
            }
        })
    }

    private fun loadData() {
        viewModel.loadRecords(chapterId, subjectId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker
            .push(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_section_progress, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker
            .dropTop()
    }

    private fun showError() {
        // Refresh stays off while the full-page error shows; tapping retry switches to loading and
        // requests the data again.
        refreshContainer?.setEnableRefresh(false)
        loadingView?.showErrorMessage(
            listener = View.OnClickListener {
                showLoading()
                loadData()
            }
        )
    }

    private fun showLoading() {
        loadingView?.showLoading()
        refreshContainer?.setEnableRefresh(false)
    }

    private fun updateAdapter(renderInfo: SectionTestRenderInfo) {
        // Built once from the first result's renderList with the two item types it can render;
        // later results only call notifyDataSetChanged on this same adapter.
        if (adapter == null) {
            adapter = CommonRecycleAdapter(
                renderInfo.renderList,
                arrayOf(
                    PreviousPapersRenderItem::class.java,
                    QuizRenderItem::class.java
                ),
                this
            )
            mSectionRecyclerView?.adapter = adapter
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        arguments?.let {
            subjectId = it.getInt("subject_id")
            chapterId = it.getString("chapter_id")
        }
        // showLoading uses refreshContainer and loadingView, so both are assigned before it is
        // called.
        refreshContainer = RefreshLayoutContainer(mSectionRefreshLayout, mSectionRecyclerView)
        loadingView = mSectionLoadingOrErrorView
        showLoading()

        mSectionRecyclerView?.layoutManager = LinearLayoutManager(mSectionRecyclerView.context)
        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                loadData()
            }
        })

        // The observer is registered before the first request is sent.
        observeViewModel()

        loadData()
    }

    override fun onLoginStateChanged(previous: LoginResult2?, current: LoginResult2?) {
        super.onLoginStateChanged(previous, current)
        // Records are requested again on every login state change.
        loadData()
    }

    override fun skipHandleStatusTextColor(): Boolean {
        return true
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
