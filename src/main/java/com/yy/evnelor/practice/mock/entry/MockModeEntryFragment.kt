/*
 * Shows the entry screen for a scheduled mock test and picks which single action button to offer
 * from the status the server reports. onStart asks MockGameStatusViewModel to fetch the status,
 * and the observer registered in initView feeds each non-null status to showTimes and then
 * updateStatus. updateStatus first cancels any countdown and resets the join and winner views,
 * then chooses among book, countdown, join, continue and view-report from the pair
 * timeStatus/status. Booking posts on the IO dispatcher and then fetches the status again, whether
 * it succeeded, got a non-zero code or threw. The title bar's right icon opens a three-channel
 * share dialog.
 */
package com.yy.evnelor.practice.mock.entry

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.login.LoginUidStore
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.evnelor.text.RuntimeContext
import app.evnelor.text.EntranceStatReporter
import evnelor.http.gson.KoBeanParser
import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.time.DateFormatter
import app.share.channel.ShareChannel
import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.R
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.gamequiz.BookGameFragment
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.practice.mock.MockModePresenter
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.StringReader
import tv.athena.widget.image.RoundCornerImageView

@PresenterAttach(pClass = MockModePresenter::class)
class MockModeEntryFragment : BookGameFragment() {

    /**
     * Scoped to this fragment through viewModels, so BookTestErrorHandler reaches the same
     * instance and its refetch updates the same observer.
     */
    val viewModel by viewModels<MockGameStatusViewModel>()

