/*
 * Runs the question-asking screen: it shows a picture shared by the host activity, takes a
 * description, a grade, a subject and a bounty, and submits them. The submit button only requests
 * the account's answer status. The status observer either shows a ban dialog or calls
 * checkAndSubmit. checkAndSubmit validates the input and calls submitRequest, which submits at
 * once when uploadedImagePath already holds a remote path; otherwise it uploads the picture first
 * and submits from uploadListener. The result observer then switches to the success view or shows
 * a toast. gradeId, subjectId, uploadedImagePath and isUploading are shared state written by
 * observers and callbacks and read at submit time.
 */
package com.yy.evnelor.community.doubt.ask

import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.EvnelorLoadingDialogProvider
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy

import com.evnelor.camera.oss.UploadImageUtil
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.beforeanswer.CheckAccountAnswerStatusViewModel
import com.yy.evnelor.community.doubt.ask.model.AskBountyViewModel
import com.yy.evnelor.community.doubt.ask.model.AskRequestViewModel
import com.yy.evnelor.community.doubt.ask.model.Result2AskViewModel
import com.yy.evnelor.community.doubt.ask.model.SubjectGroupViewModel
import com.yy.evnelor.community.doubt.ask.view.AskBountyView
import com.yy.evnelor.community.doubt.ask.view.AskSuccessView
import com.yy.evnelor.community.doubt.ask.view.SubjectGroupView
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.Answerer
import com.yy.evnelor.personinfo.ui.ChoiceClassView
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.evnelor.widget.dialog.DialogLinkManager.OkCancelDialogListener
import com.yy.yylite.annotation.PresenterAttach

import app.evnelor.text.RuntimeContext
import app.answer.before.AlertAnswerDeleteDialog2
import ask.answerer.AskEventTracker
import app.util2.view.dpToPx
import app.evnelor.text.util.log.Logger
import app.wellato.recycler.WellatoEvents
import app.evnelor.core.widget.dialog.OkCancelDialog as ExitConfirmDialog
import app.toast.ImageSizer
import app.toast.NetworkToast
import app.nav.WindowUiUtils

import java.io.File


/**
 * 提问页面
 */
@PresenterAttach(pClass = BasePresenter::class)
class AskFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {

    /**
     * Tag passed to every Logger.log call in this fragment.
     */
    companion object {
        val TAG: String = "AskFragment"
    }

    /**
     * 提问模式
     */
    private var answerer: Answerer? = null

    //是否正在上传
    private var isUploading = false

    //确保分类选择器的按钮属性只初始化一次
    private var sortViewsInitialized = false

    /**
     * These view models come from viewModels(), so they are scoped to this fragment.
     * subjectGroupViewModel feeds subjectId, and askBountyViewModel answers every coin check in
     * checkAndSubmit.
     */
    private val subjectGroupViewModel: SubjectGroupViewModel by viewModels()
    private val askRequestViewModel: AskRequestViewModel by viewModels()
    private val askBountyViewModel: AskBountyViewModel by viewModels()
    /**
     * Scoped to the host activity, so it shares the picture and its size with the screen that
     * opened this one. It is resolved on first access and stays null if there is no activity then;
     * picture display, sizing, upload and submission are all skipped in that case.
     */
    private val result2AskViewModel: Result2AskViewModel? by lazy {
        activity?.let { hostActivity ->
            ViewModelLazy(Result2AskViewModel::class, { hostActivity.viewModelStore }, { hostActivity.defaultViewModelProviderFactory }).value
        }
    }
    /**
     * Its status LiveData drives submission: the submit button only calls checkAnswerStatus, and
     * the observer in initLiveData decides whether checkAndSubmit runs.
     */
    private val checkAnswerStatusViewModel: CheckAccountAnswerStatusViewModel by viewModels()

    /**
     * 彈框Dialog
     */
    private var dialogLinkManager: DialogLinkManager? = null

    /**
     * 提问成功界面
     */
    private var successView: AskSuccessView? = null

