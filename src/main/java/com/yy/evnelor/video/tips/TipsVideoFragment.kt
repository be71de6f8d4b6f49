/*
 * Shows a pull-to-refresh list of tips videos that does not require login. Data is first requested
 * in onCreate, before any view exists, and again on pull-to-refresh or on the retry action of the
 * error view. Results reach the screen only through TipsVideoViewModel's LiveData, observed in
 * initView with viewLifecycleOwner. The observer decides between updating the list, a toast over a
 * kept list, a full-screen error with retry, or the empty state.
 */
package com.yy.evnelor.video.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wellato.recycler.WellatoEvents
import app.toast.NetworkToast
import video.tips.render.TipsRenderInfo
import video.tips.item.TipsListController
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = TipsVideoPresenter::class)
class TipsVideoFragment :
    LoginStateFragment<TipsVideoPresenter, TipsVideoView>(),
    TipsVideoView {

    //数据
    private val viewModelLazy = createViewModelLazy(TipsVideoViewModel::class, { viewModelStore })
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; if first read
     * while detached, the lazy caches null for good.
     */
    private val profileViewModelLazy = lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }
    //Adapter
    private var tipsAdapter: TipsListController? = null
    //view
    private var loadingView: LoadingOrErrorView? = null
    private var refreshContainer: ListRefreshContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe before the view exists: LiveData hands the latest value to the observer once
        // initView registers it.
        requestData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.fragment_tips_video, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun skipHandleStatusTextColor(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        WellatoEvents.setCurrentPage(TipsVideoFragment::class.java)
        // The page report is sent only when the activity-scoped profile model is available and
        // getGrade returns a non-null value.
        getProfileInfoViewModel()?.getGrade()?.apply {
            ChapterVideoWellato.reportPage(this, "tips")
        }
    }

    override fun initView() {
        loadingView = requireView().findViewById(R.id.mTipsVideoLoadingOrErrorView)
        // loadingView must be assigned first, and finishRefresh inside showLoading is a no-op here
        // because refreshContainer is still null.
        showLoading()
        refreshContainer = RefreshLayoutContainer(
            requireView().findViewById<SwipeRefreshLayout>(R.id.mTipsVideoRefreshLayout),
            requireView().findViewById<SwipeRecyclerView>(R.id.mTipsVideoRecyclerView)
        ).apply {
            setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    requestData()
                }
            })
        }
        //Adapter
        tipsAdapter = TipsListController(this)
        tipsAdapter?.bindRecyclerView(
            requireView().findViewById<SwipeRecyclerView>(R.id.mTipsVideoRecyclerView)
        )
        // Registered last so the observer can rely on refreshContainer and tipsAdapter already
        // existing.
        observeViewModel()
    }

    private fun observeViewModel() {
        getTipsVideoViewModel().getRenderLiveData()
            .observe(viewLifecycleOwner, Observer<TipsRenderInfo> {
                // With items on screen an error only toasts and keeps the old list; without items
                // an error takes over the screen, and an empty success falls to the final branch.
                if (it.hasRenderItems()) {
                    if (it.isError) {
                        NetworkToast.showErrorToast(it.isServerError)
                        refreshContainer?.apply {
                            showError(false, true)
                            finishRefresh()
                        }
                    } else {
                        refreshContainer?.updateFinish(false)
                        tipsAdapter?.updateRenderInfo(it)
                    }
                    loadingView?.hideAll()
                } else if (it.isError) {
                    showError(it.isServerError)
                } else {
                    refreshContainer?.finishRefresh()
                    // An empty successful result shows the icon error view rather than a blank
                    // list.
                    resetLoadingState()
                }
            })
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    private fun requestData() {
        getTipsVideoViewModel().request()
    }

    private fun resetLoadingState() {
        refreshContainer?.finishRefresh()
        loadingView?.showErrorWithIcon()
    }

    /**
     * The retry listener switches back to the loading state before re-requesting, so a second tap
     * lands on the loading view, not the error.
     */
    private fun showError(isServer: Boolean) {
        refreshContainer?.finishRefresh()
        loadingView?.showErrorTip(listener = View.OnClickListener {
            showLoading()
            requestData()
        }, isServerError = isServer)
    }


    private fun showLoading() {
        loadingView?.showLoading()
        refreshContainer?.finishRefresh()
    }

    /**
     * The view model lives in this fragment's store, so the request started in onCreate writes to
     * the same instance observed later.
     */
    private fun getTipsVideoViewModel() = viewModelLazy.value

    private fun getProfileInfoViewModel() = profileViewModelLazy.value
}
