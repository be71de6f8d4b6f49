/*
 * Runs a timed screen for browsing questions. parseArguments reads the start index, the source
 * ids, the practice type and the quit text. onCreateView inflates the layout and links a pager
 * wrapper with a bottom bar both ways. initView styles the title bar and mirrors the timer view
 * model into its left text. A back press or a left title tap pauses the timer and opens an exit
 * dialog, and the dismiss listener set in onCreate resumes timing from the last elapsed value. The
 * right title button toggles a question list popup that jumps to the picked question.
 */
package com.yy.evnelor.practice.browsemode

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.practice.ui.BottomBarView
import app.evnelor.text.RuntimeContext
import app.evnelor.core.widget.dialog.OkCancelDialog
import app.util.isNetworkAvailable
import app.util2.DateUtils2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.model.practice.BrowseModeParams
import com.yy.evnelor.practice.browsemode.view.BrowseQuesNameListPopupView
import com.yy.evnelor.practice.browsemode.viewmodel.BrowseModeViewModel
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.evnelor.widget.dialog.DialogLinkManager.OkCancelDialogListener
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = BrowseModePresenter::class)
class PracticeBrowseModeFragment : LoginStateFragment<BrowseModePresenter, IBrowseModeView>() {
    /**
     * Start index from the arguments. It is the first progress reported in onCreate and the
     * position the pager is set to in onCreateView.
     */
    private var curProgress: Int = 0
    companion object {
        /**
         * Bundle key under which parseArguments reads the BrowseModeParams.
         */
        var params: String = "BrowseModeParams"
    }

    private val timerViewModel: TimerViewModel by viewModels()
    private val browseModeViewModel: BrowseModeViewModel by viewModels()
    /**
     * Lazy, so it is built on first use, which is in onCreateView after rootView is inflated.
     * Touching it earlier would capture a null rootView.
     */
    private val vpWrapper: BrowseModeVpWrapper by lazy { BrowseModeVpWrapper(this, rootView, 1) }
    /**
     * Also first used in onCreateView after inflation, for the same reason as vpWrapper.
     */
    private val bottomWrapper: BottomBarView by lazy { BottomBarView(this, rootView) }

    private var titleBar: TitleBarView? = null
    private var rootView: View? = null
    private var chapterId: String = ""
    private var practiceId: String = ""
    /**
     * Defaults to 1. A value of 0 selects the test quit message in parseArguments.
     */
    private var type = 1


    @get:JvmName("dialogManagerValue") private val dialogManager by lazy {
        DialogLinkManager(activity)
    }

    /**
     * Latest value pushed by the timer observer. The dismiss listener restarts timing from it, so
     * a paused session continues rather than resetting to zero.
     */
    private var elapsedTime: Long = 0

    private var quitMessage: String = ""
    /**
     * Built once, so quitMessage must already be set by parseArguments when the dialog is first shown.
     */
    private val exitDialog: OkCancelDialog by lazy {
        OkCancelDialog(RuntimeContext.appContext.getString(R.string.Exiting_now), quitMessage, RuntimeContext.appContext.getString(R.string.Quit), RuntimeContext.appContext.getString(R.string.Continue),
                object : OkCancelDialogListener {
                    // Handles the cancel button, labelled Continue. Submission only happens when
                    // the network is up. Offline, it just closes the dialog after tracking.
                    override fun onCancel() {//继续
                        dialogManager.dismissDialog()

                        vpWrapper.trackOk()

                        if (!isNetworkAvailable()) {
                            return
                        }

                        // Stops timing before the practice is submitted.
                        timerViewModel.cancelTiming()
                        vpWrapper.submitPractice()
                    }

                    // Handles the ok button, labelled Quit. It only tracks and closes the dialog,
                    // so timing can resume through the dismiss listener.
                    override fun onOk() {//退出
                        vpWrapper.trackCancel()

                        dialogManager.dismissDialog()
                    }
                })
    }

