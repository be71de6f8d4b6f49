/*
 * Shows one community post with its discussion list in a recycler, lets the user reply by text or
 * photo, and reacts to deletion of the post or of single replies. The post id comes from the
 * arguments; resuming and pull-to-refresh ask PostDetailViewModel for the first page, whose result
 * rebuilds renderItems, while load-more appends reply pages to the same list. Deletes and reply
 * uploads go through their own view models, whose LiveData results the fragment observes while a
 * loading view covers the page. When destroyed it posts a PostRealTimeData for the loaded post on
 * the EventBus.
 */
package com.yy.evnelor.community.friends.detail.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.community.helper.SoftInputHelper
import post.realtime.PostRealTimeData
import app.community.post.detail.item.DiscussItem
import app.community.post.detail.item.PostDetailItem
import app.community.post.EventReporter
import app.doubt.list.item.NoAnswerTipItem
import app.evnelor.text.util.log.Logger
import app.wellato.recycler.WellatoEvents
import app.nav.WindowUiUtils
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.AnswerEditView
import com.yy.evnelor.community.friends.FriendsUploadResultBean
import com.yy.evnelor.community.friends.comment.vm.PostUploadViewModel
import com.yy.evnelor.community.friends.detail.model.PostDetailAndDiscussBean
import com.yy.evnelor.community.friends.detail.presenter.CommunityPostDetailFragmentPresenter
import com.yy.evnelor.community.friends.detail.presenter.ICommunityPostDetailPresenter
import com.yy.evnelor.community.friends.detail.vm.PostDeleteViewModel
import com.yy.evnelor.community.friends.detail.vm.PostDetailViewModel
import com.yy.evnelor.community.friends.detail.vm.PostDiscussDeleteViewModel
import com.yy.evnelor.community.friends.detail.vm.PostViewPageViewModel
import com.yy.evnelor.community.friends.list.vm.FriendsPostViewModel
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.PostUploadBean
import com.yy.evnelor.noteedit.model.PostDeleteBean
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.yylite.annotation.PresenterAttach
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

/**
 * Fragment whose presenter class is bound by the PresenterAttach annotation; it also receives
 * FriendsUploadResultBean messages through its SlyBinder.
 */
