/*
 * Shows the user's saved mistake questions inside a login-aware fragment, binding a title bar, a
 * list view and a bottom bar to several fragment-scoped view models. LiveData drives the screen: a
 * mode value switches between normal and select mode, each list state picks between rows, a
 * full-page error and an empty view, and total-count changes can trigger a fresh first page. User
 * actions such as pull refresh, load more, select all, PDF generation and practice go back into
 * the view models or the navigation service. The first load waits for onPageShow, and note edits
 * and login changes reload both the count and the first page. A practice-tips popup stays hidden
 * for good once it has been dismissed, because a preferences flag records the dismissal.
 */
package com.yy.evnelor.mistakes.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.LoginResult2
import app.evnelor.text.util.log.Logger
import app.mistakes.list.model.logBack
import app.mistakes.list.model.logPageEnter
import app.mistakes.list.model.logQuestionItem
import app.mistakes.list.model.logRetry
import app.mistakes.list.ui.MistakeListBottomBar
import app.mistakes.list.ui.MistakeListContent
import app.mistakes.list.ui.TitleBarController
import app.notes.edit.message.NoteExitMessage
import app.util2.SharedPrefsManager
import app.util2.view.dpToPx
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.list.view.IMistakeListFragment
import com.yy.evnelor.mistakes.list.view.MistakeListView
import com.yy.evnelor.notebook.NoteListFragment
import com.yy.evnelor.pdf.PdfFormatDialogFragment
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

/**
 * The attached presenter decides whether the login guide dialog is due, in onResume, in the count
 * observer and after a login change.
 */
