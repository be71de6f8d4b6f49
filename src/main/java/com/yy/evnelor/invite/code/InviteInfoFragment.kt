/*
 * Shows the user's invite code and the people they invited, driven by three LiveData streams of
 * InviteInfoViewModel that onCreate starts observing. Invite info fills the top rows (a code-entry
 * row and the own-code row, or just the latter). The invited list fills a count title and a user
 * list below them. Both feed one shared items list that the FooterAdapter renders in a
 * swipe-refresh recycler view. The refreshing flag ties them together: a swipe sets it, and the
 * next buildItems call clears the old rows before adding new ones.
 */
package com.yy.evnelor.invite.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EvnelorLoadingDialogProvider
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import app.invite.InviteEvents
import app.invite.adapter.InviteInputItem
import app.invite.adapter.InviteMyCodeItem
import app.invite.adapter.InviteTitleItem
import app.invite.adapter.InvitedListItem
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.WebParams
import app.nav.WindowUiUtils
import app.toast.footer.FooterAdapter
import com.yy.evnelor.service.INavService
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

import kotlinx.android.synthetic.main.invite_info_layout.*

@PresenterAttach(pClass = BasePresenter::class)
class InviteInfoFragment : LoginStateFragment<BasePresenter, BasePresenterView>() {

    // 页面的view
    private var rootView: View? = null
    // Created by setupAdapter on the first build and backed by the same items list, so later edits
    // to items appear after notifyDataSetChanged.
    private var adapter: FooterAdapter<CommonRenderItem>? = null

    // Exists only when both the recycler view and the swipe layout were found in onCreateView; it
    // ends the pull spinner and takes the has-next state of the list.
    private var refreshContainer: RefreshLayoutContainer? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var loadingView: LoadingOrErrorView? = null

    private val items: MutableList<CommonRenderItem> = ArrayList()

    private var inviteCodeData: InviteCodeData? = null
    private var invitedListData: InvitedListData? = null

    // Kept across rebuilds so the count row and user list are updated in place rather than
    // appended again.
    private var invitedCountItem: InviteTitleItem? = null
    private var userListItem: InvitedListItem? = null

    // Starts true so the first build works on a cleared list; a swipe sets it again and buildItems
    // clears it.
    private var refreshing = true

    private val viewModel: InviteInfoViewModel by viewModels()

    override fun onPageShow() {
        super.onPageShow()
        NavManager.instance.updatePageState(InviteInfoFragment::class.java.hashCode(), true)
    }

    private fun observeViewModel() {
        viewModel.inviteInfo.observe(this, Observer {
            loadingView?.hideAll()
            refreshContainer?.finishRefresh()
            // A result counts as valid only with code 0 and non-null data; otherwise the error
            // view shows the server message, or an empty one when there is no result.
            if (it != null && it.code == 0 && it.inviteCodeData != null) {
                inviteCodeData = it.inviteCodeData
                buildItems(0)
            } else {
                loadingView?.showErrorMessage(message = it?.msg ?: "")
            }
        })

        viewModel.inputCodeResult.observe(this, Observer {
            // A null result is reported as the text "null".
            InviteEvents.reportInviteResult(it?.code.toString())
            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading() //隐藏loading框
            ToastUtils.showToast(context, it?.msg ?: "", Toast.LENGTH_LONG)
            if (it != null && it.code == 0) {
                // Item 0 is read as the input row, which buildItems puts at index 0 when it is
                // shown; on success that row switches to type 1 and shows the inviter's nickname,
                // or an empty name.
                val inputItem = adapter?.getItem(0) as InviteInputItem
                inputItem.inviteType = 1
                inputItem.inviterName = it.profileEntity?.nickName ?: ""
                adapter?.notifyDataSetChanged()
            }
        })

        viewModel.invitedList.observe(this, Observer {
            refreshContainer?.finishRefresh()
            // Any failure clears the stored list data, so the rebuilt section shows a count of 0
            // and a null user list.
            invitedListData = if (it != null && it.code == 0 && it.invitedListData != null) {
                it.invitedListData
            } else {
                null
            }
            buildItems(1)
            refreshContainer?.updateFinish(it.invitedListData?.hasNext == 1)
        })
    }

    private fun requestData() {
        viewModel.fetchInviteInfo()
        // The view model gets the current refreshing flag; onLoadMore sets the same property to
        // false.
        viewModel.resetInvitedList = refreshing
    }