@PresenterAttach(pClass = CommunityPostDetailFragmentPresenter::class)
class CommunityPostDetailFragment :
    LoginStateFragment<ICommunityPostDetailPresenter, ICommunityPostDetailFragment>(),
    ICommunityPostDetailFragment {

    private var rootView: ViewGroup? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var refreshContainer: RefreshLayoutContainer? = null
    private var adapter: FooterAdapter<CommonRenderItem>? = null
    /**
     * Stays 0 until parseArguments reads post_id, and every detail and discussion request is made
     * with this value.
     */
    private var postId: Long = 0
    private var answerEditView: AnswerEditView? = null
    /**
     * The same list object is handed to the adapter, so the screen changes only by mutating this
     * list and then calling a notify method. When the detail loads, index 0 holds the
     * PostDetailItem and the DiscussItems follow, or a NoAnswerTipItem does.
     */
    private var renderItems = arrayListOf<CommonRenderItem>()
    private var loadingView: LoadingOrErrorView? = null
    private var titleBarView: TitleBarView? = null

    /**
     * The view models are scoped to this fragment, so their LiveData lives only as long as this
     * screen.
     */
    private val postDetailViewModel by viewModels<PostDetailViewModel>()
    private val postDeleteViewModel by viewModels<PostDeleteViewModel>()
    private val discussDeleteViewModel by viewModels<PostDiscussDeleteViewModel>()
    private val postUploadViewModel by viewModels<PostUploadViewModel>()
    private val postViewPageViewModel by viewModels<PostViewPageViewModel>()
    private val friendsPostViewModel by viewModels<FriendsPostViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered with the fragment as lifecycle owner, so results are delivered
        // only while it is at least started.
        initViewModel()
        WellatoTracker.push(this)
        EventBus.register(this)
        SoftInputHelper.setResizeSoftInput()

        EventReporter.reportEntranceTap(WellatoEvents.lastPageName, postId.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The inflated root is cached, so a recreated view reuses the same views, and initRealView
        // with its listeners and adapter observer runs only once per fragment instance.
        if (rootView == null) {
            rootView =
                inflater.inflate(R.layout.post_detail, container, false) as? ViewGroup
            initRealView()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        SoftInputHelper.restoreSoftInputMode()
        WindowUiUtils.hideKeyboard(requireActivity())
        WellatoTracker.dropTop()
        EventBus.unregister(this)

        //通知刷新外部数据
        postDetailViewModel.getDetailAndDiscussLiveData().value?.postDetail?.postId?.let { postId ->
            EventBus.post(PostRealTimeData(postId))
        }
    }

    override fun onPause() {
        super.onPause()
        WindowUiUtils.hideKeyboard(requireActivity())
    }

    /**
     * Reloads the first page with the full loading view on every resume, including the return from
     * the login or photo screens.
     */
    override fun onResume() {
        super.onResume()
        loadPostDetail(true)
    }

    private fun initRealView() {
        val root = rootView ?: return
        recyclerView = root.findViewById(R.id.swipe_recycler)

        recyclerView?.run {
            val refreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.refresh_container)

            refreshContainer = RefreshLayoutContainer(refreshLayout, this).apply {
                setOnRefreshListener {
                    // Passes false so the loading view is not shown on top of the refresh
                    // indicator.
                    loadPostDetail(false)
                }

                setOnLoadMoreListener {
                    loadMoreDiscuss()
                }
            }
        }

        titleBarView = root.findViewById(R.id.post_detail_title)
        titleBarView?.run {
            setOnLeftClickListener {
                goBack()
            }
        }
        loadingView = root.findViewById(R.id.post_detail_loading)

        adapter = FooterAdapter(
            renderItems,
            arrayOf(
                PostDetailItem::class.java,
                DiscussItem::class.java,
                NoAnswerTipItem::class.java
            ),
            this
        ).apply {
            // Keeps a "0 comments" tip below the post once no discussion is left
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // After a full rebind, a size of 1 means only the post item is left, so a tip
                // reading zero comments is appended. This branch adds it without another notify
                // call.
                override fun onChanged() {
                    super.onChanged()
                    if (renderItems.size == 1) {
                        renderItems.add(NoAnswerTipItem(getString(R.string.comments_upper, 0)))
                    }
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    // Covers deleting the last reply: the list goes from 2 items to 1, the tip is
                    // added at index 1 and its insertion is announced.
                    if (renderItems.size == 1) {
                        renderItems.add(NoAnswerTipItem(getString(R.string.comments_upper, 0)))
                        this@apply.notifyItemInserted(renderItems.size - 1)
                    }
                }
            })
        }

        recyclerView?.run {
            setLoadMoreView(
                this@CommunityPostDetailFragment.adapter?.loadMoreView,
                2
            )
            setAdapter(this@CommunityPostDetailFragment.adapter)
        }

        answerEditView = root.findViewById(R.id.post_detail_edit)
        answerEditView?.setHint(getString(R.string.enter_a_reply))
        answerEditView?.setOnSendClick {
            var editContent = answerEditView?.getEditContent()
            // Empty or whitespace-only text is refused with a centered toast and nothing is sent.
            if (editContent == null || editContent.isBlank()) {
                ToastUtils.showToast(
                    root.context,
                    root.resources.getString(R.string.answer_is_too_short),
                    Toast.LENGTH_SHORT,
                    4,
                    Gravity.CENTER
                )
            } else {
                // Each buildUploadBean call reads the current detail LiveData, so the post and
                // user ids are those of the most recently loaded detail.
                if (EvneLorManager.loginService().isLogin) {
                    EventReporter.reportPostDetail(
                        buildUploadBean().belongPostId.toString(),
                        "word"
                    )
                    // This overlay is cleared by the submitResult observer on failure; on success
                    // it stays until the reloaded detail reaches the detail observer, which hides
                    // it.
                    showLoading()
                    val bean = buildUploadBean()
                    bean.replyDesc = answerEditView?.getEditContent()
                    postUploadViewModel.uploadAnswer(bean, null)
                } else {
                    // buildUploadBean always sets type to 0, so the reply login source is the one
                    // passed here.
                    GuideToLoginDialogUtil.showOneButtonDialog(
                        getString(R.string.friends_in_login),
                        if (buildUploadBean().type == 0) {
                            "LOGIN_FROM_COMMUNITY_FRIEND_REPLY"
                        } else {
                            "LOGIN_FROM_COMMUNITY_FRIEND_COMMENT"
                        },
                        object : DialogLinkManager.OkCancelDialogListener {
                            override fun onOk() {
                                EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_FRIEND_COMMENT")
                            }

                            override fun onCancel() {
                            }
                        }
                    )
                }
            }
        }
        // Hands the typed text with the post ids to the photo screen; a successful upload there is
        // reported back through uploadResult.
        answerEditView?.setOnTakePhotoClick {
            val bean = buildUploadBean()
            bean.replyDesc = answerEditView?.getEditContent()
            EvneLorManager.navService.startPostTakePhoto(bean)
        }
    }

    fun initViewModel() {
        // Every result hides the loading view first; code 0 rebuilds the list, 1201 shows the
        // server message if any and leaves the screen, -1 shows the no-network toast, and any
        // other code only hides the loading view.
        postDetailViewModel.getDetailAndDiscussLiveData().observe(this) { it ->
            loadingView?.hideAll()
            when (it.code) {
                0 -> {
                    bindPostDetail(it)
                }
                1201 -> {
                    if (!it.message.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            context,
                            it.message,
                            Toast.LENGTH_SHORT
                        )
                    }
                    goBack()
                }
                -1 -> {
                    ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                }
            }
        }

        // A null page marks the load-more as failed; otherwise the next-page flag is updated and
        // the new replies are appended after those already shown.
        postDetailViewModel.getDiscussLiveData().observe(this, {
            if (it == null) {
                refreshContainer?.showLoadMoreError()
                return@observe
            }
            refreshContainer?.updateFinish(it.hasNext)
            renderItems.addAll(it.list.map {
                DiscussItem(it)
            })
            adapter?.notifyDataSetChanged()
        })

        // A non-zero code keeps the user on the screen; success tells other listeners the post is
        // gone, using the id the view model stored, and closes the page.
        postDeleteViewModel.deleteResult.observe(this, {
            hideLoading()
            if (it.code != 0) {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)

            } else {
                if (!it.msg.isNullOrEmpty()) {
                    ToastUtils.showToast(
                        context,
                        it.msg,
                        Toast.LENGTH_SHORT
                    )
                }
                EventBus.post(PostDeleteBean(postDeleteViewModel.lastPostId))
                goBack()
            }
        })

        // An id pushed here starts the post delete, and the outcome arrives through deleteResult.
        postDeleteViewModel.deletedPostId.observe(this, {
            if (NetworkToast.showIfNoNetwork()) {
                return@observe
            }
            showLoading()
            postDeleteViewModel.deletePost(it)
        })

        discussDeleteViewModel.discussIdLiveData.observe(this, {
            if (NetworkToast.showIfNoNetwork()) {
                return@observe
            }
            showLoading()
            discussDeleteViewModel.deleteDiscuss(it)
        })

        // The first DiscussItem's position value is read as the current total. After the reply
        // whose replyId matches is removed, the new first DiscussItem gets one less, e.g. 5
        // becomes 4, and index 1, the slot right after the post item, is redrawn. If no reply is
        // left, the removal observer has already added the zero-comments tip.
        discussDeleteViewModel.discussResultLiveData.observe(this, {
            hideLoading()
            if (it.code != 0) {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)

            } else {
                var curCount = 0
                val firstDiscussItem =
                    renderItems.firstOrNull { item -> item is DiscussItem } as DiscussItem?
                curCount = firstDiscussItem?.position ?: 0
                val discussId = discussDeleteViewModel.discussId
                val needRemoveItem =
                    renderItems.firstOrNull { item -> item is DiscussItem && item.discuss.replyId == discussId }
                if (needRemoveItem != null) {
                    var index = renderItems.indexOf(needRemoveItem)
                    if (index < 0) {
                        Logger.log("PostDetailFragment") { "post discuss index < 0" }
                    } else {
                        renderItems.remove(needRemoveItem)
                        adapter?.notifyItemRangeRemoved(index, 1)
                        val newFirstItem =
                            renderItems.firstOrNull { item -> item is DiscussItem } as DiscussItem?
                        newFirstItem?.let {
                            newFirstItem.position = curCount - 1
                            adapter?.notifyItemChanged(1)
                        }
                    }
                } else {
                    Logger.log("PostDetailFragment") { "post discuss not found" }
                }

                if (!it.msg.isNullOrEmpty()) {
                    ToastUtils.showToast(
                        context,
                        it.msg,
                        Toast.LENGTH_SHORT
                    )
                }

            }
        })

        // A null result counts as a failed send. On code 0 the editor is cleared and the detail
        // reloads without the full loading view. On 1015 the server message is shown and the typed
        // text is kept. Any other code gives the no-network toast.
        postUploadViewModel.submitResult.observe(this) {
            if (it == null) {
                EventReporter.reportReplyResult(postId.toString(), "word", "0", "0")
                hideLoading()
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                return@observe
            }
            EventReporter.reportReplyResult(
                postId.toString(), "word",
                if (it.code == 0) "1" else "0",
                if (it.code == 0) it.result.replyId.toString() else "0"
            )
            when (it.code) {
                0 -> {
                    answerEditView?.clearAndHideKeyboard()
                    if (!it.msg.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            context,
                            it.msg,
                            Toast.LENGTH_LONG
                        )
                    }
                    loadPostDetail(false)
                }
                1015 -> {
                    hideLoading()
                    if (!it.msg.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            context,
                            it.msg,
                            Toast.LENGTH_LONG
                        )
                    }
                }

                else -> {
                    hideLoading()
                    ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * When showIfNoNetwork returns true nothing is requested and any loading overlay is hidden, so
     * a send followed by a reload does not leave it on screen.
     */
    private fun loadPostDetail(showLoading: Boolean) {
        if (NetworkToast.showIfNoNetwork()) {
            hideLoading()
            return
        }
        if (showLoading) {
            loadingView?.showLoading()
        }
        postDetailViewModel.requestFirstPage(postId)
    }

    private fun loadMoreDiscuss() {
        if (NetworkToast.showIfNoNetwork()) {
            return
        }
        // The next page arrives through getDiscussLiveData and is appended by its observer.
        postDetailViewModel.requestDiscussList(postId)
    }

    private fun reportPageView(postId: Long) {
        postViewPageViewModel.reportPageView(postId)
    }

    private fun showLoading() {
        // Used for blocking actions such as send and delete; page loads use showLoading with no
        // argument instead.
        loadingView?.showLoading(" ")
    }

    private fun hideLoading() {
        loadingView?.hideAll()
    }

    /**
     * Called by the SlyBinder when a FriendsUploadResultBean arrives. Only a successful upload
     * clears the editor, and launchWhenResumed delays this until the fragment is resumed again,
     * for example after the photo screen closes.
     */
    @MessageBinding
    fun uploadResult(result: FriendsUploadResultBean) {
        if (!result.result) {
            return
        }
        lifecycleScope.launchWhenResumed {
            answerEditView?.clearAndHideKeyboard()
        }
    }

    /**
     * Clears and rebuilds the whole list. Only the first reply gets the total count and the rest
     * get 0; with three replies and a total of 12 the list is post, reply(12), reply(0), reply(0).
     * With no replies, the adapter observer appends the zero-comments tip after the notify call.
     */
    private fun bindPostDetail(detailAndDiscuss: PostDetailAndDiscussBean?) {
        renderItems.clear()

        detailAndDiscuss?.apply {

            //Bind Post Detail
            postDetail?.let { detail ->
                renderItems.add(PostDetailItem(detail))
                titleBarView?.applyDefaultStyle()
                titleBarView?.setTitle("${detail.postUser.nickName} ${getString(R.string.question_lower)}")
                reportPageView(detail.postId)
            }

            // Bind Post Discuss
            postDetailDiscuss?.let { discuss ->
                renderItems.addAll(
                    discuss.list.mapIndexed { index, it ->
                        if (index == 0) {
                            DiscussItem(it, discuss.total)
                        } else {
                            DiscussItem(it, 0)
                        }
                    }
                )
                refreshContainer?.updateFinish(discuss.hasNext)
            }
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Before the detail has loaded, both ids fall back to 0.
     */
    private fun buildUploadBean(): PostUploadBean {
        return PostUploadBean(
            type = 0,
            belongPostId = postDetailViewModel.getDetailAndDiscussLiveData().value?.postDetail?.postId
                ?: 0,
            toUserId = postDetailViewModel.getDetailAndDiscussLiveData().value?.postDetail?.postUser?.id
                ?: 0
        )
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        bundle?.apply {
            postId = getLong("post_id")
            getBoolean("from_push")
        }
    }

    override fun initData() {

    }

}
