/*
 * Shows the chapter directory for the grade in the fragment arguments, under a white title bar
 * whose left button closes the page. Loading starts once, on the first page show, through the view
 * model. Results come back as chapter render info through LiveData. Each emission either renders
 * the list, shows a network toast, or swaps the list for the error or empty state of the loading
 * view.
 */
package com.yy.evnelor.video.chapter.directory

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import f.o.f.l1.chapterdirectory.ChapterListController
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_chapter_directory.*

/**
 * 视频-目录页
 *
 */
@PresenterAttach(pClass = ChapterDirectoryPresenter::class)
class ChapterDirectoryFragment : LoginStateFragment<ChapterDirectoryPresenter, ChapterDirectoryView>(), ChapterDirectoryView {

    // Created with viewModels, so it is scoped to this fragment and keeps the last emitted
    // chapters if the view is rebuilt.
    private val viewModel by viewModels<ChapterDirectoryViewModel>()
    private var loadingOrErrorView: LoadingOrErrorView? = null
    // Makes loadChapters run only on the first page show; later shows still report the grade but
    // do not reload.
    private var firstLoad = true

    private val adapter = ChapterListController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_chapter_directory, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        loadingOrErrorView = mChapterDirLoadingOrErrorView
        // Starts in the loading state with the list hidden until the first emission arrives.
        showLoading()
        mChapterDirTitleBar.setTitleTextColor(R.color.color_333333)
        mChapterDirTitleBar.setBackground(Color.WHITE)
        mChapterDirTitleBar.setOnLeftClickListener {
            finish()
        }
        adapter.bindRecyclerView(mChapterDirRecyclerView)

        observeChapters()
    }

    override fun onPageShow() {
        super.onPageShow()
        // Without arguments, neither the report nor the load runs; a missing grade key reads as 0
        // from the Bundle.
        arguments?.let {
            val grade = it.getInt("grade")
            ChapterVideoWellato.reportIndex(grade)
            if (firstLoad) {
                firstLoad = false
                loadChapters(grade)
            }
        }
    }

    override fun getStatusBarColor() = Color.WHITE

    private fun observeChapters() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.getChapters().observe(viewLifecycleOwner, Observer {
            val recyclerView = mChapterDirRecyclerView
            // 错误的时候，页面也会被隐藏，这里在一次显示
            if (recyclerView.visibility != View.VISIBLE) {
                recyclerView.visibility = View.VISIBLE
            }

            // When chapters are already present, a failed fetch only shows a toast and keeps the
            // current list; when there are none, the whole page switches to the error or empty
            // state.
            if (it.hasChapters()) {
                if (it.isError) {
                    // 本次获取失败，Toast提示
                    ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT)
                } else {
                    adapter.renderChapters(it)
                }
                // Runs in both branches above, so the loading view is cleared even when a failure
                // is only toasted.
                loadingOrErrorView?.hideAll()
            } else {
                if (it.isError) {
                    showError()
                } else {
                    showEmpty()
                }
            }
        })
    }

    private fun showError() {
        // INVISIBLE rather than GONE keeps the list's layout space while the error view is shown.
        mChapterDirRecyclerView?.visibility = View.INVISIBLE
        loadingOrErrorView?.showErrorMessage()
    }

    private fun showLoading() {
        loadingOrErrorView?.showLoading()
        mChapterDirRecyclerView?.visibility = View.INVISIBLE
    }

    private fun showEmpty() {
        mChapterDirRecyclerView?.visibility = View.INVISIBLE
        loadingOrErrorView?.showErrorWithIcon()
    }

    private fun loadChapters(grade: Int) {
        viewModel.loadDirectory(grade)
    }
}
