/*
 * Shows one answer with its reply list and a reply bar, loading the answer either from an
 * activity-scoped shared view model or by id from the arguments. onCreate registers the keyboard
 * listener and the EventBus, and starts observing four fragment-scoped view models. onCreateView
 * then builds the views and starts the first load. Results come back through LiveData observers,
 * which render the list, set loadMode and show toasts or error views. The current reply target
 * lives in replyViewModel.mutableBean: bindAnswerInfo and onLoginSuccess set it, the keyboard
 * listener resets it, and buildUploadBean reads it when an answer is submitted or the photo page
 * is opened.
 */
package com.yy.evnelor.community.answer.answerdetail

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.evnelor.text.RuntimeContext
import app.answer.detail.AnswerDetailPresenter
import app.answer.detail.model.AnswerDetailsState
import app.answer.detail.model.AnswerSlyMessage
import app.answer.detail.model.ReplyUploadBean
import app.answer.detail.render.AnswerDetailsRenderItem
import app.answer.detail.render.AnswerRenderItem
import app.answer.detail.render.NoAnswerRenderItem
import app.community.doubt.bean.CommunityFlagMessage
import app.ask.choice.SubjectNames
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import app.nav.WindowUiUtils
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.login.LoginResult2
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.login.util.SoftInputKeyBoardUtil
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.AnswerEditView
import com.yy.evnelor.community.answer.answerdetail.model.AnswerDetailViewModel
import com.yy.evnelor.community.answer.answerdetail.model.AnswerVH2AnswerDetailViewModel
import com.yy.evnelor.community.answer.answerdetail.model.AnswerWithQuestionBean
import com.yy.evnelor.community.answer.answerdetail.model.ReplyViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.community.doubt.vm.AnswerDeleteViewModel
import com.yy.evnelor.community.doubt.vm.CommunityUploadAnswerViewModel
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.CommunityUploadBean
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
 * The class listens for soft-keyboard changes so it can swap between the reply bar and the input
 * and reset the reply target.
 */
@PresenterAttach(pClass = AnswerDetailsPresenter::class)
class AnswerDetailsFragment : LoginStateFragment<AnswerDetailPresenter, IAnswerDetailsView>(), SoftInputKeyBoardUtil.OnSoftKeyboardStateChangedListener {

    /**
     * Created in initViews only when both the recycler view and the swipe layout were found.
     * Otherwise it stays null and every call through it is skipped.
     */
    private var refreshContainer: RefreshLayoutContainer? = null

    private var answerBean: AnswerBean? = null

    private var doubtItem: DoubtItemInfo? = null

    /**
     * Holds the last status code received from the answer-detail state.
     */
    private var loadState = 0

    /**
     * Default reply target built by bindAnswerInfo or onLoginSuccess. It is pushed back into
     * replyViewModel each time the keyboard closes.
     */
    private var replyTarget: ReplyUploadBean? = null

    private var keyboardUtil: SoftInputKeyBoardUtil? = null
    private var answerAdapter: FooterAdapter<CommonRenderItem>? = null
    /**
     * When true, onCreateView loads by pushAnswerId instead of reading the shared view model.
     */
    private var onlyHasAnswerId: Boolean = false
    /**
     * Nullable because it can take AnswerSlyMessage.errorMessage directly. showTipToast falls back
     * to an empty string.
     */
    private var tipMessage: String? = ""
    private var noticeMessage = ""

    private var rootView: View? = null

    /**
     * When the keyboard closes, the default target is restored with direct set to true. A reply to
     * a specific person, started through mutableReplyRequested, therefore falls back to replying
     * to the answer. The reply view is shown only while the keyboard is hidden.
     */
    override fun OnSoftKeyboardStateChanged(nowKeyBoardIsVisible: Boolean, keyBoardHeight: Int, isKeyBoardShowFromLayout: Boolean) {
        if (!nowKeyBoardIsVisible) {
            replyTarget?.let {
                it.direct = true
                replyViewModel.setBean(it)
            }
            editView?.getEditView()?.clearFocus()
        }
        editView?.setReplyViewShowOrHide(!nowKeyBoardIsVisible)
    }

