/*
 * Hosts the search result screen and drives it through its presenter and view models.
 * parseArguments stores the bundle's values, initView builds the pager adapter, attaches the
 * observers to the view's lifecycle and then calls startSearch, which picks a single search path.
 * Results come back through the IResultFragmentView methods: showAnswerView posts an
 * OcrResultHandler, and applyOcrResult loads the questions and resets to page 0. Subject taps
 * reload the pager through showItems. The fragment is registered on the EventBus from onCreate to
 * onDestroy.
 */
package com.yy.evnelor.search.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventReporter
import app.notes.edit.message.NoteExitMessage
import app.search.result.ResultPagerAdapter
import app.search.result.items.ResultEventReporter
import app.share.channel.ShareChannel
import app.toast.ImageSizer
import app.util2.SharedPrefsManager
import com.evnelor.login.login.LoginStateFragment
import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.google.android.material.appbar.AppBarLayout
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomePopupDirectorViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.search.ResultPagerPopupTipsViewModel
import com.yy.evnelor.search.result.model.HistoryViewModel
import com.yy.evnelor.search.result.model.OCRResult
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentStatisticViewModel
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.search.result.model.Share2WhatsAppClickViewModel
import com.yy.evnelor.search.result.model.SolutionExerciseHeaderViewModel
import com.yy.evnelor.search.result.model.guide.AskInCommunityGuideViewModel
import com.yy.evnelor.search.result.ui.SearchView
import com.yy.evnelor.search.result.ui.SubjectIndexView
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import evnelor.config.ApiEndpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding
import java.io.File

/**
 * Photo search result page. The bundle from NavService.startResult decides the search: a photo
 * path is uploaded (or searched by url when it came from a push), a latex string is solved, a demo
 * id loads the demo, and a history id reloads a saved result. At most five questions are paged.
 */
@PresenterAttach(pClass = ResultFragmentPresenter::class)
class ResultFragment : LoginStateFragment<IResultFragmentPresenter, IResultFragmentView>(), IResultFragmentView {

    companion object {
        private const val TAG = "ResultFragment"
        /**
         * Preference key written by setSlideHintShown in the default shared preferences.
         */
        private const val KEY_SLIDE_HINT_SHOWN = "result_slide_hint_shown"
    }

    /**
     * Recorded by the statistics view model in onCreate, as an empty string when the bundle had
     * none.
     */
    var from: String? = null
        private set
    /**
     * Search arguments filled by parseArguments. startSearch uses the first one set, in this
     * order: history id, latex, demo id, push id, then photo path.
     */
    private var historyId: String? = null
    private var photoPath: String? = null
    private var pushId: String? = null
    private var latex: String? = null
    private var demoId: Int? = null
    /**
     * Zero when absent. Both are passed unchanged to startSearchPhoto.
     */
    private var imgWidth = 0
    private var imgHeight = 0

    /** The server's message for the shown result, null before one arrives. */
    var pageId: String? = null

    /** Set while the guides are being started, so the app bar listener starts them only once. */
    var isLoading = false

    /**
     * Set by navigateToPage and reset to 0 by applyOcrResult.
     */
    var currentPagerIndex = 0
        private set

    /**
     * Null until initView. Every use goes through ?. so those calls do nothing before then.
     */
    internal var adapter: ResultPagerAdapter? = null
        private set

    /**
     * Last result given to applyOcrResult. Subject filtering by question ids picks from its qaList
     * and does nothing while this is null.
     */
    private var ocrResult: OCRResult? = null
    /**
     * Set only after showSearchImage decodes the photo, so the full screen action does nothing
     * until then.
     */
    private var searchBitmap: Bitmap? = null

    /**
     * Each of these is scoped to this fragment; the public ones are read by the page's helper
     * classes.
     */
    val resultViewModel: ResultFragmentViewModel by viewModels()
    val statisticViewModel: ResultFragmentStatisticViewModel by viewModels()
    val pagerTipsViewModel: ResultPagerPopupTipsViewModel by viewModels()
    val exerciseHeaderViewModel: SolutionExerciseHeaderViewModel by viewModels()
    private val askCommunityViewModel: AskInCommunityGuideViewModel by viewModels()
    private val directorViewModel: HomePopupDirectorViewModel by viewModels()
    private val historyViewModel: HistoryViewModel by viewModels()
    private val shareViewModel: Share2WhatsAppClickViewModel by viewModels()

    /**
     * Looked up on every access, so it is null before the view exists and after it is destroyed.
     */
    val viewPager: ViewPager?
        get() = view?.findViewById(R.id.mResultViewPager)

