/*
 * Runs a timed game screen. On creation it loads the game mode for the user's grade and the stored
 * game time. onCreateView then inflates the layout and links a pager wrapper with a bottom bar.
 * initView observes a countdown timer, a submit state and a report event: when time runs out it
 * moves to the next question, and the report event either opens the game report or shows a
 * completion dialog before popping this fragment. Back presses, stopping the screen and login
 * changes can all submit the game through the pager wrapper. A shared flag stops the quit toast
 * and submission in onStop from repeating.
 */
package com.yy.evnelor.practice.game

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.game.viewmodel.GameModeViewModel
import com.yy.evnelor.practice.game.viewmodel.GotoGameReportEntity
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.oldpractice.SubmitAnswerControl
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.yylite.annotation.PresenterAttach
import app.login.LoginResult2
import app.practice.ui.BottomBarView
import f.o.f.z0.levelup.PassReachedSummitDialogFragment
import app.evnelor.text.RuntimeContext
import app.util2.DateUtils2
import app.util2.ResourceUtils
import tv.athena.config.manager.AppConfig
import app.evnelor.text.util.network.LoginChecker

@PresenterAttach(pClass = GameModePresenter::class)
class GameModeFragment : LoginStateFragment<GameModePresenter, IGameModeView>() {
    companion object {
        // Bundle key holding the current game time
        var currentGameTimeKey = "CURRENT_GAME_TIME"

        /**
         * Returns the mutable key as it is at call time, so parseArguments reads whatever value
         * the companion holds then.
         */
        fun getKey() = currentGameTimeKey
    }

    private var rootView: View? = null
    private val timerViewModel by viewModels<TimerViewModel>()
    private var dialogLinkManager: DialogLinkManager? = null
    private var currentGameTime = ""

    /**
     * Both wrappers capture rootView on first read, so that read must come after onCreateView
     * assigns it; otherwise they receive null.
     */
    private val mPracticeModeBottomWrapper by lazy { BottomBarView(this, rootView) }
    private val mGameModeVpWrapper by lazy { GameModeVpWrapper(this, rootView) }
    private val mSubmitAnswerControl by lazy { SubmitAnswerControl() }
    /**
     * Controls whether onStop toasts and submits. It is cleared while the back dialog is open or
     * once submission is reported, and restored when the dialog is dismissed.
     */
    private var shouldShowQuitToast = true
    private val gameModeViewModel by viewModels<GameModeViewModel>()

    /**
     * Re-arms the onStop toast and submit after the back dialog closes.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        shouldShowQuitToast = true
    }

    private fun clickOk() {
        // This button reports the label cancel and does nothing more, so the game continues.
        mGameModeVpWrapper.reportClick(
            "cancel"
        )
    }

    private fun clickQuit() {
        mGameModeVpWrapper.reportClick(
            "ok"
        )
        // When the network is available the game is submitted; otherwise the base back handling
        // runs without submitting.
        if (LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            mGameModeVpWrapper.submitGame()
        } else {
            // Offline, the quit falls through to the base back handling and its result is ignored.
            super.onBackPressed()
        }
    }

    /**
     * Reads the grade from the activity-scoped profile view model; it is null when there is no
     * activity, profile or grade.
     */
    val mGrade: Int?
        get() = activity?.viewModels<ProfileInfoViewModel>()?.value?.getProfileInfo()?.value?.grade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        WellatoTracker.push(this)
        dialogLinkManager = DialogLinkManager(activity)
        // A missing grade falls back to 10, so a null grade loads game mode "10".
        gameModeViewModel.loadGameMode((mGrade ?: 10).toString(), currentGameTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // rootView must be set here before the lazy wrappers below are first touched.
        rootView = inflater.inflate(R.layout.practice_game_layout, container, false)
        mGameModeVpWrapper.hideLoading()
        mGameModeVpWrapper.bindBottomControl(mPracticeModeBottomWrapper)
        mPracticeModeBottomWrapper.setListener(mGameModeVpWrapper)
        mGameModeVpWrapper.setPosition(0)
        mGameModeVpWrapper.updateTimeText(currentGameTime)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        WellatoTracker.removeFragment(this)
        // Detaches the wrapper from the bottom bar so it is no longer held after destroy.
        mPracticeModeBottomWrapper.setListener(null)
    }

