/*
 * Shows one question with its numbered answers, and lets the user page through the answers, post
 * an answer as text or as a photo, mark a best answer and delete the question. parseArguments
 * reads the question id and flags. onCreate joins the event bus and attaches one observer per view
 * model. initView builds the list and the answer bar, and initData starts the first load. Each
 * observer rebuilds or changes the shared items list and then notifies the adapter. The
 * best-answer flags live in the companion object, so the rows can read them: a load and onResume
 * set them, and onPause clears them.
 */
package com.yy.evnelor.community.doubt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.community.doubt.bean.DoubtPostMessage
import app.doubt.list.item.CommunityAnswerItem
import app.doubt.list.item.CommunityQuestionItem
import app.doubt.list.item.NoAnswerCoinItem
import app.doubt.list.item.NoAnswerItem
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.AnswerEditView
import com.yy.evnelor.community.answer.answerdetail.model.AnswerVH2AnswerDetailViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.community.doubt.vm.AnswerDeleteViewModel
import com.yy.evnelor.community.doubt.vm.CommunityAnswerViewModel
import com.yy.evnelor.community.doubt.vm.CommunityClickEarnGoldViewModel
import com.yy.evnelor.community.doubt.vm.CommunityGotoAnswerDetailViewModel
import com.yy.evnelor.community.doubt.vm.CommunityMarkBestClickViewModel
import com.yy.evnelor.community.doubt.vm.CommunityMarkBestViewModel
import com.yy.evnelor.community.doubt.vm.CommunityQuestionAndAnswerViewModel
import com.yy.evnelor.community.doubt.vm.CommunityUploadAnswerViewModel
import com.yy.evnelor.community.doubt.vm.QuestionDeleteViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.CommunityUploadBean
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import evnelor.config.MicrosClock
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

/**
 * 问题详情页：显示一个问题和它的回答，可以回答、采纳最佳答案、删除自己的问题.
 */