    /**
     * 悬赏值界面
     */
    private var bountyView: AskBountyView? = null

    /**
     * 上传到OSS成功后的图片地址
     */
    private var uploadedImagePath: String = ""

    /**
     * 默认提示语
     */
    private var defaultHint = ""

    /**
     * 选择的年级
     */
    private var gradeId = -2

    /**
     * 选择的科目
     */
    private var subjectId = -2

    /**
     * Reads the colour from the application context, so it does not need the fragment to be
     * attached.
     */
    override fun getStatusBarColor() = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_3EA6FF)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance; the exit dialog and its buttons reach it through
        // this nullable field.
        dialogLinkManager = DialogLinkManager(activity)
        // Paired with dropTop in onDestroy, so each push is matched by exactly one drop over the
        // fragment's lifetime.
        WellatoTracker.push(this)
        EvnelorLoadingDialogProvider.setCurrentActivity(RuntimeContext.activity)
        // If answerer is null, the let yields null and toString sends the text "null"; otherwise
        // it sends type plus one, so type 0 is sent as "1". Every tracking call below uses the
        // same encoding.
        AskEventTracker.trackEnter(answerer?.let { it.type + 1 }.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = inflater.inflate(R.layout.ask_fragment_layout, container, false)

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard opened by showSoftInput2 in initView and any login guide dialog
        // opened by checkAndSubmit, so neither stays on screen once the view is gone.
        activity?.let { WindowUiUtils.hideKeyboard(it) }
        GuideToLoginDialogUtil.dismissLoginDialog()
    }

    /**
     * Safe to call more than once. bindFragment, the default items and refresh run on every call,
     * while text sizes and setFragment are guarded by sortViewsInitialized. The default grade is
     * whatever the grade view's LiveData already holds (null if nothing was emitted), and the
     * subject falls back to TOPIC_EMPTY.
     */
    private fun initSortViews() {
        //填充年级
        requireView().findViewById<ChoiceClassView>(R.id.mSortClassView).bindFragment(this, false, true)
        if (!sortViewsInitialized) {
            requireView().findViewById<ChoiceClassView>(R.id.mSortClassView).setItemTextSize(20f, false)
            //填充科目及科目组
            requireView().findViewById<SubjectGroupView>(R.id.sortSubjectGroupView).setFragment(this)
            requireView().findViewById<SubjectGroupView>(R.id.sortSubjectGroupView).setItemTextSize(15f, false)
            sortViewsInitialized = true
        }
        requireView().findViewById<ChoiceClassView>(R.id.mSortClassView).setDefaultItem(requireView().findViewById<ChoiceClassView>(R.id.mSortClassView).mChoiceViewChoiceEntity.value?.classEntity?.baseClassEntity?.configValue)
        requireView().findViewById<SubjectGroupView>(R.id.sortSubjectGroupView).setChoiceItem(subjectGroupViewModel.selectedGroupIdData.value ?: SubjectGroupView.TOPIC_EMPTY)
        requireView().findViewById<ChoiceClassView>(R.id.mSortClassView).refresh()
        requireView().findViewById<SubjectGroupView>(R.id.sortSubjectGroupView).refresh()
    }

    private fun initClick() {
        // 控件的回调
        requireView().findViewById<TitleBarView>(R.id.mAskTitleBar).setOnLeftClickListener { onBackPressed() }
        // Emptying the text triggers afterTextChanged, which hides this clear button again.
        requireView().findViewById<TextView>(R.id.askDescEditClear).setOnClickListener { requireView().findViewById<EditText>(R.id.askDescEdit).setText("") }
        // Nothing is sent here: it logs the current grade, subject and coin text, then asks for
        // the account's answer status. Grade and subject are logged even while they are still -2.
        requireView().findViewById<TextView>(R.id.doubtSortSubmitTv).setOnClickListener {
            AskEventTracker.trackResult(
                    gradeId.toString(),
                    subjectId.toString(),
                    askBountyViewModel.getCoinText(),
                    answerer?.let { it.type + 1 }.toString())
            checkAnswerStatusViewModel.checkAnswerStatus()
        }
    }

    private fun initLiveData() {
        // Hides the loading dialog shown by submitRequest before reacting to the code: -1 is
        // treated as no network, 0 as success, and any other code shows the server message as a
        // long toast.
        askRequestViewModel.getResultLiveData().observe(viewLifecycleOwner, Observer { result ->
            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
            AskEventTracker.trackAskSubmit(
                    gradeId.toString(),
                    subjectId.toString(),
                    result.code.toString(),
                    result.quesId,
                    askBountyViewModel.getCoinText(),
                    answerer?.let { it.type + 1 }.toString(),
                    WellatoEvents.storedAskFrom
            )
            when (result.code) {
                -1 -> {
                    val tip = getString(R.string.no_net_error)
                    ToastUtils.showToast(context, tip, Toast.LENGTH_SHORT)
                }
                0 -> {
                    AskEventTracker.trackAskCancel(answerer?.let { it.type + 1 }.toString())
                    // quesId is a string; a non-numeric value reaches the success view as 0.
                    successView?.bindAnswerer(answerer, result.quesId.toLongOrNull() ?: 0)
                    requireView().findViewById<RelativeLayout>(R.id.askModeView).visibility = View.GONE
                    // 提问完成后清空标题
                    requireView().findViewById<TitleBarView>(R.id.mAskTitleBar).setTitle("")
                    // The success message is optional; an empty msg shows no toast.
                    if (result.msg.isNotEmpty()) {
                        ToastUtils.showToast(context, result.msg, Toast.LENGTH_SHORT)
                    }
                }
                else -> {
                    ToastUtils.showToast(context, result.msg, Toast.LENGTH_LONG)
                }
            }
        })

        // These observers keep gradeId and subjectId current. Both start at -2, which
        // checkAndSubmit reads as not chosen, so validation fails until each has emitted.
        subjectGroupViewModel.selectedGroupIdData.observe(viewLifecycleOwner, Observer {
            Logger.log(TAG) { "choice suject $it" }
            subjectId = it
        })
        requireView().findViewById<ChoiceClassView>(R.id.mSortClassView).mChoiceViewChoiceEntity.observe(viewLifecycleOwner, Observer {
            Logger.log(TAG) { "choice grade $it" }
            // configValue is converted to Int, and that number is later sent as the grade in
            // tracking and in submitAsk.
            gradeId = it.classEntity.baseClassEntity.configValue.toInt()
        })

        // Null values are skipped. An error shows a network or server toast and leaves the status
        // uncleared. Otherwise a banned account gets the ban dialog with its end time (0 when
        // status is missing), any other account proceeds to checkAndSubmit, and the status is
        // cleared in both cases.
        checkAnswerStatusViewModel.getStatus().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.isError) {
                    NetworkToast.showErrorToast(it.isServerError)
                } else {
                    if (it.isBanned()) {
                        AlertAnswerDeleteDialog2.show(childFragmentManager, it.status?.banOverTime ?: 0L)
                    } else {
                        checkAndSubmit()
                    }
                    checkAnswerStatusViewModel.clearStatus()
                }
            }
        })
    }

    /**
     * 提交提问请求
     */
    private fun submitRequest() {
        // The loading dialog covers both branches. It is hidden by the result observer or by the
        // upload failure callback.
        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.loadingShowBg(true)
        // A non-empty path means the picture is already remote, set either in showImg for http
        // pictures or by an earlier successful upload, so no upload is needed. takeHelp is 1 only
        // when asking a teacher.
        if (uploadedImagePath.isNotEmpty()) {
            val takeHelp = if (answerer == Answerer.Teacher) 1 else 0
            // Without the shared view model, nothing is submitted.
            result2AskViewModel?.let {
                askRequestViewModel.submitAsk(
                        getDescText(),
                        uploadedImagePath,
                        it.getWidth(),
                        it.getHeight(),
                        gradeId,
                        subjectId,
                        askBountyViewModel.getCoinType(),
                        takeHelp
                )
            }
        } else {
            // Submission resumes in uploadListener.onSuccess once the upload finishes.
            uploadImage()
        }
    }

    /**
     * Each emitted picture is shown with 10dp rounded corners. The value is stored as
     * uploadedImagePath only when the view model reports an http picture, which lets submitRequest
     * skip the upload.
     */
    private fun showImg() {
        result2AskViewModel?.let { askResult ->
            askResult.picData.observe(viewLifecycleOwner, Observer {
                Logger.log(TAG) { "from resultFragment $it" }
                ImageManager.showRoundedCorners(RuntimeContext.activity, requireView().findViewById<ImageView>(R.id.askQuestImg), it, dpToPx(10f))
                if (askResult.isHttpPic()) {
                    uploadedImagePath = it
                }
            })
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImage() {
        result2AskViewModel?.let { askResult ->
            askResult.picData.observe(viewLifecycleOwner, Observer {
                // isUploading stops a second upload when picData emits again. It is set even when
                // the value is not a String. Both upload callbacks reset it, so a later submit can
                // try again.
                if (!isUploading) {
                    if (it is String) {
                        // Only values given as a String path are uploaded; the result arrives in
                        // uploadListener.
                        UploadImageUtil.upload(RuntimeContext.appContext, File(it), uploadListener)
                    }
                    isUploading = true
                }
            })
        }
    }

    /**
     * Built lazily on the first back press that needs it, with all texts read from the application
     * context.
     */
    private val exitDialog: ExitConfirmDialog by lazy {
        ExitConfirmDialog(
                RuntimeContext.appContext.getString(R.string.Exit),
                RuntimeContext.appContext.getString(R.string.practice_exit_content),
                RuntimeContext.appContext.getString(R.string.Quit),
                RuntimeContext.appContext.getString(R.string.cancel),
                object : OkCancelDialogListener {
                    override fun onOk() {
                        dialogLinkManager?.dismissDialog()
                    }

                    override fun onCancel() {
                        dialogLinkManager?.dismissDialog()
                        NavManager.instance.popFragment(AskFragment::class.hashCode(), true)
                    }
                }
        )
    }

    /**
     * Returning true consumes the back press. A null guide state shows the success view's guide
     * window; if successView itself is null, nothing is shown but the press is still consumed. A
     * true state falls back to the default handling, and a false state shows the exit dialog.
     */
    override fun onBackPressed(): Boolean {
        return when (successView?.resolveGuideState()) {
            null -> {
                successView?.showGuideWindow()
                true
            }
            true -> {
                super.onBackPressed()
            }
            false -> {
                exitDialog.setTextColor(Color.parseColor("#B5B5B5"))
                dialogLinkManager?.showDialog(exitDialog)
                true
            }
        }
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)
        // Reads the "ask_target" key. A missing or non-Answerer value leaves answerer null, so no
        // hint is set in initView and takeHelp stays 0.
        answerer = savedInstanceState?.getSerializable("ask_target") as? Answerer
    }

    override fun onLoginRequired() {
        super.onLoginRequired()
        // When login is required, the user is sent to the home screen.
        EvneLorManager.navService.startHome()
    }

    /**
     * 检测是否可以提交
     */
    private fun checkAndSubmit() {
        // Checks run in a fixed order and stop at the first failure: network, login, grade,
        // subject, then bounty.
        if (NetworkToast.showIfNoNetwork()) {
            return
        }

        if (!EvneLorManager.loginService().isLogin && isAdded) {
            val dialogMsg = context?.getString(R.string.one_button_dialog_message)
            // The source tag "LOGIN_FROM_ASK" is passed by LoginDialogListener to startLogin when
            // the user confirms.
            GuideToLoginDialogUtil.showOneButtonDialog(dialogMsg, "LOGIN_FROM_ASK", LoginDialogListener("LOGIN_FROM_ASK"))
            return
        }
        if (gradeId == -2) {
            ToastUtils.showToast(RuntimeContext.appContext, getString(R.string.ask_please_grade), Toast.LENGTH_LONG)
        } else if (subjectId == -2) {
            ToastUtils.showToast(RuntimeContext.appContext, getString(R.string.ask_please_subject), Toast.LENGTH_LONG)
        } else if (askBountyViewModel.isFree()) {
            // A free bounty skips every coin check.
            submitRequest()
        } else if (!askBountyViewModel.hasSelectedItem() && askBountyViewModel.canAffordDefault()) {
            // 未选中悬赏值
            ToastUtils.showToast(RuntimeContext.appContext, getString(R.string.ask_coin_not_selected), Toast.LENGTH_LONG)
        } else if (!askBountyViewModel.hasEnoughCoins() || !askBountyViewModel.canAffordDefault()) {
            //    悬赏值高于我拥有的悬赏值
            ToastUtils.showToast(RuntimeContext.appContext, getString(R.string.ask_coin_not_enough), Toast.LENGTH_LONG)
        } else {
            // Reached only when the bounty is paid, an item is selected, hasEnoughCoins is true
            // and the default is affordable. If the default is not affordable, the branch above
            // catches it first, so the not-selected toast appears only when the default is
            // affordable.
            submitRequest()
        }
    }

    override fun initView() {
        activity?.let { WindowUiUtils.showSoftInput2(it, requireView().findViewById(R.id.askDescEdit)) }
        requireView().findViewById<EditText>(R.id.askDescEdit).requestFocus()
        // Fallback used when the chosen hint array is empty. defaultHint also becomes the question
        // text when the box is left blank (see getDescText).
        val defHint = "I can't do it. Please help me. I will mark the correct answer as the best proactively!"
        if (answerer == Answerer.Teacher) {
            val hintArray = resources.getStringArray(R.array.ask_teacher_hint_tip)
            defaultHint = if (hintArray.isEmpty()) {
                defHint
            } else {
                // A random entry is picked each time the view is created, so the hint can change
                // between visits.
                hintArray.random()
            }
            requireView().findViewById<EditText>(R.id.askDescEdit).hint = defaultHint
        } else if (answerer == Answerer.User) {
            val hintArray = resources.getStringArray(R.array.ask_hint_tip)
            defaultHint = if (hintArray.isEmpty()) {
                defHint
            } else {
                hintArray.random()
            }
            requireView().findViewById<EditText>(R.id.askDescEdit).hint = defaultHint;
        }
        requireView().findViewById<EditText>(R.id.askDescEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text hides the clear button with INVISIBLE, so the layout keeps its space. The
            // counter shows the length out of 200, e.g. 37 characters gives "37/200"; a null
            // Editable gives "null/200".
            override fun afterTextChanged(s: Editable?) {
                val clearView = view?.findViewById<TextView>(R.id.askDescEditClear)
                if (clearView != null) {
                    if (s != null && s.isEmpty()) {
                        // Hide the delete icon but preserve layout space
                        clearView.visibility = View.INVISIBLE
                    } else {
                        // Ensure the delete icon is visible
                        if (clearView.visibility != View.VISIBLE) {
                            clearView.visibility = View.VISIBLE
                        }
                    }
                }
                view?.findViewById<TextView>(R.id.askDescEditNumTv)?.text = "${s?.length}/200"
            }
        })

        // 圆角裁剪
        requireView().findViewById<FrameLayout>(R.id.mImgLayout).outlineProvider = RoundOutlineProvider()
        // clipToOutline makes the 10dp corners from RoundOutlineProvider clip the image container.
        requireView().findViewById<FrameLayout>(R.id.mImgLayout).clipToOutline = true

        // The ImageView gets its scale type and pixel size from ImageSizer, based on the picture's
        // width and height, before showImg starts loading it.
        result2AskViewModel?.let { askResult ->
            val targetSize = ImageSizer.createSpec(askResult.getWidth(), askResult.getHeight())
            requireView().findViewById<ImageView>(R.id.askQuestImg).scaleType = targetSize.scaleType
            requireView().findViewById<ImageView>(R.id.askQuestImg).layoutParams.height = targetSize.targetHeight
            requireView().findViewById<ImageView>(R.id.askQuestImg).layoutParams.width = targetSize.targetWidth
        }
        initLiveData()
        initSortViews()
        showImg()
        //scroll to see content
        requireView().findViewById<EditText>(R.id.askDescEdit).setOnTouchListener { v, event ->
            if (requireView().findViewById<EditText>(R.id.askDescEdit).canScrollVertically(1) || requireView().findViewById<EditText>(R.id.askDescEdit).canScrollVertically(-1)) {
                // While the text can scroll either way, the parent is asked not to intercept
                // touches so the EditText scrolls itself; ACTION_UP allows interception again.
                // Returning false keeps normal EditText handling.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        initClick()
        // Both views wrap the fragment's root view and are created after the click handlers;
        // bountyView also gets the answerer.
        successView = view?.let {
            AskSuccessView(this, it)
                    .apply {
                        setupGoAnswerListener()
                    }
        }
        bountyView = view?.let {
            AskBountyView(this, it, answerer)
        }
        // Bounty loading controls the page's loading view: success hides it, and failure hides the
        // keyboard and shows an error tip whose retry calls requestBountyData.
        bountyView?.loadBounty(onSucc = {
            requireView().findViewById<LoadingOrErrorView>(R.id.mAskLoadingOrErrorView).hideAll()
        }, onError = { isServerError ->
            activity?.let { WindowUiUtils.hideKeyboard(it) }
            requireView().findViewById<LoadingOrErrorView>(R.id.mAskLoadingOrErrorView).showErrorTip(listener = View.OnClickListener {
                bountyView?.requestBountyData()
            }, isServerError = isServerError)
        })
    }

    /**
     * Both callbacks reset isUploading so another attempt is possible. onSuccess stores the remote
     * path and submits with the same fields as submitRequest, but only while a view still exists,
     * since getDescText calls requireView.
     */
    private val uploadListener: UploadImageUtil.UploadListener = object : UploadImageUtil.UploadListener {
        override fun onFail(errorCode: String?) {
            Logger.log(TAG) { "onFail $errorCode" }
            isUploading = false
            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
            ToastUtils.showToast(RuntimeContext.appContext, RuntimeContext.appContext.getString(R.string.ask_upload_fail), Toast.LENGTH_SHORT)
        }

        override fun onSuccess(result: String?) {
            isUploading = false
            Logger.log(TAG) { "onSuccess $result" }
            val takeHelp = if (answerer == Answerer.Teacher) 1 else 0
            if (result != null) {
                uploadedImagePath = result
                if (view == null) return
                result2AskViewModel?.let {
                    askRequestViewModel.submitAsk(
                            getDescText(),
                            uploadedImagePath,
                            it.getWidth(),
                            it.getHeight(),
                            gradeId,
                            subjectId,
                            askBountyViewModel.getCoinType(),
                            takeHelp
                    )
                }
            }
        }
    }

    /**
     * Blank or whitespace-only text is replaced by defaultHint, which stays empty when answerer is
     * null.
     */
    fun getDescText(): String {
        val text = requireView().findViewById<EditText>(R.id.askDescEdit).text.toString()
        return if (text.isBlank()) defaultHint else text
    }

    /**
     * Only OK acts, starting login with the given source; cancel does nothing.
     */
    class LoginDialogListener(private val loginFrom: String) : DialogLinkManager.OkCancelDialogListener {

        override fun onOk() {
            EvneLorManager.navService.startLogin(loginFrom)
        }

        override fun onCancel() {
        }
    }

    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The corner radius is 10dp converted to pixels, the same radius used for the picture
            // in showImg.
            outline.setRoundRect(0, 0, view.width, view.height, dpToPx(10f).toFloat())
        }

    }
}
