/*
 * Runs a weekly quiz game screen from one loop: it asks GameStatusViewModel for the status of a
 * grade, and each status it receives redraws the screen. A redraw sets the time range text, shows
 * exactly one of four action views (book, join, view results, countdown) and shows or hides the
 * winner list. The grade comes from the activity-shared ProfileInfoViewModel and falls back to 10,
 * while the class picker can request status for another grade. Booking and a finished countdown
 * both request status again, so every later change reaches the screen through that same observer.
 * Actions that need an account go through checkLogin first.
 */
package com.yy.evnelor.gamequiz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.gamequiz.model.GameStatus
import com.yy.evnelor.gamequiz.model.GameStatusViewModel
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.game.GameReportFragment
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.yylite.annotation.PresenterAttach

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import evnelor.http.gson.KoBeanParser
import app.evnelor.text.util.log.Logger
import f.o.f.game.history.reportGameClick
import f.o.f.game.history.reportGameJoin
import f.o.f.game.history.reportGameLabel
import f.o.f.game.history.reportGameResult
import f.o.f.game.history.reportGameShow
import app.evnelor.text.RuntimeContext
import app.community.helper.TextEllipsizer
import app.util.DateFormatter
import app.util2.ResourceUtils
import app.util2.ScreenMetrics
import app.evnelor.text.util.network.LoginChecker
import f.o.f.k1.timer.TextCountdownTimer

import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.layout_book_game.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * BookGamePresenter is named as this fragment's presenter class through PresenterAttach, and the
 * base class is typed by its presenter and view interfaces.
 */
@PresenterAttach(pClass = BookGamePresenter::class)
open class BookGameFragment : LoginStateFragment<IBookGamePresenter, IBookGameView>() {