    /**
     * Installed only on the booking coroutine: any uncaught exception there, including network or
     * parse failures from fetchBookResult, is logged and shown as a generic toast, and the status
     * is fetched again so the buttons reflect what the server now holds.
     */
    internal class BookTestErrorHandler(private val fragment: MockModeEntryFragment) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(TAG, exception) { "[book the mock] fatal!" }
            ToastUtils.showToast(RuntimeContext.appContext, "Service error!")
            fragment.viewModel.fetchGameStatus()
        }
    }

    companion object {
        private const val TAG = "MockEntry"
    }

    /**
     * Bound to viewLifecycleOwner, so updates stop once the view is destroyed; null statuses are
     * skipped, and times are filled before updateStatus swaps the buttons.
     */
    private fun initMockObserver() {
        viewModel.status.observe(viewLifecycleOwner, Observer { status ->
            Logger.info(TAG) { "mock game status:$status" }
            status?.let {
                showTimes(it)
                updateStatus(it)
            }
        })
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.colorPrimary)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(R.layout.layout_mock_entry, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so one visit that goes to the background and back counts more
        // than once.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10032")
                .label("0001")
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the test, the report or a login screen shows the
        // current phase instead of a stale one.
        viewModel.fetchGameStatus()
    }

    /**
     * Unlike the button set up by startJoinTest, this path checks login before anything and
     * reports no mock event.
     */
    override fun joinGame() {
        if (!checkLogin()) return
        startJoinTest()
    }


    /**
     * The blocking request runs on Dispatchers.IO and the toast runs back on the lifecycleScope's
     * thread. Either outcome ends in a refetch: once the server reports status 1 in phase 1,
     * updateStatus replaces the book button with the countdown.
     */
    fun bookTheTest() {
        reportMockEvent("book")
        lifecycleScope.launch(BookTestErrorHandler(this)) {
            val result = withContext(Dispatchers.IO) {
                fetchBookResult()
            }
            Logger.info(TAG) { "book the mock:$result" }
            // A non-zero code means the server refused the booking, and its own message is shown
            // as is.
            if (result.code != 0) {
                ToastUtils.showToast(context, result.msg)
            } else {
                ToastUtils.showToast(context, "Successfully booked!You will get message before it starts.")
            }
            viewModel.fetchGameStatus()
        }
    }


    /**
     * Delegates to the base class with this screen's source tag and prompt; every caller here
     * drops the action when it returns false.
     */
    fun checkLogin(): Boolean {
        return checkLogin("LOGIN_FROM_MOCK_BOOK_GAME", "Log in to participate in the competition!")
    }

    /**
     * Called at the top of each updateStatus, so the join text goes back to its default and the
     * winner tip and list stay hidden in every phase except 5, which shows them again.
     */
    fun initJoinViews() {
        view?.findViewById<TextView>(R.id.mJoinGameText)?.run {
            this.text = getString(R.string.mock_join_test)
        }
        view?.findViewById<TextView>(R.id.mViewWinnerListText)?.run {
            this.visibility = View.GONE
            this.setOnClickListener {
                if (!checkLogin()) return@setOnClickListener
                EventReporter.report(
                    EventBuilder.create()
                        .eventId("10032")
                        .label("0003")
                )
                EvneLorManager.navService.startCommunityWeb(WebParams().apply {
                    this.url = ApiEndpoints.instance.getWinnerListUrl()
                })
            }
        }
        view?.findViewById<TextView>(R.id.mWinnerTips)?.visibility = View.GONE
    }

    /**
     * Used only for the announced phase with a submitted test; the report opens only after the
     * event is reported and login passes.
     */
    fun viewTheTest(status: MockGameStatus) {
        showStatusView(requireView().findViewById(R.id.mViewTestText))
        setBtnListenerForbidden(requireView().findViewById(R.id.mViewTestText)) {
            reportMockEvent("view")
            if (!checkLogin()) return@setBtnListenerForbidden
            EvneLorManager.navService.startMockReport()
        }
    }

    /**
     * The custom font goes on the duration, question count and subtitle views, which showTimes
     * fills with plain numbers.
     */
    override fun initView() {
        view?.findViewById<TitleBarView>(R.id.titleBarView)
            ?.setOnLeftClickListener {
                finish()
            }
        listOf<TextView>(
            requireView().findViewById(R.id.mTimeTitle),
            requireView().findViewById(R.id.countMainTitle),
            requireView().findViewById(R.id.mTimeSubTitle)
        ).forEach {
            it.typeface = FontUtil.getTypeface()
        }
        view?.findViewById<TitleBarView>(R.id.titleBarView)?.setRightRes(R.drawable.icon_mock_share)
        view?.findViewById<TitleBarView>(R.id.titleBarView)?.setOnRightResClickListener {
            EntranceStatReporter.reportEntrance("6")
            shareMock()
        }
        initMockObserver()
    }

    /**
     * Sharing is offered when at least one of the three channels is installed; otherwise only a
     * long toast appears.
     */
    fun shareMock(){
        val hasShareApp = SharePreProcessUtil.hasInstalledChannel(
            listOf(ShareChannel.WhatsApp, ShareChannel.Twitter, ShareChannel.Facebook)
        )
        if (!hasShareApp) {
            ToastUtils.showToast(context,getString(R.string.share_app_not_install),Toast.LENGTH_LONG)
            return
        }
        // The dialog gets three suspend actions in the order WhatsApp, Twitter, Facebook, and each
        // reports its own channel code before building the share content.
        MultipleShareDialogFragment.show(
            childFragmentManager,
            {
                // coroutineScope waits for the async child, so a failure while decoding or
                // converting the image propagates to whoever runs this action instead of being
                // lost.
                coroutineScope {
                    EntranceStatReporter.reportEntranceChannel("6", "1")
                    val uriDeferred = async {
                        SharePreProcessUtil.bitmapToUri(
                            BitmapFactory.decodeResource(
                                resources, R.drawable.mock_share
                            )
                        )
                    }
                    MultipleShareUtil.shareToWhatsApp(
                        uriDeferred.await(),
                        getString(R.string.mock_share_text) +"\nhttps://play.google.com/store/apps/details?id=com.example.app\n"+ getString(R.string.result_share_part_two)
                    )
                }
            },
            {
                coroutineScope {
                    EntranceStatReporter.reportEntranceChannel("6", "3")
                    val uriDeferred = async {
                        SharePreProcessUtil.bitmapToUri(
                            BitmapFactory.decodeResource(
                                resources, R.drawable.mock_share
                            )
                        )
                    }
                    MultipleShareUtil.shareToTwitter(
                        uriDeferred.await(),
                        getString(R.string.mock_share_text) +"\nhttps://play.google.com/store/apps/details?id=com.example.app\n"+ getString(R.string.result_share_part_two)
                    )
                }
            },
            {
                coroutineScope {
                    EntranceStatReporter.reportEntranceChannel("6", "2")
                    // Facebook is handed the decoded Bitmap itself, while the other two channels
                    // need it turned into a Uri first.
                    val bitmapDeferred = async {
                        BitmapFactory.decodeResource(
                            resources, R.drawable.mock_share
                        )
                    }
                    MultipleShareUtil.shareToFacebook(
                        bitmapDeferred.await(),
                        getString(R.string.mock_share_text) +"\nhttps://play.google.com/store/apps/details?id=com.example.app\n"+ getString(R.string.result_share_part_two)
                    )
                }
            }
        )
    }

    /**
     * Stops a countdown left running by the previous status before the new one picks its button.
     */
    private fun resetViews() {
        cancelCountDown()
    }

    /**
     * Example: timeStatus 1 with status 1 and startTime 1000600, curTime 1000000 shows the
     * countdown and starts it with 600, in whatever unit the two fields share. With any other
     * status in phase 1 the book button appears instead.
     */
    fun updateStatus(status: MockGameStatus) {
        resetViews()
        initJoinViews()
        ImageManager.show(
            context,
            requireView().findViewById<RoundCornerImageView>(R.id.bonusImage),
            status.awardUrl,
            R.drawable.img_mock_bonus,
            R.drawable.img_mock_bonus
        )
        val startTime = status.startTime
        // timeStatus: 1 before the last 10 minutes, 2 last 10 minutes before start, 3 started, 4 ended, 5 announced
        when (status.timeStatus) {
            // status 1 is the booked case, as the "order" logs show; it is checked only in phases
            // 1 and 2.
            1 -> {
                Logger.info(TAG) { "mock before -> 10min" }
                if (status.status == 1) {
                    Logger.info(TAG) { "mock before -> 10min order" }
                    showStatusView(requireView().findViewById(R.id.mCountDownText))
                    // The remaining time is worked out from the server's curTime rather than the
                    // device clock.
                    startCountDown(startTime - status.curTime)
                } else {
                    Logger.info(TAG) { "mock before -> 10min NOT order" }
                    showStatusView(requireView().findViewById(R.id.mBookGameText))
                    setBtnListenerForbidden(requireView().findViewById(R.id.mBookGameText)) {
                        if (!checkLogin()) return@setBtnListenerForbidden
                        bookTheTest()
                    }
                }
            }
            2 -> {
                Logger.info(TAG) { "mock 10min -> start" }
                if (status.status == 1) {
                    Logger.info(TAG) { "mock 10min -> start order" }
                    showStatusView(requireView().findViewById(R.id.mCountDownText))
                    startCountDown(startTime - status.curTime)
                } else {
                    Logger.info(TAG) { "mock 10min -> start NOT order" }
                    showStatusView(requireView().findViewById(R.id.mJoinGameText))
                    // Before the start, users who did not book see the join button, but tapping it
                    // only shows this message.
                    setBtnListenerForbidden(requireView().findViewById(R.id.mJoinGameText),"The test hasn't started yet, come back later")
                }
            }
            3 -> {
                Logger.info(TAG) { "mock start" }
                // status: 4 submitted, 5 in progress
                when (status.status) {
                    4 -> {
                        Logger.info(TAG) { "mock start submitted" }
                        showStatusView(requireView().findViewById(R.id.mViewTestText))
                        setBtnListenerForbidden(requireView().findViewById(R.id.mViewTestText),"The results have not been announced, please check later")
                    }
                    5 -> {
                        Logger.info(TAG) { "mock start continue" }
                        view?.findViewById<TextView>(R.id.mJoinGameText)?.run {
                            this.text = getString(R.string.mock_continue_test)
                        }
                        // Passing true makes the tap report "continue" instead of "join"; the
                        // navigation target is the same.
                        startJoinTest(status, true)
                    }
                    else -> {
                        Logger.info(TAG) { "mock start join" }
                        startJoinTest(status)
                    }
                }
            }
            // After the end, users who did not submit get the practice label but the same join
            // path, so they can still open the test.
            4 -> {
                Logger.info(TAG) { "mock end" }
                when (status.status) {
                    4 -> {
                        Logger.info(TAG) { "mock end submitted" }
                        showStatusView(requireView().findViewById(R.id.mViewTestText))
                        setBtnListenerForbidden(requireView().findViewById(R.id.mViewTestText),"The results have not been announced, please check later")
                    }
                    5 -> {
                        Logger.info(TAG) { "mock end continue" }
                        view?.findViewById<TextView>(R.id.mJoinGameText)?.run {
                            this.text = getString(R.string.mock_continue_test)
                        }
                        startJoinTest(status, true)
                    }
                    else -> {
                        Logger.info(TAG) { "mock end Not submitted" }
                        view?.findViewById<TextView>(R.id.mJoinGameText)?.run {
                            this.text = getString(R.string.mock_practice_test)
                        }
                        startJoinTest(status)
                    }
                }
            }
            // In this phase a submitted test opens the report; after the inner branch the winner
            // tip and list are made visible for every status.
            5 -> {
                Logger.info(TAG) { "mock announce" }
                when (status.status) {
                    4 -> {
                        Logger.info(TAG) { "mock announce submitted" }
                        viewTheTest(status)
                    }
                    5 -> {
                        Logger.info(TAG) { "mock announce continue" }
                        view?.findViewById<TextView>(R.id.mJoinGameText)?.run {
                            this.text = getString(R.string.mock_continue_test)
                        }
                        startJoinTest(status, true)
                    }
                    else -> {
                        Logger.info(TAG) { "mock announce NOT submitted" }
                        view?.findViewById<TextView>(R.id.mJoinGameText)?.run {
                            this.text = getString(R.string.mock_practice_test)
                        }
                        startJoinTest(status)
                    }
                }
                view?.findViewById<TextView>(R.id.mWinnerTips)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.mViewWinnerListText).visibility = View.VISIBLE
            }
            else -> {
                // An unknown phase shows no new button: the countdown is already cancelled and the
                // join views were reset above.
                Logger.info(TAG) { "Unsupported operation!" }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Start, end and award times go through DateFormatter; duration and question count are shown
     * as raw numbers.
     */
    fun showTimes(status: MockGameStatus) {
        view?.findViewById<TextView>(R.id.mTestStartTime)?.run {
            text = DateFormatter.formatTime(status.startTime)
        }
        view?.findViewById<TextView>(R.id.mTestEndTime)?.run {
            this.text = DateFormatter.formatTime(status.endTime)
        }
        view?.findViewById<TextView>(R.id.mTestAwardTime)?.run {
            this.text = DateFormatter.formatTime(status.awardTime)
        }
        view?.findViewById<TextView>(R.id.mTimeTitle)?.run {
            this.text = status.mockTime.toString()
        }
        view?.findViewById<TextView>(R.id.countMainTitle)?.run {
            this.text = status.questionCount.toString()
        }
    }

    /**
     * Called only from bookTheTest inside withContext(Dispatchers.IO), because postSync blocks. A
     * null response makes StringReader throw, and that exception reaches BookTestErrorHandler.
     */
    private suspend fun fetchBookResult(): KoBean<*> {
        val url = ApiEndpoints.instance.getOrderMockTestUrl()
        val params = JSONObject()
        // logId is the current time in microseconds from MicrosClock.
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("uid", LoginUidStore.getLastUid())
        // The grade sent is the same 12 that isValidGrade rejects.
        params.put("grade", 12)
        val response = KoHttp.postSync(url, params)
        // The payload is parsed as Any, since bookTheTest reads only code and msg.
        return KoBeanParser.parseKoBean(StringReader(response?.result), Any::class.java)
    }

    /**
     * Returns true for every grade except 12.
     */
    override fun isValidGrade(grade: Int): Boolean {
        return grade != 12
    }

    /**
     * The tap reports the event before checking login, so taps from logged-out users are counted
     * too.
     */
    private fun startJoinTest(status: MockGameStatus? = null, isContinue: Boolean = false) {
        showStatusView(requireView().findViewById(R.id.mJoinGameText))
        setBtnListenerForbidden(requireView().findViewById(R.id.mJoinGameText)) {
            reportMockEvent(if(isContinue) "continue" else "join")
            if (!checkLogin()) return@setBtnListenerForbidden
            EvneLorManager.navService.startMockMode()
        }
    }

    /**
     * Shares onResume's event id but uses a different label, with the action ("book", "view",
     * "join" or "continue") under key1.
     */
    private fun reportMockEvent(type: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10032")
                .label("0002")
                .put("key1", type)
        )
    }
}