    override fun initView() {
        vpWrapper.setPracticeType(type)
        vpWrapper.setSourcePage(practiceId)
        initClick()

        activity?.apply {
            titleBar?.setLeftTextTypeface(FontUtil.getTypeface())
        }
        titleBar?.setLeftTextSize((22).toFloat())
        titleBar?.setRightTxtColor(Color.WHITE)
        titleBar?.setLeftTxtColor(Color.WHITE)
        titleBar?.setRightTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))

        // Each emitted value is stored and shown as formatted text, for example via
        // DateUtils2.formatDuration, in the title bar's left slot.
        timerViewModel.currentTimeLiveData.observe(viewLifecycleOwner, Observer {
            elapsedTime = it
            titleBar?.apply {
                setLeftText(DateUtils2.formatDuration(it))
            }
        })
    }

    /**
     * Returning true consumes the back press. An open question list popup is closed first and
     * nothing else happens.
     */
    override fun onBackPressed(): Boolean {
        if (BrowseQuesNameListPopupView.isShowing()) {
            nameListPopup?.dismiss()
            return true
        }

        // While the wrapper shows its error state, back falls through to the default handling and
        // no exit dialog appears.
        if (vpWrapper.isErrorShown) {
            return super.onBackPressed()
        } else {
            vpWrapper.trackExit()
            timerViewModel.cancelTiming()
            dialogManager.showDialog(exitDialog)
            return true
        }
    }

    private var nameListPopup: BrowseQuesNameListPopupView? = null


    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing bundle or a value of another type leaves params null. The result is progress
        // 0, empty ids and type 1.
        val params = (bundle?.getSerializable(Companion.params)) as? BrowseModeParams
        curProgress = params?.curProgress ?: 0
        // chapterId holds the chapter id only for type 1. For any other type, for example 0, it
        // holds the exam paper id.
        chapterId = if (params?.type == 1) {
            params?.chapterId ?: ""
        } else {
            params?.examPaperId ?: ""
        }
        type = params?.type ?: 1
        practiceId = params?.practiceId ?: ""

        // Type 0 uses the test quit text and every other type uses the browse quit text. This must
        // run before exitDialog is first built.
        quitMessage = if (type == 0) {
            RuntimeContext.appContext.getString(R.string.test_browse_quit)
        } else {
            RuntimeContext.appContext.getString(R.string.browser_quit_msg)
        }
    }

    /**
     * 更新闯关进度
     */
    private fun reportProgress(nextIndex: Int) {
        // The index is sent as a string. For example, a restart passes 0, which is sent as "0",
        // along with the current type, chapter or paper id, and practiceId.
        browseModeViewModel.updateChapterProgress(type, chapterId, nextIndex.toString(), practiceId)
    }

    private fun initClick() {
        titleBar?.setOnLeftClickListener {
            onBackPressed()
        }
        titleBar?.setOnRightResClickListener(View.OnClickListener {
            // Taps are ignored while the wrapper is loading.
            if (vpWrapper.isLoading()) {
                return@OnClickListener
            }
            vpWrapper.trackQuestionView()

            // isShowing is checked on the popup class, not on this fragment's instance, so a
            // second tap closes whatever popup is open.
            if (BrowseQuesNameListPopupView.isShowing()) {
                nameListPopup?.dismiss()
                return@OnClickListener
            } else if (nameListPopup == null) {
                titleBar?.let { nameListPopup = BrowseQuesNameListPopupView.showAt(this@PracticeBrowseModeFragment, it, vpWrapper.currentIndex()) }
                // The listener receives the chosen index. Choosing the current question does
                // nothing, and any other index moves the pager there.
                nameListPopup?.setDismissListener {
                    if (it == vpWrapper.currentIndex()) {
                        return@setDismissListener
                    }
                    vpWrapper.selectQuestion(it)
                }
            } else {
                nameListPopup?.showPopup(vpWrapper.currentIndex())
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(R.layout.browser_mode_layout, container, false)

        // This first touch of vpWrapper happens after inflation, so the wrapper gets the inflated
        // root.
        vpWrapper.hideLoading()
        vpWrapper.bindBottomLinControl(bottomWrapper)
        bottomWrapper.setListener(vpWrapper)
        // A restart reports progress 0 and moves the pager back to index 0.
        vpWrapper.setRestartCallback {
            reportProgress(0)
            vpWrapper.setCurrentChapterIndex(0)
        }
        titleBar = rootView?.findViewById<TitleBarView>(R.id.brosweTitleBar)

        // Opens at the index from the arguments.
        vpWrapper.setPosition(curProgress)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the push and the keep-screen-on flag from onCreate, then unbinds the links made
        // in onCreateView.
        WellatoTracker.dropTop()

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        vpWrapper.bindBottomLinControl(null)
        bottomWrapper.setListener(null)
    }

    override fun onPageShow() {
        super.onPageShow()
        // The key is the class object's hash code, so every instance of this fragment shares one
        // entry.
        NavManager.instance.updatePageState(PracticeBrowseModeFragment::class.java.hashCode(), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Reports with the curProgress, type, chapterId and practiceId held at this point, as set
        // by parseArguments.
        reportProgress(curProgress)

        // Each dialog dismissal restarts timing from elapsedTime, unless the fragment is no longer
        // added.
        dialogManager.setOnDismissListener(DialogInterface.OnDismissListener {
            if (!isAdded) {
                return@OnDismissListener
            }
            timerViewModel.startTiming(elapsedTime)
        })


    }
}