@PresenterAttach(pClass = CommunityQuestionFragmentPresenter::class)
class CommunityQuestionFragment :
    LoginStateFragment<ICommunityQuestionFragmentPresenter, ICommunityQuestionFragmentView>(),
    ICommunityQuestionFragmentView {

    /**
     * Sent with every request for the question, its answers and a new answer; a missing argument
     * leaves it at 0, since Bundle.getLong defaults to 0.
     */
    private var questionId: Long = 0
    /**
     * When set, the answer input gets focus and the keyboard after the first successful load, and
     * the flag is then cleared.
     */
    private var openKeyboard = false
    private var fromPush = false
    private var isRecommend = false

    /**
     * The question as last loaded; null until the first load succeeds.
     */
    private var question: DoubtItemInfo? = null

    /**
     * Changed in place, and every change is followed by an adapter notify.
     */
    val items = ArrayList<CommonRenderItem>()
    /**
     * Renders items as the four row types listed in initView; it stays null until initView has
     * run, so every use goes through a safe call.
     */
    private var adapter: FooterAdapter<CommonRenderItem>? = null
    var refreshContainer: ListRefreshContainer? = null
        private set
    private var answerEditView: AnswerEditView? = null

    /**
     * Each view model is scoped to this fragment and serves one action; initObserver observes
     * their LiveData.
     */
    private val questionAndAnswerViewModel by viewModels<CommunityQuestionAndAnswerViewModel>()
    private val answerViewModel by viewModels<CommunityAnswerViewModel>()
    private val markBestClickViewModel by viewModels<CommunityMarkBestClickViewModel>()
    private val markBestViewModel by viewModels<CommunityMarkBestViewModel>()
    private val gotoAnswerDetailViewModel by viewModels<CommunityGotoAnswerDetailViewModel>()
    private val clickEarnGoldViewModel by viewModels<CommunityClickEarnGoldViewModel>()
    private val questionDeleteViewModel by viewModels<QuestionDeleteViewModel>()
    private val answerDeleteViewModel by viewModels<AnswerDeleteViewModel>()
    private val uploadAnswerViewModel by viewModels<CommunityUploadAnswerViewModel>()

    /**
     * The values come from the fragment's arguments, not from the bundle parameter. A missing key
     * reads as 0 or false.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        arguments?.let {
            questionId = it.getLong("community_question_id")
            openKeyboard = it.getBoolean("community_open_keyboard")
            fromPush = it.getBoolean("community_from_push")
            isRecommend = it.getBoolean("community_is_recommend")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets earnGoldAfterAnswer receive DoubtPostMessage; onDestroy unregisters to
        // match.
        EventBus.register(this)
        initObserver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_community_question, container, false)
    }

    /**
     * The refresh and load-more listeners get this fragment, and they reach back through
     * refreshData and loadMoreAnswers; if there is no view, nothing is wired.
     */
    override fun initView() {
        val root = view ?: return
        root.findViewById<TitleBarView>(R.id.mCommunityQuestionTitleBar)?.apply {
            setTitle(getString(R.string.community_question_title))
            setOnLeftClickListener { finish() }
        }
        val refreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.mCommunityQuestionRefreshLayout)
        val recyclerView = root.findViewById<SwipeRecyclerView>(R.id.mCommunityQuestionRecyclerView)
        refreshContainer = RefreshLayoutContainer(refreshLayout, recyclerView).also {
            it.setOnRefreshListener(CommunityQuestionRefreshListener(refreshLayout, this))
            it.setOnLoadMoreListener(CommunityQuestionLoadMoreListener(refreshLayout, this))
        }
        adapter = FooterAdapter(
            items,
            arrayOf(
                CommunityQuestionItem::class.java,
                CommunityAnswerItem::class.java,
                NoAnswerCoinItem::class.java,
                NoAnswerItem::class.java
            ),
            this
        )
        recyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(recyclerView.context)
        recyclerView.setLoadMoreView(adapter?.loadMoreView, 2)
        recyclerView.adapter = adapter

        // Send goes through sendAnswer's login and content checks, and the photo button checks the
        // network first and the login next in accountCanTakePhoto.
        answerEditView = root.findViewById<AnswerEditView>(R.id.mCommunityQuestionAnswerEdit)?.apply {
            setHint(getString(R.string.community_answer_hint))
            setReplyViewShowOrHide(false)
            setOnSendClick { sendAnswer() }
            setOnTakePhotoClick { checkNetworkThen { accountCanTakePhoto() } }
        }
    }

    override fun initData() {
        super.initData()
        // The first load shows the full-page loading view; later refreshes do not.
        loadQuestion(true)
    }

    /**
     * The flags are shared by every instance and onPause clears them, so coming back recomputes
     * them from this page's question and rows. Before the first load the question is null and
     * marking stays off.
     */
    override fun onResume() {
        super.onResume()
        val info = question
        isMarkBestEnabled = info != null && info.quesUser?.id == EvneLorManager.uid
        isMarkedBest = items.any { it is CommunityAnswerItem && it.answer.bestAnswer }
    }

    /**
     * Cleared so another page that reads the shared flags does not see this question's state.
     */
    override fun onPause() {
        super.onPause()
        isMarkBestEnabled = false
        isMarkedBest = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    private fun initObserver() {
        // A successful result replaces the whole list: with 3 answers the items become the
        // question row and answers numbered 1 to 3.
        questionAndAnswerViewModel.getResultLiveData().observe(this, Observer { bean ->
            refreshContainer?.finishRefresh()
            hideLoading()
            val info = bean.questionBean
            if (bean.code < 0 || info == null) {
                // 1012 brings the server's reason (e.g. a deleted question); other failures offer a
                // retry.
                if (bean.banReason.isNullOrEmpty()) {
                    view?.findViewById<LoadingOrErrorView>(R.id.mCommunityQuestionLoading)
                        ?.showErrorMessage(listener = View.OnClickListener { loadQuestion(true) })
                } else {
                    view?.findViewById<LoadingOrErrorView>(R.id.mCommunityQuestionLoading)
                        ?.showErrorWithIcon(text = bean.banReason)
                }
                return@Observer
            }
            // A result that loads may still carry a reason; it is shown as a toast on top of the
            // page.
            if (!bean.banReason.isNullOrEmpty()) {
                ToastUtils.showToast(context, bean.banReason!!, Toast.LENGTH_SHORT)
            }
            question = info
            val answers = bean.answerResultBean?.answerInfos.orEmpty()
            // Only the asker may mark a best answer, and only once per question.
            isMarkBestEnabled = info.quesUser?.id == EvneLorManager.uid
            isMarkedBest = answers.any { it.bestAnswer }
            // The list is cleared first, so answers fetched by load-more are dropped, and
            // addAnswers numbers again from 1.
            items.clear()
            items.add(CommunityQuestionItem(info))
            // With no answers, the asker gets NoAnswerItem and everyone else gets the coin prompt
            // for the first answer.
            if (answers.isEmpty()) {
                if (info.quesUser?.id == EvneLorManager.uid) {
                    items.add(NoAnswerItem(info))
                } else {
                    items.add(NoAnswerCoinItem(firstAnswer = true))
                }
            } else {
                addAnswers(answers)
            }
            adapter?.notifyDataSetChanged()
            // Paging stays open only when the answer result exists and says hasNext.
            refreshContainer?.updateFinish(bean.answerResultBean?.hasNext == true)
            if (openKeyboard) {
                // Only the first load opens the keyboard.
                openKeyboard = false
                answerEditView?.focusAndShowKeyboard()
            }
        })

        // A load-more result appends to the rows already shown. A null bean, a non-zero code or a
        // missing result only flags the footer, and the loaded rows stay.
        answerViewModel.answerResult.observe(this, Observer { bean ->
            val result = bean?.result
            if (bean == null || bean.code != 0 || result == null) {
                refreshContainer?.showLoadMoreError()
                return@Observer
            }
            addAnswers(result.answerInfos)
            adapter?.notifyDataSetChanged()
            refreshContainer?.updateFinish(result.hasNext)
        })

        markBestClickViewModel.markBestClick.observe(this, BestAnswerMarkObserver<Any>(this))

        markBestViewModel.markBestResult.observe(this, Observer { bean ->
            if (bean.code != 0) {
                // The mark was drawn before the request; a rejected request takes it back.
                isMarkedBest = false
                // Every answer row loses its mark, not only the one marked a moment before.
                items.forEach { if (it is CommunityAnswerItem) it.answer.bestAnswer = false }
                adapter?.notifyDataSetChanged()
                if (!bean.msg.isNullOrEmpty()) {
                    ToastUtils.showToast(context, bean.msg!!, Toast.LENGTH_SHORT)
                }
            }
        })

        gotoAnswerDetailViewModel.gotoAnswerDetail.observe(this, Observer { detail ->
            // The detail page reads the answer and its question from the activity's view model.
            activity?.viewModels<AnswerVH2AnswerDetailViewModel>()?.value?.run {
                setAnswer(detail.answerBean)
                question?.let { setDoubtItem(it) }
            }
            // The answer and question are handed to the shared view model above before this
            // navigation, so the detail page can read them.
            EvneLorManager.navService.startAnswerDetails(detail.answerBean.answerId, false)
        })

        clickEarnGoldViewModel.earnGoldClicked.observe(this, Observer { clicked ->
            if (clicked == true) {
                answerEditView?.focusAndShowKeyboard()
            }
        })

        // A delete is started by posting the question id to this LiveData, and the observer then
        // sends the request.
        questionDeleteViewModel.questionIdLiveData.observe(this, Observer { id ->
            questionDeleteViewModel.deleteQuestion(id)
        })

        // On success the page closes, since its question is gone. A failure shows a toast only
        // when the server sent a message.
        questionDeleteViewModel.deleteResult.observe(this, Observer { bean ->
            if (bean != null && bean.code == 0) {
                ToastUtils.showToast(context, getString(R.string.delete_successfully), Toast.LENGTH_SHORT)
                finish()
            } else if (!bean?.msg.isNullOrEmpty()) {
                ToastUtils.showToast(context, bean!!.msg!!, Toast.LENGTH_SHORT)
            }
        })

        answerDeleteViewModel.deleteResult.observe(this, Observer { bean ->
            if (bean != null && bean.code == 0) {
                // A full reload follows a deleted answer, so the numbering of the answers closes
                // up again.
                refreshData()
            }
        })

        // After a successful upload the input is emptied and the keyboard hidden, and the reload
        // shows the new answer.
        uploadAnswerViewModel.resultLiveData.observe(this, Observer { bean ->
            if (bean != null && bean.code == 0) {
                answerEditView?.clearEditContent()
                resetAnswerInput()
                refreshData()
            } else if (!bean?.msg.isNullOrEmpty()) {
                ToastUtils.showToast(context, bean!!.msg!!, Toast.LENGTH_SHORT)
            }
        })
    }

    /**
     * Appends the answers as numbered rows, counting on from the answers already shown.
     */
    private fun addAnswers(answers: List<AnswerBean>) {
        // The pre-increment starts the new numbers one past the rows already shown: with 10
        // answers shown, 5 more are numbered 11 to 15.
        var position = items.count { it is CommunityAnswerItem }
        answers.forEach { items.add(CommunityAnswerItem(it, ++position)) }
    }

    private fun loadQuestion(showLoading: Boolean) {
        // showIfNoNetwork returns true and shows its toast when offline; then only the refresh
        // spinner is stopped and nothing is requested.
        if (NetworkToast.showIfNoNetwork()) {
            refreshContainer?.finishRefresh()
            return
        }
        if (showLoading) {
            view?.findViewById<LoadingOrErrorView>(R.id.mCommunityQuestionLoading)?.showLoading()
        }
        questionAndAnswerViewModel.requestQuestionAndAnswer(questionId)
    }

    private fun hideLoading() {
        view?.findViewById<LoadingOrErrorView>(R.id.mCommunityQuestionLoading)?.hideAll()
    }

    /**
     * Reloads without the loading view; the listeners use it, as does the code that runs after an
     * answer is posted, deleted or received from elsewhere.
     */
    fun refreshData() {
        loadQuestion(false)
    }

    /**
     * Loads the page of answers older than orderTime, the createTime of the last answer shown.
     */
    fun loadMoreAnswers(orderTime: Long) {
        // Offline, the footer shows the load-more error so the user can try again.
        if (NetworkToast.showIfNoNetwork()) {
            refreshContainer?.showLoadMoreError()
            return
        }
        answerViewModel.loadAnswers(questionId, orderTime)
    }

    /**
     * Shows the answer as the best one at once; the server request follows separately.
     */
    fun showBestAnswerMark(answerId: Long, answerScore: Float) {
        // The shared flag is set before the rows redraw, so they show this question as already
        // marked.
        isMarkedBest = true
        items.forEach {
            if (it is CommunityAnswerItem && it.answer.answerId == answerId) {
                it.answer.bestAnswer = true
                it.answer.avgScore = answerScore
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs action only when the network is up; otherwise the no-network toast is shown.
     */
    fun checkNetworkThen(action: () -> Unit) {
        // Used by the photo button so that an offline tap shows only the toast.
        if (!NetworkToast.showIfNoNetwork()) {
            action()
        }
    }

    fun resetAnswerInput() {
        answerEditView?.clearAndHideKeyboard()
    }

    /**
     * Opens the camera to answer this question with a photo.
     */
    fun accountCanTakePhoto() {
        // A guest gets the login prompt instead of the camera.
        if (!EvneLorManager.loginService().isLogin) {
            showLoginPrompt()
            return
        }
        // The asker's id goes both into the upload bean and as the second argument. Before the
        // question loads it is 0.
        EvneLorManager.navService.startCommunityTakePhoto(
            CommunityUploadBean(type = 0, belongQuesId = questionId, toUserId = question?.quesUser?.id ?: 0L),
            question?.quesUser?.id ?: 0L
        )
    }

    /**
     * An answer was posted from another page: reload so it shows up here.
     */
    @MessageBinding
    fun earnGoldAfterAnswer(message: DoubtPostMessage) {
        // An empty message skips the toast, but the reload still runs.
        if (message.content.isNotEmpty()) {
            ToastUtils.showToast(context, message.content, Toast.LENGTH_SHORT)
        }
        refreshData()
    }

    private fun sendAnswer() {
        // A guest gets the login prompt; otherwise blank input after trimming, or no network,
        // returns without a request.
        if (!EvneLorManager.loginService().isLogin) {
            showLoginPrompt()
            return
        }
        val content = answerEditView?.getEditContent()?.trim().orEmpty()
        if (content.isEmpty() || NetworkToast.showIfNoNetwork()) {
            return
        }
        uploadAnswerViewModel.uploadAnswer(
            CommunityUploadBean(
                logId = MicrosClock.instance.currentMicros(),
                type = 0,
                belongQuesId = questionId,
                answerDesc = content
            ),
            null
        )
    }

    /**
     * The source tag passed here is how the login flow tells that it was started from this page.
     */
    private fun showLoginPrompt() {
        GuideToLoginDialogUtil.showOneButtonDialog(
            getString(R.string.comment_in_login),
            "LOGIN_FROM_COMMUNITY_QUESTION",
            LoginPromptListener()
        )
    }

    companion object {
        /**
         * Shared with the answer rows: whether the shown question lets its asker mark a best
         * answer, and whether one is marked already.
         */
        var isMarkBestEnabled = false
        var isMarkedBest = false
    }
}
