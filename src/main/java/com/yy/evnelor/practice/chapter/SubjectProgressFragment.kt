/*
 * Shows the chapter list for one subject and grade. The arguments set the subject id, grade,
 * header colour and image. initView then builds the header and refreshable list, registers an
 * observer on the view model's LiveData and makes the first load. Each result either fills the
 * list, shows a network-error toast over the list already shown, or switches to a full error view.
 * That view's retry, like pull-to-refresh, calls loadChapters again.
 */
package com.yy.evnelor.practice.chapter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ask.choice.SubjectNames
import f.o.f.statistics.PracticeReporter
import practice.render.SubjectPracticeRenderInfo
import practice.chapter.render.ChapterRenderItem
import app.practice.subject.PracticeBottomRenderItem
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.practice.home.model.Subject
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = SubjectProgressPresenter::class)
class SubjectProgressFragment : LoginStateFragment<SubjectProgressPresenter, SubjectProgressView>(),
    SubjectProgressView {

    /**
     * The viewModels delegate scopes this to the fragment, so the repository and its state live as
     * long as the fragment's ViewModel store.
     */
    private val viewModel: ChaptersViewModel by viewModels()

    /**
     * Stays 0 until parseArguments reads a non-null bundle.
     */
    var subjectId = 0
    var refreshContainer: ListRefreshContainer? = null
    var loadingView: LoadingOrErrorView? = null
    var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    /**
     * Used only when parseArguments gets a null bundle. The colour and image defaults match the
     * maths branch.
     */
    var grade = 10
    var subjectName = "Other"
    var subjectColor = Color.parseColor("#FFC459")
    var subjectImageRes = R.drawable.img_practice_maths

    /**
     * Returns the colour picked in parseArguments, or the default when no subject branch matched.
     */
    override fun getStatusBarColor() = subjectColor

    private fun observeChapters() {
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        viewModel.getChapters().observe(viewLifecycleOwner, Observer {
            val chaptersLayout = view?.findViewById<LinearLayout>(R.id.chaptersLayout)
            chaptersLayout?.visibility = View.VISIBLE
            // Every result turns pull-to-refresh back on, which showError switches off.
            refreshContainer?.setEnableRefresh(true)
            // A null or empty list always goes to the full error view, even when isError is false,
            // because isError is only checked when there are items to show.
            if (it.renderList.isNullOrEmpty()) {
                showError()
            } else {
                if (it.isError) {
                    // With items present, a failed load leaves the previous list on screen and
                    // only adds a toast and the container's error state.
                    ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT)
                    refreshContainer?.showError(false, true)
                    refreshContainer?.finishRefresh()
                } else {
                    view?.findViewById<TextView>(R.id.mChapters)?.text =
                        String.format(getString(R.string.chapters), it.chapterNum)
                    refreshContainer?.updateFinish(false)
                    renderChapters(it)
                }
                // Both non-empty branches clear the loading or error overlay.
                loadingView?.hideAll()
            }
        })
    }

    private fun loadChapters() {
        viewModel.loadChapters(subjectId, grade)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_subject_progress,
            container, false)
    }

    // Reads subject and grade, then picks the header colour and image for the subject
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        if (bundle != null) {
            subjectId = bundle.getInt("subject_id")
            subjectName = SubjectNames.getSubjectName(subjectId)
            grade = bundle.getInt("grade")

            // Only these four subject ids change the look. Any other id still takes its own name
            // and grade but keeps the default colour and maths image.
            when {
                subjectId == Subject.Math.subjectId -> {
                    subjectColor = Color.parseColor("#FFC459")
                    subjectImageRes = R.drawable.img_practice_maths
                }
                subjectId == Subject.Physics.subjectId -> {
                    subjectColor = Color.parseColor("#41A8FF")
                    subjectImageRes = R.drawable.img_practice_physics
                }
                subjectId == Subject.Chemistry.subjectId -> {
                    subjectColor = Color.parseColor("#3BD7AE")
                    subjectImageRes = R.drawable.img_practice_chemistry
                }
                subjectId == Subject.Biology.subjectId -> {
                    subjectColor = Color.parseColor("#FF7C7C")
                    subjectImageRes = R.drawable.img_practice_biology

                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports the open again.
        PracticeReporter.reportChapterOpen(grade, subjectId)
    }

    fun showError() {
        // Refresh stays off while the error view is up, so a reload can only come from its retry
        // listener.
        refreshContainer?.setEnableRefresh(false)
        val chaptersLayout = view?.findViewById<LinearLayout>(R.id.chaptersLayout)
        chaptersLayout?.visibility = View.INVISIBLE
        // Retry shows the spinner and requests again; when the next result arrives, the observer
        // turns refresh back on.
        loadingView?.showErrorMessage(listener = View.OnClickListener {
            showLoading()
            loadChapters()
        })
    }

    fun showLoading() {
        loadingView?.showLoading()
    }

    override fun initView() {
        view?.findViewById<ConstraintLayout>(R.id.mContainer)?.setBackgroundColor(subjectColor)
        // Grade 10 gives the Class string, a space, then 10.
        view?.findViewById<TextView>(R.id.mClass)?.text = getString(R.string.Class) + " " + grade
        view?.findViewById<ImageView>(R.id.mSubjectImg)?.setImageResource(subjectImageRes)
        view?.findViewById<TextView>(R.id.mSubjectNameText)?.text = subjectName
        view?.findViewById<ImageView>(R.id.iv_tool_back)?.setOnClickListener {
            goBack()
        }

        val refreshLayout =
            requireView()
                .findViewById<SwipeRefreshLayout>(R.id.mChaptersRefreshLayout)
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.mChaptersRecyclerView)
        // The observer drives this container for refresh finish and error states.
        refreshContainer = RefreshLayoutContainer(refreshLayout, recyclerView)
        loadingView = view?.findViewById(R.id.mChaptersLoadingOrErrorView)
        // The spinner stays until the first result reaches the observer and hides the overlay.
        showLoading()
        view?.findViewById<SwipeRecyclerView>(R.id.mChaptersRecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
        }
        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                loadChapters()
            }
        })

        // The observer is registered before the first request, so the result of loadChapters has a
        // subscriber.
        observeChapters()
        loadChapters()
    }

    fun renderChapters(renderInfo: SubjectPracticeRenderInfo) {
        // The adapter is built once, from the first non-empty result's renderList, and attached to
        // the recycler; later results only call notifyDataSetChanged on it.
        if (adapter == null) {
            // Gives the adapter the two row classes it can render: chapter rows and the bottom
            // item.
            adapter = CommonRecycleAdapter(
                renderInfo.renderList,
                arrayOf(ChapterRenderItem::class.java, PracticeBottomRenderItem::class.java),
                this
            )
            view?.findViewById<SwipeRecyclerView>(R.id.mChaptersRecyclerView)?.let {
                it.adapter = adapter
            }
        }
        adapter?.notifyDataSetChanged()
    }

}
