/*
 * Shows the practice home page, whose content depends on the user's grade. Each grade emission
 * from the activity-scoped profile model is cached in grade and passed through loadPractice.
 * Grades above 8 go to HomePracticeViewModel, and its practiceInfo stream chooses between the
 * empty, error and list states. initView must assign refreshContainer and loadingView before
 * initViewModel registers the observers, because both observers use them.
 */
package com.yy.evnelor.practice.home

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.LoginResult2
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import f.o.f.statistics.PracticeReporter
import practice.home.state.PracticeRenderInfo
import app.practice.subject.ChapterRenderItem
import app.practice.subject.DisabledSubjectRenderItem
import app.practice.subject.HeaderRenderItem
import app.practice.subject.PracticeBottomRenderItem
import app.practice.subject.PracticeChapterHeaderRenderItem
import app.practice.subject.SubjectRenderItem
import app.wellato.recycler.WellatoEvents
import app.evnelor.text.util.log.Logger
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = BasePresenter::class)
class HomePracticeFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {

    /**
     * The model is scoped to the activity, so other screens in that activity share it. Because
     * lazy caches its result, a first access while detached stays null for good.
     */
    private val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(ProfileInfoViewModel::class.java) }
    }
    private val homeTabIndexViewModel: HomeTabIndexViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(HomeTabIndexViewModel::class.java) }
    }
    private val viewModel: HomePracticeViewModel by viewModels()
    private var refreshContainer: ListRefreshContainer? = null
    private var loadingView: LoadingOrErrorView? = null
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    /**
     * Holds the last grade seen from the profile observer. It stays 0 until then, so the
     * practiceInfo observer shows the empty state.
     */
    private var grade: Int = 0


    companion object {
    }

    private fun initViewModel() {
        // Each profile emission stores the grade, tags events with it and reloads the page.
        profileInfoViewModel?.getProfileInfo()?.observe(viewLifecycleOwner) { it ->
            val grade = it.grade
            this.grade = grade
            WellatoEvents.setGrade(grade)
            Logger.log("HomePracticeFragment") { "observe ProfileInfoViewModel: grade=$grade" }
            loadPractice()
        }
        viewModel.practiceInfo.observe(viewLifecycleOwner) { it ->
            refreshContainer?.setEnableRefresh(true)
            // This check uses the cached field rather than the profile. With grade 7, even a
            // fetched list ends up on the empty view.
            if (grade <= 8) {
                showEmpty()
                return@observe
            }
            // There are four outcomes: no items with an error shows the retry view; no items
            // without an error shows the empty view and reports 0; items with an error show a
            // toast and keep the old list; items without an error render the list.
            if (it.renderList.isNullOrEmpty()) {
                if (it.isError) {
                    showError()
                } else {
                    refreshContainer?.finishRefresh()
                    showEmpty()
                    PracticeReporter.reportEnter(grade, 0)
                }
            } else {
                if (it.isError) {
                    ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT)
                    refreshContainer?.showError(false, true)
                    refreshContainer?.finishRefresh()
                } else {
                    refreshContainer?.updateFinish(false)
                    renderList(it)
                }
                // The loading view is hidden only when items exist. The empty cases replace it
                // with their own view instead.
                loadingView?.hideAll()
            }
        }
    }

    private fun loadPractice() {
        // Nothing is requested when the grade is null or hasGrade is false. For example, grade 9
        // calls updateGrade(9), while grade 8 shows the empty view.
        profileInfoViewModel?.getGrade()?.toInt()?.let {
            if (profileInfoViewModel?.hasGrade() == true) {
                // grades up to 8 only get the empty state
                if (it <= 8) {
                    showEmpty()
                } else {
                    viewModel.updateGrade(it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_home_practice, container, false)
    }

    override fun onResume() {
        super.onResume()
        profileInfoViewModel?.getGrade()?.toInt()?.also {
            // The first argument is the cached field, while the flag comes from the current
            // profile grade. For example, a profile grade of 10 reports 4, and a grade of 5
            // reports 0.
            PracticeReporter.reportEnter(grade, if (it > 8) 4 else 0)
        }
    }

    private fun showEmpty() {
        // Pull-to-refresh is turned off so the empty page can't be refreshed.
        refreshContainer?.setEnableRefresh(false)
        loadingView?.showErrorWithIcon(
            Color.parseColor("#001A17"),
            getString(R.string.no_practice),
            iconRes = R.drawable.img_nomessage
        )
        val newTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        loadingView?.setNoDataTipsTextStyle(newTypeface)
    }

    private fun showError() {
        refreshContainer?.setEnableRefresh(false)
        // Retry switches back to the loading view, then repeats the grade check and request.
        loadingView?.showErrorMessage(
            listener = {
                showLoading()
                loadPractice()
            }
        )
    }

    private fun showLoading() {
        loadingView?.showLoading()
        refreshContainer?.setEnableRefresh(false)
    }

    private fun renderList(info: PracticeRenderInfo) {
        // The adapter is built once, from the first info's renderList. Later calls only notify it,
        // so they rely on the list it already holds.
        if (adapter == null) {
            adapter = CommonRecycleAdapter(
                info.renderList,
                arrayOf(
                    HeaderRenderItem::class.java,
                    SubjectRenderItem::class.java,
                    DisabledSubjectRenderItem::class.java,
                    PracticeChapterHeaderRenderItem::class.java,
                    ChapterRenderItem::class.java,
                    PracticeBottomRenderItem::class.java
                ),
                this
            )
            // If the view is gone, the adapter is still created but never attached. It will not be
            // rebuilt on later calls.
            view?.findViewById<SwipeRecyclerView>(R.id.mHomePracticeRecyclerView)?.adapter = adapter
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onLoginStateChanged(prev: LoginResult2?, loginResult: LoginResult2?) {
        super.onLoginStateChanged(prev, loginResult)
        Logger.log("HomePracticeFragment") { "onLoginStateChanged" }
        // After a login change, the page resets the home tab from index 2 back to 0.
        if (homeTabIndexViewModel?.getCurrentIndex() == 2) homeTabIndexViewModel?.setCurrentIndex(0)
    }

    override fun initView() {

        requireView().also {
            refreshContainer = RefreshLayoutContainer(
                it.findViewById<SwipeRefreshLayout>(R.id.mHomePracticeRefreshLayout),
                it.findViewById<SwipeRecyclerView>(R.id.mHomePracticeRecyclerView)
            )
            loadingView = it.findViewById(R.id.mHomePracticeLoadingOrErrorView)
            // With a network the page starts on the loading view. Otherwise the error view opens, and its
            // retry reloads.
            if (LoginChecker.isNetworkAvailable(RuntimeContext.activity)) {
                showLoading()
            } else {
                showError()
            }
            it.findViewById<SwipeRecyclerView>(R.id.mHomePracticeRecyclerView)?.also { view ->
                view.layoutManager = LinearLayoutManager(view.context)
            }
            refreshContainer?.setOnRefreshListener(object :
                ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    // A refresh reuses the profile's current grade and does not fetch the profile
                    // again.
                    loadPractice()
                }
            })
        }


        // This runs last so that the observers find refreshContainer and loadingView already set.
        initViewModel()
    }

    override fun skipHandleStatusTextColor(): Boolean {
        return true
    }

    fun isImmersive(): Boolean {
        return false
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
