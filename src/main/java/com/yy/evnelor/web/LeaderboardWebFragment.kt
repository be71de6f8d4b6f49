/*
 * Provides a leaderboard web screen that swaps the inherited title bar contents for its own header
 * with a title, an optional time label, a back button and a class selector. parseArguments fills
 * params and time before setupExtra builds the header, and time decides whether the time label is
 * shown. Choosing a class in the pop dialog updates the button text, writes the grade into the
 * activity's profile info and then sends it to the page as an onSwitchGrade call. Back presses
 * step through the web view's history before falling through to the parent handling.
 */
package com.yy.evnelor.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.chapter.model.HomeTab
import app.util2.ScreenMetrics
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.choiceclass.ChoiceClassPopDialogFragment
import com.yy.evnelor.choiceclass.SelectClassStatusViewModel
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment
import com.yy.evnelor.model.LeaderboardWebParams
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.yylite.annotation.PresenterAttach
import org.json.JSONObject

@PresenterAttach(pClass = WebPresenter::class)
class LeaderboardWebFragment : WebFragment() {
    /**
     * Registered with the web view in addModuleJs, alongside whatever modules the parent adds.
     */
    private val jsBridge = LeaderBoardJsBridge()

    private var backButton: ImageView? = null
    private var titleText: TextView? = null
    var time: String = ""
    var params: LeaderboardWebParams? = null
    private var selectTimeText: TextView? = null
    var selectClassButton: TextView? = null
    /**
     * Inflated once on first access with no parent; setupExtra then attaches it to the title bar.
     */
    val leaderBoardTitleView: View by lazy {
        View.inflate(context, R.layout.leaderboard_web_title, null)
    }

    /**
     * Scoped to the activity so it shares profile data with it; stays null if first read while the
     * fragment has no activity.
     */
    private val profileInfoViewModel by lazy {
        activity?.let {
            return@lazy ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }

    /**
     * Fragment-scoped state for whether the class selector is expanded.
     */
    private val selectClassViewModel: SelectClassStatusViewModel by viewModels()

    override fun onBackPressed(): Boolean {
        // The back press is consumed only when the web view has history; otherwise the parent
        // decides.
        if (requireView().findViewById<LollipopFixedWebView>(R.id.mWebView).canGoBack()) {
            requireView().findViewById<LollipopFixedWebView>(R.id.mWebView).goBack()
            return true
        }

        return super.onBackPressed()
    }

    override fun addModuleJs() {
        super.addModuleJs()
        getLiteWeb()?.addModuleJS(jsBridge)
    }

    override fun setupExtra() {
        super.setupExtra()

        titleBar?.run {
            // Clears the title bar's existing views so only the custom header remains.
            removeAllViews()
            addView(leaderBoardTitleView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        selectTimeText = leaderBoardTitleView.findViewById<TextView>(R.id.mLeaderboardWebSelectTimeTv)
        selectClassButton = leaderBoardTitleView.findViewById<TextView>(R.id.mLeaderboardWebSelectClassBtn)
        titleText = leaderBoardTitleView.findViewById<TextView>(R.id.mLeaderboardWebTitle)
        backButton = leaderBoardTitleView.findViewById<ImageView>(R.id.mLeaderboardWebBack)

        // An empty time hides the label with GONE, so it takes no space in the header.
        if (time.isNotEmpty()) {
            selectTimeText?.text = time
        } else {
            selectTimeText?.visibility = View.GONE
        }

        backButton?.setOnClickListener {// 点击返回按钮
            onBackPressed()
        }
        selectClassButton?.text =
            getString(R.string.Class) + profileInfoViewModel?.getProfileInfo()?.value?.grade
        selectClassButton?.setOnClickListener {
                //选择班级
                selectClassViewModel.toggleExpanded()

                // The dialog opens only when getGrade returns a non-null grade.
                profileInfoViewModel?.getGrade()?.let {
                    val grade = it
                    ChoiceClassPopDialogFragment.showDialog(
                        parentFragmentManager,
                        grade.toString(),
                        ScreenMetrics.getInstance().shortSide - dpToPx(300),
                        dpToPx(41),
                        object : ChoiceClassDialogFragment.OnChangeClassListener {
                            override fun onFinish(grade: String) {
                                selectClassButton?.text = getString(R.string.Class) + grade

                                activity?.run {
                                    // Resolves the same activity-scoped view model; an empty grade
                                    // is stored as 10, and any other value goes through toInt,
                                    // which throws on non-numeric text.
                                    this.viewModels<ProfileInfoViewModel>().value.getProfileInfo()?.value?.grade = if (grade.isEmpty()) 10 else grade.toInt()
                                }

                                // The page is told only after the button text and stored grade are
                                // updated.
                                notifyGradeChanged(grade)
                            }
                        },
                        object : ChoiceClassDialogFragment.OnDismissListener {
                            override fun onDismiss() {
                                selectClassViewModel.setExpanded(false)
                            }
                        },
                        HomeTab.WebTab(),
                        listOf("6", "7", "8")
                    )
                }
            }
        }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        (bundle?.getSerializable("web_params") as? LeaderboardWebParams)?.let {
            params = it
            time = it.time ?: ""
        }
    }

    fun notifyGradeChanged(grade: String) {
        getLiteWeb()?.let {
            // Sends a JSON object such as {"grade":"7"} to the page under the name onSwitchGrade.
            it.loadYyJs(JSONObject().apply { put("grade", grade) }, "onSwitchGrade")
        }
    }

    override fun onTitleUpdated(title: String) {
        super.onTitleUpdated(title)
        // The title bar's original views were removed, so title updates are copied into the custom
        // header's title view.
        titleText?.text = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