    /**
     * type 为 0 时构建邀请码部分，否则构建已邀请列表部分；刷新时先清空旧数据
     */
    private fun buildItems(type: Int) {
        // The first build after a swipe drops every row and every user entry, whichever response
        // arrives first; the other response then adds its rows to the emptied list.
        if (refreshing) {
            items.clear()
            userListItem?.items?.clear()
        }
        refreshing = false
        if (type == 0) {
            val codeData = inviteCodeData
            if (codeData != null) {
                // Example: a new user with status 0 gets the input row at 0 and the own code at 1,
                // giving input, code, title, list once the list arrives; anyone else gets only the
                // code row at 0. Inserting at the front keeps these rows above list rows that may
                // already be present.
                if (!codeData.isOldUser && inviteCodeData?.inviteStatus == 0) {
                    items.add(0, InviteInputItem(codeData.inviteStatus, codeData.inviter?.nickName ?: ""))
                    items.add(1, InviteMyCodeItem(codeData.inviteCode))
                } else {
                    items.add(0, InviteMyCodeItem(codeData.inviteCode))
                }
            }
        } else {
            // The title row is reused while it is still in items; after a refresh has cleared
            // items, a new one is created and appended.
            if (invitedCountItem != null && items.contains(invitedCountItem!!)) {
                invitedCountItem?.count = invitedListData?.totalNum ?: 0
            } else {
                invitedCountItem = InviteTitleItem(invitedListData?.totalNum ?: 0)
                items.add(items.size, invitedCountItem!!)
            }
            if (userListItem == null) {
                // The user list item is made once and then refilled, and it is appended only when
                // a refresh has removed it from items.
                userListItem = InvitedListItem(invitedListData?.userInfoList).apply { buildItems() }
            } else {
                userListItem?.invitedUsers = invitedListData?.userInfoList
                userListItem?.buildItems()
            }
            if (!items.contains(userListItem!!)) {
                items.add(items.size, userListItem!!)
            }
        }
        setupAdapter()
    }

    /**
     * 在这个页面刷新数据时用此方法
     */
    private fun setupAdapter() {
        if (adapter == null) {
            adapter = FooterAdapter(items,
                arrayOf(
                    InviteInputItem::class.java,
                    InviteMyCodeItem::class.java,
                    InviteTitleItem::class.java,
                    InvitedListItem::class.java
                ),
                this
            )
            // setup recycler view
            recyclerView?.let {
                // Layout manager, load-more footer and adapter are wired only once, on the first
                // build.
                it.layoutManager = RecyclerViewNoBugLinearLayoutManager(it.context)
                it.setLoadMoreView(adapter?.loadMoreView, 5)
                it.adapter = adapter
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getStatusBarColor(): Int {
        // The white status bar pairs with the black status-bar text set in onCreate.
        return ContextCompat.getColor(RuntimeContext.appContext, R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
        requestData()
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(R.layout.invite_info_layout, container, false)
        recyclerView = rootView?.findViewById(R.id.inviteInfoRefreshRecy)
        swipeRefresh = rootView?.findViewById(R.id.inviteInfoRefresh)
        loadingView = rootView?.findViewById(R.id.inviteErrorView)

        // The loading state stays until the first invite-info result hides it.
        loadingView?.showLoading()

        swipeRefresh?.setOnRefreshListener {
            refreshing = true
            requestData()
        }

        recyclerView?.setLoadMoreListener(object : com.evnelor.recyclerview.SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                viewModel.resetInvitedList = false
            }
        })
        if (recyclerView != null && swipeRefresh != null) {
            refreshContainer = RefreshLayoutContainer(swipeRefresh!!, recyclerView!!)
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The soft keyboard is hidden once the page's views are gone.
        WindowUiUtils.hideKeyboard(requireActivity())
    }

    override fun initView() {
        InviteEvents.reportShowInviteCard()
        inviteInfoTitle?.setOnLeftClickListener {
            finish()
        }
        inviteInfoTitle?.setOnRightResClickListener(View.OnClickListener {
            InviteEvents.reportClickInvitedList()
            val navService: INavService = EvneLorManager.navService
            val webParams = WebParams()
            webParams.url = ApiEndpoints.instance.invitationCodeUrl
            webParams.enableRefresh = false
            webParams.mustLogin = false
            navService.startBadgePractice(webParams)
        })

    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        bundle?.getString("SCH_NAME")
    }

    companion object

}