    /**
     * Answer id passed to every page request. In the push path it stays 0 until
     * applyQuestionAnswer runs bindAnswerInfo, and no page is fetched before then.
     */
    private var answerId: Long = 0
    private var pushAnswerId: Long = 0
    /**
     * Placeholder title, replaced in bindAnswerInfo by the author nickname plus the s_answer
     * string.
     */
    private var title = "Mira"

    /**
     * Set to 0, 1 or 2 when the detail or upload status is 0, 1001 or 1014. Successful uploads set
     * it back to 0.
     */
    private var loadMode = 0

    private var swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var loadingView: LoadingOrErrorView? = null
    private var editView: AnswerEditView? = null

    /**
     * These models are observed with the fragment itself as lifecycle owner (in onCreate), so each
     * observer is added once per fragment instance, not once per view.
     */
    private val detailViewModel: AnswerDetailViewModel by viewModels()
    private val uploadViewModel:CommunityUploadAnswerViewModel by viewModels()
    private val deleteViewModel:AnswerDeleteViewModel by viewModels()
    private val replyViewModel:ReplyViewModel by viewModels()

    /**
     * Handles AnswerSlyMessage from the EventBus and does nothing unless retryable is true. The
     * input is cleared inside launchWhenResumed, which suspends until the fragment is resumed, so
     * a message received in the background clears it on return. An error shows the tip toast;
     * otherwise the first page reloads with the spinner.
     */
    @MessageBinding
    fun earnGoldAfterAnswer(message: AnswerSlyMessage) {
        if (message.retryable) {
            lifecycleScope.launchWhenResumed {
                editView?.clearEditContent()
            }
            if(message.error){
                tipMessage =  message.errorMessage
                showTipToast()
            } else {
                fetchAnswers(true, true)
            }

        }
    }

    /**
     * The keyboard observer is attached to the activity, so this needs requireActivity and throws
     * if the fragment is not attached. observeViewModels runs here, before any view exists; the
     * observers only touch views through nullable fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        keyboardUtil = SoftInputKeyBoardUtil()
        keyboardUtil?.addListener(this)
        keyboardUtil?.observeKeyboard(this.requireActivity())
        EventBus.register(this)
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // rootView must be set before initViews, initClickListeners, initTitleBar and
        // bindAnswerInfo, which all look up views through it.
        rootView = inflater.inflate(R.layout.answer_details_layout, parent, false)
        initViews()
        initClickListeners()
        initTitleBar()
        // This flag and pushAnswerId come from parseArguments. In that mode the answer and
        // question are fetched by id, and applyQuestionAnswer later binds them.
        if(onlyHasAnswerId){
            loadPushAnswer()
        }else{
            // Answer and question are shared through the activity-scoped view model
            answerBean = activity?.viewModels<AnswerVH2AnswerDetailViewModel>()?.value?.getAnswer()?.value
            doubtItem =  activity?.viewModels<AnswerVH2AnswerDetailViewModel>()?.value?.getDoubtItem()?.value
            answerBean?.let {
                answerId = it.answerId
            }
            bindAnswerInfo()
            fetchAnswers(true, true)
        }
        return rootView
    }

    /**
     * Reverses the EventBus and tracker registrations made in onCreate. The keyboard is hidden
     * through RuntimeContext.activity rather than requireActivity.
     */
    override fun onDestroy() {

        super.onDestroy()
        EventBus.unregister(this)
        WellatoTracker.dropTop()
        WindowUiUtils.hideKeyboard(RuntimeContext.activity)
    }

