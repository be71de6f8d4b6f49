/*
 * Runs a practice screen driven by a serialized PassModeParams. parseArguments copies the params'
 * ids into fields, and onCreate reads those fields, so they keep their defaults unless
 * parseArguments ran first. onCreate either finishes an existing practice or starts a section
 * through the fragment-scoped view model. onCreateView then links the pager wrapper and the bottom
 * bar to each other, and onDestroy unlinks them. Back presses, from the system or the back image,
 * show an exit dialog unless the wrapper reports an error.
 */
package com.yy.evnelor.practice.passmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.wellato.recycler.WellatoEvents
import app.practice.ui.BottomBarView
import app.evnelor.text.RuntimeContext
import app.evnelor.core.widget.dialog.OkCancelDialog
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.model.practice.PassModeParams
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.passmode.viewmodel.PassModeViewModel
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.evnelor.widget.dialog.DialogLinkManager.OkCancelDialogListener
import com.yy.yylite.annotation.PresenterAttach
import practice.passmode.presenter.PassModePresenter
import practice.passmode.presenter.PracticeReport

@PresenterAttach(pClass = PracticePassPresenter::class)
class PracticePassModelFragment : LoginStateFragment<PassModePresenter, IPracticePassView>() {

    // initialized from parseArguments
    private var sectionId: String = ""
    /**
     * -2 is the fallback when no params are present; parseArguments uses the same value.
     */
    private var subjectId: Int = -2
    private var chapterId: String = ""
    private var practiceId: String = ""

    /**
     * Stays null until parseArguments assigns it, so onCreate's reads fall back to empty strings.
     */
    private var passModeParams: PassModeParams? = null
    private var rootView: View? = null
    private val passModeViewModel by viewModels<PassModeViewModel>()
    /**
     * Scoped to the activity, so it is shared with other fragments of that activity; it is null if
     * no activity is attached when first read.
     */
    private val profileInfoViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }

    /**
     * The lazy block captures rootView on first access, which happens in onCreateView after
     * inflation; any earlier access would bind the wrapper to a null view.
     */
    private val passModeVpWrapper: PassModeVpWrapper by lazy {
        PassModeVpWrapper(this, rootView, 0)
    }

    private val practiceModeBottomWrapper: BottomBarView by lazy {
        BottomBarView(this, rootView)
    }

    /**
     * The JvmName renames the generated getter on the JVM; Kotlin callers still use dialogManager.
     */
    @get:JvmName("dialogManagerValue") private val dialogManager: DialogLinkManager by lazy {
        DialogLinkManager(activity)
    }

    /**
     * OK only dismisses the dialog; Cancel also calls startAchievement(false) on the pager
     * wrapper.
     */
    private val exitDialog: OkCancelDialog by lazy {
        OkCancelDialog(RuntimeContext.appContext.getString(R.string.Exit),
                RuntimeContext.appContext.getString(R.string.practice_pass_exit),
                RuntimeContext.appContext.getString(R.string.Quit),
                RuntimeContext.appContext.getString(R.string.cancel), object : OkCancelDialogListener {
            override fun onOk() {
                dialogManager.dismissDialog()
            }

            override fun onCancel() {
                dialogManager.dismissDialog()
                passModeVpWrapper.startAchievement(false)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeFragment in onDestroy.
        WellatoTracker.push(this)
        WellatoEvents.setReviewFrom("8")

        val from = passModeParams?.from ?: ""
        PracticeReport.setPageSource(from)

        // Keeps the screen awake while the practice runs; onDestroy clears the flag.
        activity?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // A non-empty practiceId selects finishing, for example "p1" calls finishPractice("p1").
        // An empty one starts the section, passing grade 0 when the profile view model is
        // unavailable.
        if (practiceId.isNotEmpty()) {
            val practice = passModeParams?.practiceId ?: ""
            passModeViewModel.finishPractice(practice)
        } else {
            passModeViewModel.startSection(sectionId, subjectId, chapterId, profileInfoViewModel?.getGrade() ?: 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(R.layout.practice_pass_layout, container, false)
        // Loading shows first; the next two calls link wrapper and bar in both directions.
        passModeVpWrapper.showLoading()
        passModeVpWrapper.attachBottomControl(practiceModeBottomWrapper)
        practiceModeBottomWrapper.setListener(passModeVpWrapper)
        passModeVpWrapper.setPosition(0)
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.removeFragment(this)
        activity?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Breaks the two-way link so neither object keeps a reference to the other after
        // destruction.
        passModeVpWrapper.attachBottomControl(null)
        practiceModeBottomWrapper.setListener(null)
    }

    private fun bindBackClick() {
        // requireView throws if the view has not been created.
        requireView().findViewById<ImageView>(R.id.practicePassBackImg)!!.apply {
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        // Arguments must carry a PassModeParams under arg; a missing value makes this cast
        // throw.
        passModeParams = arguments?.getSerializable(arg) as PassModeParams
        // Each fallback matches the field's initial value.
        sectionId = passModeParams?.sectionId ?: ""
        subjectId = passModeParams?.subjectId ?: -2
        chapterId = passModeParams?.chapterId ?: ""
        practiceId = passModeParams?.practiceId ?: ""
    }

    override fun initView() {
        bindBackClick()
    }

    override fun onBackPressed(): Boolean {
        // When an error is shown, the default back handling runs; otherwise the press is consumed
        // by returning true, and what happens next depends on the dialog's buttons.
        return if (passModeVpWrapper.errorShow) {
            super.onBackPressed()
        } else {
            dialogManager.showDialog(exitDialog)
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle key parseArguments reads; because it is a var, reassigning it changes the key
         * for every instance.
         */
        var arg = "PassModeParams"
    }
}
