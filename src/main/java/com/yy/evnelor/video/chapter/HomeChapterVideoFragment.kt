/*
 * Shows the chapter list for the user's grade and keeps the pull-to-refresh and loading/error
 * views in step with loading. The grade comes from an activity-scoped profile view model, and each
 * profile emission triggers a chapter load. HomeVideoChapterViewModel then publishes render info,
 * and one observer maps it to the refresh container, the loading/error view and the list
 * controller. initView must build the containers before initViewModel registers the observers.
 * Pull-to-refresh and the error retry both go back through loadChapters.
 */
package com.yy.evnelor.video.chapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.wellato.recycler.WellatoEvents
import app.evnelor.text.util.log.Logger
import app.chapter.view.ChapterListController

import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato
import com.yy.yylite.annotation.PresenterAttach

import kotlinx.android.synthetic.main.fragment_home_chapter_video.*

@PresenterAttach(pClass = HomeChapterVideoPresenter::class)
class HomeChapterVideoFragment : LoginStateFragment<HomeChapterVideoPresenter, HomeChapterVideoView>(), HomeChapterVideoView {
    private var refreshContainer: ListRefreshContainer? = null
    private var loadingOrErrorView: LoadingOrErrorView? = null
    private val chapterViewModel by viewModels<HomeVideoChapterViewModel>()
    // Scoped to the hosting activity, so other screens in that activity share it; it stays null if
    // first read while the fragment has no activity.
    private val profileInfoViewModel by lazy { activity?.let { ViewModelProvider(it).get(ProfileInfoViewModel::class.java) } }
    // Built with the fragment itself, but shows nothing until initView hands it the recycler view.
    private val chapterAdapter = ChapterListController(this)

    private fun initViewModel() {
        profileInfoViewModel?.apply {
            // If getProfileInfo returns null, no observer is added and chapters never load from
            // here. Each new profile value reloads the chapters.
            getProfileInfo()?.observe(viewLifecycleOwner, Observer {
                val grade = it.grade
                WellatoEvents.setGrade(grade)
                Logger.debug(TAG) {
                    "observe ProfileInfoViewModel: grade=$grade"
                }
                loadChapters()
            })
        }
        chapterViewModel.chapterRenderInfo.observe(viewLifecycleOwner, Observer { chapterRenderInfo ->
            refreshContainer?.setEnableRefresh(true)
            if (chapterRenderInfo.hasChapters()) {
                // With chapters already on screen, a failure keeps them visible: it shows a toast
                // and marks the error with hasData = true instead of replacing the list.
                if (chapterRenderInfo.isError) {
                    ToastUtils.showToast(
                            context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT
                    )
                    refreshContainer?.showError(isRefresh = false, hasData = true)
                    refreshContainer?.finishRefresh()
                } else {
                    refreshContainer?.updateFinish(false)
                    chapterAdapter.showRenderInfo(chapterRenderInfo)
                }
                loadingOrErrorView?.hideAll()
            } else {
                // With no chapters, an error gets the full-screen retry view, while an error-free
                // empty result gets the icon state.
                if (chapterRenderInfo.isError) {
                    showError()
                } else {
                    refreshContainer?.finishRefresh()
                    hideLoadingAndRefresh()
                }
            }
        })
    }

    private fun loadChapters() {
        // Nothing loads when the grade is null or hasGrade is false, so the current loading or
        // refresh state stays as it is.
        val grade = profileInfoViewModel?.getGrade() ?: return
        if (profileInfoViewModel?.hasGrade() == true) {
            chapterViewModel.loadChapters(grade)
        }
    }

    // Used for an empty, error-free result: it ends the refresh animation and shows the icon
    // variant of the error view.
    private fun hideLoadingAndRefresh() {
        refreshContainer?.finishRefresh()
        loadingOrErrorView?.showErrorWithIcon()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_home_chapter_video, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports the page with the grade on every resume, and only once a grade is known.
        profileInfoViewModel?.getGrade()?.let {
            ChapterVideoWellato.reportPage(it, "topic")
        }
    }

    override fun initView() {
        refreshContainer = RefreshLayoutContainer(mHomeChapterRefreshLayout, mHomeChapterRecyclerView)
        loadingOrErrorView = mHomeChapterLoadingOrErrorView
        // Loading is shown before the observers exist, so the first screen is the spinner until a
        // result arrives.
        showLoading()
        chapterAdapter.setRecyclerView(mHomeChapterRecyclerView)
        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                loadChapters()
            }
        })
        // Registered last, because the observer callbacks reach the containers only through
        // nullable fields and would do nothing before they are set.
        initViewModel()
    }

    override fun isLoginRequired(): Boolean = false

    override fun skipHandleStatusTextColor(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    private fun showError() {
        refreshContainer?.finishRefresh()
        // Retry shows the spinner again and repeats the same load path as pull-to-refresh.
        loadingOrErrorView?.showErrorMessage(listener = View.OnClickListener {
            showLoading()
            loadChapters()
        })
    }

    private fun showLoading() {
        loadingOrErrorView?.showLoading()
        refreshContainer?.finishRefresh()
    }

    companion object {
        private const val TAG = "HomeChapterVideoFragment"
    }
}