    val guideGroupLayout: View?
        get() = view?.findViewById(R.id.mResultGuideGroup)

    private val searchView: SearchView?
        get() = view?.findViewById(R.id.searchView)

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#3EA6FF")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_result, container, false)
    }

    /**
     * With a null bundle every string and demoId stay null and both image sizes become 0.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        from = bundle?.getString("from")
        historyId = bundle?.getString("history_id")
        photoPath = bundle?.getString("photo_path")
        pushId = bundle?.getString("push_id")
        latex = bundle?.getString("latex")
        // getInt returns 0 for a missing key, so containsKey decides: an absent key gives null,
        // while a stored 0 stays 0.
        demoId = if (bundle?.containsKey("demoId") == true) bundle.getInt("demoId") else null
        imgWidth = bundle?.getInt("imgWidth") ?: 0
        imgHeight = bundle?.getInt("imgHeight") ?: 0
        Logger.info(TAG) { "parseArguments from=$from historyId=$historyId path=$photoPath push=$pushId demo=$demoId" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets processExitEvent receive NoteExitMessage. onDestroy unregisters.
        EventBus.register(this)
        statisticViewModel.recordFrom(from ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title bar's left button pops this fragment through NavManager, keyed by the class's
        // hash code.
        view.findViewById<TitleBarView>(R.id.mResultTitleBar)?.setOnLeftClickListener {
            NavManager.instance.popFragment(ResultFragment::class.hashCode())
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Order matters here: the adapter exists before the pager gets it, and every observer is
     * attached before startSearch, so a result that arrives early still finds them. Observers use
     * viewLifecycleOwner and stop when the view is destroyed.
     */
    override fun initView() {
        val root = requireView()
        adapter = ResultPagerAdapter(this, root)
        // The pages are built anew with each view: a saved pager state would name page fragments that are gone.
        viewPager?.isSaveEnabled = false
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(ResultPageChangeListener(this))

        searchView?.setFragment(this)
        searchView?.setSearchViewClickListener(object : SearchView.SearchViewClickListener {
            override fun takePhoto() {
                EvneLorManager.navService.startTakePhoto("result")
            }

            override fun fullScreen() {
                val bitmap = searchBitmap ?: return
                lifecycleScope.launch { fullScreenImageView(bitmap) }
            }
        })

        // Both guide view models share a single director, whose current guide is observed below.
        pagerTipsViewModel.setAnchorView(root.findViewById(R.id.iv_star))
        pagerTipsViewModel.initDirector(directorViewModel)
        askCommunityViewModel.initDirector(directorViewModel)
        directorViewModel.currentGuideLiveData.observe(viewLifecycleOwner, InitGuideObserver(this))
        askCommunityViewModel.freeTimes.observe(viewLifecycleOwner, ResultFragmentInitGuide1<Any>(this))
        resultViewModel.selectedTab.observe(viewLifecycleOwner, ExerciseTabObserver(resultViewModel, this))
        // Empty or null ids are ignored and duplicates are dropped: "a" twice leaves one "a". The
        // last id is used by book feedback and by note exit.
        resultViewModel.historyIdLiveData.observe(viewLifecycleOwner, Observer<String?> { id ->
            if (!id.isNullOrEmpty()) {
                Logger.info(TAG, HistoryIdMessage(id))
                if (id !in resultViewModel.historyIds) {
                    resultViewModel.historyIds.add(id)
                }
            }
        })
        shareViewModel.shareClicked.observe(viewLifecycleOwner, ShareObserver(this))
        // A saved result goes through showAnswerView, the same path as a fresh search.
        historyViewModel.resultLiveData.observe(viewLifecycleOwner, Observer<OCRResult> { showAnswerView(it) })

        // The listener gets true while the mistake list tip has not been shown yet.
        root.findViewById<AppBarLayout>(R.id.appBarLayout)
            ?.addOnOffsetChangedListener(AppBarOffsetListener(this, !pagerTipsViewModel.isMistakeTipsShown()))

        startSearch()
    }

    /**
     * Only one branch runs. A bundle with both history_id and photo_path reloads the history and
     * never shows the photo. A latex search also passes demoId to the AI solve.
     */
    private fun startSearch() {
        searchView?.showSearching()
        val path = photoPath
        when {
            !historyId.isNullOrEmpty() -> historyViewModel.loadHistory(historyId)
            !latex.isNullOrEmpty() -> presenter.startAISolve(requireContext(), latex, demoId)
            demoId != null -> presenter.startDemoSolve(demoId)
            // A push search goes through the presenter with the path, and no local image is shown.
            pushId != null -> presenter.startSearchPhotoFromPush(path)
            else -> {
                showSearchImage(path)
                presenter.startSearchPhoto(requireContext(), path, imgWidth, imgHeight)
            }
        }
    }

    private fun showSearchImage(path: String?) {
        // The preview is skipped when there is no path or the file is missing; the search itself
        // still starts.
        if (path.isNullOrEmpty() || !File(path).exists()) return
        lifecycleScope.launch {
            // Decodes off the main thread and resumes on the main thread. A failed decode leaves
            // searchBitmap null.
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return@launch
            searchBitmap = bitmap
            searchView?.showSearchImage(bitmap, ImageSizer.createFullSpec(bitmap.width, bitmap.height))
        }
    }

    override fun onDestroyView() {
        // Releases the index view while the view still exists, before super tears it down.
        view?.findViewById<SubjectIndexView>(R.id.mTabIndexView)?.release()
        pagerTipsViewModel.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        // Statistics are sent once, when the fragment itself is destroyed, not when its view is.
        statisticViewModel.sendStatistics()
        super.onDestroy()
    }

    // ---- IResultFragmentView ----

    override fun showAnswerView(result: OCRResult?) {
        // The result is logged only when non-null. Handling is posted to the view, so nothing is
        // posted once the view is gone.
        result?.let { Logger.info(TAG, ResultFragmentDisplayDetailLayout1(it)) }
        view?.post(OcrResultHandler(this, result))
    }

    override fun showNoResultView(code: Int) {
        // Reports with retention "0" and the history id from the arguments.
        showNoResultWithHint("0", code, historyId)
    }

    override fun takeBookPhotoSuccess(isbn: String) {
        // Uses the newest history id, or null when none has arrived.
        presenter.feedbackBookImage(isbn, resultViewModel.historyIds.lastOrNull())
    }

    override fun feedbackSuccess() {
        Logger.info(TAG) { "feedbackSuccess" }
    }

    override fun updateImgList(quesId: String, imgList: List<QAItem.QANote.ImgObj>) {
        Logger.info(TAG, UpdateImgMessage)
        val pagerAdapter = adapter ?: return
        // Matches the first page with that question id. With no match the images are dropped.
        val index = pagerAdapter.quesItems.indexOfFirst { it.questionId == quesId }
        if (index >= 0) {
            pagerAdapter.getPager(index).updateImages(imgList)
        }
    }

    override fun showSearchTime(searchTime: Long, logId: Long) {
        Logger.info(TAG) { "search time:$searchTime logId:$logId" }
    }

    override fun showUploadImageTime(time: Long) {
        Logger.info(TAG) { "upload image time:$time" }
    }

    // ---- used by the page's helpers ----

    /**
     * Shows the search view's error state; retention and history id go to the statistics.
     */
    fun showNoResultWithHint(retention: String, code: Int, historyId: String?) {
        Logger.info(TAG) { "showNoResult retention=$retention code=$code historyId=$historyId" }
        // Hides the content and expands the app bar before the search view shows the error.
        setNoResult(true)
        resultViewModel.retention.value = retention
        searchView?.showError(code, historyId)
    }

    fun setNoResult(noResult: Boolean) {
        // Only the no-result case touches the app bar, expanding it without animation; clearing
        // the state just shows the content again.
        val visibility = if (noResult) View.GONE else View.VISIBLE
        view?.findViewById<View>(R.id.mResultContentGroup)?.visibility = visibility
        if (noResult) {
            view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true, false)
        }
    }

    fun applyOcrResult(result: OCRResult) {
        ocrResult = result
        // A demo gives "demo", otherwise the latex or an empty string: latex "x^2" gives "x^2",
        // and a photo search gives "".
        resultViewModel.keyword.value = if (demoId != null) "demo" else latex ?: ""
        // Loads the full question list with no subject, replacing any subject filter.
        adapter?.loadQuesList(result.qaList, null)
        view?.findViewById<SubjectIndexView>(R.id.mTabIndexView)?.bindData(result, subjectClickListener)
        currentPagerIndex = 0
        viewPager?.currentItem = 0
        // Records page 0 as selected and renders its mistake-list button.
        navigateToPage(0)
        // Only the first question is reported here, with the 1-based position 1, and its mistake
        // state seeds the header.
        adapter?.getQuesItem(0)?.let {
            exerciseHeaderViewModel.isChecked.value = it.isAddedToMistakeList
            reportItemView(it, 1)
            statisticViewModel.recordAnswer(it, 1, resultViewModel.retention.value)
        }
    }

    /**
     * The index and selected tab are set even when the adapter has no item there. The mistake
     * button is rendered only for an existing item.
     */
    fun navigateToPage(index: Int) {
        currentPagerIndex = index
        resultViewModel.selectedTab.value = index
        val item = adapter?.getQuesItem(index) ?: return
        view?.findViewById<View>(R.id.mMistakeLayout)?.let {
            MistakeListHelper.renderAdd2Mistake(this, item, it)
        }
    }

    fun setSlideHintShown(shown: Boolean) {
        // apply writes the preference asynchronously.
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean(KEY_SLIDE_HINT_SHOWN, shown).apply()
    }

    fun reportItemView(item: QAItem, position: Int) {
        EventReporter.report(
            ResultEventReporter.buildViewEvent("10008", "0009", item, resultViewModel)
                .put("key11", position.toString())
        )
    }

    /**
     * Collapses the app bar so the paged answer fills the screen.
     */
    fun unexpandedAppBarLayout(animate: Boolean) {
        // A failure to collapse is logged and not rethrown.
        try {
            view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(false, animate)
        } catch (e: Exception) {
            Logger.error(TAG, UnexpandedAppBarMessage(e))
        }
    }

    fun askCommunityOf(): AskInCommunityGuideViewModel = askCommunityViewModel

    /**
     * Starts the page's guides: the mistake list tip first, then the ask guide once it ends.
     */
    fun initGuide() {
        // The mistake tip registers first. The ask guide starts only when no guide is current, and
        // isLoading is cleared either way.
        pagerTipsViewModel.registerWithDirector()
        if (directorViewModel.currentGuide == null) {
            askCommunityViewModel.startShow()
        }
        isLoading = false
    }

    /**
     * Shares the question card as an image to channel.
     */
    suspend fun shareContent(item: QuestionItem, view: View, channel: ShareChannel) {
        // Renders the given view into an image uri; the text is the share string, a newline, then
        // the configured share url.
        val uri = SharePreProcessUtil.transformViewToUri(view)
        val text = getString(R.string.result_share_part_two) + "\n" + ApiEndpoints.instance.shareUrl
        Logger.info(TAG) { "share ${item.javaClass.simpleName} to $channel" }
        when (channel) {
            ShareChannel.WhatsApp -> MultipleShareUtil.shareToWhatsApp(uri, text)
            ShareChannel.Twitter -> MultipleShareUtil.shareToTwitter(uri, text)
            ShareChannel.Facebook -> MultipleShareUtil.generalShareAction(uri, text)
        }
    }

    /**
     * A note edited from this page was closed: its images are fetched again.
     */
    @MessageBinding
    fun processExitEvent(message: NoteExitMessage) {
        // Fetches the note for that question again under the newest history id.
        presenter.startSearchNote(message.questionId, resultViewModel.historyIds.lastOrNull())
    }

    private val subjectClickListener = object : SubjectIndexView.OnViewClickListener {
        override fun onClick(index: Int) {
            // Selecting a page in the pager; any page change handling then follows from the
            // pager's listener.
            viewPager?.currentItem = index
        }

        override fun onRetrieveSubjectQuesIds(subject: String, ids: List<String>) {
            Logger.info(TAG, QuesIdsRequestLog(subject, ids))
            val all = ocrResult?.qaList ?: return
            // The filter keeps qaList order, not the order of ids: with qaList q1, q2, q3 and ids
            // q3, q1, the pages are q1, q3.
            val items = all.filter { it.questionId in ids }
            // With no match the current pages stay as they are.
            if (items.isEmpty()) {
                Logger.info(TAG, QuesIdsFailureLog)
                return
            }
            showItems(subject, items)
        }

        override fun onRetrieveSubjectAllItems(subject: String, items: List<QAItem>) {
            showItems(subject, items)
        }
    }

    private fun showItems(subject: String, items: List<QAItem>) {
        // The subject name is set before the pages load, so it is current when they bind.
        resultViewModel.subjectName.value = subject
        adapter?.loadQuesList(items, subject)
        // Indicators are capped at five: 8 items give 5 and 3 give 3.
        view?.findViewById<SubjectIndexView>(R.id.mTabIndexView)?.createIndicators(minOf(items.size, 5))
        viewPager?.currentItem = 0
        navigateToPage(0)
    }
}