    /**
     * Hides the keyboard whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        WindowUiUtils.hideKeyboard(this.requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initClickListeners() {
        // Photo button: records "pic" when nothing is typed and "all" when text is present, then
        // opens the upload page carrying the typed text.
        editView?.setOnTakePhotoClick {
            trackReplyClick()
            val content = editView?.getEditContent()
            if(content.isNullOrEmpty()){
                trackPublishType("pic")
            }else{
                trackPublishType("all")
            }

            openUploadPage()
        }
        // Send button: blank text shows the too-short toast. A logged-out user gets the login
        // dialog. Only a logged-in user with text reaches submitAnswer.
        editView?.setOnSendClick {
            editView?.getEditView()?.let {
                if (!it.text.isNullOrBlank()) {
                    trackReplyClick()
                    trackPublishType("word")
                    if (EvneLorManager.loginService().isLogin) {
                        submitAnswer()
                    } else {
                        GuideToLoginDialogUtil.showOneButtonDialog(getString(R.string.login_to_submit),"LOGIN_FROM_COMMUNITY_ANSWER",object: DialogLinkManager.OkCancelDialogListener{
                            override fun onOk() {
                                EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_ANSWER")
                            }

                            override fun onCancel() {

                            }

                        })

                    } } else {
                    val string = this@AnswerDetailsFragment.resources.getString(R.string.answer_is_too_short)
                    ToastUtils.showToast(context, string, Toast.LENGTH_SHORT, 4, Gravity.CENTER)
                }

            }
        }

    }

    private fun showLoading() {
        // The loading view is given a single space as its message.
        loadingView?.showLoading(" ")
    }

    private fun observeViewModels() {

        // A delete request arrives as an id. When showIfNoNetwork returns true the delete is
        // skipped; otherwise the spinner is shown and the delete starts.
        deleteViewModel.answerIdToDeleteLiveData.observe(this, Observer { deleteId ->
            if(!NetworkToast.showIfNoNetwork()){
                showLoading()
                deleteViewModel.deleteAnswer(deleteId)
            }

        })
        // A null bean or any non-zero code shows the no_net toast and stops. On success, a
        // CommunityFlagMessage carrying false is posted. If the deleted id is the main answer the
        // page closes; otherwise the first page reloads without the spinner.
        deleteViewModel.deleteResult.observe(this, Observer { resultBean: BaseBean? ->
            hideLoading()
            if (resultBean?.code != 0) {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                return@Observer
            }else{
                ToastUtils.showToast(context, getString(R.string.delete_successfully), Toast.LENGTH_SHORT)
                EventBus.post(CommunityFlagMessage(deleteViewModel.answerId, false))
            }
            if (answerBean?.answerId == deleteViewModel.answerId) {
                goBack()
                return@Observer
            }
            fetchAnswers(true)

        })

        // Result of the by-id load. -1 shows an error view whose retry calls loadPushAnswer again.
        // 0 binds the result, which must be non-null because of the !!. 1101 shows the message, if
        // any, and finishes. Any other code only hides the loading view.
        detailViewModel.getAnswerWithQuestion().observe(this, Observer { response ->
            swipeRefresh?.apply {
                if (visibility != View.VISIBLE)
                    visibility = View.VISIBLE
            }
            hideLoading()
            when (response?.code) {
                -1 -> {
                    loadingView?.showErrorMessage(listener =
                        View.OnClickListener {
                            loadPushAnswer()
                        })
                }
                0 -> {
                    applyQuestionAnswer(response.result!!)
                }
                1101 -> {
                    if(!response.msg.isNullOrEmpty()){
                        ToastUtils.showToast(context, response.msg, Toast.LENGTH_SHORT)
                    }
                    finish()
                }
            }
        })

        // The swipe layout is made visible on the first result, whatever its code.
        detailViewModel.getAnswerDetail().observe(this,
                Observer { state ->
                    swipeRefresh?.apply {
                        if (visibility != View.VISIBLE)
                            visibility = View.VISIBLE
                    }
                    hideLoading()
                    // The code is the response's status: 0 is a normal page, 1001 a notice and
                    // 1014 a tip. 1016 locks both refresh and load-more.
                    // Any other value is a failure.
                    loadState = state.code
                    when (state.code) {
                        0 -> {
                            loadMode = 0
                            renderList(state)
                            refreshContainer?.updateFinish(state.hasNext)
                        }
                        1001 -> {
                            loadMode = 1
                            noticeMessage = state.msg
                            renderList(state)
                            refreshContainer?.updateFinish(state.hasNext)

                        }
                        // Unlike 0 and 1001, this branch does not call updateFinish, so the footer
                        // keeps its previous state.
                        1014 -> {
                            loadMode = 2
                            tipMessage = state.msg
                            renderList(state)
                        }
                        1016 -> {
                            refreshContainer?.setEnableRefresh(false)
                            refreshContainer?.setEnableLoadMore(false)
                            loadingView?.showErrorMessage(message = "")
                            ToastUtils.showToast(context, state.msg, Toast.LENGTH_LONG)
                        }
                        else -> {

                            // With a time of 0 a full error view with retry replaces the list and
                            // load-more is disabled. Any other time keeps the list, marks only the
                            // load-more footer as failed and shows a toast.
                            if(state.time == 0L){
                                loadingView?.showErrorMessage(listener =
                                        View.OnClickListener {
                                            fetchAnswers(true)
                                        })
                                refreshContainer?.setEnableLoadMore(false)
                            }else{
                                refreshContainer?.showLoadMoreError()
                                ToastUtils.showToast(RuntimeContext.appContext, getString(R.string.no_net), Toast.LENGTH_SHORT)
                            }
                        }
                    }
                })


        // Updates the reply hint each time the target changes, including the reset made when the
        // keyboard closes.
        replyViewModel.mutableBean.observe(this, Observer { reply ->
            editView?.setReplyWho(getString(R.string.Reply_to) + " " + reply.answerWillToWhoName)
        })
        // Handles a request to reply to a specific person. direct is changed on the current value
        // in place, without posting a new value. The flag is set back to false so that handling it
        // once does not repeat it.
        replyViewModel.mutableReplyRequested.observe(this, Observer { requested ->
            if(requested == true){
                replyViewModel.mutableBean.value?.direct = false
                WellatoTracker.putValue("reply",if(replyViewModel.mutableBean.value?.toUserId == EvneLorManager.uid) "reply_me" else "reply_other")
                editView?.focusAndShowKeyboard()
                replyViewModel.setReplyRequested(false)
            }
        })



        // Every upload result clears the input and hides the keyboard. Codes 0, 1010 and 1011
        // report the submit event and reload the first page with the spinner, which stays up until
        // the detail result hides it. All other codes hide the spinner and show a toast.
        uploadViewModel.resultLiveData.observe(this, Observer { bean ->
            editView?.clearAndHideKeyboard()
            when(bean?.code){
                0,1010,1011 ->{
                    trackSubmitEvent()
                    loadMode = 0
                    fetchAnswers(true, true)
                }
                1012 ->{
                    hideLoading()
                    if(!bean.msg.isNullOrEmpty()){
                        ToastUtils.showToast(context, bean.msg, Toast.LENGTH_SHORT)
                    }
                }
                // The notice toast is shown through RuntimeContext.activity rather than this
                // fragment's context.
                1001 ->{
                    hideLoading()
                    loadMode = 1
                    noticeMessage = bean.msg
                    showNoticeToast()
                }
                1002 ->{
                    hideLoading()
                    if(!bean.msg.isNullOrEmpty()){
                        ToastUtils.showToast(context, bean.msg, Toast.LENGTH_SHORT)
                    }
                }
                1014 ->{
                    hideLoading()
                    loadMode = 2
                    tipMessage = bean.msg
                    if(!bean.msg.isNullOrEmpty()){
                        ToastUtils.showToast(context, bean.msg, Toast.LENGTH_SHORT)
                    }
                }
                1015 ->{
                    hideLoading()
                    if(!bean.msg.isNullOrEmpty()){
                        ToastUtils.showToast(context, bean.msg, Toast.LENGTH_SHORT)
                    }
                }
                else ->{
                    hideLoading()
                    ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_LONG)
                }
            }
        })
     }



    /**
     * Picks the reply target. If the current user wrote the answer, replies go to the question
     * author, and nothing is set while doubtItem is null. Otherwise they go to the answer author.
     * For example, with uid 5, an answer by user 5 and a question by user 9, the bean is
     * ReplyUploadBean(1, answerId, answerId, 9, that nickname). The tracker values call toString
     * on nullable values, so a missing doubtItem stores the text "null".
     */
    private fun bindAnswerInfo(){
        val checkUid = EvneLorManager.uid
        if(answerBean?.answerUser!==null && checkUid == answerBean?.answerUser?.id){
            if(doubtItem != null){
                val toWhoUid = doubtItem?.quesUser?.id ?: 0L

                val toWhoNickName = doubtItem?.quesUser?.nickName ?: ""
                val ownAnswerId = answerBean?.answerId ?: answerId
                val bean = ReplyUploadBean(1,ownAnswerId,ownAnswerId,toWhoUid,toWhoNickName)
                replyTarget = bean
                replyViewModel.setBean(bean)
            }
        }else{
            val answer = answerBean
            if(answer != null){
                val toWhoNickName = answer.answerUser.nickName
                val bean = ReplyUploadBean(1,answer.answerId,answer.answerId,answer.answerUser.id,toWhoNickName)
                replyTarget = bean
                replyViewModel.setBean(bean)
            }
        }
        doubtItem?.let {
            replyViewModel.setQuesUserInfo(it)
            deleteViewModel.quesId = doubtItem!!.quesId
        }

        answerBean?.let {
            detailViewModel.setAnswer(it)
            title = it.answerUser.nickName + getString(R.string.s_answer)
            answerId = it.answerId
        }
        val answerTitle = rootView?.findViewById<TextView>(R.id.mTvTitle)
        // Middle ellipsis keeps both the start of a long nickname and the answer suffix visible.
        answerTitle?.ellipsize = TextUtils.TruncateAt.MIDDLE
        rootView?.findViewById<TitleBarView>(R.id.answerDetailTitle)?.setTitle(title)
        WellatoTracker.putValue("answerId",answerBean?.answerId.toString())
        WellatoTracker.putValue("grade",doubtItem?.grade.toString())
        WellatoTracker.putValue("subject",doubtItem?.subject.toString())
        WellatoTracker.putValue("questionId",doubtItem?.quesId.toString())
        trackAnswerView()
    }
    private fun initViews() {
        recyclerView = rootView?.findViewById<SwipeRecyclerView?>(R.id.answerDetailAnswerRecy)
        swipeRefresh = rootView?.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout?>(R.id.answerDetailRefresh)
        loadingView = rootView?.findViewById<LoadingOrErrorView?>(R.id.answerDetailAnswerErrorView)
        editView = rootView?.findViewById<AnswerEditView?>(R.id.answerDetailAnswerEdit)
        editView?.setSupportStatusBar(isSupportStatusBar())
        // Swipe-to-refresh reloads the first page without the spinner, and load-more asks for the
        // next page with refresh set to false.
        refreshContainer = recyclerView?.let { swipeRefresh?.let { refreshLayout -> RefreshLayoutContainer(refreshLayout, it) } }
        swipeRefresh?.setOnRefreshListener { fetchAnswers(true) }
        recyclerView?.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                fetchAnswers(false)
            }
        })
        editView?.setHint(getString(R.string.yes_comment_now))
        // On the first touch of an unfocused input, records whether the current target is the user
        // themselves. Returning false lets the EditText still handle the touch.
        editView?.getEditView()?.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_DOWN && !v.hasFocus()){
                val checkUid = EvneLorManager.uid
                if(checkUid == replyViewModel.mutableBean.value?.toUserId){
                    WellatoTracker.putValue("reply","direct_me")
                }else{
                    WellatoTracker.putValue("reply","direct_other")
                }
            }
            false
        }
    }
    private fun initTitleBar(){
        val titleBar = rootView?.findViewById<TitleBarView?>(R.id.answerDetailTitle)
        titleBar?.setOnLeftClickListener{
            goBack()
        }
    }



    /**
     * Reported only when the question is known. key7 is taken from the tracker's previous "from"
     * value.
     */
    private fun trackAnswerView() {
        val question = doubtItem
        if (question != null) {
            val bean = answerBean
            val builder = EventBuilder.create().eventId("10024").label("0013")
                .put("key1", bean?.answerId.toString())
                .put("key2", question.grade.toString())
                .put("key3", SubjectNames.getSubjectName(question.subject))
                .put("key4", question.quesId.toString())
                .put("key6", answerBean?.avgScore.toString())
                .put("key7", WellatoTracker.getPreviousValue("from"))
            EventReporter.report(builder)
        }
    }
    private fun trackSubmitEvent(){
        val question = doubtItem
        if (question != null) {
            val bean = answerBean
            val builder = EventBuilder.create().eventId("10024").label("0014")
                .put("key1", bean?.answerId.toString())
                .put("key2", question.grade.toString())
                .put("key3", SubjectNames.getSubjectName(question.subject))
                .put("key4", question.quesId.toString())
                .put("key5", WellatoTracker.getValue("reply"))
                .put("key6", "word")
            EventReporter.report(builder)
        }
    }
    /**
     * When showIfNoNetwork returns true, no spinner is shown and no request is made.
     */
    private fun loadPushAnswer(){
        if(!NetworkToast.showIfNoNetwork()){
            showLoading()
            detailViewModel.requestFromPush(pushAnswerId)
        }
    }
    /**
     * refresh set to true asks for the first page. showLoading defaults to false, so swipe refresh
     * and load-more rely on their own indicators.
     */
    private fun fetchAnswers(refresh: Boolean, showLoading: Boolean = false) {
        if(!NetworkToast.showIfNoNetwork()){
            if(showLoading)showLoading()
            detailViewModel.updateAnswer(refresh,answerId)
        }
    }
    /**
     * Completes the by-id path: both fields are replaced and everything bindAnswerInfo drives is
     * rebound.
     */
    private fun applyQuestionAnswer(bean: AnswerWithQuestionBean) {
        doubtItem = bean.question
        answerBean = bean.answer
        bindAnswerInfo()
    }

    private fun trackPublishType(type: String){
        val question = doubtItem
        if (question != null) {
            val bean = answerBean
            val builder = EventBuilder.create().eventId("10024").label("0017")
                .put("key1", bean?.answerId.toString())
                .put("key2", question.grade.toString())
                .put("key3", SubjectNames.getSubjectName(question.subject))
                .put("key4", question.quesId.toString())
                .put("key5", WellatoTracker.getValue("reply"))
                .put("key6", type)
            EventReporter.report(builder)
        }
    }

    /**
     * The first call wraps state.renderItems in a new adapter and attaches it with its load-more
     * view. Later calls only notify, so the adapter keeps the list it was built with, and new rows
     * appear only if that same list is updated.
     */
    private fun renderList(state: AnswerDetailsState) {
        val tempAdapter = answerAdapter
        if (tempAdapter == null) {
            answerAdapter = FooterAdapter<CommonRenderItem>(state.renderItems,
                    arrayOf<Class<out CommonRenderItem>>(AnswerRenderItem::class.java,
                    AnswerDetailsRenderItem::class.java,
                    NoAnswerRenderItem::class.java), this)
            recyclerView?.apply {
                layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
                setLoadMoreView(answerAdapter?.loadMoreView, 2)
                adapter = answerAdapter
            }
        } else {
            tempAdapter.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Bundle key read in parseArguments. A missing value gives 0.
         */
        val answerIdKey = "ANSWER_ID_FROM_PUSH"
    }

    /**
     * The photo page receives the current reply target and the typed text, but no request is made
     * from this fragment.
     */
    private fun openUploadPage(){
        val bean = buildUploadBean()
        bean.answerDesc = editView?.getEditContent()
        EvneLorManager.navService.startCommunityTakePhoto(bean)
    }
    /**
     * The spinner is hidden by the upload observer, or for success codes by the detail result
     * after the reload.
     */
    private fun submitAnswer() {
        showLoading()
        val bean = buildUploadBean()
        bean.answerDesc = editView?.getEditContent()
        uploadViewModel.uploadAnswer(bean,null)
    }
    /**
     * A direct target records "direct_other". Otherwise "reply_me" is recorded only when the
     * current user is the target; in any other case the earlier value is kept.
     */
    private fun trackReplyClick(){
        if(replyViewModel.mutableBean.value?.direct == true){
            WellatoTracker.putValue("reply","direct_other")
        }else{
            val checkUid = EvneLorManager.uid
            if(checkUid == replyViewModel.mutableBean.value?.toUserId){
                WellatoTracker.putValue("reply",if(replyViewModel.mutableBean.value?.toUserId == EvneLorManager.uid) "reply_me" else "reply_other")
            }
        }
    }
    /**
     * Missing question or reply ids are sent as 0L, and type is always 1.
     */
    private fun buildUploadBean():CommunityUploadBean{
        return CommunityUploadBean(
            type = 1,
            belongQuesId = doubtItem?.quesId ?:0L,
            belongAnswerId = replyViewModel.mutableBean.value?.belongAnswerId ?: 0L ,
            toAnswerId = replyViewModel.mutableBean.value?.toAnswerId ?: 0L,
            toUserId = replyViewModel.mutableBean.value?.toUserId ?: 0L
        )
    }
    private fun showNoticeToast() {
            ToastUtils.showToast(RuntimeContext.activity, noticeMessage, Toast.LENGTH_LONG)
    }
    private fun showTipToast() {
            ToastUtils.showToast(RuntimeContext.activity, tipMessage ?: "", Toast.LENGTH_LONG)
    }
    private fun hideLoading() {
        loadingView?.hideAll()
    }

    /**
     * Rebuilds the reply target after login, because the user id decides whether replies go to the
     * question author or to the answer author. Unlike bindAnswerInfo, the own-answer case uses the
     * answerId field.
     */
    override fun onLoginSuccess(loginResult: LoginResult2) {
        super.onLoginSuccess(loginResult)
        val checkUid = EvneLorManager.uid
        if(answerBean?.answerUser!==null && checkUid == answerBean?.answerUser?.id){
            if(doubtItem != null){
                val toWhoUid = doubtItem?.quesUser?.id ?: 0L
                val toWhoNickName = doubtItem?.quesUser?.nickName ?: ""
                val bean = ReplyUploadBean(1,answerId,answerId,toWhoUid,toWhoNickName)
                replyTarget = bean
                replyViewModel.setBean(bean)
            }
        }else{
            val answer = answerBean
            if(answer != null){
                val toWhoNickName = answer.answerUser.nickName
                val bean = ReplyUploadBean(1,answer.answerId,answer.answerId,answer.answerUser.id,toWhoNickName)
                replyTarget = bean
                replyViewModel.setBean(bean)
            }
        }
    }

    override fun onLoginFailed(loginResultData: LoginResult2) {

    }

    /**
     * Without a Bundle the defaults remain: pushAnswerId 0 and onlyHasAnswerId false.
     */
    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)
        savedInstanceState?.let {
                pushAnswerId = it.getLong(answerIdKey,0)
                onlyHasAnswerId = it.getBoolean("only_has_answer_id",false)
        }
    }

}
