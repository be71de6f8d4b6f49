/*
 * Shows a section list for a subject or chapter, with pull-to-refresh, a loading or error overlay
 * and a retry path. initView reads the ids from the arguments, wires the views, subscribes to the
 * view model's render info and then requests the first load. Every later load, whether from a
 * pull, a retry tap or a login change, goes through loadSections. The observer chooses between the
 * full error overlay, a toast that keeps the current rows, or rendering into an adapter that is
 * built once.
 */
package com.yy.evnelor.practice.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.practice.subject.PracticeBottomRenderItem
import app.section.info.SectionListRenderInfo
import app.section.items.SectionInfoRenderItem
import app.login.LoginResult2

import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = SectionListPresenter::class)
class SectionListFragment : LoginStateFragment<SectionListPresenter, SectionListView>(), SectionListView {

    private var refreshContainer: ListRefreshContainer? = null
    private var loadingView: LoadingOrErrorView? = null

    private var subjectId: Int = 0
    private var chapterId: String? = null

    private val viewModel by viewModels<SectionListViewModel>()
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null

    /**
     * The status bar is hidden, and status text colour handling is skipped.
     */
    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun skipHandleStatusTextColor(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_section_progress, container, false)
    }

    override fun initView() {
        // Without arguments, subjectId stays 0 and chapterId stays null; getInt also returns 0
        // when the key is absent.
        arguments?.let {
            subjectId = it.getInt("subject_id")
            chapterId = it.getString("chapter_id")
        }

        refreshContainer = RefreshLayoutContainer(requireView().findViewById<SwipeRefreshLayout>(R.id.mSectionRefreshLayout),
                requireView().findViewById<SwipeRecyclerView>(R.id.mSectionRecyclerView))
        loadingView = requireView().findViewById(R.id.mSectionLoadingOrErrorView)
        // The overlay shows loading, and pull-to-refresh stays off until a result arrives.
        showLoading()

        requireView().findViewById<SwipeRecyclerView>(R.id.mSectionRecyclerView)?.layoutManager =
                LinearLayoutManager(requireView().findViewById<SwipeRecyclerView>
                (R.id.mSectionRecyclerView).context)

        refreshContainer?.setOnRefreshListener(
                object : ListRefreshContainer.OnRefreshListener {
                    override fun onRefresh() {
                        loadSections()
                    }
                }
        )
        observeRenderInfo()
        loadSections()
    }

    /**
     * Any login change triggers a fresh section request after the base class has handled it.
     */
    override fun onLoginStateChanged(oldResult: LoginResult2?, newResult: LoginResult2?) {
        super.onLoginStateChanged(oldResult, newResult)
        loadSections()
    }

    private fun loadSections() {
        viewModel.loadSectionList(subjectId, chapterId)
    }

    private fun observeRenderInfo() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // attached again on each initView.
        viewModel.getRenderInfo().observe(viewLifecycleOwner, Observer {
            // Refresh is re-enabled first; the empty-list branch turns it off again inside
            // showError.
            refreshContainer?.setEnableRefresh(true)
            // A null or empty list shows the full error overlay even when isError is false. It
            // returns before hideAll, so the overlay stays visible.
            if (it.renderList.isNullOrEmpty()) {
                showError()
                return@Observer
            }
            // When items exist, a failed request keeps the rows already shown, shows a toast and
            // ends the refresh state.
            if (it.isError) {
                ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT)
                refreshContainer?.showError(false, true)
                refreshContainer?.finishRefresh()
            } else {
                refreshContainer?.updateFinish(false)
                renderList(it)
            }
            // Reached only when the list has items, so the overlay is hidden only once rows can be
            // shown.
            loadingView?.hideAll()
        })
    }

    fun renderList(renderInfo: SectionListRenderInfo) {
        // The adapter is built once from the first render list, with the section row and bottom
        // row item types. Later calls reuse it and only call notifyDataSetChanged.
        if (adapter == null) {
            adapter = CommonRecycleAdapter(renderInfo.renderList,
                    arrayOf(SectionInfoRenderItem::class.java, PracticeBottomRenderItem::class.java),
                    this@SectionListFragment)
            view?.findViewById<SwipeRecyclerView>(R.id.mSectionRecyclerView)?.adapter = adapter
        }
        adapter?.notifyDataSetChanged()

    }

    fun showError() {
        // Pull-to-refresh stays off while the error overlay is up. Tapping the overlay shows
        // loading again and retries.
        refreshContainer?.setEnableRefresh(false)
        loadingView?.showErrorMessage(listener =
                View.OnClickListener {
                    showLoading()
                    loadSections()
                })
    }

    fun showLoading() {
        loadingView?.showLoading()
        refreshContainer?.setEnableRefresh(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
