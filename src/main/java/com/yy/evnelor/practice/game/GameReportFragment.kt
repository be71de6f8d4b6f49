/*
 * Shows the report of a finished game. The game id and report source come from the arguments, and
 * the view model fetches the report. One observer, registered in onCreate, turns each result into
 * either an error message or four render items in a vertical RecyclerView. The report is requested
 * in onCreate, before any view exists, and again on every login change. The loading indicator is
 * shown on the first page show, and every resume reports a player action with the grade, game id
 * and source.
 */
package com.yy.evnelor.practice.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginResult2
import practice.game.report.GameReporter
import practice.game.render.ChallengeRenderItem
import practice.game.render.ScoreRenderItem
import app.evnelor.report.render.AnswerSheetRenderItem
import app.evnelor.report.render.TeacherTipRenderItem
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.game.viewmodel.GameReportViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = GameReportPresenter::class)
class GameReportFragment : LoginStateFragment<GameReportPresenter, IGameReportView>() {
    companion object {
        /**
         * Key under which parseArguments reads the report source string.
         */
        val gameReportFromKey = "GAME_REPORT"
        val gameKey = "game"
        val gameHistoryKey = "game_history"
        /**
         * Key under which parseArguments reads the game id as a long.
         */
        val gameIdKey = "GAME_ID"
    }

    val viewModel: GameReportViewModel by viewModels()
    /**
     * Ensures the loading indicator is shown on the first page show only.
     */
    private var firstLoad = true
    /**
     * The adapter is built with this same list, and each successful result rebuilds the list in
     * place.
     */
    private val items = mutableListOf<CommonRenderItem>()
    /**
     * Stays null until the first successful report creates it and attaches it to the RecyclerView.
     */
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    private var gameId: Long = 0
    private var reportSource = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Grade of the current profile, or null while detached from an activity
    fun getGrade(): Int? {
        activity?.let {
            // The profile view model is scoped to the hosting activity, not to this fragment.
            val vm: ProfileInfoViewModel by it.viewModels()
            return vm.getProfileInfo().value?.grade
        }

        return null
    }

    fun observeReport() {
        // Bound to the fragment's lifecycle, so each later request from loadReport also delivers
        // here.
        viewModel.getReportData().observe(this, Observer {
            // A nonzero code and a missing payload both end in showError with the result's
            // message.
            if (it.code != 0 || it.gameReportData == null) {
                showError(it.msg)

            } else {
                if (it.code == 0) {
                    view?.findViewById<LoadingOrErrorView>(R.id.dailyReportError)?.hideAll()
                    it.gameReportData?.also {
                        // Clearing first keeps the list at exactly four items, so a reload after a
                        // login change replaces the content instead of appending to it.
                        items.clear()
                        items.add(
                            ChallengeRenderItem(
                                it.totalTime,
                                it.rights, it.total
                            )
                        )
                        items.add(ScoreRenderItem(it.gameId, reportSource, it.winnerInfo))
                        items.add(AnswerSheetRenderItem(
                            5, it.gameId.toString(),
                            it.datas, reportSource
                        ))
                        items.add(TeacherTipRenderItem(it.teacherComment))

                        // Only the first success wires up the RecyclerView; later successes just
                        // notify the existing adapter about the refilled list.
                        if (adapter == null) {
                            adapter = CommonRecycleAdapter(
                                items,
                                arrayOf<Class<out CommonRenderItem>>(
                                    ChallengeRenderItem::class.java,
                                    ScoreRenderItem::class.java,
                                    AnswerSheetRenderItem::class.java,
                                    TeacherTipRenderItem::class.java
                                ), this@GameReportFragment
                            )

                            val recy: RecyclerView =
                                requireView().findViewById(R.id.dailyReportRecy)
                            recy.layoutManager = LinearLayoutManager(context)
                            recy.adapter = adapter

                        } else adapter?.notifyDataSetChanged()
                    }
                }

            }

        })
    }

    fun initTitleBar() {
        val titleBar = requireView().findViewById<TitleBarView>(R.id.dailyReportTitle)
        titleBar.setTitle(requireContext().getString(R.string.Test_Report))
        titleBar.setOnLeftClickListener { goBack() }
    }

    fun loadReport() {
        // The view does not exist yet on the first call from onCreate
        view?.findViewById<LoadingOrErrorView>(R.id.dailyReportError)?.also {
            it.showLoading(requireContext().getString(R.string.loading))
        }
        viewModel.requestReport(gameId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        loadReport()
        observeReport()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(
            R.layout.daily_report_layout,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the push done in onCreate.
        WellatoTracker.removeFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume; the grade is null when the fragment is detached or the profile has
        // no value yet.
        GameReporter.reportPlayerAction(getGrade(), gameId, reportSource)
    }

    override fun onPageShow() {
        // Only the first show turns on the indicator, which covers the request sent from onCreate
        // while no view existed.
        if (firstLoad) {
            firstLoad = false
            view?.findViewById<LoadingOrErrorView>(R.id.dailyReportError)?.also { it.showLoading() }
        }
        // Runs on every page show, not only the first.
        initTitleBar()
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing id gives 0 and a missing source gives an empty string; for example, a bundle
        // holding only GAME_ID=42 yields gameId 42.
        gameId = bundle?.getLong(gameIdKey) ?: 0
        reportSource = bundle?.getString(gameReportFromKey) ?: ""
    }

    fun showError(msg: String) {
        // Hiding first clears any loading state before the error message appears.
        view?.findViewById<LoadingOrErrorView>(R.id.dailyReportError)?.hideAll()
        view?.findViewById<LoadingOrErrorView>(R.id.dailyReportError)?.showErrorMessage(message = msg)
    }

    override fun onLoginStateChanged(oldState: LoginResult2?, newState: LoginResult2?) {
        super.onLoginStateChanged(oldState, newState)
        // Fetches again for the new login state; the result reaches the observer registered in
        // observeReport.
        loadReport()
    }
}