    override fun onStop() {
        super.onStop()
        // For example, leaving the app mid-game with no dialog open shows one toast and submits
        // once; the cleared flag blocks a second time.
        if (shouldShowQuitToast && !mGameModeVpWrapper.isSubmitted()) {
            shouldShowQuitToast = false
            ToastUtils.showToast(context, getString(R.string.game_quit_toast), Toast.LENGTH_LONG)
            mGameModeVpWrapper.submitGame()
        }
    }

    private fun bindBackButton() {
        view?.findViewById<ImageView>(R.id.practiceGameBackImg)?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initView() {
        if (activity != null) {
            view?.findViewById<TextView>(R.id.practiceGameCountDown)?.typeface = FontUtil.getTypeface()
        }
        bindBackButton()
        // Remaining time at or below zero records the full configured answer time (default 30) and
        // advances with false. Otherwise it records elapsed time, for example 30 - 12 = 18, and
        // shows the remaining 12.
        timerViewModel.currentTimeLiveData.observe(viewLifecycleOwner, Observer<Long> {
            if (it <= 0) {
                mGameModeVpWrapper.updateAnswerTime(AppConfig.d.a("game_count_time", 30L))
                mGameModeVpWrapper.nextQuestion(false)
            } else {
                mGameModeVpWrapper.updateAnswerTime(AppConfig.d.a("game_count_time", 30L) - it)
                view?.findViewById<TextView>(R.id.practiceGameCountDown)?.text =
                    DateUtils2.formatDuration(it)
            }
        })
        gameModeViewModel.submitState.observe(viewLifecycleOwner, Observer<Boolean> {
            // A true submit state disables the onStop toast and submission.
            shouldShowQuitToast = !it
        })
        gameModeViewModel.gotoReport.observe(viewLifecycleOwner, Observer<GotoGameReportEntity> {
            // An ended game pops this fragment and opens its report. Otherwise a completion dialog
            // is shown on the current fragment's child manager, and the fragment pops only when
            // that dialog is confirmed.
            if (it.isEnd) {
                NavManager.instance.popFragment(GameModeFragment::class.java.hashCode(), true)
                EvneLorManager.navService.startGameReport(
                    it.gameId,
                    GameReportFragment.gameKey
                )
            } else {
                NavManager.instance.getCurrentFragment()?.childFragmentManager?.let {
                    PassReachedSummitDialogFragment.show(
                        it,
                        ResourceUtils.getString(R.string.game_mode_complete),
                        ResourceUtils.getString(R.string.OK)
                    ) {
                        NavManager.instance.popFragment(GameModeFragment::class.java.hashCode(), true)
                    }
                }
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // Once submitted, back behaves normally with no dialog.
        if (mGameModeVpWrapper.isSubmitted()) {
            return super.onBackPressed()
        }
        // Cleared so that stopping while the dialog is open does not submit; dismissListener
        // restores it.
        shouldShowQuitToast = false
        mGameModeVpWrapper.reportGameEnter()
        mSubmitAnswerControl.showBackDialog(
            dialogLinkManager,
            { clickOk() },
            { clickQuit() },
            dismissListener,
            R.string.practice_game_exit_des
        )
        // Returning true consumes the back press while the dialog decides.
        return true
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing bundle or key leaves an empty game time.
        currentGameTime = bundle?.getString(getKey()) ?: ""
    }

    override fun onLoginStateChanged(oldState: LoginResult2?, newState: LoginResult2?) {
        super.onLoginStateChanged(oldState, newState)
        // Only a change from an explicit failed login to success submits; a null old state does
        // not. The pop below runs on every change.
        if (newState?.isLoginSuccess == true
            && oldState?.isLoginSuccess == false
        ) {
            mGameModeVpWrapper.submitGame()
        }
        NavManager.instance.popFragment(GameModeFragment::class.java.hashCode(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