@PresenterAttach(pClass = MistakeListPresenter::class)
open class MistakeListFragment : LoginStateFragment<MistakeListPresenter, IMistakeListFragment>(),
    IMistakeListFragment {

    companion object {
        private const val TAG = "MistakeListFragment"
    }


    /**
     * Each delegate creates its view model lazily on first access, scoped to this fragment.
     * initViewModel in onCreate touches all of them before any view exists. The open ones can be
     * overridden by subclasses.
     */
    open val listViewModel: MistakeListViewModel by viewModels()
    val showModeViewModel: MistakeListShowModeViewModel by viewModels()
    open val totalCountViewModel: MistakesTotalCountViewModel by viewModels()
    private val selectCountViewModel: MistakeListSelectCountViewModel by viewModels()
    open val deleteViewModel: MistakeListDeleteViewModel by viewModels()
    val canPracticeViewModel: MistakeListCanPracticeViewModel by viewModels()

    /**
     * These controllers exist from construction but work on views only after onCreateView has
     * bound them to the root layout.
     */
    private val toolbar = TitleBarController()
    val listView = MistakeListView(this)
    private val bottomBar = MistakeListBottomBar()

    /**
     * Resolved lazily on first use in onCreateView, once resources are available.
     */
    open val title: String by lazy {
        resources.getString(R.string.mistake_list_title) ?: ""
    }

    /**
     * Makes onPageShow load data only on the first show.
     */
    private var pendingFirstShow = true
    /**
     * Last total seen while the page was not resumed. It is null until the first count arrives and
     * is set to 0 on logout, so the next differing count reloads the list.
     */
    private var totalCount: Int? = null
    private var lastLoadMoreTime = 0L
    /**
     * Counts load-more requests since the last pull refresh. It is used only in the log line.
     */
    private var loadStep = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the event bus and argument handling.
        initViewModel()
        EventBus.register(this)
        initFromArguments()
        // Restores the flag that the popup's dismiss listener persists.
        hasShownPracticeTips = SharedPrefsManager.getDefaultPrefs()
            .getBoolean("KEY_HAS_PRACTICE_TIPS_SHOWN", false)
    }

    /**
     * Kept across view recreation, so the layout is inflated once and the same root is returned
     * each time.
     */
    var rootView: ViewGroup? = null
    private var refreshContainer: ListRefreshContainer? = null
    private var loadingOrErrorView: LoadingOrErrorView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(
                R.layout.fragment_mistake_list, container, false
            ) as ViewGroup
        }
        // Binding and initOtherView run on every onCreateView, even for a reused root. Listeners
        // and the refresh container are set up again each time, and the loading view is shown
        // again.
        toolbar.bindTitleBar(rootView!!, title)
        bottomBar.bindViews(rootView!!)
        listView.bindContainer(rootView!!)
        initOtherView()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Event bus message received when the note editor is left. It shows the loading state, then
     * reloads the count and the first page.
     */
    @MessageBinding
    fun onNoteEdited(exitMsg: NoteExitMessage) {
        showLoading()
        reloadData()
    }

    private var practiceTipsWindow: PopupWindow? = null

    /**
     * Builds the popup on first call and caches it. It returns null while the fragment has no
     * context. The content is one 342dp-wide TextView with empty text, whose background drawable
     * carries the hint.
     */
    private fun getPracticeTipsWindow(): PopupWindow? {
        val ctx = context ?: return null
        if (practiceTipsWindow == null) {
            val window = PopupWindow(
                FrameLayout(ctx).apply {
                    val tipsView = createTipView(
                        ctx,
                        "", ctx.resources.getDrawable(R.drawable.img_saved_practice_hint)
                    )
                    addView(tipsView, dpToPx(342), ViewGroup.LayoutParams.WRAP_CONTENT)
                },
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
                // A background is set alongside isOutsideTouchable, so an outside tap dismisses
                // the popup.
                setBackgroundDrawable(BitmapDrawable())

                // Any dismissal counts as shown, including the one from onPause. The flag is kept
                // in memory and also written to preferences.
                setOnDismissListener {
                    hasShownPracticeTips = true
                    SharedPrefsManager.getDefaultPrefs().edit {
                        putBoolean("KEY_HAS_PRACTICE_TIPS_SHOWN", true)
                    }
                }
            }
            this.practiceTipsWindow = window
        }
        return practiceTipsWindow
    }

    /**
     * Builds a white, 15sp, left-aligned and vertically centred label whose background is the
     * given drawable.
     */
    private fun createTipView(context: Context, message: String, bgDrawable: Drawable): TextView {
        val tips = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tips.text = message
        tips.layoutParams = layoutParams
        tips.setTextColor(Color.WHITE)
        tips.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        tips.background = bgDrawable
        tips.textSize = 15f
        return tips
    }

    override fun onPause() {
        super.onPause()
        // Dismissing a showing popup here runs the dismiss listener, so leaving the page also
        // marks the tip as shown.
        getPracticeTipsWindow()?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Until a count has been cached, 0 is passed to the presenter's check.
        if (presenter.shouldShowLoginDialog(totalCount ?: 0)) {
            showLoginDialog()
        }
    }

    override fun onStop() {
        // Runs before super so the refresh indicator is stopped while the page is still being
        // stopped.
        refreshContainer?.finishRefresh()
        super.onStop()
    }

    /**
     * The retry button shows loading again, then reloads both the count and the first page. The
     * title bar's right action and the bottom buttons are hidden because there are no rows to act
     * on.
     */
    private fun showError() {
        loadingOrErrorView?.showErrorMessage(
            listener = View.OnClickListener {
                showLoading()
                reloadData()
            })
        toolbar.setRightResVisible(false)
        bottomBar.hideButton()
    }

    private fun showLoading() {
        loadingOrErrorView?.showLoading()
        toolbar.setRightResVisible(false)
        bottomBar.hideButton()
    }

    /**
     * The empty state is shown both in the overlay view and in the refresh container.
     */
    private fun showNoData() {
        loadingOrErrorView?.showErrorWithIcon(
            text = "Oops! Nothing added yet~"
        )
        refreshContainer?.showNoData()
        toolbar.setRightResVisible(false)
        bottomBar.hideButton()
    }

    private fun initOtherView() {
        rootView?.let {
            refreshContainer = RefreshLayoutContainer(
                it.findViewById<SwipeRefreshLayout>(R.id.mistake_list_refresh_layout),
                it.findViewById<SwipeRecyclerView>(R.id.mistake_list_recycleview)
            )
        }
        loadingOrErrorView = rootView?.findViewById(R.id.mistake_list_loading_or_error_view)
        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                // Resets the load-more counter, so after each pull refresh the log counts from 1
                // again.
                loadStep = 0

                // Mode changes stay blocked until a list state with rows arrives and the state
                // observer allows them again.
                showModeViewModel.setAllowModeChange(false)
                loadList()
            }
        })

        refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                lastLoadMoreTime = System.currentTimeMillis()
                Logger.info("FoolishRefreshLayout") { "request load step:${++loadStep}" }

                showModeViewModel.setAllowModeChange(false)
                listViewModel.requestNextPage()
                // The spacer and list padding added while the next page loads are undone by the
                // state observer on the next state update.
                bottomBar.setSpaceVisible(true)
                listView.updateListPadding()
            }
        })
        showLoading()
        toolbar.setSelectAllClickListener(View.OnClickListener {
            // The selected count becomes the whole total from the count view model, not just the
            // number of loaded rows.
            selectCountViewModel.setSelectedCount(totalCountViewModel.getTotalCount())
            listViewModel.selectAll(false)
        })
        toolbar.setCancelAllClickListener(View.OnClickListener {
            selectCountViewModel.reset()
            listViewModel.selectAll(true)
        })
        toolbar.setNormalLeftListener(View.OnClickListener {
            onBackPressed()
        })
        // This left action applies in select mode and returns to normal mode; the normal-mode left
        // action above acts as back.
        toolbar.setLeftClickListener(View.OnClickListener {
            showModeViewModel.setToNormal()
        })
        toolbar.setRightResClickListener(
            View.OnClickListener {
                logBack()
                showModeViewModel.setToSelectMode()
            }
        )

        bottomBar.setPracticeClickListener(NavClickListener)
        bottomBar.setSelectClickListener(View.OnClickListener {
            logPageEnter()
            // The selection is captured when the button is clicked. The dialog's callback later
            // sets the chosen format and onlyNote on that same object before it is passed to the
            // PDF preview. onlyNote is 1 only when this fragment is a NoteListFragment.
            val selectData = listViewModel.getSelectedInfo()
            Logger.info(TAG) { "click next to generate pdf:$selectData" }

            PdfFormatDialogFragment().apply {
                listener = object : PdfFormatDialogFragment.OnGeneratePdfClickListener {
                    override fun onClick(style: String) {
                        val service = EvneLorManager.navService
                        service.startPdfPreviewPage(selectData.apply {
                            format = style
                            onlyNote = if (this@MistakeListFragment is NoteListFragment) 1 else 0
                        })
                    }
                }
            }.show(fragmentManager!!, "")

        })
    }

    private fun initViewModel() {
        // Observers are tied to the fragment's lifecycle rather than the view's, so they are
        // registered once in onCreate and outlive view recreation.
        showModeViewModel.modeLiveData.observe(this,
            {
                if (it != null) {
                    // Only "SELECT" enters select mode; any other non-null value is treated as
                    // normal mode.
                    when (it) {
                        "SELECT" -> {
                            bottomBar.showSelectMode()
                            toolbar.enterSelectMode()
                            listViewModel.changeToSelectMode()
                            // Pull refresh is disabled in select mode, so a refresh cannot reload
                            // rows while they are being picked.
                            refreshContainer?.setEnableRefresh(false)
                        }
                        else -> {
                            bottomBar.showNormalMode()
                            toolbar.exitSelectMode()
                            listViewModel.changeToNormalMode()
                            refreshContainer?.setEnableRefresh(true)
                            // Leaving select mode clears the selected count, which the count
                            // observer pushes to both bars.
                            selectCountViewModel.reset()
                        }
                    }
                    // The subclass hook runs after either branch has updated the bars and the
                    // list.
                    onSelectModeChanged(it)
                }
            }
        )
        // Null states are ignored. Every non-null state ends by hiding the load-more spacer and
        // resetting list padding.
        listViewModel.stateLiveData.observe(this, { value: MistakeListContent? ->
            Logger.info(TAG) { "observe: ${value?.items}" }
            value?.apply {
                // When rows are present, a failed load keeps them on screen and only shows a toast
                // and an error footer. When there are no rows, the same flag leads to the
                // full-page error with retry instead of the empty view.
                if (hasItems()) {
                    showModeViewModel.setAllowModeChange(true)
                    if (isSelectMode) {
                        ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT)
                        refreshContainer?.showError(false, true)
                        refreshContainer?.finishRefresh()
                        // isSelectMode is the failed-load flag (set by showSelectState): report it
                        // once, so later updates of these rows (select mode, a delete) are bound.
                        isSelectMode = false
                    } else {
                        loadingOrErrorView?.hideAll()
                        listView.bindRenderInfo(value)
                        refreshContainer?.updateFinish(isHasMore())
                    }
                    // The right action and the bottom button come back whenever rows exist, after
                    // the loading, error or empty states hid them.
                    toolbar.setRightResVisible(true)
                    bottomBar.showButton()
                } else {
                    if (isSelectMode) {
                        listView.dismissMistakeGuideWithoutResetFlag()
                        showError()
                    } else {
                        listView.dismissMistakeGuideWithoutResetFlag()
                        showNoData()
                    }
                }
                bottomBar.setSpaceVisible(false)
                listView.resetListPadding()
            }
        })
        // Example while not resumed: the first count 5 is only stored. A later 7 differs from the
        // stored 5, so the list is reset, a first page is requested and 7 is stored. A repeated 7
        // does nothing. While resumed, the cached count is left unchanged and only the login
        // dialog check runs.
        totalCountViewModel.getTotalCountLiveData().observe(this,
            {
                it?.let { count ->
                    listViewModel.setTotalCount(count)
                    toolbar.setTotalCount(it)
                    // A book with questions in it can be practised again.
                    canPracticeViewModel.canPracticeLiveData.value = count > 0
                    Logger.info(TAG) { "current state:${lifecycle.currentState}" }
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                        if (totalCount == null || totalCount != it) {
                            if (totalCount != null) {
                                listViewModel.reset()
                                showModeViewModel.setAllowModeChange(false)
                                loadList()
                            }
                        }
                        totalCount = it
                    } else {
                        if (presenter.shouldShowLoginDialog(it)) {
                            showLoginDialog()
                        }
                    }
                }
            }
        )
        selectCountViewModel.getSelectedCountLiveData().observe(this,
            {
                it?.let { count ->
                    toolbar.setSelectedCount(count)
                    bottomBar.setSelectedCount(count)
                }
            }
        )
        // A failed delete only shows a toast. A successful one removes the row with the reported
        // id from the list view model.
        deleteViewModel.deleteLiveData.observe(this,
            {
                it?.apply {
                    if (isError) {
                        ToastUtils.showToast(context, getString(R.string.no_net_error), Toast.LENGTH_SHORT)
                    } else {
                        listViewModel.remove(deleteId)
                    }
                }
            }
        )
        canPracticeViewModel.canPracticeLiveData.observe(this,
            {
                updateBottomBar(it)
            }
        )
    }

    /**
     * Null values are ignored. The practice tip is attempted only while the fragment is resumed,
     * and the practice container's visibility in normal mode follows the flag.
     */
    open fun updateBottomBar(canPractice: Boolean?) {
        val practiceAllowed = canPractice ?: return
        if (practiceAllowed) {
            if (isResumed) {
                showPracticeTips()
            }
        }
        bottomBar.setContainerVisibleInNormal(practiceAllowed)
    }

    /**
     * Logs the entry source with whatever total the count view model holds at call time.
     */
    fun reportListShow(from : String) {
        Logger.info(TAG) { "[reportMistakeListShow] from:$from" }
        logQuestionItem(from, totalCountViewModel.getTotalCount())
    }

    open fun initFromArguments() {
        // A missing "from" argument is reported as an empty string. Subclasses can override this
        // to read other arguments.
        val from = arguments?.getString("from") ?: ""
        reportListShow(from)
    }

    // Hook for subclasses, called after the show mode has changed.
    open fun onSelectModeChanged(selectMode: String) {
    }

    /**
     * Requests the total count and the first page together. The count observer may request the
     * first page again if the count changed while the page was not resumed.
     */
    fun reloadData() {
        totalCountViewModel.requestTotalCount()
        loadList()
    }

    private fun showLoginDialog() {
        val dialogMessage = getString(R.string.save_list_guide_login_msg)
        // The dialog's callback is empty, so no follow-up action runs here after it closes.
        GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_SAVED_GUIDE", dialogMessage) {
        }
    }

    /**
     * In-memory copy of the preferences flag. It is set from preferences in onCreate and by the
     * popup's dismiss listener.
     */
    private var hasShownPracticeTips = false
    private fun showPracticeTips() {
        if (hasShownPracticeTips) return
        // Anchored to the bottom button and shifted 11dp left and 100dp up from the drop-down
        // position. It returns early once the tip has been dismissed.
        getPracticeTipsWindow()?.showAsDropDown(
            requireView().findViewById<TextView>(R.id.btn_mistake_list_bottom),
            -dpToPx(11), -dpToPx(100)
        )
    }

    /**
     * The order matters: an open mistake guide is closed first, then select mode is left, and only
     * then is the back press passed to super. Returning true marks it as handled.
     */
    override fun onBackPressed(): Boolean {
        if (listView.dismissMistakeGuide()) {
            return true
        } else if(showModeViewModel.mode == "SELECT") {
            showModeViewModel.setToNormal()
            return true
        }
        return super.onBackPressed()
    }

    override fun onPageShow() {
        super.onPageShow()
        // The first load is deferred to the first show; later shows load nothing here.
        if (pendingFirstShow) {
            reloadData()
            pendingFirstShow = false
        }
    }

    /**
     * Load-more is re-enabled before each first-page request. The reload flag is forwarded, and
     * every caller here uses the default false.
     */
    private fun loadList(reload : Boolean = false) {
        refreshContainer?.setEnableLoadMore(true)
        listViewModel.requestFirstPage(reload)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoginStateChanged(
        oldLoginResult: LoginResult2?,
        newLoginResult: LoginResult2?
    ) {
        super.onLoginStateChanged(oldLoginResult, newLoginResult)
        // Every login change reloads the count and the first page. Logging out also zeroes the
        // cached total, so the next non-zero count seen while the page is not resumed triggers a
        // reload.
        reloadData()
        if (newLoginResult == null || !newLoginResult.isLoginSuccess) {
            totalCount = 0
        } else {
            // Lets both login prompts show again.
            presenter.resetLoginDialogFlags()
        }
    }

    fun onBackPress() {
    }

    /**
     * A stateless singleton shared by all instances. It logs, then opens the redo-mistake page
     * with argument 0.
     */
    object NavClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            logRetry()
            EvneLorManager.navService.startRedoMistakeQuestion(
                0
            )
        }
    }

}
