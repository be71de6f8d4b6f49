/*
 * Shows a user's badge wall and, on the current user's own wall, lets them pick badges to wear and
 * save them. The layout is inflated and wired once. loadBadges then asks BadgeBagViewModel for the
 * list, and LiveData observers registered in onCreate fill a new BadgeBagAdapter, show errors or
 * open a detail dialog. Wearing mode is tracked in the companion's currentTab. The wear, cancel
 * and save-success paths switch it between 1 and 2 and swap the two control groups at the same
 * time. The loading view is shown before each request and hidden by the matching observer.
 */
package com.yy.evnelor.medal.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import app.badge.log.BadgeLogger
import evnelor.config.ApiEndpoints
import app.toast.NetworkToast
import app.evnelor.text.util.network.LoginChecker
import app.util2.view.dpToPx
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.medal.GainMedalDialogFragment
import com.yy.evnelor.medal.adapter.BadgeBagAdapter
import com.yy.evnelor.medal.model.Badge
import com.yy.evnelor.medal.model.SingleMedalBean
import com.yy.evnelor.medal.presenter.BadgeBagPresenter
import com.yy.evnelor.medal.presenter.IBadgeBagPresenter
import com.yy.evnelor.medal.vm.BadgeBagViewModel
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = BadgeBagPresenter::class)
class BadgeBagFragment : LoginStateFragment<IBadgeBagPresenter, IBadgeBagFragmentView>(),
    IBadgeBagFragmentView {
    private val viewModel: BadgeBagViewModel by viewModels()
    private var loadingView: LoadingOrErrorView? = null
    private var rootView: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Whose badges are shown. It is set only from the arguments and compared with
     * EvneLorManager.uid to choose own-wall behaviour and logging.
     */
    var userId: Long = 0
        private set
    /**
     * Backing list handed to each new adapter; it is cleared and refilled on every successful
     * load.
     */
    private val badges = ArrayList<Badge>()
    private var adapter: BadgeBagAdapter? = null
    private var getMoreView: TextView? = null
    private var wearBadgeView: TextView? = null
    private var cancelWearView: TextView? = null
    private var okWearView: TextView? = null
    /**
     * The click handlers and resetWearState keep one of wearGroup and wearingGroup visible and
     * hide the other.
     */
    private var wearGroup: Group? = null
    private var wearingGroup: Group? = null

    private fun initRootView() {
        rootView?.apply {
            loadingView = findViewById<LoadingOrErrorView>(R.id.mBadgeBagLoadingView)
            findViewById<TitleBarView>(R.id.mBadgeBagTitleView).setOnLeftClickListener {
                finish()
            }
            recyclerView = findViewById<RecyclerView>(R.id.mBadgeBagRecycler)
            getMoreView = findViewById(R.id.mTvBadgeGetMore)
            wearBadgeView = findViewById<TextView>(R.id.mTvBadgeWearBadge)
            cancelWearView = findViewById(R.id.mTvBadgeCancelWear)
            okWearView = findViewById(R.id.mTvBadgeOkWear)
            wearGroup = findViewById(R.id.mBadgeWearGroup)
            wearingGroup = findViewById(R.id.mBadgeWearingGroup)
            recyclerView?.addItemDecoration(ItemSpacingDecoration())
            // userId comes from parseArguments and is 0 when "user_id" is absent. Wearing controls
            // are shown only on the current user's own bag.
            if (userId != EvneLorManager.uid) {
                wearGroup?.visibility = View.GONE
            }
        }
        bindClickListeners()
        loadBadges()
    }

    private fun bindClickListeners() {
        getMoreView?.setOnClickListener {
            BadgeLogger.logBadgeExposure()
            // Opens the medal description page as a web page that requires login and has refresh
            // turned off.
            EvneLorManager.navService.startBadgeBagWeb(WebParams().apply {
                this.url = ApiEndpoints.instance.medalDescriptionUrl
                this.title = getString(R.string.medal_description)
                this.enableRefresh = false
                this.mustLogin = true
            })
        }
        wearBadgeView?.setOnClickListener {
            BadgeLogger.logBadgeClick()
            // Enters wearing mode by setting currentTab to 2 and rebinding every item under the
            // new mode, then swaps the entry controls for the cancel and confirm controls.
            currentTab = 2
            adapter?.notifyDataSetChanged()
            wearGroup?.visibility = View.GONE
            wearingGroup?.visibility = View.VISIBLE
        }
        cancelWearView?.setOnClickListener {
            // 取消佩戴
            adapter?.clearSelectedBadges()
            // 重置徽章墙
            currentTab = 1
            adapter?.notifyDataSetChanged()
            wearGroup?.visibility = View.VISIBLE
            wearingGroup?.visibility = View.GONE
            // Reloading builds a fresh adapter with the server's worn badges preselected, which
            // discards the unsaved choice.
            loadBadges()
        }
        okWearView?.setOnClickListener {
            adapter?.apply {
                val selectedBadges = this.getSelectedBadges()
                // Logs up to three selected ids and uses an empty string for each missing slot, so
                // with two badges selected bId3 is "". Every selected badge is saved, not only the
                // first three.
                val bId1 = if (selectedBadges.size > 0) selectedBadges[0].id else ""
                val bId2 = if (selectedBadges.size > 1) selectedBadges[1].id else ""
                val bId3 = if (selectedBadges.size > 2) selectedBadges[2].id else ""
                BadgeLogger.logBadgeDetail(selectedBadges.size.toString(), bId1.toString(), bId2.toString(), bId3.toString())
                saveWearBadges(selectedBadges)
            }
        }
    }

    private fun observeViewModel() {
        // The observers use the fragment, not its view, as lifecycle owner, which matches the root
        // view being kept across recreation. They are registered once per fragment, in onCreate.
        viewModel.badgeBagResult.observe(this, Observer {
            hideLoading()
            if (it.code == 0) {
                badges.clear()
                badges.addAll(it.result.list)
                // Logging differs by wall: the user's own wall logs only the count, and another
                // user's wall logs that user's id with it.
                if (userId == EvneLorManager.uid) {
                    BadgeLogger.logBadgeNum(it.result.list.size.toString())
                } else {
                    BadgeLogger.logUserBadge(userId.toString(), it.result.list.size.toString())
                }
                // A new adapter is built on each successful load, so earlier selection state is
                // dropped and replaced by the badges marked weared.
                adapter = BadgeBagAdapter(badges, this)
                recyclerView?.adapter = (adapter)
                val wearingBadgesList = ArrayList<Badge>()
                for (item in badges) {
                    if (item.weared) {
                        wearingBadgesList.add(item)
                    }
                }
                adapter?.setSelectedBadges(wearingBadgesList)
            } else {
                showError()
            }
        })
        // Receives the result of saveBadges. On success it shows the server message if there is
        // one and leaves wearing mode. Any non-zero code shows the no-network text.
        viewModel.operationResult.observe(this, Observer {
            hideLoading()
            if (it.code == 0) {
                if (!it.msg.isNullOrEmpty()) {
                    ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                }
                resetWearState()
            } else {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
            }
        })
        viewModel.badgeDetailResult.observe(this, Observer {
            if (it.code == 0) {
                // The dialog combines the image URL of the currently selected badge with the time,
                // description and series name from the detail response. If no badge is selected,
                // nothing is shown.
                val badge = viewModel.selectedBadge.value
                if (badge != null) {
                    GainMedalDialogFragment.show(
                        childFragmentManager,
                        SingleMedalBean(
                            badge.medalUrl,
                            it.result.time,
                            it.result.description,
                            it.result.seriesName,
                        )
                    )
                }
            } else {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
            }
        })
        // Each newly selected badge is logged and triggers a detail request, whose answer arrives
        // in the badgeDetailResult observer above.
        viewModel.selectedBadge.observe(this, Observer {
            BadgeLogger.logBadgeId(it.id.toString())
            viewModel.loadBadgeDetail(it.id)
        })
    }

    /**
     * Leaves wearing mode without reloading, so the adapter keeps its current selection.
     */
    private fun resetWearState() {
        wearingGroup?.visibility = View.GONE
        wearGroup?.visibility = View.VISIBLE
        currentTab = 1
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The inflated root is kept when the view is recreated, so initRootView, its listeners and the
        // item decoration are set up only once.
        if (rootView == null) {
            rootView =
                inflater.inflate(R.layout.badge_bag, container, false) as? ViewGroup
            initRootView()
        }
        return rootView
    }

    private fun loadBadges() {
        // Offline, the error view is shown, and its retry runs this check again.
        if (LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            showLoading()
            viewModel.loadBadgeBag(userId)
        } else {
            showError()
        }
    }

    fun showError() {
        loadingView?.showErrorMessage(listener = View.OnClickListener {
            loadBadges()
        })
    }

    private fun hideLoading() {
        loadingView?.hideAll()
    }

    fun showLoading() {
        loadingView?.showLoading()
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        bundle?.apply {
            userId = getLong("user_id")
        }
    }

    /**
     * Saves only when showIfNoNetwork returns false. The loading view shown here is hidden by the
     * operationResult observer.
     */
    private fun saveWearBadges(badges: List<Badge>) {
        if (!NetworkToast.showIfNoNetwork()) {
            showLoading()
            viewModel.saveBadges(badges)
        }
    }

    fun onUnbind() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // currentTab lives in the companion object and outlives this fragment. Resetting it keeps
        // a later instance from starting in wearing mode.
        currentTab = 1
    }

    override fun onBackPressed(): Boolean {
        // Always consumes the back press and closes the fragment, whatever the superclass did.
        super.onBackPressed()
        finish()
        return true
    }

    companion object {
        /**
         * Shared by every instance: 1 for the normal wall and 2 while choosing badges to wear.
         */
        var currentTab = 1
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // 在这里为每个 item 设置间隔
            val itemWidth = dpToPx(80) // 每个 item 的宽度
            // Splits the width left over after three 80dp items into six equal gaps, one on each
            // side of each item. For example, a 1080px parent at density 3 gives (1080 - 3*240)/6
            // = 60px left and right.
            val spacing =  (parent.measuredWidth - itemWidth * 3) / 6
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