    /**
     * Overwritten with resolveGrade() in the class picker's first callback, then passed to
     * reportGameJoin next to the newly picked grade.
     */
    private var grade = 10
    private var from:String? = null
    /**
     * The running countdown, or null when none runs; cancelCountDown stops and clears it, and
     * onDestroyView stops it so it no longer updates a destroyed view.
     */
    var countDownTimer:TextCountdownTimer? = null
    /**
     * Set when the user picks a class, so that the next ended status refreshes the winner list
     * once and then clears this flag.
     */
    private var winnerListPending = false
    private val gameStatusViewModel: GameStatusViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments in it share the same profile data; it is null if
     * first read while detached, and lazy keeps that null.
     */
    private val profileInfoViewModel:ProfileInfoViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }

    private val selectClassHelper: SelectClassHelper by lazy {
        SelectClassHelper(this)
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#8373FF")
    }

    /**
     * Observed with the fragment as owner, not the view, so the subscription outlives view
     * recreation; refreshViews runs only for grades inside isValidGrade.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileInfoViewModel?.getProfileInfo()?.observe(this,Observer<ProfileEntity> {
            if (isValidGrade(it.grade)) {
                refreshViews()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.layout_book_game, container, false)
    }

    /**
     * The timer is stopped here but the field is kept; cancelCountDown on a later view stops it
     * once more before clearing it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.stop()
    }

    /**
     * A tap on the countdown shows its current text as a toast; nothing is bound when the
     * synthetic lookup returns null.
     */
    fun setCountDownClickListener(){
        var view = mCountDownText
        if (null!=view){
            view.setOnClickListener {
                Toast.makeText(view.context, view.text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun initObserver(){
        // Uses viewLifecycleOwner so updates stop with the view, and checkStartQuizGame runs
        // before applyWinnerList on each non-null status.
        gameStatusViewModel.statusData.observe(viewLifecycleOwner, Observer<GameStatus> {
            Logger.log("BookGameLogic") { "游戏信息变化 $it" }
            if (it != null) {
                reportGameShow(it,from,resolveGrade())
                mStartTime?.text = formatTimeRange(it.startTime, it.endTime)
                checkStartQuizGame(it)
                applyWinnerList(it)
            }
        })
        // Makes the first status request, so the observer above gets data without any user action.
        applyGrade(resolveGrade())
    }

    internal fun resolveGrade():Int{
         // Falls back to 10 when the view model is missing or getGrade yields null, for example
         // while the fragment has no activity.
         return profileInfoViewModel?.getGrade() ?:  10
    }


    /**
     * The neutral state every status starts from: book background reset, bonus and winner-list
     * texts hidden, join text set to the default tips.
     */
    fun showBookGameDisabled(){

        mBookGameText?.setBackgroundResource(R.drawable.bg_game_disabled)
        mBonusText.visibility= View.GONE
        mViewWinnerListText.visibility= View.GONE
        mJoinGameText.text = getString(R.string.game_join_tips)
    }

    /**
     * Exceptions from the request or parsing reach this handler and are only logged; the
     * lifecycleScope cancels the job when the fragment is destroyed.
     */
    private fun bookTheGameLocked(){
        val handler = CoroutineExceptionHandler { _, throwable->
            Logger.log("BookGameLogic") { "BookGameTask exception->$throwable" }
        }
        lifecycleScope.launch(handler) {
            val kobean = bookTheGame()
            Logger.log("BookGameLogic") { "预约游戏: $kobean" }
            // Only code 0 counts as booked; after a one-second wait the status is requested again
            // so the buttons show the new state, while other codes change nothing.
            if (kobean.code == 0) {
                delay(1000)
                applyGrade(resolveGrade())
            }
        }
    }

    open fun joinGame(){
        // The click is reported before the login check, so taps are counted even when login then
        // fails.
        val grade = resolveGrade()
        reportGameClick(grade, mJoinGameText, false)
        if (!checkLogin()) {
            return
        }
        EvneLorManager.navService.startGameMode()

    }

    fun cancelCountDown(){
        // Runs only when a timer exists, and shows the book button in place of the countdown
        // before dropping the reference.
        if (countDownTimer!=null) {
            countDownTimer?.stop()
            showStatusView(mBookGameText)
            countDownTimer = null
        }
    }
    /**
     * 触发游戏状态请求
     */
    private fun applyGrade(grade: Int) {
        // Nothing is returned here; the answer arrives through statusData, which initObserver
        // observes.
        gameStatusViewModel.requestStatus(grade)
    }

    override fun initView() {
        // Starts from the disabled state so no stale button shows before the first status arrives.
        showBookGameDisabled()

        // The choices 6, 7 and 8 match isValidGrade; the second callback gets the picked text, and
        // non-numeric text falls back to grade 10, so "7" requests status for grade 7.
        selectClassHelper.bindTextView(mSelectClassBtn, listOf("6", "7", "8"), {
            grade = resolveGrade()
            reportGameResult(isGameEnded(), resolveGrade())
        }, {
            winnerListPending = true
            applyGrade(it.toIntOrNull() ?: 10)
            reportGameJoin(isGameEnded(),grade,it.toIntOrNull() ?: 10)
        })

        // Shows the avatar, with the launcher icon as placeholder and error image, and the
        // nickname shortened by TextEllipsizer with a limit of 10.
        selectClassHelper.profileViewModel?.getProfileInfo()?.observe(viewLifecycleOwner,object:Observer<ProfileEntity> {
            override fun onChanged(it: ProfileEntity) {
                Logger.log("BookGameLogic") { "用户信息变化 $it" }
                ImageManager.show(context,
                    mProfileAvatar,
                    it.avatarUrl,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher)
                mProfileName?.text = TextEllipsizer.ellipsize(it.nickName,10)
            }
        })

        mGameHistoryText?.setOnClickListener {
            // The label is reported before the login check, and history opens for the resolved
            // grade only when checkLogin passes.
            reportGameLabel("0008",resolveGrade(),isGameEnded())
            if (!checkLogin()) {
                return@setOnClickListener
            }
            EvneLorManager.navService.startGameHistory(resolveGrade())
        }
        mBack?.setOnClickListener {
            finish()
        }

        mIntroduce?.setOnClickListener {
            reportGameLabel("0006",resolveGrade(),isGameEnded())
            // Internal or debug builds open the test host; other builds open the release host.
            val url = if (RuntimeContext.isInternalOrDebug())"http://test.h5.game.example/gameDescription" else "https://h5.game.example/gameDescription"
            EvneLorManager.navService.startWeb(
                   url
                )
        }

        mShareWhatsappImageView?.setOnClickListener {
            if (!checkLogin()) {
                return@setOnClickListener
            }
            // shareGame suspends while it decodes the image, so it runs in lifecycleScope and
            // stops if the fragment is destroyed.
            lifecycleScope.launch {
                shareGame(requireContext())
            }
        }


        initObserver()

        setCountDownClickListener()

    }


    /**
     * Reads as true before any status arrives, so reports sent that early count the game as ended.
     */
    internal fun isGameEnded(): Boolean = gameStatusViewModel.statusData.value?.end ?:true

    /**
     * Each call first cancels any countdown and resets to the disabled state, then chooses the
     * views from timeStatus and, inside it, from status; unknown timeStatus values only log and
     * leave that reset state.
     */
    private fun checkStartQuizGame(it: GameStatus) {
        Logger.log("BookGameLogic") { "checkStartQuizGame $it" }
        cancelCountDown()
        showBookGameDisabled()
        val timeStatus = it.timeStatus
        val startTime = it.startTime
        val endTime = it.endTime
        val status = it.status
        when(timeStatus) {
            1 -> {
                Logger.log("BookGameLogic") { "本周游戏未开始" }
                mBonusText.visibility= View.GONE
                setBonusVisible( true)
                if (status == 1) {
                    Logger.log("BookGameLogic") { "本周游戏未开始 在预约时间 显示倒计时" }
                    showStatusView(
                        mCountDownText
                    )
                    // Both times come from the server; with startTime 1_000_000 and curTime
                    // 940_000 the timer gets 60_000 ms and shows 00:01:00.
                    startCountDown(startTime - it.curTime)
                } else {
                    Logger.log("BookGameLogic") { "本周游戏未开始 在预约时间之前" }
                    showStatusView(mBookGameText)
                    // Booking reports the click, then needs checkLogin, then sends the request.
                    setBtnListenerForbidden(mBookGameText) {
                        reportGameClick(resolveGrade(),
                            mBookGameText, false)
                        if (!checkLogin()) {
                            return@setBtnListenerForbidden
                        }
                        bookTheGameLocked()
                    }
                }
            }
            2 -> {
                Logger.log("BookGameLogic") { "预约成功" }
                mBonusText.visibility = View.GONE
                setBonusVisible( true)
                if (status == 1) {
                    Logger.log("BookGameLogic") { "显示准备做题" }
                    showStatusView(
                        mCountDownText
                    )
                    // This countdown length is measured against the server's current time, so a
                    // wrong device clock does not change it.
                    startCountDown(startTime - it.curTime)
                } else {
                    Logger.log("BookGameLogic") { "显示按钮 游戏还未开始" }
                    showStatusView(
                        mJoinGameText
                    )
                    // With a message the button looks disabled and only toasts and reports the
                    // click, with no navigation.
                    setBtnListenerForbidden(
                        mJoinGameText,"The game hasn't started yet, come back later") {
                        reportGameClick(resolveGrade(),
                            mJoinGameText,true)
                    }
                }
            }
            3 -> {
                Logger.log("BookGameLogic") { "预约截止/游戏结束" }
                setBonusVisible( true)

                mBonusText.visibility = View.GONE
                if (status == 3) {
                    Logger.log("BookGameLogic") { "显示 没有奖金 游戏结束" }
                    showStatusView(mViewTestText)
                    // While status is 3 the results view only toasts that results are not ready
                    // and reports the click.
                    setBtnListenerForbidden(mViewTestText,"The results have not been announced, please check later") {
                        reportGameClick(resolveGrade(),
                            mViewTestText,true)
                    }
                } else {
                    Logger.log("BookGameLogic") { "显示 知识小游戏 进入练习" }
                    showStatusView(mJoinGameText)

                    setBtnListenerForbidden(mJoinGameText) {
                      joinGame()
                    }
                }
            }
            4 -> {
                Logger.log("BookGameLogic") { "游戏继续" }
                setBonusVisible( true)

                mBonusText.visibility = View.GONE
                // Overrides the join text set by showBookGameDisabled, so this state offers
                // practice instead.
                mJoinGameText.text = getString(R.string.game_practice_tips)
                if (status == 3) {
                    Logger.log("BookGameLogic") { "游戏继续， 有得奖信息 显示等待1点" }
                    showStatusView(mViewTestText)

                    setBtnListenerForbidden(mViewTestText,ResourceUtils.getString(
                        R.string.result_not_ready)) {
                        reportGameClick(resolveGrade(),
                            mViewTestText,true)
                    }
                } else {
                    Logger.log("BookGameLogic") { "游戏继续， 无得奖信息 显示继续游戏" }
                    showStatusView(mJoinGameText)

                    setBtnListenerForbidden(mJoinGameText) {
                        joinGame()
                    }
                }
            }
            5 -> {
                Logger.log("BookGameLogic") { "游戏结算" }

                if (status == 3) {
                    Logger.log("BookGameLogic") { "游戏结算,有得奖信息 显示check" }
                    showStatusView(mViewTestText)
                    // The lambda's own parameter is named _, so it inside still refers to the
                    // GameStatus, which supplies the gameId for the report.
                    setBtnListenerForbidden(mViewTestText) { _ ->
                        reportGameClick(resolveGrade(),
                            mViewTestText,false)
                        // Unlike the other actions, only the network is checked here, not login.
                        if (!LoginChecker.isNetworkAvailable(context)) {
                            return@setBtnListenerForbidden
                        }
                        EvneLorManager.navService.startGameReport(it.gameId,GameReportFragment.gameKey)
                    }
                } else {
                    Logger.log("BookGameLogic") { "游戏结算，无等待信息 显示练习" }
                    mJoinGameText.text = getString(R.string.game_practice_tips)
                    showStatusView(mJoinGameText)
                    setBtnListenerForbidden(mJoinGameText) {
                        if (!checkLogin()) {
                            return@setBtnListenerForbidden
                        }
                       joinGame()
                    }
                }

                // Set after the branch, so the bonus text shows whichever button is chosen.
                mBonusText.visibility = View.VISIBLE
                setBonusVisible( true)
                // Empty or numeric-zero bonus shows the missing-bonus image; "50" shows as won,
                // and text such as "12.5" also counts as won since toIntOrNull yields null.
                if (it.bonus.isNotEmpty()) {
                    val temp = it.bonus.toIntOrNull()
                    if (temp ==null || temp !=0) {
                        bonusImage.setImageResource(R.drawable.img_bonus)
                        mBonusText.text = String.format(getString(R.string.game_get_bonus), it.bonus)
                        // Returning skips the missing-bonus lines below.
                        return
                    }
                }
                mBonusText.text = getString(R.string.game_missing_bonus)
                bonusImage.setImageResource(R.drawable.img_bonus_none)
            }
            else -> { Logger.log("BookGameLogic") { "未知游戏状态" } }
        }
    }

    /**
     * The container is shown only when the game has ended; showWinnerList runs on every ended
     * status, and a refresh happens once after a class pick.
     */
    private fun applyWinnerList(status: GameStatus) {
        if (status.end) {
            mWinnerListContainer.visibility = View.VISIBLE
            mWinnerListContainer?.run {
                val params = layoutParams
                // Two thirds of the screen's long side, so 1920 px gives 1280 px.
                params.height =
                    (ScreenMetrics.getInstance().longSide * 2 /3)
                layoutParams = params
                // The container view's own id is used as the child fragment container.
                WinnerListContainerFragment.showWinnerList(childFragmentManager,id,status.gameId)
                if (winnerListPending) {
                    WinnerListContainerFragment.refreshWinnerList(childFragmentManager,
                        status.gameId
                    )
                    winnerListPending = false
                }
            }
        } else {
            mWinnerListContainer.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE keeps the bonus group's space in layout, whereas the other group is fully removed
     * with GONE.
     */
    private fun setBonusVisible(show:Boolean) {
       if (show) {
           mBonusGroup.visibility = View.VISIBLE
           mRoundOverGroup.visibility = View.GONE
       } else {
           mBonusGroup.visibility = View.INVISIBLE
           mRoundOverGroup.visibility = View.VISIBLE
       }
    }

    /**
     * An empty message gives the active background and the click just runs the action; a message
     * gives the disabled background, a toast, and then still runs the action.
     */
    fun setBtnListenerForbidden(
        view: TextView,
        forbiddenMsg: String = "",
        forbidden: ((view: View) -> Unit)? = null
    ) {

        if (forbiddenMsg.isEmpty()) {
            view.setBackgroundResource(R.drawable.bg_mistake_practice_again)
        } else {
            view.setBackgroundResource(R.drawable.bg_game_disabled)
        }

        // setOnClickListener replaces the previous listener, so handlers from earlier statuses
        // never stack on the same view.
        view.setOnClickListener {
            if (forbiddenMsg.isNotEmpty()) {
                Toast.makeText(view.context, forbiddenMsg, Toast.LENGTH_SHORT).show()
            }
            forbidden?.invoke(view)
        }
    }

    /**
     * 预约游戏
     *
     * @return 预约结果
     */
    suspend fun bookTheGame(): KoBean<*> {
        // The body sends a logId from MicrosClock and the resolved grade.
        val param = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("grade", resolveGrade())
        }
        val url = ApiEndpoints.instance.bookTheGameUrl()
        // The blocking post runs on the IO dispatcher; failures here propagate to the handler in
        // bookTheGameLocked.
        val response = withContext(Dispatchers.IO) { KoHttp.postSync(url, param) }
        // The result is parsed as a KoBean of Any, so only fields such as code are used by the
        // caller.
        val kobean = KoBeanParser.parseKoBean(StringReader(response?.result), Any::class.java)
        return kobean
    }

    /**
     * timeDiff is in milliseconds and the tick interval is 1000 ms; the timer is started and
     * stored only when the countdown view exists.
     */
    fun startCountDown(timeDiff:Long) {
        val countDownTimer = TextCountdownTimer(object :
            TextCountdownTimer.Listener {
            override fun formatString(timeMs: Long): String {
                return TextCountdownTimer.formatCountdownTime(timeMs, "%02d:%02d:%02d")
            }

            override fun onFinish(timer: TextCountdownTimer) {
                Logger.log("BookGameLogic") { "onFinish" }
                // The fresh status reaches checkStartQuizGame, which cancels this finished timer
                // through cancelCountDown.
                applyGrade(resolveGrade())
            }

            override fun onTick(timer: TextCountdownTimer, timeMs: Long) {
                Logger.log("BookGameLogic") {
                    "onTick ${timeMs} "
                }
            }

        }, timeDiff, 1000)
        var view = mCountDownText
        if (null!=view) {
            countDownTimer.bindView(view)
            countDownTimer.start()
            this.countDownTimer = countDownTimer
        }
    }

    open fun isValidGrade(grade:Int): Boolean {
        // Inclusive range, so 6, 7 and 8 are valid and 10 is not.
        return grade in 6..8
    }

    override fun parseArguments(data: Bundle?) {
          super.parseArguments(data)
          // Null when the argument is missing; it is only passed to reportGameShow.
          from = data?.getString("from",null)
    }



    @SuppressLint("NewApi")
    private fun formatTimeRange(startTime:Long,endTime:Long): String {
        // Both times use the device time zone; a 19:00 to 20:30 game reads "07:00-08:30 PM, "
        // followed by the end date, and Locale.US keeps the AM/PM letters stable.
        return SimpleDateFormat("hh:mm",Locale.US).format(Date(startTime) ) + "-" + SimpleDateFormat("hh:mm aa",Locale.US).format(Date(endTime) )+ ", " + DateFormatter.formatDate(endTime)
    }

    /**
     * Default arguments are evaluated on each call, so the tip string is read from the app context
     * every time.
     */
    fun checkLogin(from: String = "LOGIN_FROM_BOOK_GAME",loginTips:String = RuntimeContext.appContext.getString(R.string.game_login_condition)): Boolean {
        // With no network it returns false without showing the login dialog.
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            return false
        }
        if (!EvneLorManager.loginService().isLogin) {
            // Shows the login guide with the given source and tips; the OK callback is empty, so
            // the pending action is not retried after login.
            GuideToLoginDialogUtil.showGuideToLoginDialog(from, loginTips, clickOk = {
            })
            return false
        }
        return true
    }

    fun showStatusView(view: View) {
         // Shows exactly one of the four action views by id; any other id leaves all four
         // unchanged.
         when(view.id) {
             R.id.mBookGameText -> {
                 mBookGameText.visibility = View.VISIBLE
                 mJoinGameText.visibility =View.GONE
                 mViewTestText.visibility =View.GONE
                 mCountDownText.visibility =View.GONE
             }
             R.id.mJoinGameText -> {
                 mJoinGameText.visibility =View.VISIBLE
                 mBookGameText.visibility = View.GONE
                 mViewTestText.visibility =View.GONE
                 mCountDownText.visibility =View.GONE
             }
             R.id.mViewTestText -> {
                 mViewTestText.visibility = View.VISIBLE
                 mBookGameText.visibility =View.GONE
                 mJoinGameText.visibility =View.GONE
                 mCountDownText.visibility = View.GONE
             }
             R.id.mCountDownText -> {
                 mCountDownText.visibility  = View.VISIBLE
                 mViewTestText.visibility = View.GONE
                 mBookGameText.visibility = View.GONE
                 mJoinGameText.visibility = View.GONE
             }
             else -> {
             }
         }
    }


    companion object {

        suspend fun shareGame(context: Context) {
            // Decoding the QR drawable happens on the IO dispatcher, while conversion and sharing
            // continue on the caller's dispatcher.
            val bitmap = withContext(Dispatchers.IO) {
                BitmapFactory.decodeResource(context.resources, R.drawable.qr_code)
            }
            val uri = SharePreProcessUtil.bitmapToUri(bitmap)
            val textWa = context.getString(R.string.game_share_to_whatsapp)
            // The share text puts game_share_to_whatsapp, a fixed line and result_share_part_two
            // on separate lines beneath the image uri.
            MultipleShareUtil.shareToWhatsApp(uri,"$textWa\n" +
                    "https://play.google.com/store/apps/details?id=com.example.quizapp\n" +
                    "${context.getString(R.string.result_share_part_two)}")
        }

    }


}
